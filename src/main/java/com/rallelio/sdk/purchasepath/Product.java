/*
 * A product known only by the URI the page reports.
 */
package com.rallelio.sdk.purchasepath;

public interface Product {

    String getUri();
}
