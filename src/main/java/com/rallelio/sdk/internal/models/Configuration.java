/*
 * Holds the app id given at configuration, fixed once constructed.
 */
package com.rallelio.sdk.internal.models;

/**
 * The SDK's settings from Button.configure.
 */
public class Configuration {

    private final String appId;

    public Configuration(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
