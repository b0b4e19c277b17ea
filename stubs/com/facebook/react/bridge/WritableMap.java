/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putBoolean(String key, boolean value);

  void putMap(String key, ReadableMap value);
}
