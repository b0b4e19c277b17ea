/*
 * A browser page that also carries the product and commission it was built with. URL and
 * JavaScript interface handling go to the parent page class, and the ProductPage getters return
 * the two extra values unchanged.
 */
package com.rallelio.sdk.internal.browser;

import com.rallelio.sdk.internal.web.ButtonJavascriptInterface;
import com.rallelio.sdk.purchasepath.Commission;
import com.rallelio.sdk.purchasepath.Product;
import com.rallelio.sdk.purchasepath.ProductPage;

public class ProductPageImpl extends BrowserPageImpl implements ProductPage {

    private final Product product;
    private final Commission commission;

    /**
     * Package-private, so only code in this package can create these pages.
     */
    ProductPageImpl(
            String url,
            Product product,
            Commission commission,
            ButtonJavascriptInterface buttonJavascriptInterface
    ) {
        super(url, buttonJavascriptInterface);
        this.product = product;
        this.commission = commission;
    }

    @Override
    public Commission getCommission() {
        return commission;
    }

    @Override
    public Product getProduct() {
        return product;
    }
}
