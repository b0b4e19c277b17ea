package com.rallelio.sdk.internal.impression;

/**
 * Describes the <code>View</code> side of an impression: it measures how much of it shows.
 */
public interface BaseImpressionViewController {

    void checkVisibility();
}
