package com.rallelio.sdk.internal.purchasepath;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.rallelio.sdk.internal.ButtonPrivate;
import com.rallelio.sdk.internal.models.App;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.models.Link;
import com.rallelio.sdk.purchasepath.PurchasePath;
import com.rallelio.sdk.purchasepath.PurchasePathExtension;
import com.rallelio.sdk.purchasepath.PurchasePathListener;
import com.rallelio.sdk.purchasepath.PurchasePathRequest;

/**
 * Holds the purchase-path extension and turns requests into purchase paths. Listeners hear back
 * on the main thread.
 */
public class CheckoutManager {

    private static final CheckoutManager INSTANCE = new CheckoutManager();
    private PurchasePathExtension extension;

    public static CheckoutManager getInstance() {
        return INSTANCE;
    }

    public PurchasePathExtension getExtension() {
        return extension;
    }

    public boolean hasExtension() {
        return extension != null;
    }

    public void setExtension(PurchasePathExtension extension) {
        this.extension = extension;
    }

    /**
     * The merchant's name is the URL's host and the offer id is the source token; a URL that is not
     * http(s) is flagged unsupported.
     */
    public void fetch(PurchasePathRequest request, PurchasePathListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        if (ButtonPrivate.getButton() == null) {
            mainHandler.post(() -> listener.onComplete(null,
                    new IllegalStateException("Button.configure must be called before fetching a purchase path")));
            return;
        }
        Uri uri = Uri.parse(request.getUrl());
        boolean supported = "http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme());
        MetaInfo metaInfo = new MetaInfo(uri.getHost(), null, request.getOfferId(), !supported);
        PurchasePath purchasePath = new PurchasePath(new Link(request.getUrl()), metaInfo, new App(request.getPubRef()));
        mainHandler.post(() -> listener.onComplete(purchasePath, null));
    }
}
