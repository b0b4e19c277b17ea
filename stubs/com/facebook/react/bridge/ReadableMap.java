/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

public interface ReadableMap {
  boolean hasKey(String name);

  String getString(String name);

  boolean getBoolean(String name);
}
