package com.rallelio.sdk.purchasepath;

/**
 * A merchant URL to open in a purchase path, with the offer and pub ref it is attributed to.
 */
public class PurchasePathRequest {

    private final String url;
    private String offerId;
    private String pubRef;

    public PurchasePathRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getPubRef() {
        return pubRef;
    }

    public void setPubRef(String pubRef) {
        this.pubRef = pubRef;
    }
}
