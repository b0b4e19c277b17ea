package com.rallelio.sdk.internal.impression;

import java.util.UUID;

/**
 * The id of the impression being watched; a new one follows each tracked impression.
 */
public class ImpressionData {

    private UUID impressionId = UUID.randomUUID();

    public UUID getImpressionId() {
        return impressionId;
    }

    public void regenerateUUID() {
        impressionId = UUID.randomUUID();
    }
}
