package com.rallelio.sdk.internal.models;

import java.util.HashMap;
import java.util.Map;

/**
 * The screens (activity simple names) that show browser tabs, each with the bar's bottom margin in
 * pixels.
 */
public class BrowserTabsWhitelist {

    private final Map<String, Integer> screenBottomMargins;

    public BrowserTabsWhitelist(Map<String, Integer> screenBottomMargins) {
        this.screenBottomMargins = new HashMap<>(screenBottomMargins);
    }

    public boolean isScreenInWhitelist(String screen) {
        return screenBottomMargins.containsKey(screen);
    }

    public int getBottomMarginForScreen(String screen) {
        return screenBottomMargins.getOrDefault(screen, 0);
    }

    @Override
    public String toString() {
        return "BrowserTabsWhitelist" + screenBottomMargins;
    }
}
