/*
 * Exposes Play in-app updates to JavaScript through promise methods. checkUpdateAvailability
 * reports the availability code, startUpdateFlow picks an update type and launches the flow,
 * resumeUpdate restarts or completes an update already in progress, and completeUpdate installs a
 * downloaded update. Each method except completeUpdate first fetches fresh AppUpdateInfo from the
 * shared AppUpdateManager. Flexible downloads report progress as device events through one
 * listener instance, registered by startUpdateFlow and removed on install or by removeListeners.
 */
package com.lanrorix.reactnativeinappupdates;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public class ReactNativeInAppUpdatesModule extends ReactNativeInAppUpdatesSpec {
  public static final String NAME = "ReactNativeInAppUpdates";

  /**
   * Created once in the constructor and shared by every method and the install listener.
   */
  private AppUpdateManager appUpdateManager = null;

  /**
   * Type passed to the last startUpdateFlow call; resumeUpdate reuses it and falls back to
   * IMMEDIATE while it is still null.
   */
  private Integer updateType = null;

  // single instance so that unregistering removes the registered listener
  private final InstallStateUpdatedListener installStateListener = this::statusDownloadListener;

  ReactNativeInAppUpdatesModule(ReactApplicationContext context) {
    super(context);

    appUpdateManager = AppUpdateManagerFactory.create(context);
  }

  @Override
  public String getName() {
    return NAME;
  }

  @Override
  @ReactMethod
  public void checkUpdateAvailability(Promise promise) {
    try {
      appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
        int status = appUpdateInfo.updateAvailability();
        promise.resolve(status);
      }).addOnFailureListener((e) ->{
        promise.reject(e);
      });
    } catch (Exception e) {
      // Only a synchronous exception lands here, and it resolves UNKNOWN instead of rejecting;
      // task failures reject through the failure listener.
      promise.resolve(UpdateAvailability.UNKNOWN);
    }
  }

  @Override
  @ReactMethod
  public void startUpdateFlow(int type, int minStalenessDays, Promise promise) {
    try {
      updateType = type;
      Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();
      appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo result) -> {
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
          AppUpdateOptions options;

          // Zero uses the caller's type; otherwise a known staleness at or above the threshold
          // forces IMMEDIATE and anything else, unknown staleness included, is FLEXIBLE. E.g.
          // threshold 3 with staleness 5 gives IMMEDIATE, staleness 1 gives FLEXIBLE.
          if (minStalenessDays == 0) {
            options = AppUpdateOptions.newBuilder(type).build();
          } else if (result.clientVersionStalenessDays() != null && result.clientVersionStalenessDays() >= minStalenessDays) {
            options = AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build();
          } else {
            options = AppUpdateOptions.newBuilder(AppUpdateType.FLEXIBLE).build();
          }

          if (result.isUpdateTypeAllowed(options.appUpdateType())) {
            // The listener is registered before the flow starts so progress from the flexible
            // download reaches JavaScript.
            if (options.appUpdateType() == AppUpdateType.FLEXIBLE) {
              appUpdateManager.registerListener(installStateListener);
            }

            Task<Integer> updateTask = appUpdateManager.startUpdateFlow(result, getCurrentActivity(), options);
            updateTask.addOnSuccessListener(promise::resolve);
            updateTask.addOnFailureListener((e) ->{
              promise.reject(e);
            });
          } else {
            // Resolves 2 both when the chosen type is not allowed here and, below, when no update
            // is available.
            promise.resolve(2);
          }
        } else {
          promise.resolve(2);
        }
      }).addOnFailureListener((e) ->{
        promise.reject(e);
      });
    } catch (Exception e) {
      promise.reject(e);
    }
  }

  @Override
  @ReactMethod
  public void resumeUpdate(Promise promise) {
    try {
      Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

      appUpdateInfoTask.addOnSuccessListener((AppUpdateInfo result) -> {
        // Only an update already triggered by the app is resumed; a finished download is completed
        // rather than relaunched.
        if (result.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
          if (result.installStatus() == InstallStatus.DOWNLOADED) {
            completeUpdate(promise);
          } else {
            AppUpdateOptions options = AppUpdateOptions.newBuilder(updateType == null ? AppUpdateType.IMMEDIATE : updateType).build();
            Task<Integer> updateTask = appUpdateManager.startUpdateFlow(result, getCurrentActivity(), options);
            updateTask.addOnSuccessListener(promise::resolve);
            updateTask.addOnFailureListener((e) ->{
              promise.reject(e);
            });
          }
        } else {
          promise.resolve(2);
        }
      }).addOnFailureListener((e) ->{
        promise.reject(e);
      });
    } catch (Exception e) {
      promise.reject(e);
    }
  }

  @Override
  @ReactMethod
  public void completeUpdate(Promise promise) {
    try {
      appUpdateManager.completeUpdate()
          .addOnSuccessListener(result -> promise.resolve(null))
          .addOnFailureListener(promise::reject);
    }catch(Exception e){
      promise.reject(e);
    }
  }

  private void statusDownloadListener(InstallState installState) {
    // Every status change is emitted, whatever the status.
    sendEvent("installStatusUpdate", installState.installStatus());
    if (installState.installStatus() == InstallStatus.DOWNLOADING) {
      long bytesDownloaded = installState.bytesDownloaded();
      long totalBytesToDownload = installState.totalBytesToDownload();
      // Integer percentage guarded against a zero total, e.g. 512 of 2048 bytes gives 25 and a
      // total of 0 gives 0; all three values are sent as strings.
      long percent = totalBytesToDownload > 0 ? (bytesDownloaded * 100) / totalBytesToDownload : 0;
      WritableMap params = new WritableNativeMap();
      params.putString("bytesDownloaded", String.valueOf(installState.bytesDownloaded()));
      params.putString("totalBytesDownloaded", String.valueOf(installState.totalBytesToDownload()));
      params.putString("percentageDownloaded", String.valueOf(percent));
      sendEvent("downloadInfoUpdate", params);
    } else if (installState.installStatus() == InstallStatus.INSTALLED) {
      // Once installed, no further progress is expected, so the listener is removed.
      appUpdateManager.unregisterListener(installStateListener);
    }
  }

  private void sendEvent(String eventName, Object params) {
    getReactApplicationContext()
      .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
      .emit(eventName, params);
  }

  /**
   * Empty: events are emitted regardless of subscriptions.
   */
  @ReactMethod
  public void addListener(String eventName) {
  }

  @ReactMethod
  public void removeListeners(Integer count) {
    // Unregisters the install listener whatever the count, stopping progress events until
    // startUpdateFlow registers it again.
    appUpdateManager.unregisterListener(installStateListener);
  }
}
