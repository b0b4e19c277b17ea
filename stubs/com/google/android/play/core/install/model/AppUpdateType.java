/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.install.model;

public final class AppUpdateType {
  public static final int FLEXIBLE = 0;
  public static final int IMMEDIATE = 1;

  private AppUpdateType() {}
}
