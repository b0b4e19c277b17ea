/*
 * Turns the purchase-path browser's lifecycle callbacks into JavaScript events sent through
 * RCTDeviceEventEmitter. Each event takes the name of its callback, and its payload is either null
 * or a map. onInitialized hands the browser to the module and onClosed clears it, both before
 * their event is emitted, so the module's stored browser options follow the browser's lifetime.
 * The other callbacks only emit events.
 */
package com.zalvivel;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.rallelio.sdk.purchasepath.BrowserInterface;
import com.rallelio.sdk.purchasepath.BrowserPage;
import com.rallelio.sdk.purchasepath.ProductPage;
import com.rallelio.sdk.purchasepath.PurchasePage;
import com.rallelio.sdk.purchasepath.PurchasePathExtension;

public class PurchasePathCustomExtension implements PurchasePathExtension {
  /**
   * Both fields are fixed at construction. The module is the one that registered this extension,
   * so setBrowser reaches that instance's stored options.
   */
  private final ReactApplicationContext reactContext;
  private final ReactNativeUsebuttonModule module;

  public PurchasePathCustomExtension(
    ReactApplicationContext _reactContext,
    ReactNativeUsebuttonModule _module
  ) {
    reactContext = _reactContext;
    module = _module;
  }

  @Override
  public void onInitialized(@NonNull BrowserInterface browser) {
    // Storing the browser first means the stored header, title, subtitle and footer options are
    // applied before JavaScript hears onInitialized. setBrowser logs its own failures, so the
    // event is still emitted when an option fails.
    module.setBrowser(browser);

    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onInitialized", null);
  }

  @Override
  public void onStartNavigate(@NonNull BrowserInterface browser) {
    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onStartNavigate", null);
  }

  @Override
  public void onPageNavigate(
    @NonNull BrowserInterface browser,
    @NonNull BrowserPage page
  ) {
    // The payload has one key, for example {url: "<page url>"}.
    WritableMap params = Arguments.createMap();
    params.putString("url", page.getUrl());

    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onPageNavigate", params);
  }

  @Override
  public void onProductNavigate(
    @NonNull BrowserInterface browser,
    @NonNull ProductPage page
  ) {
    // The payload is nested: {product: {uri}, commission: {type}}. type is the commission type's
    // enum constant name as returned by name().
    WritableMap productPageParams = Arguments.createMap();
    WritableMap product = Arguments.createMap();
    product.putString("uri", page.getProduct().getUri());

    WritableMap commission = Arguments.createMap();
    commission.putString("type", page.getCommission().getCommissionType().name());

    productPageParams.putMap("product", product);
    productPageParams.putMap("commission", commission);

    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onProductNavigate", productPageParams);
  }

  @Override
  public void onPurchaseNavigate(
    @NonNull BrowserInterface browser,
    @NonNull PurchasePage page
  ) {
    // Same single-key url payload shape as onPageNavigate.
    WritableMap params = Arguments.createMap();
    params.putString("url", page.getUrl());

    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onPurchaseNavigate", params);
  }

  @Override
  public void onClosed() {
    // Once the browser is cleared, later option setters only store their maps, because
    // configureBrowser skips every step while the browser is null.
    module.setBrowser(null);

    reactContext
        .getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
        .emit("onClosed", null);
  }
}
