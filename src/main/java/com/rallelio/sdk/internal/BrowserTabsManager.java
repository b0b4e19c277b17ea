/*
 * Shows a bar of cached browser tabs on whitelisted screens, and reopens or discards a tab when
 * the user taps or closes it. enableTabs subscribes the manager to the application hooks'
 * observable, which delivers foregrounding to onForegrounded. onForegrounded takes the last
 * foregrounded activity and checks its simple class name against the whitelist. It then either
 * refreshes a bar already on that screen or builds, wires and attaches a new one. Tab states and
 * the tab limit live in the shared repository, and setWhitelist must be called before any bar can
 * appear.
 */
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;
import com.rallelio.sdk.internal.browser.CachedBrowserState;
import com.rallelio.sdk.internal.core.ApplicationHooks;
import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.functional.Pair;
import com.rallelio.sdk.internal.models.BrowserTabsWhitelist;
import com.rallelio.sdk.internal.purchasepath.CheckoutManager;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.views.BrowserTabsBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrowserTabsManager implements ApplicationHooks.OnApplicationEvent {

    private static final String TAG = BrowserTabsManager.class.getSimpleName();
    private final ApplicationHooks applicationHooks;
    private final ButtonRepository repository;
    private final EventTracker eventTracker;
    /**
     * Null until setWhitelist is called; while null, onForegrounded shows nothing.
     */
    private BrowserTabsWhitelist whitelist;
    /**
     * Maps an activity's simple class name to the generated id of the bar added to it; lookups go
     * through the current activity's own views, so a stored id is only used to search that
     * activity's hierarchy.
     */
    private Map<String, Integer> screenToTabsMap = new HashMap<>();

    public BrowserTabsManager(ApplicationHooks applicationHooks, ButtonRepository repository, EventTracker eventTracker) {
        this.applicationHooks = applicationHooks;
        this.repository = repository;
        this.eventTracker = eventTracker;
    }

    void enableTabs() {
        ButtonLog.verbose(TAG, "Enabling Browser Tabs");
        applicationHooks.getObservable().subscribeWeak(this);
    }

    void disableTabs() {
        ButtonLog.verbose(TAG, "Disabling Browser Tabs");
        applicationHooks.getObservable().unsubscribe(this);
    }

    void setWhitelist(BrowserTabsWhitelist whitelist) {
        ButtonLog.verboseFormat(TAG, "Setting Browser Tab whitelist: %s", whitelist.toString());
        this.whitelist = whitelist;
    }

    /**
     * After storing the limit, onForegrounded is rerun so the bar on the current screen is redrawn
     * from the repository's states right away.
     */
    void setTabLimit(int limit) {
        ButtonLog.verboseFormat(TAG, "Setting Browser Tab limit to %d tabs", limit);
        repository.setBrowserStateLimit(limit);
        onForegrounded(false);
    }

    @Override
    public void onForegrounded(boolean firstForegrounding) {
        // Uses whichever activity the hooks last saw in the foreground, so a call from setTabLimit
        // targets that screen too.
        final Activity activity = applicationHooks.getLastForegroundedActivity();
        if (activity == null) {
            ButtonLog.warn(TAG, "Cannot show tabs! Unable to access foreground Activity");
            return;
        }

        if (whitelist == null) {
            ButtonLog.warn(TAG, "No screen whitelist provided! Will not show tabs");
            return;
        }
        String activityName = activity.getClass().getSimpleName();
        // Matching is by simple class name only, without the package.
        boolean allowsButtonWebView = whitelist.isScreenInWhitelist(activityName);

        if (allowsButtonWebView) {
            Integer viewId = screenToTabsMap.get(activityName);
            // When the screen has no stored id the lookup uses 0; finding a bar means this
            // activity already shows one, so only its tabs are refreshed instead of adding a
            // second bar.
            BrowserTabsBar tabsBar = activity.findViewById(viewId != null ? viewId : 0);
            if (tabsBar != null) {
                // A tabs bar is already on this screen. Update its tab states and return.
                tabsBar.setTabs(repository.getCachedBrowserStates());
                return;
            }

            // The bar is built with the application context, while the listener below captures the
            // activity to launch the web view from it.
            final BrowserTabsBar finalTabsBar = new BrowserTabsBar(activity.getApplicationContext(), repository);
            finalTabsBar.setTabs(repository.getCachedBrowserStates());
            finalTabsBar.setListener(new BrowserTabsBar.OnTabClickedListener() {
                @Override
                public void onTabClicked(View view, CachedBrowserState state) {
                    Intent resumeWebViewIntent = WebViewActivity.createIntent(activity.getApplicationContext(), state.getApp(), state.getMetaInfo(), state.getLink(), true);
                    // The scale-up animation starts from the tapped tab's full bounds, from 0,0 to
                    // its width and height.
                    Bundle options = ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle();
                    startActivityReportingToSafeDk(activity, resumeWebViewIntent, options);

                    // Tracked after the launch, with the tab's source token, last opened URL, the
                    // checkout extension flag and the unsupported-partner-URL flag.
                    BrowserTabsManager.this.eventTracker.trackEventWithPromotionSourceToken("btn:webview-resume",
                            state.getMetaInfo().getSourceToken(),
                            new Pair<String, Object>("url", state.getLastOpenedUrl()),
                            new Pair<String, Object>("checkout_extension", CheckoutManager.getInstance().hasExtension()),
                            new Pair<String, Object>("is_unsupported_partner_url", state.getMetaInfo().isUnsupportedUrl()));
                }

                @Override
                public void onTabClosed(CachedBrowserState state) {
                    // The state is removed first and the list re-read, so the bar and the reported
                    // browser_tabs_count both reflect the removal; closing one of three tabs shows
                    // two and reports 2.
                    repository.removeBrowserState(state);

                    List<CachedBrowserState> states = BrowserTabsManager.this.repository.getCachedBrowserStates();
                    finalTabsBar.setTabs(states);

                    BrowserTabsManager.this.eventTracker.trackEventWithPromotionSourceToken("btn:tab-dismiss",
                            state.getMetaInfo().getSourceToken(),
                            new Pair<String, Object>("url", state.getLastOpenedUrl()),
                            new Pair<String, Object>("browser_tabs_count", states.size()),
                            new Pair<String, Object>("browser_tabs_limit", repository.getBrowserStateLimit()));
                }
            });

            // A zero margin means none was configured for this screen, so the bar's margin is left
            // untouched.
            int bottomMargin = whitelist.getBottomMarginForScreen(activityName);
            if (bottomMargin != 0) {
                //If there is a non-zero bottom margin specified
                finalTabsBar.setBottomMargin(bottomMargin);
            }

            ((ViewGroup) activity.findViewById(android.R.id.content)).addView(finalTabsBar);
            // The id is generated and recorded after the bar is attached, so the next
            // foregrounding of a screen with this simple name can find the bar by id.
            finalTabsBar.setId(View.generateViewId());
            screenToTabsMap.put(activityName, finalTabsBar.getId());
        } else {
            ButtonLog.verboseFormat(TAG, "Will not show tabs! Activity [%s] is not in whitelist", activityName);
        }
    }

    // Reports the launch to SafeDK, then starts the activity; a null intent is ignored.
    public static void startActivityReportingToSafeDk(Activity activity, Intent intent,
            Bundle options) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;Landroid/os/Bundle;)V");
        if (intent == null) {
            return;
        }
        // The intent and this SDK's package name go to detectAdClick before the activity is
        // started with the given options.
        BrandSafetyUtils.detectAdClick(intent, "com.rallelio.sdk");
        activity.startActivity(intent, options);
    }

    /**
     * Container intents need no handling here; only foreground events drive the tabs.
     */
    @Override
    public void onIntent(Intent containerIntent) {
        // no-op
    }
}
