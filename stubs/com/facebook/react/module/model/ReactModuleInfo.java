/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.module.model;

public class ReactModuleInfo {
  private final String name;

  public ReactModuleInfo(String name, String className, boolean canOverrideExistingModule,
      boolean needsEagerInit, boolean hasConstants, boolean isCxxModule, boolean isTurboModule) {
    this.name = name;
  }

  public String name() {
    return name;
  }
}
