/* Stand-in for the SafeDK ad-monitoring service (not served): only the members the SDK calls; it logs. */
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

import com.safedk.android.utils.Logger;

public class BrandSafetyUtils {
  public static void detectAdClick(Intent intent, String sdkPackage) {
    Logger.d("Ad click from " + sdkPackage + ": " + intent);
  }
}
