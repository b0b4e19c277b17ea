/*
 * Bridges Google Pay to JavaScript for payments through the Finix gateway. initGooglePay validates
 * options and stores a Configuration, isReadyToPay builds a GooglePayClient from it and reports
 * readiness, and runGooglePay asks a client to show the payment sheet. The sheet's outcome returns
 * through onActivityResult, which settles the promise saved by runGooglePay with a token, an error
 * code or a cancellation. initGooglePay must succeed before either of the other two can proceed.
 */
package com.lanrorix.reactnativefinix;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.WalletConstants;

import org.json.JSONException;
import org.json.JSONObject;

@ReactModule(name = ReactNativeFinixModule.NAME)
public class ReactNativeFinixModule extends ReactContextBaseJavaModule implements ActivityEventListener, LifecycleEventListener {
  public static final String NAME = "ReactNativeFinix";
  /**
   * runGooglePay builds a client only when none exists, while isReadyToPay always replaces it with
   * one built from the current configuration, so a reused client keeps whatever configuration it
   * was built with.
   */
  private GooglePayClient mGooglePayClient;
  private Configuration mConfiguration;
  /**
   * Promise of the most recent runGooglePay call, settled later from onActivityResult; a newer
   * call overwrites it.
   */
  private Promise mPromise;
  private FragmentActivity mCurrentActivity;

  public ReactNativeFinixModule(ReactApplicationContext reactContext) {
    super(reactContext);
    // Registering as an activity event listener is what routes the payment sheet's result to
    // onActivityResult.
    reactContext.addActivityEventListener(this);
    reactContext.addLifecycleEventListener(this);
  }

  @Override
  public String getName() {
    return NAME;
  }

  /**
   * Resolves the plain product, e.g. 3 and 4 resolve 12.
   */
  @ReactMethod
  public void multiply(double a, double b, Promise promise) {
    promise.resolve(a * b);
  }

  @ReactMethod
  public void initGooglePay(final ReadableMap options, final Promise promise) {
    // Only the exact string "production" selects the production environment; any other string, or
    // no environment key, selects the test environment.
    final int environmentCode = options.hasKey("environment") ?
            options.getString("environment").equals("production") ? WalletConstants.ENVIRONMENT_PRODUCTION : WalletConstants.ENVIRONMENT_TEST
            : WalletConstants.ENVIRONMENT_TEST;

    // Required keys are checked in this order and the first missing one rejects, leaving any
    // earlier configuration in place.
    if (!options.hasKey("merchantId")) {
      promise.reject(new RuntimeException("You must provide a merchantId"));
      return;
    }
    if (!options.hasKey("gatewayMerchantId")) {
      promise.reject(new RuntimeException("You must provide a gatewayMerchantId"));
      return;
    }
    if (!options.hasKey("merchantName")) {
      promise.reject(new RuntimeException("You must provide a merchantName"));
      return;
    }
    final String gatewayMerchantId = options.getString("gatewayMerchantId");
    final String merchantId = options.getString("merchantId");
    final String merchantName = options.getString("merchantName");

    // Both optional flags default to false when their keys are absent.
    final boolean shippingAddressRequired = options.hasKey("shippingAddressRequired")
      ? options.getBoolean("shippingAddressRequired") : false;
    final boolean phoneNumberRequired = options.hasKey("phoneNumberRequired")
      ? options.getBoolean("phoneNumberRequired") : false;

    // The gateway is fixed to finix, and each successful call replaces the stored configuration.
    mConfiguration = new Configuration.Builder()
            .setGooglePayEnvironment(environmentCode)
            .setGatewayMerchantId(gatewayMerchantId)
            .setMerchantId(merchantId)
            .setMerchantName(merchantName)
            .setGateway("finix")
            .setShippingAddressRequired(shippingAddressRequired)
            .setPhoneNumberRequired(phoneNumberRequired)
            .build();

    promise.resolve(null);
  }

  @ReactMethod
  public void isReadyToPay(final Promise promise) {
    if (mConfiguration == null) {
      promise.reject(new RuntimeException("You must call 'initGooglePay' method first"));
      return;
    }

    mCurrentActivity = (FragmentActivity) getCurrentActivity();
    mGooglePayClient = new GooglePayClient(mConfiguration);
    // When not ready, the error text comes from the callback's exception; if that exception is
    // null, the NullPointerException is caught and rejects the promise instead.
    mGooglePayClient.isReadyToPay(this.mCurrentActivity, (isReadyToPay, exception) -> {
      Log.d("GooglePayClient", "Is ready to pay " + isReadyToPay);
      WritableMap successMap = Arguments.createMap();
      try {
        if (isReadyToPay) {
          successMap.putBoolean("result", true);
        } else {
          successMap.putBoolean("result", false);
          successMap.putString("error", "" + exception.getMessage());
        }
        promise.resolve(successMap);
      } catch (NullPointerException e) {
        promise.reject(e);
      }
    });
  }

  @ReactMethod
  public void runGooglePay(final ReadableMap options, final Promise promise) {
    // The promise is stored before validation, but validation failures reject it directly without
    // going through onActivityResult.
    this.mPromise = promise;
    this.mCurrentActivity = (FragmentActivity) getCurrentActivity();
    if (!options.hasKey("amount")) {
      promise.reject(new RuntimeException("You must provide a amount"));
      return;
    }
    if (mConfiguration == null) {
      promise.reject(new RuntimeException("You must call 'initGooglePay' method first"));
      return;
    }
    // Currency defaults to USD, the country is always US, and the amount is passed on as the
    // caller's string.
    final String currencyCode = options.hasKey("currencyCode") ? options.getString("currencyCode") : "USD";
    final String countryCode = "US";
    final String amount = options.getString("amount");

    // With no current activity no sheet is shown and the promise is rejected.
    if (this.mCurrentActivity != null) {
      if (this.mGooglePayClient == null) {
        this.mGooglePayClient = new GooglePayClient(this.mConfiguration);
      }
      this.mGooglePayClient.requestPayment(this.mCurrentActivity, amount, currencyCode, countryCode);
    } else {
      promise.reject(new RuntimeException("There is no current activity to show Google Pay"));
    }
  }

  /**
   * Keeps the stored activity's intent current when the host delivers a new one.
   */
  @Override
  public void onNewIntent(Intent intent) {
    if (mCurrentActivity != null) {
      mCurrentActivity.setIntent(intent);
    }
  }

  @Override
  public void onActivityResult(Activity activity, final int requestCode, final int resultCode, final Intent data) {
    // Results with any other request code are ignored.
    if (requestCode == GooglePayClient.LOAD_PAYMENT_DATA_REQUEST_CODE) {
      switch (resultCode) {
        case Activity.RESULT_OK:
          try {
            // Any exception while handling a result, such as from reading the intent, rejects the
            // stored promise.
            handlePaymentSuccess(PaymentData.getFromIntent(data));
          } catch (Exception e) {
            mPromise.reject(e);
          }
          break;
        case Activity.RESULT_CANCELED:
          try {
            handleCancel();
          } catch (Exception e) {
            mPromise.reject(e);
          }
          break;
        case AutoResolveHelper.RESULT_ERROR:
          try {
            handleError(AutoResolveHelper.getStatusFromIntent(data).getStatusCode());
          } catch (Exception e) {
            mPromise.reject(e);
          }
          break;
      }
    }
  }

  private void handlePaymentSuccess(PaymentData paymentData) {
    String tokenizationData = paymentData.toJson();
    WritableMap successMap = Arguments.createMap();
    if (tokenizationData != null) {
      try {
        // The token is read from paymentMethodData.tokenizationData.token in the payment JSON; a
        // missing key throws JSONException, which rejects instead of resolving.
        String tokenStr = new JSONObject(tokenizationData)
                .getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData")
                .getString("token");
        successMap.putString("token", tokenStr);
      } catch (JSONException e) {
        mPromise.reject(e);
        return;
      }
    } else {
      // With no JSON the caller still gets a map whose token is null.
      successMap.putString("token", null);
    }
    mPromise.resolve(successMap);
  }

  private void handleError(int errorCode) {
    WritableMap map = Arguments.createMap();
    map.putString("token", null);
    // An error resolves rather than rejects, with a null token and the status code as text, e.g.
    // code 8 gives "Error code: 8".
    map.putString("error", String.format("Error code: %d", errorCode));
    mPromise.resolve(map);
  }

  private void handleCancel() {
    WritableMap map = Arguments.createMap();
    // Cancellation also resolves, with cancelled set to true, so callers check the map rather than
    // catch a rejection.
    map.putBoolean("cancelled", true);
    mPromise.resolve(map);
  }

  /**
   * The host lifecycle callbacks are required by LifecycleEventListener and do nothing here.
   */
  @Override
  public void onHostResume() {

  }

  @Override
  public void onHostPause() {

  }

  @Override
  public void onHostDestroy() {
  }
}
