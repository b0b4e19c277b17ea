/*
 * A vertical bar of tab rows rebuilt from scratch by each setTabs call. Each row's brand label and
 * Close label report to the listener. The bar expects to sit in a FrameLayout, since its layout
 * params and setBottomMargin both use FrameLayout.LayoutParams.
 */
package com.rallelio.sdk.internal.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelio.sdk.internal.ButtonRepository;
import com.rallelio.sdk.internal.browser.CachedBrowserState;

import java.util.List;

/**
 * A bar at the bottom of a screen's content with a tab per cached browser state: the brand name,
 * which resumes it, and a close control, which dismisses it. Hidden while there are no tabs.
 */
public class BrowserTabsBar extends LinearLayout {

    public interface OnTabClickedListener {

        void onTabClicked(View view, CachedBrowserState state);

        void onTabClosed(CachedBrowserState state);
    }

    /**
     * Read only when a label is clicked, so it can be set before or after setTabs.
     */
    private OnTabClickedListener listener;

    public BrowserTabsBar(Context context, ButtonRepository repository) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
        // Gravity.BOTTOM pins the bar to the bottom of a FrameLayout parent.
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setListener(OnTabClickedListener listener) {
        this.listener = listener;
    }

    public void setTabs(List<CachedBrowserState> states) {
        // Clears the previous rows so states are never shown twice.
        removeAllViews();
        for (CachedBrowserState state : states) {
            LinearLayout tab = new LinearLayout(getContext());
            // Zero width with weight 1 makes the brand label fill the row, pushing Close to the
            // end. The click passes the whole row view.
            tab.addView(label(state.getBrandName(), v -> listener.onTabClicked(tab, state)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            tab.addView(label("Close", v -> listener.onTabClosed(state)));
            addView(tab);
        }
        // An empty list hides the bar with GONE, so it takes up no space.
        setVisibility(states.isEmpty() ? GONE : VISIBLE);
    }

    private TextView label(String text, OnClickListener onClick) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(Color.WHITE);
        // The padding is in raw pixels, not density-independent units.
        label.setPadding(24, 24, 24, 24);
        label.setOnClickListener(onClick);
        return label;
    }

    public void setBottomMargin(int bottomMargin) {
        // Throws ClassCastException if the params were replaced by a non-FrameLayout type.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        params.bottomMargin = bottomMargin;
        // Setting the params again makes the view request a new layout with the new margin.
        setLayoutParams(params);
    }
}
