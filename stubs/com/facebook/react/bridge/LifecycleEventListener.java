/* Stand-in for React Native, the host that loads these modules: only the members they call. */
package com.facebook.react.bridge;

public interface LifecycleEventListener {
  void onHostResume();

  void onHostPause();

  void onHostDestroy();
}
