/*
 * Android view that builds its boost presenter from the shared SDK instance and forwards boost
 * responses to it. It also reports every touch event to a touch-detection utility before normal
 * dispatch.
 */
package com.rallelio.sdk.boost;

import android.content.Context;
import android.view.MotionEvent;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;
import com.rallelio.sdk.internal.ButtonPrivate;
import com.rallelio.sdk.internal.boost.BoostResponsePrivate;
import com.rallelio.sdk.internal.impression.BaseImpressionPresenter;
import com.rallelio.sdk.internal.impression.BaseImpressionView;

/**
 * Handles setup for {@link BoostImpressionView} and its associated {@link BoostImpressionPresenter}.
 *
 * @see BoostImpressionViewController
 * @see BaseImpressionView
 */
class BoostImpressionView extends BaseImpressionView<BoostImpressionPresenter> implements BoostImpressionViewController {

    @SuppressWarnings("WeakerAccess")
    public BoostImpressionView(Context context) {
        super(context);
    }

    @Override
    protected BoostImpressionPresenter createPresenter() {
        // With no SDK instance available, no presenter is built and null is returned, which is why
        // setBoostResponse checks presenter for null.
        if (ButtonPrivate.getButton() == null) {
            return null;
        }

        return new BoostImpressionPresenter(BaseImpressionPresenter.TIME_PROVIDER,
                ButtonPrivate.getButton().getConfiguration(),
                ButtonPrivate.getButton().getEventTracker(),
                ButtonPrivate.getButton().getImpressionTracker());
    }

    void setBoostResponse(BoostResponsePrivate boostResponse) {
        // Guards against the null that createPresenter returns when the SDK instance is missing;
        // in that case the response is dropped.
        if (presenter != null) {
            presenter.setBoostResponse(boostResponse);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Passes the package name, this view and the event to the utility first; the method's
        // return value is still whatever the base dispatch returns.
        DetectTouchUtils.viewOnTouch("com.rallelio.sdk",this, event);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
