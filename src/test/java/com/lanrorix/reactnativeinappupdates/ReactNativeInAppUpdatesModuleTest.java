/*
 * Robolectric tests that drive the ReactNativeInAppUpdates module through ReactHost, using
 * AppUpdateManager's static offerUpdate to set the update on offer. The arguments appear to be
 * availability, staleness days or null, total bytes and the allowed types. Emitted events are
 * collected in host.events as "name=payload" strings. Progress comes from main-looper tasks, which
 * finishDownload runs. Under Play Core's constants, install status 2 is downloading, 11
 * downloaded, 3 installing and 4 installed.
 */
package com.lanrorix.reactnativeinappupdates;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.play.core.appupdate.AppUpdateManager;

import example.ReactHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeInAppUpdatesModuleTest {
  private static final String M = "ReactNativeInAppUpdates";
  /**
   * Type codes passed both to offerUpdate, as allowed types, and to startUpdateFlow, as the
   * requested type.
   */
  private static final int FLEXIBLE = 0;
  private static final int IMMEDIATE = 1;
  private ReactHost host;

  @Before
  public void setUp() {
    // Clears the static offer, so availability resolves 1 until a test offers an update.
    AppUpdateManager.withdrawUpdate();
    host = new ReactHost(new ReactNativeInAppUpdatesPackage());
  }

  private void finishDownload() {
    // Advances the paused main looper one second and runs what was posted in that time. In these
    // tests that carries the download to its end.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
  }

  private String availability() throws Exception {
    return host.call(M, "checkUpdateAvailability").result;
  }

  @Test
  public void checkUpdateAvailabilityResolvesTheStoresAnswer() throws Exception {
    assertEquals("resolved 1", availability());
    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE, IMMEDIATE);
    assertEquals("resolved 2", availability());
  }

  @Test
  public void flexibleFlowSendsProgressWithPercentage() throws Exception {
    // 100,000,000 bytes, so the halfway event reads 50,000,000 and 50 percent: 50,000,000 /
    // 100,000,000 × 100.
    AppUpdateManager.offerUpdate(2, null, 100_000_000, FLEXIBLE, IMMEDIATE);
    assertEquals("resolved -1", host.call(M, "startUpdateFlow", FLEXIBLE, 0).result);
    finishDownload();
    assertEquals(List.of("installStatusUpdate=2",
        "downloadInfoUpdate={bytesDownloaded=50000000, totalBytesDownloaded=100000000, percentageDownloaded=50}",
        "installStatusUpdate=11"), host.events);
  }

  @Test
  public void stalenessChoosesTheType() throws Exception {
    AppUpdateManager.offerUpdate(2, 10, 100, FLEXIBLE, IMMEDIATE);
    // Staleness 10 is at least the threshold 7, so the update goes immediate even though FLEXIBLE
    // was requested. No events are sent, and afterwards nothing is on offer.
    host.call(M, "startUpdateFlow", FLEXIBLE, 7);
    assertEquals("immediate installs with no progress events", List.of(), host.events);
    assertEquals("resolved 1", availability());

    AppUpdateManager.offerUpdate(2, 3, 100, FLEXIBLE, IMMEDIATE);
    host.call(M, "startUpdateFlow", IMMEDIATE, 7);
    // Events were empty after the first call, so index 0 comes from this call. Staleness 3 is
    // under 7, so the flexible flow runs.
    assertEquals("installStatusUpdate=2", host.events.get(0));

    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE, IMMEDIATE);
    // Cleared here because the previous call left its own events.
    host.events.clear();
    // With unknown staleness, an IMMEDIATE request also runs the flexible flow.
    host.call(M, "startUpdateFlow", IMMEDIATE, 7);
    assertEquals("installStatusUpdate=2", host.events.get(0));
  }

  @Test
  public void noUpdateOrDisallowedTypeResolvesTwo() throws Exception {
    assertEquals("resolved 2", host.call(M, "startUpdateFlow", FLEXIBLE, 0).result);
    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE);
    // IMMEDIATE is not among the allowed types, so the call resolves 2, as it does with no update
    // at all.
    assertEquals("resolved 2", host.call(M, "startUpdateFlow", IMMEDIATE, 0).result);
    assertEquals("resolved 2", availability());
  }

  @Test
  public void resumeUpdateRestartsCompletesOrResolvesTwo() throws Exception {
    assertEquals("resolved 2", host.call(M, "resumeUpdate").result);

    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE, IMMEDIATE);
    host.call(M, "startUpdateFlow", FLEXIBLE, 0);
    host.events.clear();
    // A flexible download still in progress is restarted, and the call resolves -1.
    assertEquals("resolved -1", host.call(M, "resumeUpdate").result);
    assertEquals("the flexible flow starts again", "installStatusUpdate=2", host.events.get(0));

    finishDownload();
    // After the download has finished, resume installs it, so availability falls back to 1.
    host.call(M, "resumeUpdate");
    assertEquals("resolved 1", availability());
  }

  @Test
  public void resumeUpdateRejectsAFailedFlow() throws Exception {
    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE);
    host.call(M, "startUpdateFlow", IMMEDIATE, 7);
    // An IMMEDIATE request when only FLEXIBLE is allowed leaves resume rejecting with the install
    // error text.
    assertEquals("rejected Install Error: the update is not available", host.call(M, "resumeUpdate").result);
  }

  @Test
  public void completeUpdateInstallsTheDownload() throws Exception {
    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE);
    host.call(M, "startUpdateFlow", FLEXIBLE, 0);
    // Rejects until the download has finished.
    assertEquals("rejected Install Error: no update is downloaded", host.call(M, "completeUpdate").result);
    finishDownload();
    host.events.clear();
    host.call(M, "completeUpdate");
    // Completing emits installing then installed, with no further download events.
    assertEquals(List.of("installStatusUpdate=3", "installStatusUpdate=4"), host.events);
    assertEquals("resolved 1", availability());
  }

  @Test
  public void removeListenersStopsProgressEvents() throws Exception {
    AppUpdateManager.offerUpdate(2, null, 100, FLEXIBLE);
    host.call(M, "startUpdateFlow", FLEXIBLE, 0);
    host.events.clear();
    // After removeListeners, finishing the download adds no events.
    host.call(M, "removeListeners", 1);
    finishDownload();
    assertEquals(List.of(), host.events);
  }
}
