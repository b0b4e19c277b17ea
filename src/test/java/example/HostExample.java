package example;

import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.lanrorix.reactnativefinix.ReactNativeFinixPackage;
import com.lanrorix.reactnativeinappupdates.ReactNativeInAppUpdatesPackage;
import com.lanrorix.reactnativeiovation.ReactNativeIovationPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app's native side as React Native would and calls each module's methods. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
  private ReactHost host;

  @Test
  public void run() throws Exception {
    host = new ReactHost(new ReactNativeInAppUpdatesPackage(), new ReactNativeIovationPackage(),
        new ReactNativeFinixPackage());

    call("ReactNativeInAppUpdates", "checkUpdateAvailability");
    call("ReactNativeInAppUpdates", "startUpdateFlow", 1, 0);
    call("ReactNativeInAppUpdates", "resumeUpdate");
    call("ReactNativeInAppUpdates", "completeUpdate");
    call("ReactNativeInAppUpdates", "removeListeners", 1);
    call("ReactNativeIovation", "getBlackbox");
    call("ReactNativeIovation", "init", "example-subscriber", false);
    call("ReactNativeIovation", "getBlackbox");

    WritableMap payOptions = new WritableNativeMap();
    payOptions.putString("merchantId", "example-merchant");
    payOptions.putString("gatewayMerchantId", "example-gateway-merchant");
    payOptions.putString("merchantName", "Example Store");
    WritableMap payment = new WritableNativeMap();
    payment.putString("amount", "12.50");
    call("ReactNativeFinix", "multiply", 6.0, 7.0);
    call("ReactNativeFinix", "isReadyToPay");
    call("ReactNativeFinix", "initGooglePay", payOptions);
    call("ReactNativeFinix", "isReadyToPay");
    call("ReactNativeFinix", "runGooglePay", payment);
  }

  private void call(String module, String method, Object... args) throws Exception {
    String result = host.call(module, method, args).result;
    System.out.println(module + "." + method + " -> " + result);
    for (String event : host.events) {
      System.out.println("  event " + event);
    }
    host.events.clear();
  }
}
