/*
 * Robolectric tests that call the ReactNativeFinix module by name through ReactHost and compare
 * its results as "resolved ..." or "rejected ..." strings. PaymentsClient's static setters fix the
 * wallet's readiness and the user's choice, and its last PaymentDataRequest is read back as JSON.
 * Most tests call init first, since every payment method rejects until initGooglePay succeeds.
 */
package com.lanrorix.reactnativefinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static example.ReactHost.map;

import com.facebook.react.bridge.WritableMap;
import com.google.android.gms.wallet.PaymentDataRequest;
import com.google.android.gms.wallet.PaymentsClient;

import example.ReactHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReactNativeFinixModuleTest {
  private static final String M = "ReactNativeFinix";
  private ReactHost host;

  @Before
  public void setUp() {
    // The static wallet state outlives a test, so each test starts not ready, with a null token
    // and code 0.
    PaymentsClient.setReadyToPay(false);
    PaymentsClient.setUserChoice(null, 0);
    // A new host per test means that no module is left initialized from an earlier test.
    host = new ReactHost(new ReactNativeFinixPackage());
  }

  private void init() throws Exception {
    // map takes alternating keys and values. These ids reappear in the request checked by
    // runGooglePaySendsTheRequestAndResolvesTheToken.
    WritableMap options = map("merchantId", "m-1", "gatewayMerchantId", "g-1", "merchantName", "Shop", "environment", "production");
    options.putBoolean("shippingAddressRequired", true);
    // A successful init resolves with no value.
    assertEquals("resolved null", host.call(M, "initGooglePay", options).result);
  }

  @Test
  public void multiplyResolvesTheProduct() throws Exception {
    // Arguments are doubles, so 6.0 times 7.0 resolves as "42.0".
    assertEquals("resolved 42.0", host.call(M, "multiply", 6.0, 7.0).result);
  }

  @Test
  public void initGooglePayRejectsEachMissingKey() throws Exception {
    // Each call omits one of the three required keys, and the message names the one that is
    // missing.
    assertEquals("rejected You must provide a merchantId",
        host.call(M, "initGooglePay", map("gatewayMerchantId", "g", "merchantName", "n")).result);
    assertEquals("rejected You must provide a gatewayMerchantId",
        host.call(M, "initGooglePay", map("merchantId", "m", "merchantName", "n")).result);
    assertEquals("rejected You must provide a merchantName",
        host.call(M, "initGooglePay", map("merchantId", "m", "gatewayMerchantId", "g")).result);
    // The rejected init calls left the module uninitialized.
    assertEquals("rejected You must call 'initGooglePay' method first", host.call(M, "isReadyToPay").result);
  }

  @Test
  public void isReadyToPayFollowsTheWallet() throws Exception {
    assertEquals("rejected You must call 'initGooglePay' method first", host.call(M, "isReadyToPay").result);
    init();
    // Only the prefix is checked, because a wallet that is not ready rejects rather than resolving
    // false.
    assertTrue(host.call(M, "isReadyToPay").result.startsWith("rejected"));
    PaymentsClient.setReadyToPay(true);
    assertEquals("resolved {result=true}", host.call(M, "isReadyToPay").result);
  }

  @Test
  public void runGooglePaySendsTheRequestAndResolvesTheToken() throws Exception {
    init();
    // A token with code 0 stands for the user completing payment.
    PaymentsClient.setUserChoice("tok_123", 0);
    assertEquals("resolved {token=tok_123}", host.call(M, "runGooglePay", map("amount", "9.99")).result);

    JSONObject request = new JSONObject(PaymentsClient.getLastPaymentDataRequest().toJson());
    JSONObject transaction = request.getJSONObject("transactionInfo");
    // With no currency or country given, the request uses USD and US.
    assertEquals("9.99 USD US", transaction.getString("totalPrice") + " " + transaction.getString("currencyCode")
        + " " + transaction.getString("countryCode"));
    JSONObject gateway = request.getJSONArray("allowedPaymentMethods").getJSONObject(0)
        .getJSONObject("tokenizationSpecification").getJSONObject("parameters");
    // The gateway is "finix", with the gatewayMerchantId from init.
    assertEquals("finix g-1", gateway.getString("gateway") + " " + gateway.getString("gatewayMerchantId"));
    assertEquals("m-1 Shop", request.getJSONObject("merchantInfo").getString("merchantId") + " "
        + request.getJSONObject("merchantInfo").getString("merchantName"));
    // Shipping follows the init option, while the phone number is not requested.
    assertEquals("true false", request.getBoolean("shippingAddressRequired") + " "
        + request.getJSONObject("shippingAddressParameters").getBoolean("phoneNumberRequired"));
  }

  @Test
  public void runGooglePayRejectsBeforeInitOrWithoutAmount() throws Exception {
    assertEquals("rejected You must call 'initGooglePay' method first", host.call(M, "runGooglePay", map("amount", "1.00")).result);
    init();
    // Captured before the call, so the assertSame below proves no new request was sent.
    PaymentDataRequest last = PaymentsClient.getLastPaymentDataRequest();
    // An empty map lacks the amount, which rejects with the message exactly as the module words
    // it.
    assertEquals("rejected You must provide a amount", host.call(M, "runGooglePay", map()).result);
    assertSame("no payment sheet", last, PaymentsClient.getLastPaymentDataRequest());
  }

  @Test
  public void runGooglePayReportsCancelAndError() throws Exception {
    init();
    // setUp left a null token with code 0, which the module reports as cancelled. The EUR passed
    // in reaches the request unchanged.
    assertEquals("resolved {cancelled=true}", host.call(M, "runGooglePay", map("amount", "1.00", "currencyCode", "EUR")).result);
    assertEquals("EUR", new JSONObject(PaymentsClient.getLastPaymentDataRequest().toJson())
        .getJSONObject("transactionInfo").getString("currencyCode"));
    // A null token with code 8 resolves with an error text instead of rejecting.
    PaymentsClient.setUserChoice(null, 8);
    assertEquals("resolved {token=null, error=Error code: 8}", host.call(M, "runGooglePay", map("amount", "1.00")).result);
  }
}
