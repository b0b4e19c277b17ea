/*
 * Records a loaded page's URL together with the JavaScript interface shared by the browser; the
 * purchase subclass and the product-page factory reuse that interface.
 */
package com.rallelio.sdk.internal.browser;

import com.rallelio.sdk.internal.web.ButtonJavascriptInterface;
import com.rallelio.sdk.purchasepath.BrowserPage;
import com.rallelio.sdk.purchasepath.Commission;
import com.rallelio.sdk.purchasepath.ProductPage;

/**
 * A page the browser has loaded, with the JavaScript interface the page reports through.
 */
public class BrowserPageImpl implements BrowserPage {

    private final String url;
    protected final ButtonJavascriptInterface buttonJavascriptInterface;

    public BrowserPageImpl(String url, ButtonJavascriptInterface buttonJavascriptInterface) {
        this.url = url;
        this.buttonJavascriptInterface = buttonJavascriptInterface;
    }

    public static ProductPage createProductPage(String url, String productUri,
            Commission.CommissionType commissionType, ButtonJavascriptInterface buttonJavascriptInterface) {
        // The product URI and commission type are wrapped in lambdas that return the captured
        // values, so each call yields the values given here.
        return new ProductPageImpl(url, () -> productUri, () -> commissionType, buttonJavascriptInterface);
    }

    @Override
    public String getUrl() {
        return url;
    }
}
