/*
 * Any page the browser has navigated to, known by its URL.
 */
package com.rallelio.sdk.purchasepath;

public interface BrowserPage {

    String getUrl();
}
