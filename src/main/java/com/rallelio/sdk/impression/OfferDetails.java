/*
 * An offer held as a URL, an offer id, a visible rate and a rate type, all in final fields. The
 * constructor is private, so instances come only from the nested Builder or from buildEmptyOffer.
 * equals and hashCode compare all four fields, so two offers with the same values count as the
 * same offer.
 */
package com.rallelio.sdk.impression;

public class OfferDetails {

    private final String url;
    private final String offerId;
    private final float visibleRate;

    private final VisibleRateType visibleRateType;

    /**
     * Private so callers must go through Builder or buildEmptyOffer; values are stored as given,
     * with no null or range checks.
     */
    private OfferDetails(String url, String offerId, float visibleRate, VisibleRateType visibleRateType) {
        this.url = url;
        this.offerId = offerId;
        this.visibleRate = visibleRate;
        this.visibleRateType = visibleRateType;
    }

    @Override
    public String toString() {
        return "OfferDetails{" +
                "url='" + url + '\'' +
                ", offerId='" + offerId + '\'' +
                ", visibleRate=" + visibleRate +
                ", visibleRateType=" + visibleRateType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OfferDetails that = (OfferDetails) o;
        // Float.compare rather than == makes NaN equal to NaN and makes -0.0f differ from +0.0f.
        if (Float.compare(that.visibleRate, visibleRate) != 0) return false;
        if (url != null ? !url.equals(that.url) : that.url != null) return false;
        if (offerId != null ? !offerId.equals(that.offerId) : that.offerId != null) return false;
        // Identity comparison on the rate type; two null types also count as equal.
        return visibleRateType == that.visibleRateType;
    }

    @Override
    public int hashCode() {
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + (offerId != null ? offerId.hashCode() : 0);
        // Both +0.0f and -0.0f compare equal to +0.0f here and so hash to 0, which stays
        // consistent with equals because it only merges hashes of values equals already separates;
        // any other rate hashes by its canonical float bits.
        result = 31 * result + (visibleRate != +0.0f ? Float.floatToIntBits(visibleRate) : 0);
        result = 31 * result + (visibleRateType != null ? visibleRateType.hashCode() : 0);
        return result;
    }

    /**
     * Placeholder with empty strings, a zero rate and the UNKNOWN type; since equality is by
     * value, every empty offer equals every other one.
     */
    public static OfferDetails buildEmptyOffer() {
        return new OfferDetails("", "", 0.0f, VisibleRateType.UNKNOWN);
    }

    public String getOfferId() {
        return offerId;
    }

    public String getUrl() {
        return url;
    }

    public float getVisibleRate() {
        return visibleRate;
    }

    public VisibleRateType getVisibleRateType() {
        return visibleRateType;
    }

    /**
     * Takes all four values in its constructor, and each setter overwrites one field and returns
     * this for chaining; build can be called repeatedly, and each call makes a new OfferDetails
     * from the current values.
     */
    public static class Builder {
        private String url;
        private String offerId;
        private float visibleRate;
        private VisibleRateType visibleRateType;

        /**
         * Build an OfferDetails object.
         *
         * @param url The URL of the offer.
         * @param offerId The id of the offer.
         * @param visibleRate The visible rate of the offer.
         * @param visibleRateType The type of the visible rate.
         */
        public Builder(String url,
                       String offerId,
                       float visibleRate,
                       VisibleRateType visibleRateType) {
            this.url = url;
            this.offerId = offerId;
            this.visibleRate = visibleRate;
            this.visibleRateType = visibleRateType;
        }

        public OfferDetails build() {
            return new OfferDetails(url, offerId, visibleRate, visibleRateType);
        }

        public Builder setOfferId(String offerId) {
            this.offerId = offerId;

            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;

            return this;
        }

        public Builder setVisibleRate(float visibleRate) {
            this.visibleRate = visibleRate;

            return this;
        }

        public Builder setVisibleRateType(VisibleRateType visibleRateType) {
            this.visibleRateType = visibleRateType;

            return this;
        }
    }
}
