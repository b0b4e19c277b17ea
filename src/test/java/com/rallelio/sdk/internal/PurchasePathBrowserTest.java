/*
 * Exercises the ReactNativeUsebutton module through the host: configuration, the user identifier,
 * clearing data, opening the purchase browser, events sent back to JS, and the browser's header,
 * footer and title options. Every test first clears the static configured instance, so the order
 * of calls inside a test matters. Methods called before configure are rejected, and openBrowser
 * configures before starting a purchase flow and launching the resulting WebViewActivity.
 */
package com.rallelio.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static example.ReactHost.logged;
import static example.ReactHost.map;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.rallelio.sdk.internal.web.ButtonJavascriptInterface;
import com.zalvivel.ReactNativeUsebuttonPackage;

import example.ReactHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PurchasePathBrowserTest {
  private static final String M = "ReactNativeUsebutton";
  private static final String URL = "https://shop.example.com/item?id=1";
  private ReactHost host;

  /** Button stays configured across tests in one sandbox: each test starts unconfigured. */
  static void unconfigureButton() throws Exception {
    // Sets ButtonPrivate's private static field named button to null by reflection; renaming that
    // field makes this throw NoSuchFieldException.
    Field button = ButtonPrivate.class.getDeclaredField("button");
    button.setAccessible(true);
    button.set(null, null);
  }

  @Before
  public void setUp() throws Exception {
    unconfigureButton();
    host = new ReactHost(new ReactNativeUsebuttonPackage());
  }

  /**
   * Configures with logging off and requires startPurchaseFlow to resolve with null before the
   * queued intent is launched.
   */
  private ActivityController<WebViewActivity> openBrowser() throws Exception {
    host.call(M, "configure", "app-1", false);
    assertEquals("resolved null", host.call(M, "startPurchaseFlow", URL, "offer-1", null).result);
    Intent intent = shadowOf(host.activity.getApplication()).getNextStartedActivity();
    return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
  }

  @Test
  public void configureSetsAppIdLoggingAndExtension() throws Exception {
    assertEquals("resolved null", host.call(M, "configure", "app-1", true).result);
    assertEquals("app-1", ButtonPrivate.getButton().getConfiguration().getAppId());
    assertTrue(logged("Configured with application id app-1"));
    // The second configure, with logging off, must write no line naming app-2.
    host.call(M, "configure", "app-2", false);
    assertTrue(!logged("app-2"));
    openBrowser();
    assertTrue(host.events.contains("onInitialized=null"));
  }

  @Test
  public void trackedEventsCarryTheIdentifier() throws Exception {
    host.call(M, "configure", "app-1", true);
    assertEquals("resolved null", host.call(M, "setIdentifier", "user-7").result);
    // Tracks an event directly on the SDK's tracker, to show that the identifier set through the
    // module is attached to it.
    ButtonPrivate.getButton().getEventTracker().trackEventWithProperties("btn:test", "k", "v");
    assertTrue(logged("Tracked event btn:test for user user-7: {k=v}"));
  }

  @Test
  public void clearAllDataForgetsTheIdentifierAndBrowserStates() throws Exception {
    assertTrue(host.call(M, "clearAllData").result.startsWith("rejected"));
    // Opening and closing a browser leaves a cached browser state, so the zero count below shows
    // that clearAllData removed it.
    ActivityController<WebViewActivity> browser = openBrowser();
    browser.get().finish();
    browser.pause().stop().destroy();
    host.call(M, "setIdentifier", "user-7");
    assertEquals("resolved null", host.call(M, "clearAllData").result);
    assertNull(ButtonPrivate.getButton().getRepository().getUserIdentifier());
    assertEquals(0, ButtonPrivate.getButton().getRepository().getCachedBrowserStates().size());
  }

  @Test
  public void startPurchaseFlowOpensTheBrowserOnceConfigured() throws Exception {
    // The text is the code and the message joined by a space, as Call.reject(code, message) builds
    // it.
    assertEquals("rejected ButtonRNSDK_ERROR Button.configure must be called before fetching a purchase path",
        host.call(M, "startPurchaseFlow", URL, "offer-1", "pub-1").result);
    WebViewActivity browser = openBrowser().get();
    assertEquals(URL, shadowOf(browser.webView).getLastLoadedUrl());
    assertEquals("shop.example.com", browser.title.getText().toString());
  }

  @Test
  public void extensionEventsReachJs() throws Exception {
    ActivityController<WebViewActivity> controller = openBrowser();
    WebViewActivity browser = controller.get();
    // Calls the WebViewClient page callbacks directly to produce the start and page events.
    shadowOf(browser.webView).getWebViewClient().onPageStarted(browser.webView, URL, null);
    shadowOf(browser.webView).getWebViewClient().onPageFinished(browser.webView, URL);
    ButtonJavascriptInterface page =
        (ButtonJavascriptInterface) shadowOf(browser.webView).getJavascriptInterface(ButtonJavascriptInterface.NAME);
    // The page's JavaScript interface reports a product and a purchase, and the looper is idled so
    // any work they post runs before the close button is clicked.
    page.reportProduct("sku:1", "fixed");
    page.reportPurchase();
    shadowOf(Looper.getMainLooper()).idle();
    browser.closeButton.performClick();
    controller.pause().stop().destroy();
    // Events are recorded in emit order as name=data, so this list fixes both the order and the
    // payload shape.
    assertEquals(List.of("onInitialized=null", "onStartNavigate=null", "onPageNavigate={url=" + URL + "}",
        "onProductNavigate={product={uri=sku:1}, commission={type=FIXED}}",
        "onPurchaseNavigate={url=" + URL + "}", "onClosed=null"), host.events);
  }

  @Test
  public void unreadableColourSetBeforeOpeningLeavesTheBrowserRunning() throws Exception {
    // An unreadable colour set before any browser exists still resolves, and the browser still
    // opens.
    assertEquals("resolved null", host.call(M, "setBrowserHeaderOptions", map("tintColor", "not a colour")).result);
    openBrowser();
    assertTrue(host.events.contains("onInitialized=null"));
  }

  @Test
  public void browserOptionsAreKeptAndApplied() throws Exception {
    host.call(M, "setBrowserHeaderOptions", map("backgroundColor", "#112233"));
    host.call(M, "setBrowserFooterOptions", map("tintColor", "#445566"));
    WebViewActivity browser = openBrowser().get();
    assertEquals(Color.parseColor("#112233"), ((ColorDrawable) browser.header.getBackground()).getColor());
    assertEquals(Color.parseColor("#445566"), browser.forwardButton.getCurrentTextColor());
    // The footer background is never set here, so it keeps light gray.
    assertEquals("footer background left out", Color.LTGRAY, ((ColorDrawable) browser.footer.getBackground()).getColor());

    // Title and subtitle options take effect on a browser that is already open.
    host.call(M, "setBrowserTitleOptions", map("text", "Shop", "color", "#ff0000"));
    host.call(M, "setBrowserSubtitleOptions", map("text", "Deals"));
    assertEquals("Shop Deals", browser.title.getText() + " " + browser.subtitle.getText());
    assertEquals(Color.RED, browser.title.getCurrentTextColor());

    // With a browser open, the same unreadable colour is rejected.
    assertTrue(host.call(M, "setBrowserHeaderOptions", map("tintColor", "not a colour")).result.startsWith("rejected"));
  }
}
