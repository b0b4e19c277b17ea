/* Stand-in for Google Pay (play-services-wallet, not served): only the members GooglePayClient calls. */
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
  static final String EXTRA = "com.google.android.gms.wallet.PaymentData";

  private final String json;

  PaymentData(String json) {
    this.json = json;
  }

  public static PaymentData getFromIntent(Intent data) {
    return new PaymentData(data.getStringExtra(EXTRA));
  }

  public String toJson() {
    return json;
  }
}
