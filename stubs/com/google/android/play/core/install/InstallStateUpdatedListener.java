/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
  void onStateUpdate(InstallState state);
}
