/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The modules' view of the app. The host hands it the event emitter, tells it which activity is
 * in front, and forwards that activity's results and new intents.
 */
public class ReactApplicationContext extends ContextWrapper {
  private final DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter;
  private final CopyOnWriteArrayList<ActivityEventListener> activityEventListeners = new CopyOnWriteArrayList<>();
  private final CopyOnWriteArrayList<LifecycleEventListener> lifecycleEventListeners = new CopyOnWriteArrayList<>();
  private Activity currentActivity;

  public ReactApplicationContext(Context base, DeviceEventManagerModule.RCTDeviceEventEmitter eventEmitter) {
    super(base);
    this.eventEmitter = eventEmitter;
  }

  public Activity getCurrentActivity() {
    return currentActivity;
  }

  public void onHostResume(Activity activity) {
    currentActivity = activity;
    for (LifecycleEventListener listener : lifecycleEventListeners) {
      listener.onHostResume();
    }
  }

  public void addActivityEventListener(ActivityEventListener listener) {
    activityEventListeners.add(listener);
  }

  public void addLifecycleEventListener(LifecycleEventListener listener) {
    lifecycleEventListeners.add(listener);
  }

  public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onActivityResult(activity, requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    for (ActivityEventListener listener : activityEventListeners) {
      listener.onNewIntent(intent);
    }
  }

  public <T> T getJSModule(Class<T> moduleInterface) {
    return moduleInterface.cast(eventEmitter);
  }
}
