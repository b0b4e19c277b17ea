/* Stand-in for the SafeDK ad-monitoring service (not served): only the members the SDK calls; it logs. */
package com.safedk.android.utils;

import android.util.Log;

public class Logger {
  public static void d(String message) {
    Log.d("SafeDK", message);
  }
}
