/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The store offers no update until offerUpdate is called. A flexible flow downloads half at once
 * and the rest a second later on the main thread; an immediate flow installs at once.
 */
public class AppUpdateManager {
  /**
   * Keeps the offered update in static fields, so every manager the factory creates shares one
   * store state; offering or withdrawing resets installStatus to UNKNOWN.
   */
  static final long DOWNLOAD_MILLIS = 1000;

  private static int availableVersionCode;
  private static Integer stalenessDays;
  private static long totalBytes;
  private static Set<Integer> allowedTypes;
  private static int installStatus = InstallStatus.UNKNOWN;

  private final Set<InstallStateUpdatedListener> listeners = new CopyOnWriteArraySet<>();
  private final Handler handler = new Handler(Looper.getMainLooper());

  /** Publishes an update to the store; staleness may be null (unknown). */
  public static void offerUpdate(int versionCode, Integer clientVersionStalenessDays, long size, int... allowedUpdateTypes) {
    availableVersionCode = versionCode;
    stalenessDays = clientVersionStalenessDays;
    totalBytes = size;
    allowedTypes = new HashSet<>();
    for (int type : allowedUpdateTypes) {
      allowedTypes.add(type);
    }
    installStatus = InstallStatus.UNKNOWN;
  }

  /** The store offers no update again. */
  public static void withdrawUpdate() {
    allowedTypes = null;
    installStatus = InstallStatus.UNKNOWN;
  }

  public Task<AppUpdateInfo> getAppUpdateInfo() {
    if (allowedTypes == null) {
      return Tasks.forResult(new AppUpdateInfo(0, UpdateAvailability.UPDATE_NOT_AVAILABLE, installStatus, null, new HashSet<>()));
    }
    int availability = installStatus == InstallStatus.UNKNOWN
        ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
    return Tasks.forResult(new AppUpdateInfo(availableVersionCode, availability, installStatus, stalenessDays, allowedTypes));
  }

  public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
    if (info.updateAvailability() == UpdateAvailability.UPDATE_NOT_AVAILABLE || !info.isUpdateTypeAllowed(options.appUpdateType())) {
      return Tasks.forException(new IllegalStateException("Install Error: the update is not available"));
    }
    // Unlike Play, no screen is shown and RESULT_OK returns at once; an immediate flow reports
    // INSTALLING then INSTALLED synchronously, while a flexible one reports half of totalBytes and
    // reaches DOWNLOADED after DOWNLOAD_MILLIS unless the status changed meanwhile.
    if (options.appUpdateType() == AppUpdateType.IMMEDIATE) {
      install();
    } else {
      report(InstallStatus.DOWNLOADING, totalBytes / 2);
      handler.postDelayed(() -> {
        if (installStatus == InstallStatus.DOWNLOADING) {
          report(InstallStatus.DOWNLOADED, totalBytes);
        }
      }, DOWNLOAD_MILLIS);
    }
    return Tasks.forResult(Activity.RESULT_OK);
  }

  public Task<Void> completeUpdate() {
    if (installStatus != InstallStatus.DOWNLOADED) {
      return Tasks.forException(new IllegalStateException("Install Error: no update is downloaded"));
    }
    install();
    return Tasks.forResult(null);
  }

  private void install() {
    report(InstallStatus.INSTALLING, totalBytes);
    report(InstallStatus.INSTALLED, totalBytes);
    allowedTypes = null;
  }

  private void report(int status, long bytesDownloaded) {
    installStatus = status;
    InstallState state = new InstallState(status, bytesDownloaded, totalBytes);
    for (InstallStateUpdatedListener listener : listeners) {
      listener.onStateUpdate(state);
    }
  }

  public void registerListener(InstallStateUpdatedListener listener) {
    listeners.add(listener);
  }

  public void unregisterListener(InstallStateUpdatedListener listener) {
    listeners.remove(listener);
  }
}
