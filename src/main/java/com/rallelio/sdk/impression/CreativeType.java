package com.rallelio.sdk.impression;

/**
 * The kind of creative an impression view shows.
 */
public enum CreativeType {
    OTHER("other");

    private final String eventValue;

    CreativeType(String eventValue) {
        this.eventValue = eventValue;
    }

    public String getEventValue() {
        return eventValue;
    }
}
