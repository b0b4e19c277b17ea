/*
 * Copies a boost's properties into a LinkedHashMap, keeping the given map's iteration order, and
 * flattens them into an alternating key-value array.
 */
package com.rallelio.sdk.internal.boost;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A boost's properties, as the event tracker takes them.
 */
public class BoostResponsePrivate {

    private final Map<String, String> properties;

    public BoostResponsePrivate(Map<String, String> properties) {
        this.properties = new LinkedHashMap<>(properties);
    }

    /**
     * Keys and values alternating.
     */
    public String[] getEventProperties() {
        // Example: {a=1, b=2} gives [a, 1, b, 2]; an empty map gives an empty array.
        String[] keyValues = new String[properties.size() * 2];
        int i = 0;
        for (Map.Entry<String, String> property : properties.entrySet()) {
            keyValues[i++] = property.getKey();
            keyValues[i++] = property.getValue();
        }
        return keyValues;
    }
}
