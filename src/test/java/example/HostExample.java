/*
 * Runs one scripted session through all four packages together. It prints each call's settled text
 * and the events emitted since the previous print, as a readable trace rather than assertions.
 * Calls are ordered to show both sides of each precondition: getBlackbox before and after init,
 * isReadyToPay before and after the pay setup, and startPurchaseFlow before and after configure.
 */
package example;

import android.content.Intent;

import com.facebook.react.bridge.WritableMap;
import com.lanrorix.reactnativefinix.ReactNativeFinixPackage;
import com.lanrorix.reactnativeinappupdates.ReactNativeInAppUpdatesPackage;
import com.lanrorix.reactnativeiovation.ReactNativeIovationPackage;
import com.rallelio.sdk.internal.WebViewActivity;
import com.zalvivel.ReactNativeUsebuttonPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/** Starts the app's native side as React Native would and calls each module's methods. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  private ReactHost host;

  @Test
  public void run() throws Exception {
    host = new ReactHost(new ReactNativeInAppUpdatesPackage(), new ReactNativeIovationPackage(),
        new ReactNativeFinixPackage(), new ReactNativeUsebuttonPackage());

    call("ReactNativeInAppUpdates", "checkUpdateAvailability");
    call("ReactNativeInAppUpdates", "startUpdateFlow", 1, 0);
    call("ReactNativeInAppUpdates", "resumeUpdate");
    call("ReactNativeInAppUpdates", "completeUpdate");
    call("ReactNativeInAppUpdates", "removeListeners", 1);
    call("ReactNativeIovation", "getBlackbox");
    call("ReactNativeIovation", "init", "example-subscriber", false);
    call("ReactNativeIovation", "getBlackbox");

    // Built with ReactHost.map, so every value is a string.
    WritableMap payOptions = ReactHost.map("merchantId", "example-merchant",
        "gatewayMerchantId", "example-gateway-merchant", "merchantName", "Example Store");
    call("ReactNativeFinix", "multiply", 6.0, 7.0);
    call("ReactNativeFinix", "isReadyToPay");
    call("ReactNativeFinix", "initGooglePay", payOptions);
    call("ReactNativeFinix", "isReadyToPay");
    call("ReactNativeFinix", "runGooglePay", ReactHost.map("amount", "12.50"));

    call("ReactNativeUsebutton", "startPurchaseFlow", "https://shop.example.com/", "offer-1", null);
    call("ReactNativeUsebutton", "configure", "app-example", true);
    call("ReactNativeUsebutton", "setIdentifier", "user-1");
    call("ReactNativeUsebutton", "setBrowserHeaderOptions", ReactHost.map("backgroundColor", "#1E88E5"));
    // This second purchase flow comes after configure, so it is the one whose started browser is
    // picked up below.
    call("ReactNativeUsebutton", "startPurchaseFlow", "https://shop.example.com/", "offer-1", null);
    // Android starts the browser that the module asked for; the user closes it.
    Intent browser = Shadows.shadowOf(host.activity.getApplication()).getNextStartedActivity();
    ActivityController<WebViewActivity> opened = Robolectric.buildActivity(WebViewActivity.class, browser).setup();
    // The events raised by opening and closing the browser are printed before the next call.
    opened.get().finish();
    opened.pause().stop().destroy();
    printEvents();
    call("ReactNativeUsebutton", "setBrowserTitleOptions", ReactHost.map("text", "Example Shop"));
    call("ReactNativeUsebutton", "clearAllData");
  }

  /**
   * Prints the settled text, which stays unsettled if the method neither resolved nor rejected,
   * then prints and drains the events.
   */
  private void call(String module, String method, Object... args) throws Exception {
    String result = host.call(module, method, args).result;
    System.out.println(module + "." + method + " -> " + result);
    printEvents();
  }

  /**
   * The list is cleared after printing, so each call shows only the events emitted during it.
   */
  private void printEvents() {
    for (String event : host.events) {
      System.out.println("  event " + event);
    }
    host.events.clear();
  }
}
