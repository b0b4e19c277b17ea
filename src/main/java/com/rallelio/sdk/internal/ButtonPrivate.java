/*
 * Holds the single configured SDK instance in a static field and wires its parts together. There
 * is one repository, shared by the event tracker and the browser-tabs manager, plus an impressions
 * tracker and the configuration carrying the application id. Until configure runs, getButton
 * returns null, which callers treat as unconfigured.
 */
package com.rallelio.sdk.internal;

import android.app.Application;
import android.content.Context;

import com.rallelio.sdk.internal.core.ApplicationHooks;
import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.impression.ImpressionsTracker;
import com.rallelio.sdk.internal.models.BrowserTabsWhitelist;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.util.ButtonLog;

/**
 * The configured SDK: null until Button.configure, then the parts that it joins.
 */
public class ButtonPrivate {

    private static final String TAG = ButtonPrivate.class.getSimpleName();
    /**
     * Replaced on each configure call, so the earlier parts, including the stored user identifier
     * and cached browser states, are no longer reachable through getButton.
     */
    private static ButtonPrivate button;

    private final Configuration configuration;
    private final ButtonRepository repository = new ButtonRepository();
    private final EventTracker eventTracker = new EventTracker(repository);
    private final ImpressionsTracker impressionsTracker = new ImpressionsTracker();
    private final BrowserTabsManager browserTabsManager;

    private ButtonPrivate(Configuration configuration, ApplicationHooks applicationHooks) {
        this.configuration = configuration;
        this.browserTabsManager = new BrowserTabsManager(applicationHooks, repository, eventTracker);
    }

    public static void configure(Context context, String appId) {
        // The application context is cast to Application so the hooks can register activity
        // lifecycle callbacks. Each configure registers another ApplicationHooks.
        button = new ButtonPrivate(new Configuration(appId),
                new ApplicationHooks((Application) context.getApplicationContext()));
        ButtonLog.infoFormat(TAG, "Configured with application id %s", appId);
    }

    public static ButtonPrivate getButton() {
        return button;
    }

    public Configuration getConfiguration() {
        return configuration;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public ImpressionsTracker getImpressionTracker() {
        return impressionsTracker;
    }

    public ButtonRepository getRepository() {
        return repository;
    }

    public void enableBrowserTabs(BrowserTabsWhitelist whitelist, int tabLimit) {
        browserTabsManager.setWhitelist(whitelist);
        browserTabsManager.enableTabs();
        browserTabsManager.setTabLimit(tabLimit);
    }

    public void disableBrowserTabs() {
        browserTabsManager.disableTabs();
    }

    public void clearAllData() {
        // Only the repository's user identifier and cached browser states are cleared;
        // configuration and trackers keep their state.
        repository.clearAllData();
    }
}
