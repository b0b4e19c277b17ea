/*
 * Impression view whose presenter comes from the configured SDK. With logging on, a long press
 * opens a details dialog. The presenter builds the details and calls back into
 * showDebugDetailsDialog, and the dialog's Copy button asks the presenter again, which calls
 * setClipboard. Before Button.configure there is no presenter, so configureWith, setCreativeType
 * and the long press do nothing.
 */
package com.rallelio.sdk.impression;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.rallelio.sdk.internal.ButtonPrivate;
import com.rallelio.sdk.internal.impression.BaseImpressionPresenter;
import com.rallelio.sdk.internal.impression.BaseImpressionView;
import com.rallelio.sdk.internal.util.ButtonLog;

/**
 * A container for an offer's content whose viewable impressions are tracked. With logging
 * enabled, a long press shows the impression's details.
 *
 * @see ImpressionPresenter
 */
public class ImpressionView extends BaseImpressionView<ImpressionPresenter> implements ImpressionViewController {

    public ImpressionView(Context context) {
        super(context);
        setOnLongClickListener(view -> {
            // Returning false leaves the long press unconsumed when there is no presenter or
            // logging is off.
            if (presenter == null || !ButtonLog.isLoggingEnabled()) {
                return false;
            }
            presenter.onShowDebugDetailsDialogClick();
            return true;
        });
    }

    @Override
    protected ImpressionPresenter createPresenter() {
        // A null presenter marks an unconfigured SDK; the other entry points check for it.
        if (ButtonPrivate.getButton() == null) {
            return null;
        }
        return new ImpressionPresenter(BaseImpressionPresenter.TIME_PROVIDER,
                ButtonPrivate.getButton().getConfiguration(),
                ButtonPrivate.getButton().getEventTracker(),
                ButtonPrivate.getButton().getImpressionTracker());
    }

    public void configureWith(OfferDetails offerDetails) {
        if (presenter != null) {
            presenter.configureWith(offerDetails);
        }
    }

    public void setCreativeType(CreativeType creativeType) {
        if (presenter != null) {
            presenter.setCreativeType(creativeType);
        }
    }

    @Override
    public void showDebugDetailsDialog(String viewState, String impressionId, String offerId, String visibleRate,
                                       String visibleRateType, String creativeType, String url) {
        // Each value gets its own labelled line, with the visible rate type in parentheses after
        // the rate; for example, rate 50 of type unknown gives "Visible rate: 50 (unknown)".
        String details = "View state: " + viewState
                + "\nImpression id: " + impressionId
                + "\nOffer id: " + offerId
                + "\nVisible rate: " + visibleRate + " (" + visibleRateType + ")"
                + "\nCreative type: " + creativeType
                + "\nURL: " + url;
        new AlertDialog.Builder(getContext())
                .setTitle("Impression details")
                .setMessage(details)
                .setPositiveButton("Copy", (dialog, which) -> presenter.onDebugDetailsDialogCopyClick())
                .setNegativeButton("Close", null)
                .show();
    }

    @Override
    public void setClipboard(String label, String content) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, content));
    }
}
