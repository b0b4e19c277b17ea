package com.rallelio.sdk.boost;

import android.content.Context;
import android.view.View;

import com.rallelio.sdk.internal.boost.BoostResponsePrivate;

import java.util.Map;

/**
 * Creates the views that track a boost's viewable impressions.
 */
public final class BoostViews {

    private BoostViews() {
    }

    /**
     * A container for the boost's content; its impression is tracked with the boost's properties.
     */
    public static View createImpressionView(Context context, Map<String, String> boostProperties) {
        BoostImpressionView view = new BoostImpressionView(context);
        view.setBoostResponse(new BoostResponsePrivate(boostProperties));
        return view;
    }
}
