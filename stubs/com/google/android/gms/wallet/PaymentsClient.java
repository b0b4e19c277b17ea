/* Stand-in for Google Pay (play-services-wallet, not served): only the members GooglePayClient calls. */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Not ready to pay, and the user cancels the sheet, unless setReadyToPay or setUserChoice says
 * otherwise.
 */
public class PaymentsClient {
  private static boolean readyToPay;
  private static String cardToken;
  private static int errorStatusCode;
  private static PaymentDataRequest lastPaymentDataRequest;

  public static void setReadyToPay(boolean ready) {
    readyToPay = ready;
  }

  /** A card token pays with that token; else a non-zero status code fails; else the user cancels. */
  public static void setUserChoice(String token, int statusCode) {
    cardToken = token;
    errorStatusCode = statusCode;
  }

  public static PaymentDataRequest getLastPaymentDataRequest() {
    return lastPaymentDataRequest;
  }

  public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
    return Tasks.forResult(readyToPay);
  }

  public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
    lastPaymentDataRequest = request;
    if (cardToken != null) {
      return Tasks.forResult(new PaymentData(
          "{\"paymentMethodData\":{\"type\":\"CARD\",\"tokenizationData\":{\"type\":\"PAYMENT_GATEWAY\",\"token\":\""
              + cardToken + "\"}}}"));
    }
    int statusCode = errorStatusCode != 0 ? errorStatusCode : CommonStatusCodes.CANCELED;
    return Tasks.forException(new ApiException(new Status(statusCode)));
  }
}
