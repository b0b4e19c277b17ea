package com.rallelio.sdk.purchasepath;

/**
 * A page on which the page reports a purchase.
 */
public interface PurchasePage extends BrowserPage {
}
