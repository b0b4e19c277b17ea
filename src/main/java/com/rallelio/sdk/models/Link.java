/*
 * Holds one browser URL string, fixed at construction and serializable with the purchase path's
 * other data.
 */
package com.rallelio.sdk.models;

import java.io.Serializable;

/**
 * Where a purchase path's browser goes.
 */
public class Link implements Serializable {

    private final String browserLink;

    public Link(String browserLink) {
        this.browserLink = browserLink;
    }

    public String getBrowserLink() {
        return browserLink;
    }
}
