package com.rallelio.sdk.internal.web;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import com.rallelio.sdk.purchasepath.Commission;

import java.util.Locale;

/**
 * Added to the browser's WebView as NAME: the page reports the product it shows, or a purchase,
 * through it. Calls arrive on a WebView thread and reach the listener on the main thread.
 */
public class ButtonJavascriptInterface {

    public static final String NAME = "ButtonAndroid";

    public interface Listener {

        void onProductReported(String productUri, Commission.CommissionType commissionType);

        void onPurchaseReported();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Listener listener;

    public ButtonJavascriptInterface(Listener listener) {
        this.listener = listener;
    }

    /**
     * commissionType names a Commission.CommissionType in any case; another name throws back to
     * the page.
     */
    @JavascriptInterface
    public void reportProduct(String productUri, String commissionType) {
        Commission.CommissionType type = Commission.CommissionType.valueOf(commissionType.toUpperCase(Locale.US));
        handler.post(() -> listener.onProductReported(productUri, type));
    }

    @JavascriptInterface
    public void reportPurchase() {
        handler.post(listener::onPurchaseReported);
    }
}
