package com.rallelio.sdk.internal;

import android.content.Context;

import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.util.ButtonLog;

/**
 * The configured SDK: null until Button.configure, then the parts that it joins.
 */
public class ButtonPrivate {

    private static final String TAG = ButtonPrivate.class.getSimpleName();
    private static ButtonPrivate button;

    private final Configuration configuration;
    private final ButtonRepository repository = new ButtonRepository();
    private final EventTracker eventTracker = new EventTracker(repository);

    private ButtonPrivate(Configuration configuration) {
        this.configuration = configuration;
    }

    public static void configure(Context context, String appId) {
        button = new ButtonPrivate(new Configuration(appId));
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

    public ButtonRepository getRepository() {
        return repository;
    }

    public void clearAllData() {
        repository.clearAllData();
    }
}
