/*
 * Turns a Configuration into Google Pay API requests and sends them through a payments client
 * created for the calling activity. Both requests are built as org.json objects from shared base
 * pieces, converted to strings and parsed by the Wallet request classes. isReadyToPay reports
 * through a callback. requestPayment hands the load task to AutoResolveHelper, so the result
 * reaches the activity's onActivityResult with LOAD_PAYMENT_DATA_REQUEST_CODE.
 */
package com.lanrorix.reactnativefinix;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.IsReadyToPayRequest;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;
import com.google.android.gms.wallet.Wallet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the Google Pay API requests from a Configuration. The payment sheet's outcome reaches the
 * activity's onActivityResult with LOAD_PAYMENT_DATA_REQUEST_CODE.
 */
public class GooglePayClient {
  /**
   * The activity must match this code in onActivityResult to recognise the payment sheet's result.
   */
  public static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 995;

  private final Configuration configuration;

  public interface IsReadyToPayCallback {
    void onResult(boolean isReadyToPay, Exception exception);
  }

  public GooglePayClient(Configuration configuration) {
    this.configuration = configuration;
  }

  public void isReadyToPay(FragmentActivity activity, IsReadyToPayCallback callback) {
    IsReadyToPayRequest request = IsReadyToPayRequest.fromJson(isReadyToPayRequest().toString());
    // The listener is bound to the activity, so the Tasks API drops it when the activity stops. A
    // failed task reports false together with its exception rather than throwing.
    createPaymentsClient(activity).isReadyToPay(request).addOnCompleteListener(activity, task -> {
      if (task.isSuccessful()) {
        callback.onResult(task.getResult(), null);
      } else {
        callback.onResult(false, task.getException());
      }
    });
  }

  public void requestPayment(FragmentActivity activity, String amount, String currencyCode, String countryCode) {
    PaymentDataRequest request = PaymentDataRequest.fromJson(paymentDataRequest(amount, currencyCode, countryCode).toString());
    // The sheet's outcome is not returned here; AutoResolveHelper delivers it to the activity with
    // the request code 995.
    AutoResolveHelper.resolveTask(createPaymentsClient(activity).loadPaymentData(request), activity, LOAD_PAYMENT_DATA_REQUEST_CODE);
  }

  /**
   * A new client is created on every call, always with the configured environment.
   */
  private PaymentsClient createPaymentsClient(FragmentActivity activity) {
    Wallet.WalletOptions options = new Wallet.WalletOptions.Builder()
        .setEnvironment(configuration.getGooglePayEnvironment())
        .build();
    return Wallet.getPaymentsClient(activity, options);
  }

  private static JSONObject baseRequest() throws JSONException {
    return new JSONObject().put("apiVersion", 2).put("apiVersionMinor", 0);
  }

  /**
   * Returns a fresh object on each call, so the tokenization added for a payment request never
   * leaks into the ready-to-pay request.
   */
  private static JSONObject baseCardPaymentMethod() throws JSONException {
    JSONObject parameters = new JSONObject()
        .put("allowedAuthMethods", new JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
        .put("allowedCardNetworks", new JSONArray().put("AMEX").put("DISCOVER").put("MASTERCARD").put("VISA"));
    return new JSONObject().put("type", "CARD").put("parameters", parameters);
  }

  private JSONObject isReadyToPayRequest() {
    try {
      return baseRequest().put("allowedPaymentMethods", new JSONArray().put(baseCardPaymentMethod()));
    } catch (JSONException e) {
      // JSON building errors are rethrown unchecked, so callers see an IllegalStateException
      // instead of a checked exception.
      throw new IllegalStateException(e);
    }
  }

  private JSONObject paymentDataRequest(String amount, String currencyCode, String countryCode) {
    try {
      JSONObject tokenization = new JSONObject()
          .put("type", "PAYMENT_GATEWAY")
          .put("parameters", new JSONObject()
              .put("gateway", configuration.getGateway())
              .put("gatewayMerchantId", configuration.getGatewayMerchantId()));
      JSONObject request = baseRequest()
          .put("allowedPaymentMethods", new JSONArray().put(baseCardPaymentMethod().put("tokenizationSpecification", tokenization)))
          .put("transactionInfo", new JSONObject()
              .put("totalPrice", amount)
              .put("totalPriceStatus", "FINAL")
              .put("currencyCode", currencyCode)
              .put("countryCode", countryCode))
          .put("merchantInfo", new JSONObject()
              .put("merchantId", configuration.getMerchantId())
              .put("merchantName", configuration.getMerchantName()))
          .put("shippingAddressRequired", configuration.isShippingAddressRequired());
      // Shipping parameters are sent only when a shipping address is required; with it off,
      // phoneNumberRequired has no effect on the request.
      if (configuration.isShippingAddressRequired()) {
        request.put("shippingAddressParameters", new JSONObject().put("phoneNumberRequired", configuration.isPhoneNumberRequired()));
      }
      return request;
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }
}
