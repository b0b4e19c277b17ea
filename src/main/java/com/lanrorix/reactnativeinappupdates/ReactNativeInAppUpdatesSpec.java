/*
 * Abstract base declaring the four update methods the in-app updates module must implement, each
 * taking a Promise through which the JavaScript caller receives its result.
 */
package com.lanrorix.reactnativeinappupdates;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

abstract class ReactNativeInAppUpdatesSpec extends ReactContextBaseJavaModule {
  ReactNativeInAppUpdatesSpec(ReactApplicationContext context) {
    super(context);
  }

  public abstract void checkUpdateAvailability(Promise promise);

  public abstract void startUpdateFlow(int type, int minStalenessDays, Promise promise);

  public abstract void resumeUpdate(Promise promise);

  public abstract void completeUpdate(Promise promise);
}
