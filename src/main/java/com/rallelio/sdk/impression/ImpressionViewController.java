package com.rallelio.sdk.impression;

import com.rallelio.sdk.internal.impression.BaseImpressionViewController;

/**
 * Describes the <code>View</code> side of the "MVP" pattern for {@link ImpressionView}
 *
 * @see com.rallelio.sdk.internal.impression.BaseImpressionViewController
 */
interface ImpressionViewController extends BaseImpressionViewController {

    /**
     * Every value arrives as a string; url may be null when the offer has none.
     */
    void showDebugDetailsDialog(String viewState, String impressionId, String offerId, String visibleRate, String visibleRateType, String creativeType, String url);

    /**
     * label names the clip and content is the copied text.
     */
    void setClipboard(String label, String content);

}
