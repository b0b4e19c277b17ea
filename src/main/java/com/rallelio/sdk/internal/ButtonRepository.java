/*
 * Stores the user identifier and a list of cached browser states in memory, capped by a limit that
 * starts at 3. Every add or limit change re-sorts the list in reverse natural order of
 * CachedBrowserState and drops entries from the end until it fits. getCachedBrowserStates returns
 * a copy, so callers cannot change the list.
 */
package com.rallelio.sdk.internal;

import com.rallelio.sdk.internal.browser.CachedBrowserState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the SDK keeps on the device: the user identifier and the cached browser states, newest
 * first and no more than the limit.
 */
public class ButtonRepository {

    private static final int DEFAULT_BROWSER_STATE_LIMIT = 3;

    private String userIdentifier;
    private final List<CachedBrowserState> browserStates = new ArrayList<>();
    private int browserStateLimit = DEFAULT_BROWSER_STATE_LIMIT;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public void addBrowserState(CachedBrowserState state) {
        browserStates.add(0, state);
        applyBrowserStateLimit();
    }

    public void removeBrowserState(CachedBrowserState state) {
        browserStates.remove(state);
    }

    public List<CachedBrowserState> getCachedBrowserStates() {
        return new ArrayList<>(browserStates);
    }

    public int getBrowserStateLimit() {
        return browserStateLimit;
    }

    public void setBrowserStateLimit(int browserStateLimit) {
        this.browserStateLimit = browserStateLimit;
        applyBrowserStateLimit();
    }

    private void applyBrowserStateLimit() {
        // With limit 3 and four states, the sort puts the highest-ordered state first and the
        // fourth one is removed. A limit of 0 empties the list.
        browserStates.sort(Collections.reverseOrder());
        while (browserStates.size() > browserStateLimit) {
            browserStates.remove(browserStates.size() - 1);
        }
    }

    void clearAllData() {
        userIdentifier = null;
        browserStates.clear();
    }
}
