/* Stand-in for Google Pay (play-services-wallet, not served): only the members GooglePayClient calls. */
package com.google.android.gms.wallet;

import android.app.Activity;

public final class Wallet {
  private Wallet() {}

  public static PaymentsClient getPaymentsClient(Activity activity, WalletOptions options) {
    return new PaymentsClient();
  }

  public static final class WalletOptions {
    private WalletOptions() {}

    public static final class Builder {
      public Builder setEnvironment(int environment) {
        return this;
      }

      public WalletOptions build() {
        return new WalletOptions();
      }
    }
  }
}
