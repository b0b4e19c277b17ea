package com.rallelio.sdk.internal.browser;

import com.rallelio.sdk.internal.web.ButtonJavascriptInterface;
import com.rallelio.sdk.purchasepath.PurchasePage;

/**
 * A browser page on which the page reported a purchase.
 */
public class PurchasePageImpl extends BrowserPageImpl implements PurchasePage {

    public PurchasePageImpl(String url, ButtonJavascriptInterface buttonJavascriptInterface) {
        super(url, buttonJavascriptInterface);
    }
}
