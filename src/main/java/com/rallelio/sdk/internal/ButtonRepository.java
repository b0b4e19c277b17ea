package com.rallelio.sdk.internal;

/**
 * What the SDK keeps on the device: the user identifier.
 */
public class ButtonRepository {

    private String userIdentifier;

    public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    void clearAllData() {
        userIdentifier = null;
    }
}
