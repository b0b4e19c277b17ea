/*
 * Holds a snapshot of one browser session: the page's meta info, the link, the app, the last URL
 * opened and a Bundle of browser state, stamped with a time. The public constructor stamps the
 * current time and starts with an empty Bundle. The brand logo URI is resolved lazily on first
 * request and then reused. Equality and hashing include that logo, so they trigger its resolution,
 * while ordering uses the timestamp alone.
 */
package com.rallelio.sdk.internal.browser;

import android.net.Uri;
import android.os.Bundle;

import com.rallelio.sdk.internal.models.App;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.util.BrowserUtils;
import com.rallelio.sdk.models.Link;

import java.util.Objects;

public final class CachedBrowserState implements Comparable<CachedBrowserState> {

    private final long timestamp;
    private final App app;
    private final MetaInfo metaInfo;
    private final Link link;
    private final Bundle browserStateBundle;
    private final String lastOpenedUrl;
    /**
     * Not final: stays null until getBrandLogoUrl() first runs, then holds the resolved value.
     */
    private Uri brandLogoUrl;

    public CachedBrowserState(
            MetaInfo metaInfo,
            Link link,
            App app,
            String lastOpenedUrl
    ) {
        // Milliseconds since the epoch from the system clock, so states created later sort after
        // earlier ones.
        this(System.currentTimeMillis(), metaInfo, link, app, lastOpenedUrl, new Bundle());
    }

    /**
     * Package-private, so code in this package can supply its own timestamp and Bundle instead of
     * the current time and an empty one.
     */
    CachedBrowserState(
            long timestamp,
            MetaInfo metaInfo,
            Link link,
            App app,
            String lastOpenedUrl,
            Bundle browserStateBundle
    ) {
        this.timestamp = timestamp;
        this.metaInfo = metaInfo;
        this.link = link;
        this.app = app;
        this.lastOpenedUrl = lastOpenedUrl;
        this.browserStateBundle = browserStateBundle;
    }

    public String getBrandName() {
        return metaInfo.getAppName();
    }

    public Uri getBrandLogoUrl() {
        // The resolver never returns null, because both branches return a non-null Uri, so
        // resolution happens at most once per instance.
        if (brandLogoUrl == null) {
            brandLogoUrl = getBrandLogoUrl(metaInfo, link);
        }
        return brandLogoUrl;
    }

    private static Uri getBrandLogoUrl(MetaInfo metaInfo, Link link) {

        // An icon URL from the meta info takes priority over the favicon fallback below.
        if (metaInfo.getIcon() != null && metaInfo.getIcon().getUrl() != null) {
            return metaInfo.getIcon().getUrl();
        }

        // Fall back to a favicon looked up by the link's domain
        return Uri.parse(String.format("https://www.google.com/s2/favicons?sz=256&domain_url=%s", BrowserUtils.stripParameters(String.valueOf(link.getBrowserLink()))));
    }

    @Override
    public boolean equals(Object obj) {

        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        CachedBrowserState cachedBrowserState = (CachedBrowserState) obj;

        // Calling equals fills the lazy logo cache on both objects.
        return timestamp == cachedBrowserState.timestamp
                && Objects.equals(app, cachedBrowserState.app)
                && Objects.equals(metaInfo, cachedBrowserState.metaInfo)
                && Objects.equals(link, cachedBrowserState.link)
                && Objects.equals(lastOpenedUrl, cachedBrowserState.lastOpenedUrl)
                && Objects.equals(browserStateBundle, cachedBrowserState.browserStateBundle)
                && Objects.equals(getBrandLogoUrl(), cachedBrowserState.getBrandLogoUrl());
    }

    @Override
    public int hashCode() {
        return Objects.hash(timestamp, app, metaInfo, link, browserStateBundle, lastOpenedUrl, getBrandLogoUrl());
    }

    @Override
    public int compareTo(final CachedBrowserState o) {
        // Only the timestamp decides order, so two states from the same millisecond compare as 0
        // even when equals is false.
        return Long.compare(timestamp, o.timestamp);
    }

    public App getApp() {
        return app;
    }

    public Bundle getBrowserStateBundle() {
        return browserStateBundle;
    }

    public String getLastOpenedUrl() {
        return lastOpenedUrl;
    }

    public Link getLink() {
        return link;
    }

    public MetaInfo getMetaInfo() {
        return metaInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
