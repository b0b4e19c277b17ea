package com.rallelio.sdk.purchasepath;

/**
 * Callbacks from the purchase-path browser, on the main thread.
 */
public interface PurchasePathExtension {

    void onInitialized(BrowserInterface browser);

    void onStartNavigate(BrowserInterface browser);

    void onPageNavigate(BrowserInterface browser, BrowserPage page);

    void onProductNavigate(BrowserInterface browser, ProductPage page);

    void onPurchaseNavigate(BrowserInterface browser, PurchasePage page);

    void onClosed();
}
