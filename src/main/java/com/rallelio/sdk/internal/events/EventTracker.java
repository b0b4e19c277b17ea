/*
 * Logs named events with their properties and the user identifier read from the repository at the
 * moment of logging. The two public methods differ only in how they build the property map. Both
 * hand the map to track. Nothing is stored, so an event is lost if logging is off.
 */
package com.rallelio.sdk.internal.events;

import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.functional.Pair;
import com.rallelio.sdk.internal.util.ButtonLog;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Records each event with the user identifier at the time it is tracked, and logs it.
 */
public class EventTracker {

    private static final String TAG = EventTracker.class.getSimpleName();
    private final ButtonRepository repository;

    public EventTracker(ButtonRepository repository) {
        this.repository = repository;
    }

    /**
     * keyValues alternate key and value; an odd last key is dropped.
     */
    public void trackEventWithProperties(String name, String... keyValues) {
        // LinkedHashMap keeps the pairs in the order given, so the logged map reads like the call.
        // A repeated key keeps its last value but its first position.
        Map<String, Object> properties = new LinkedHashMap<>();
        // With 3 strings the loop runs once, for i = 0, since 2 + 1 < 3 fails, and keyValues[2] is
        // ignored. With no strings, nothing is added.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            properties.put(keyValues[i], keyValues[i + 1]);
        }
        track(name, properties);
    }

    @SafeVarargs
    public final void trackEventWithPromotionSourceToken(String name, String sourceToken, Pair<String, Object>... properties) {
        Map<String, Object> propertyMap = new LinkedHashMap<>();
        // The token goes in first, so a pair whose key is also "promotion_source_token" overwrites
        // it.
        propertyMap.put("promotion_source_token", sourceToken);
        for (Pair<String, Object> property : properties) {
            propertyMap.put(property.first, property.second);
        }
        track(name, propertyMap);
    }

    private void track(String name, Map<String, Object> properties) {
        // Formatting happens in ButtonLog only while logging is enabled.
        ButtonLog.infoFormat(TAG, "Tracked event %s for user %s: %s", name, repository.getUserIdentifier(), properties);
    }
}
