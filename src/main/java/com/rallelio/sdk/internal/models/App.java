package com.rallelio.sdk.internal.models;

import java.io.Serializable;

/**
 * The publisher's side of a purchase path: the pub ref it was requested with, if any.
 */
public class App implements Serializable {

    private final String pubRef;

    public App(String pubRef) {
        this.pubRef = pubRef;
    }

    public String getPubRef() {
        return pubRef;
    }
}
