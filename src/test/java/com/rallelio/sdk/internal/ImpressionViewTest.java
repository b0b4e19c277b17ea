/*
 * Tests ImpressionView's viewable-impression tracking by advancing the main looper's clock and
 * counting log lines that contain btn:viewable-impression. Each view is shown in a 100 by 100
 * window and configured with one offer. It must then stay at least half visible for a full second
 * before one impression is logged. Further tests cover reconfiguration, hiding, long-press details
 * copied to the clipboard, boost views and an unconfigured SDK.
 */
package com.rallelio.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.rallelio.sdk.Button;
import com.rallelio.sdk.boost.BoostViews;
import com.rallelio.sdk.impression.ImpressionView;
import com.rallelio.sdk.impression.OfferDetails;
import com.rallelio.sdk.impression.VisibleRateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ImpressionViewTest {
  /**
   * Shared offer with rate 2.5 and an unknown rate type; the expected log and clipboard texts
   * below are built from these values.
   */
  private static final OfferDetails OFFER =
      new OfferDetails.Builder("https://shop.example.com/", "offer-1", 2.5f, VisibleRateType.UNKNOWN).build();
  private Activity activity;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    Button.configure(activity, "app-1");
    // Logging is turned on so that tracked events reach ShadowLog, which the counts below read.
    Button.debug().setLoggingEnabled(true);
  }

  /** Shows the view at height viewHeight inside a 100 x 100 window onto it. */
  private <V extends View> V show(V view, int viewHeight) {
    FrameLayout window = new FrameLayout(activity);
    window.addView(view, new FrameLayout.LayoutParams(100, viewHeight));
    activity.setContentView(window, new FrameLayout.LayoutParams(100, 100));
    // Idling runs the pending layout, so the view has its on-screen size before any timing starts.
    shadowOf(Looper.getMainLooper()).idle();
    return view;
  }

  private static void waitMillis(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /**
   * Counts matching messages across the whole test, so each count includes earlier impressions.
   */
  private static long impressionsLogged() {
    return ShadowLog.getLogs().stream().filter(log -> log.msg.contains("btn:viewable-impression")).count();
  }

  @Test
  public void visibleOfferIsTrackedOnceASecond() throws Exception {
    ImpressionView view = show(new ImpressionView(activity), 100);
    view.configureWith(OFFER);
    // Nothing is logged at 999 ms; the 1 ms step reaches the one-second mark, and the following
    // 5000 ms show that the same configuration is not logged a second time.
    waitMillis(999);
    assertEquals(0, impressionsLogged());
    waitMillis(1);
    waitMillis(5000);
    assertEquals(1, impressionsLogged());
    assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches(
        ".*btn:viewable-impression.*\\{url=https://shop.example.com/, offer_id=offer-1, visible_rate_type=unknown, "
            + "visible_rate=2.5, creative_type=other, impression_id=[0-9a-f-]{36}}")));
    assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches("Added impression .* to https://shop.example.com/")));

    // Configuring again with the same offer allows one more impression after another full second.
    view.configureWith(OFFER);
    waitMillis(1000);
    assertEquals(2, impressionsLogged());
  }

  @Test
  public void hiddenOrShortImpressionsAreNotTracked() throws Exception {
    ImpressionView view = show(new ImpressionView(activity), 100);
    view.configureWith(OFFER);
    // 500 ms visible, then 200 ms hidden, which restarts the count, so the impression lands
    // exactly 1000 ms after the view became visible again.
    waitMillis(500);
    view.setVisibility(View.INVISIBLE);
    waitMillis(200);
    view.setVisibility(View.VISIBLE);
    waitMillis(999);
    assertEquals(0, impressionsLogged());
    waitMillis(1);
    assertEquals(1, impressionsLogged());
  }

  @Test
  public void trackingNeedsHalfTheView() throws Exception {
    // In the 100-pixel window, a 201-pixel view shows less than half of itself and is not tracked;
    // a 200-pixel view shows exactly half and is tracked.
    show(new ImpressionView(activity), 201).configureWith(OFFER);
    waitMillis(2000);
    assertEquals(0, impressionsLogged());
    show(new ImpressionView(activity), 200).configureWith(OFFER);
    waitMillis(2000);
    assertEquals(1, impressionsLogged());
  }

  @Test
  public void longPressShowsDetailsToCopy() {
    ImpressionView view = show(new ImpressionView(activity), 100);
    view.configureWith(OFFER);
    view.performLongClick();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    // The positive button copies the offer details, and the looper is idled before the clipboard
    // is read.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
    assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
        .matches("\\{ impressionId='.{36}', offerId='offer-1', visibleRate='2.50', visibleRateType='unknown', "
            + "creativeType='other', url='https://shop.example.com/' }"));
  }

  @Test
  public void boostViewTracksTheBoostsProperties() {
    show(BoostViews.createImpressionView(activity, Map.of("boost_id", "boost-9")), 100);
    waitMillis(1000);
    assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("btn:viewable-impression for user null: {boost_id=boost-9}")));
  }

  @Test
  public void viewsBeforeConfigureDoNothing() throws Exception {
    // Clears the configured instance, so the configure, long press and boost view below all run
    // with no SDK set up.
    PurchasePathBrowserTest.unconfigureButton();
    ImpressionView view = show(new ImpressionView(activity), 100);
    view.configureWith(OFFER);
    view.performLongClick();
    show(BoostViews.createImpressionView(activity, Map.of("boost_id", "boost-9")), 100);
    waitMillis(1000);
    assertEquals(0, impressionsLogged());
  }
}
