/*
 * Bundles a link, merchant info and app info. start packs them into an intent for WebViewActivity.
 */
package com.rallelio.sdk.purchasepath;

import android.content.Context;
import android.content.Intent;

import com.rallelio.sdk.internal.WebViewActivity;
import com.rallelio.sdk.internal.models.App;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.models.Link;

/**
 * A fetched purchase path; start opens its browser.
 */
public class PurchasePath {

    private final Link link;
    private final MetaInfo metaInfo;
    private final App app;

    public PurchasePath(Link link, MetaInfo metaInfo, App app) {
        this.link = link;
        this.metaInfo = metaInfo;
        this.app = app;
    }

    public void start(Context context) {
        Intent intent = WebViewActivity.createIntent(context, app, metaInfo, link, false);
        // Needed because the context may not be an Activity, and Android refuses to start an
        // activity from a non-Activity context without a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
