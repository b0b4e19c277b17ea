/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfo;
import com.facebook.react.module.model.ReactModuleInfoProvider;

import java.util.ArrayList;
import java.util.List;

/** Builds its modules by name, as its info provider lists them. */
public abstract class TurboReactPackage implements ReactPackage {
  public abstract NativeModule getModule(String name, ReactApplicationContext reactContext);

  public abstract ReactModuleInfoProvider getReactModuleInfoProvider();

  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    List<NativeModule> modules = new ArrayList<>();
    for (ReactModuleInfo info : getReactModuleInfoProvider().getReactModuleInfos().values()) {
      modules.add(getModule(info.name(), reactContext));
    }
    return modules;
  }
}
