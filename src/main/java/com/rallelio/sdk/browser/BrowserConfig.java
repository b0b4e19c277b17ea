/*
 * Immutable holder of four strings: publisher reference, offer id, title and subtitle. Instances
 * are created through the nested fluent Builder.
 */
package com.rallelio.sdk.browser;

public class BrowserConfig {
    private final String pubRef;
    private final String offerId;
    private final String title;
    private final String subtitle;

    /**
     * Private, so instances can only come from Builder.build().
     */
    private BrowserConfig(String pubRef, String offerId, String title, String subtitle) {
        this.pubRef = pubRef;
        this.offerId = offerId;
        this.title = title;
        this.subtitle = subtitle;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getPubRef() {
        return pubRef;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Each setter returns the same builder for chaining. Any field never set stays null in the
     * built config.
     */
    public static class Builder {
        private String pubRef;
        private String offerId;
        private String title;
        private String subtitle;

        /**
         * Copies the builder's current values into a new config, so a single builder can go on to
         * produce further, differently set configs.
         */
        public BrowserConfig build() {
            return new BrowserConfig(pubRef, offerId, title, subtitle);
        }

        public Builder setOfferId(String offerId) {
            this.offerId = offerId;
            return this;
        }

        public Builder setPubRef(String pubRef) {
            this.pubRef = pubRef;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
