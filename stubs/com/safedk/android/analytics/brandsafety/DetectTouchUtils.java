/* Stand-in for the SafeDK ad-monitoring service (not served): only the members the SDK calls; it logs. */
package com.safedk.android.analytics.brandsafety;

import android.view.MotionEvent;
import android.view.View;

import com.safedk.android.utils.Logger;

public class DetectTouchUtils {
  public static void viewOnTouch(String sdkPackage, View view, MotionEvent event) {
    Logger.d("Touch on " + view.getClass().getSimpleName() + " from " + sdkPackage + ": " + MotionEvent.actionToString(event.getAction()));
  }
}
