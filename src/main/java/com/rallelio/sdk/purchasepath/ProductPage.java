package com.rallelio.sdk.purchasepath;

/**
 * A page that shows a product, as the page reports it.
 */
public interface ProductPage extends BrowserPage {

    Product getProduct();

    Commission getCommission();
}
