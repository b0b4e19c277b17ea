/* Stand-in for Google Pay (play-services-wallet, not served): only the members GooglePayClient calls. */
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
  private IsReadyToPayRequest() {}

  public static IsReadyToPayRequest fromJson(String json) {
    return new IsReadyToPayRequest();
  }
}
