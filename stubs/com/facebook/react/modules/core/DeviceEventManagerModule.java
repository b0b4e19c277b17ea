/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.modules.core;

public class DeviceEventManagerModule {
  public interface RCTDeviceEventEmitter {
    void emit(String eventName, Object data);
  }
}
