/*
 * Tracks viewable impressions for one offer. configureWith stores the offer details, resets
 * tracking state and signals readiness. When the base class reports a viewable impression, the
 * presenter tags the offer URL with the current impression id, sends a viewable-impression event
 * with offer and creative properties, logs it, then swaps in a fresh id. The same id and details
 * also feed a debug dialog and a clipboard copy on the attached view controller.
 */
package com.rallelio.sdk.impression;

import com.rallelio.sdk.internal.events.EventTracker;
import com.rallelio.sdk.internal.impression.BaseImpressionPresenter;
import com.rallelio.sdk.internal.impression.ImpressionsTracker;
import com.rallelio.sdk.internal.models.Configuration;
import com.rallelio.sdk.internal.util.ButtonLog;
import com.rallelio.sdk.internal.util.TimeProvider;

import java.util.Locale;
import java.util.UUID;

/**
 * Handles logic for {@link ImpressionView} and its associated {@link ImpressionViewController}
 *
 * @see BaseImpressionPresenter
 */
class ImpressionPresenter extends BaseImpressionPresenter<ImpressionViewController> {
    private OfferDetails offerDetails;
    private CreativeType creativeType;

    ImpressionPresenter(TimeProvider timeProvider,
                        Configuration configuration,
                        EventTracker eventTracker,
                        ImpressionsTracker impressionsTracker) {
        super(timeProvider, configuration, impressionsTracker, eventTracker);

        // Defaults let trackImpressionEvent and the debug helpers read creative type and offer
        // fields even before configureWith has been called.
        creativeType = CreativeType.OTHER;
        offerDetails = OfferDetails.buildEmptyOffer();
    }

    @Override
    protected void trackImpressionEvent() {
        super.trackImpressionEvent();
        // URL tagging is skipped when the offer has no URL, but the event below is still sent with
        // a null url value.
        if (offerDetails.getUrl() != null) {
            impressionsTracker.addImpressionIdToURL(offerDetails.getUrl(), impressionData.getImpressionId());
        }
        eventTracker.trackEventWithProperties("btn:viewable-impression",
                "url", offerDetails.getUrl(),
                "offer_id", offerDetails.getOfferId(),
                "visible_rate_type", offerDetails.getVisibleRateType().getEventValue(),
                "visible_rate", String.valueOf(offerDetails.getVisibleRate()),
                "creative_type", creativeType.getEventValue(),
                "impression_id", impressionData.getImpressionId().toString());
        ButtonLog.infoFormat("ImpressionDebugger",
                "An impression view [%s] was successfully tracked and queued for reporting! Details: %s",
                impressionData.getImpressionId(), getOfferDetailsString());
        // Regenerated after each tracked impression so the next one gets its own id; the event and
        // the log above both carry the id being retired.
        impressionData.regenerateUUID();
    }

    UUID getImpressionId() {
        return  impressionData.getImpressionId();
    }

    void configureWith(OfferDetails offerDetails) {
        this.offerDetails = offerDetails;

        // Tracking state is reset before onReady, so tracking for the new offer begins from the
        // reset state rather than the previous offer's.
        resetState();
        onReady();
    }

    void onShowDebugDetailsDialogClick() {
        // Does nothing when no view controller is attached; the same holds for the copy handler
        // below.
        final ImpressionViewController viewController = getViewController();
        if (viewController != null) {
            viewController.showDebugDetailsDialog(currentState.toString(),
                  impressionData.getImpressionId().toString(),
                  offerDetails.getOfferId(),
                  String.valueOf(offerDetails.getVisibleRate()),
                  offerDetails.getVisibleRateType().getEventValue(),
                  creativeType.getEventValue(),
                  offerDetails.getUrl());
        }
    }

    void onDebugDetailsDialogCopyClick() {
        final ImpressionViewController viewController = getViewController();
        if (viewController != null) {
            viewController.setClipboard("Offer Details", getOfferDetailsString());
        }
    }

    private String getOfferDetailsString() {
        // Formatted with the default locale, so %.2f follows that locale's decimal separator; a
        // visible rate of 0.5 appears as 0.50 or 0,50.
        return String.format(Locale.getDefault(),
                "{ impressionId='%s', offerId='%s', visibleRate='%.2f', visibleRateType='%s', creativeType='%s', url='%s' }",
                getImpressionId().toString(),
                offerDetails.getOfferId(),
                offerDetails.getVisibleRate(),
                offerDetails.getVisibleRateType().getEventValue(),
                creativeType.getEventValue(),
                offerDetails.getUrl());
    }

    CreativeType getCreativeType() {
        return creativeType;
    }

    OfferDetails getOfferDetails() {
        return offerDetails;
    }

    /**
     * Does not reset state; the new value only shows up in the next event, log or debug output.
     */
    void setCreativeType(CreativeType creativeType) {
        this.creativeType = creativeType;
    }
}
