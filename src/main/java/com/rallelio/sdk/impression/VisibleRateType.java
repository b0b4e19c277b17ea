package com.rallelio.sdk.impression;

/**
 * How an offer's visible rate is expressed.
 */
public enum VisibleRateType {
    UNKNOWN("unknown");

    private final String eventValue;

    VisibleRateType(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventValue() {
        return eventValue;
    }
}
