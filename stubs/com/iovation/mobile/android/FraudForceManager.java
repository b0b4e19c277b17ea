/* Stand-in for the iovation FraudForce SDK (device blackbox): only the members the module calls; it calls no network. */
package com.iovation.mobile.android;

import android.content.Context;
import android.os.Build;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** Collects a few device attributes on refresh; the blackbox is them, Base64-encoded. */
public class FraudForceManager {
  private static final FraudForceManager INSTANCE = new FraudForceManager();

  private FraudForceConfiguration configuration;
  private String attributes = "";

  public static FraudForceManager getInstance() {
    return INSTANCE;
  }

  public void initialize(FraudForceConfiguration configuration, Context context) {
    this.configuration = configuration;
  }

  public void refresh(Context context) {
    attributes = "manufacturer=" + Build.MANUFACTURER
        + ";model=" + Build.MODEL
        + ";sdk=" + Build.VERSION.SDK_INT
        + ";package=" + context.getPackageName()
        + ";subscriberKey=" + configuration.subscriberKey;
  }

  public String getBlackbox(Context context) {
    return Base64.encodeToString(attributes.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
  }
}
