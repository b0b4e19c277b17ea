/*
 * Tracks viewable impressions for a boost view. The presenter holds the latest boost response.
 * When the base class decides an impression is viewable, it records the base impression and then
 * sends a viewable-impression event carrying that response's properties. Setting a new response
 * resets the tracking state and asks any attached view controller to re-check its visibility.
 */
package com.rallelio.sdk.boost;

import com.rallelio.sdk.internal.boost.BoostResponsePrivate;
import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.impression.BaseImpressionPresenter;
import com.rallelio.sdk.internal.impression.ImpressionsTracker;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.util.TimeProvider;

/**
 * Handles logic for {@link BoostImpressionView} and its associated {@link BoostImpressionViewController}
 *
 * @see com.rallelio.sdk.internal.impression.BaseImpressionPresenter
 */
class BoostImpressionPresenter extends BaseImpressionPresenter<BoostImpressionViewController> {
    private BoostResponsePrivate boostResponse;

    BoostImpressionPresenter(TimeProvider timeProvider,
                             Configuration configuration,
                             EventTracker eventTracker,
                             ImpressionsTracker impressionsTracker) {
        super(timeProvider, configuration, impressionsTracker, eventTracker);
    }

    @Override
    protected void trackImpressionEvent() {
        super.trackImpressionEvent();
        // boostResponse is read without a null check, so setBoostResponse must have been called
        // before an impression can be tracked.
        eventTracker.trackEventWithProperties("btn:viewable-impression", boostResponse.getEventProperties());
    }

    void setBoostResponse(BoostResponsePrivate boostResponse) {
        this.boostResponse = boostResponse;
        resetState();

        final BoostImpressionViewController viewController = getViewController();
        if (viewController != null) {
            viewController.checkVisibility();
        }
    }
}
