/*
 * Drives the NOT_VISIBLE, VISIBLE and TRACKED states from reports made by the attached view
 * controller. The first half-visible report stamps the time and schedules recheck. Recheck calls
 * onReady, which makes the view measure itself again and report back through onVisibilityChecked.
 * Once a report is at least VISIBLE_MILLIS after the stamp, trackImpressionEvent runs and later
 * reports are ignored until resetState.
 */
package com.rallelio.sdk.internal.impression;

import android.os.Handler;
import android.os.Looper;

import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.util.TimeProvider;

/**
 * Tracks an impression once its view has been at least half visible for one second without a
 * break. resetState starts over; onReady checks the visibility now.
 *
 * @param <V> the view side
 */
public abstract class BaseImpressionPresenter<V extends BaseImpressionViewController> {

    /**
     * A single public clock instance, built once when the class loads.
     */
    public static final TimeProvider TIME_PROVIDER = new TimeProvider();
    static final long VISIBLE_MILLIS = 1000;

    protected enum State {
        NOT_VISIBLE,
        VISIBLE,
        TRACKED
    }

    protected final EventTracker eventTracker;
    protected final ImpressionsTracker impressionsTracker;
    protected final ImpressionData impressionData = new ImpressionData();
    protected State currentState = State.NOT_VISIBLE;

    private final TimeProvider timeProvider;
    /**
     * Bound to the main looper, so recheck always runs on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in one field so that removeCallbacks in resetState can match and cancel the posted
     * instance.
     */
    private final Runnable recheck = this::onReady;
    private V viewController;
    /**
     * Set only on the change from NOT_VISIBLE to VISIBLE.
     */
    private long visibleSince;

    protected BaseImpressionPresenter(TimeProvider timeProvider,
                                      Configuration configuration,
                                      ImpressionsTracker impressionsTracker,
                                      EventTracker eventTracker) {
        this.timeProvider = timeProvider;
        this.impressionsTracker = impressionsTracker;
        this.eventTracker = eventTracker;
    }

    /**
     * The cast is unchecked under erasure. A controller of another type only fails where it is
     * used as V.
     */
    @SuppressWarnings("unchecked")
    void attachViewController(BaseImpressionViewController viewController) {
        this.viewController = (V) viewController;
    }

    protected V getViewController() {
        return viewController;
    }

    /**
     * When no controller is attached, nothing is measured and the state stays as it was.
     */
    protected void onReady() {
        if (viewController != null) {
            viewController.checkVisibility();
        }
    }

    protected void resetState() {
        // Cancels any recheck that is still pending, so it cannot act on visibility from before
        // the reset.
        handler.removeCallbacks(recheck);
        currentState = State.NOT_VISIBLE;
    }

    protected void trackImpressionEvent() {
        currentState = State.TRACKED;
    }

    /**
     * The view reports whether at least half of it shows; a second after it starts to show, it is
     * asked again.
     */
    void onVisibilityChecked(boolean halfVisible) {
        if (currentState == State.TRACKED) {
            return;
        }
        if (!halfVisible) {
            // A recheck that is already posted stays posted. When it fires, the next visible
            // report starts a new clock instead of tracking.
            currentState = State.NOT_VISIBLE;
        } else if (currentState == State.NOT_VISIBLE) {
            currentState = State.VISIBLE;
            visibleSince = timeProvider.elapsedRealtime();
            // Every change into VISIBLE posts its own recheck. For example, visible at 5000,
            // hidden at 5300 and visible again at 5600 post checks for 6000 and 6600. At 6000 the
            // elapsed time is 400 and nothing happens; at 6600 it is 1000 and the impression is
            // tracked.
            handler.postDelayed(recheck, VISIBLE_MILLIS);
        } else if (timeProvider.elapsedRealtime() - visibleSince >= VISIBLE_MILLIS) {
            trackImpressionEvent();
        }
    }
}
