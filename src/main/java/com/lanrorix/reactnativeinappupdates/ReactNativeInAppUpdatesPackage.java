/*
 * Lets React Native create the in-app updates module by name. getModule builds a new
 * ReactNativeInAppUpdatesModule only for that module's NAME and returns null for any other name,
 * while the info provider describes this single module as a bridge module rather than a
 * TurboModule, created lazily and allowed to export constants.
 */
package com.lanrorix.reactnativeinappupdates;

import com.facebook.react.TurboReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.HashMap;
import java.util.Map;

public class ReactNativeInAppUpdatesPackage extends TurboReactPackage {

  @Override
  public NativeModule getModule(String name, ReactApplicationContext reactContext) {
    if (name.equals(ReactNativeInAppUpdatesModule.NAME)) {
      return new ReactNativeInAppUpdatesModule(reactContext);
    } else {
      return null;
    }
  }

  @Override
  public ReactModuleInfoProvider getReactModuleInfoProvider() {
    return () -> {
      // Each call of the provider builds a new map holding only the one entry.
      final Map<String, ReactModuleInfo> moduleInfos = new HashMap<>();
      moduleInfos.put(
        ReactNativeInAppUpdatesModule.NAME,
        new ReactModuleInfo(
          ReactNativeInAppUpdatesModule.NAME,
          ReactNativeInAppUpdatesModule.NAME,
          false, // canOverrideExistingModule
          false, // needsEagerInit
          true, // hasConstants
          false, // isCxxModule
          false // isTurboModule
        ));
      return moduleInfos;
    };
  }
}
