/*
 * Drives the browser-tabs feature end to end. Each test configures the module through the host and
 * turns tabs on for the screen named ShopScreen, with a bottom margin of 24 and a limit of 3. It
 * then opens and closes purchase browsers to leave tabs behind. Fresh activities are built
 * afterwards, and the BrowserTabsBar on their content view is inspected: which screens show it,
 * what each tab shows, and how clicks and a changed limit alter both the bar and the repository's
 * cached browser states.
 */
package com.rallelio.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static example.ReactHost.logged;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.rallelio.sdk.Button;
import com.rallelio.sdk.internal.views.BrowserTabsBar;
import com.zalvivel.ReactNativeUsebuttonPackage;

import example.ReactHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BrowserTabsTest {
  /**
   * Empty activities whose simple class names are matched against the whitelist map; ShopScreen is
   * listed, OtherScreen is not.
   */
  public static class ShopScreen extends Activity {
  }

  public static class OtherScreen extends Activity {
  }

  private ReactHost host;

  @Before
  public void setUp() throws Exception {
    host = new ReactHost(new ReactNativeUsebuttonPackage());
    host.call("ReactNativeUsebutton", "configure", "app-1", true);
    Button.enableBrowserTabs(Map.of("ShopScreen", 24), 3);
  }

  /**
   * Takes the next intent the module asked Android to start and runs it as a WebViewActivity
   * through setup, because Robolectric only records the start request.
   */
  private ActivityController<WebViewActivity> startedBrowser() {
    Intent intent = shadowOf(host.activity.getApplication()).getNextStartedActivity();
    return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
  }

  /**
   * Opens a purchase flow for the merchant's cart URL and then finishes and destroys the browser,
   * which leaves one cached tab for that URL.
   */
  private void closeBrowser(String merchant) throws Exception {
    host.call("ReactNativeUsebutton", "startPurchaseFlow", "https://" + merchant + "/cart", "offer-1", null);
    ActivityController<WebViewActivity> browser = startedBrowser();
    browser.get().finish();
    browser.pause().stop().destroy();
  }

  /**
   * Returns the first BrowserTabsBar among the direct children of a newly set-up screen's content
   * view, or null if none was attached.
   */
  private static BrowserTabsBar barOn(Class<? extends Activity> screen) {
    ViewGroup content = Robolectric.buildActivity(screen).setup().get().findViewById(android.R.id.content);
    for (int i = 0; i < content.getChildCount(); i++) {
      if (content.getChildAt(i) instanceof BrowserTabsBar) {
        return (BrowserTabsBar) content.getChildAt(i);
      }
    }
    return null;
  }

  /**
   * In these tests each tab is a ViewGroup whose child 0 is the label and child 1 the close
   * control.
   */
  private static TextView tabPart(BrowserTabsBar bar, int tab, int part) {
    return (TextView) ((ViewGroup) bar.getChildAt(tab)).getChildAt(part);
  }

  @Test
  public void whitelistedScreensShowTabsWhileEnabled() throws Exception {
    closeBrowser("a.example.com");
    BrowserTabsBar bar = barOn(ShopScreen.class);
    assertEquals("a.example.com", tabPart(bar, 0, 0).getText().toString());
    assertEquals(24, ((FrameLayout.LayoutParams) bar.getLayoutParams()).bottomMargin);
    assertNull(barOn(OtherScreen.class));
    Button.disableBrowserTabs();
    assertNull(barOn(ShopScreen.class));
  }

  @Test
  public void tappingATabResumesTheBrowser() throws Exception {
    closeBrowser("a.example.com");
    tabPart(barOn(ShopScreen.class), 0, 0).performClick();
    assertTrue(logged("Tracked event btn:webview-resume"));
    WebViewActivity browser = startedBrowser().get();
    assertEquals("https://a.example.com/cart", browser.webView.getUrl());
    assertEquals(0, ButtonPrivate.getButton().getRepository().getCachedBrowserStates().size());
  }

  @Test
  public void closingATabDismissesIt() throws Exception {
    closeBrowser("a.example.com");
    closeBrowser("b.example.com");
    BrowserTabsBar bar = barOn(ShopScreen.class);
    tabPart(bar, 0, 1).performClick();
    assertEquals(1, bar.getChildCount());
    assertEquals("a.example.com", tabPart(bar, 0, 0).getText().toString());
    assertEquals(1, ButtonPrivate.getButton().getRepository().getCachedBrowserStates().size());
    assertTrue(logged("btn:tab-dismiss for user null: {promotion_source_token=offer-1, url=https://b.example.com/cart, "
        + "browser_tabs_count=1, browser_tabs_limit=3}"));
  }

  @Test
  public void tabLimitKeepsTheNewestAndRefreshesTheBar() throws Exception {
    closeBrowser("a.example.com");
    closeBrowser("b.example.com");
    closeBrowser("c.example.com");
    BrowserTabsBar bar = barOn(ShopScreen.class);
    assertEquals(3, bar.getChildCount());
    // The first and last tabs' close controls must have the same width.
    assertEquals(tabPart(bar, 0, 1).getWidth(), tabPart(bar, 2, 1).getWidth());
    // Re-enabling with limit 2 updates the bar already on screen: the oldest tab, a.example.com,
    // is dropped and the rest are ordered newest first.
    Button.enableBrowserTabs(Map.of("ShopScreen", 24), 2);
    assertEquals(2, bar.getChildCount());
    assertEquals("c.example.com b.example.com", tabPart(bar, 0, 0).getText() + " " + tabPart(bar, 1, 0).getText());
    // A limit of 0 hides the existing bar rather than removing it.
    Button.enableBrowserTabs(Map.of("ShopScreen", 24), 0);
    assertEquals(View.GONE, bar.getVisibility());
  }
}
