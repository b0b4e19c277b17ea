/* Stand-in for Play in-app updates (the store's side, in this process): only the members the module calls. */
package com.google.android.play.core.appupdate;

import android.content.Context;

public class AppUpdateManagerFactory {
  public static AppUpdateManager create(Context context) {
    return new AppUpdateManager();
  }
}
