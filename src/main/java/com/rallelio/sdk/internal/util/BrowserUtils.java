package com.rallelio.sdk.internal.util;

public final class BrowserUtils {

    private BrowserUtils() {
    }

    /**
     * The URL without its query and fragment.
     */
    public static String stripParameters(String url) {
        int end = url.length();
        for (char separator : new char[] {'?', '#'}) {
            int index = url.indexOf(separator);
            if (index >= 0 && index < end) {
                end = index;
            }
        }
        return url.substring(0, end);
    }
}
