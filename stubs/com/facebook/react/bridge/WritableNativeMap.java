/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

import java.util.LinkedHashMap;

public class WritableNativeMap extends LinkedHashMap<String, Object> implements WritableMap {
  @Override
  public boolean hasKey(String name) {
    return containsKey(name);
  }

  @Override
  public String getString(String name) {
    return (String) get(name);
  }

  @Override
  public boolean getBoolean(String name) {
    return (Boolean) get(name);
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }

  @Override
  public void putBoolean(String key, boolean value) {
    put(key, value);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    put(key, value);
  }
}
