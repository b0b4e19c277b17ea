package com.rallelio.sdk.internal.util;

public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * The URL without its query and fragment.
     */
    public static String stripParameters(String url) {
        return url.split("[?#]", 2)[0];
    }
}
