/*
 * Collects impression ids per URL in memory and logs each addition at verbose level. Ids are only
 * ever added.
 */
package com.rallelio.sdk.internal.impression;

import com.rallelio.sdk.internal.util.ButtonLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Keeps the ids of the impressions tracked for each offer URL.
 */
public class ImpressionsTracker {

    private static final String TAG = ImpressionsTracker.class.getSimpleName();
    /**
     * A plain HashMap with no synchronization. URLs match only by exact string equality.
     */
    private final Map<String, List<UUID>> impressionIdsByUrl = new HashMap<>();

    public void addImpressionIdToURL(String url, UUID impressionId) {
        // The first id for a URL creates its list. Adding the same id again appends a duplicate.
        impressionIdsByUrl.computeIfAbsent(url, key -> new ArrayList<>()).add(impressionId);
        ButtonLog.verboseFormat(TAG, "Added impression %s to %s", impressionId, url);
    }
}
