package com.rallelio.sdk;

import android.content.Context;

import com.rallelio.sdk.internal.ButtonPrivate;
import com.rallelio.sdk.internal.models.BrowserTabsWhitelist;
import com.rallelio.sdk.internal.purchasepath.CheckoutManager;
import com.rallelio.sdk.internal.util.ButtonLog;

import java.util.Map;

/**
 * The SDK's entry point. Configure it once with the application id before using the user or the
 * purchase path.
 */
public final class Button {

    private static final Debug DEBUG = new Debug();
    private static final User USER = new User();

    private Button() {
    }

    public static void configure(Context context, String appId) {
        ButtonPrivate.configure(context, appId);
    }

    public static Debug debug() {
        return DEBUG;
    }

    public static User user() {
        return USER;
    }

    public static CheckoutManager purchasePath() {
        return CheckoutManager.getInstance();
    }

    public static void clearAllData() {
        configuredButton().clearAllData();
    }

    /**
     * Shows a bar of the last closed purchase paths, at most tabLimit, at the bottom of the given
     * screens (activity simple names, each with the bar's bottom margin in pixels).
     */
    public static void enableBrowserTabs(Map<String, Integer> screenBottomMargins, int tabLimit) {
        configuredButton().enableBrowserTabs(new BrowserTabsWhitelist(screenBottomMargins), tabLimit);
    }

    public static void disableBrowserTabs() {
        configuredButton().disableBrowserTabs();
    }

    private static ButtonPrivate configuredButton() {
        ButtonPrivate button = ButtonPrivate.getButton();
        if (button == null) {
            throw new IllegalStateException("Button.configure must be called first");
        }
        return button;
    }

    public static final class Debug {

        private Debug() {
        }

        public void setLoggingEnabled(boolean enabled) {
            ButtonLog.setLoggingEnabled(enabled);
        }
    }

    public static final class User {

        private User() {
        }

        public void setIdentifier(String identifier) {
            configuredButton().getRepository().setUserIdentifier(identifier);
        }
    }
}
