/*
 * Immutable description of a purchase path's merchant, carried with the path as Serializable data.
 * CheckoutManager fills it from a request: the URL's host as the name, no icon, the offer id as
 * the source token.
 */
package com.rallelio.sdk.internal.models;

import android.net.Uri;

import java.io.Serializable;

/**
 * What a purchase path shows of the merchant, and the offer it tracks as its source token.
 */
public class MetaInfo implements Serializable {

    /**
     * May be null when the URL has no host.
     */
    private final String appName;
    /**
     * Null when built by CheckoutManager.fetch.
     */
    private final Icon icon;
    private final String sourceToken;
    /**
     * True when the URL's scheme was neither http nor https, compared case-insensitively.
     */
    private final boolean unsupportedUrl;

    public MetaInfo(String appName, Icon icon, String sourceToken, boolean unsupportedUrl) {
        this.appName = appName;
        this.icon = icon;
        this.sourceToken = sourceToken;
        this.unsupportedUrl = unsupportedUrl;
    }

    public String getAppName() {
        return appName;
    }

    public Icon getIcon() {
        return icon;
    }

    public String getSourceToken() {
        return sourceToken;
    }

    public boolean isUnsupportedUrl() {
        return unsupportedUrl;
    }

    /**
     * Extends Serializable so that a MetaInfo with an icon can still be serialized.
     */
    public interface Icon extends Serializable {

        Uri getUrl();
    }
}
