/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

public class Arguments {
  public static WritableMap createMap() {
    return new WritableNativeMap();
  }
}
