package com.rallelio.sdk.internal.impression;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * A view whose impressions are tracked: it checks how much of it shows on each layout, scroll and
 * change of visibility and tells its presenter. Before Button.configure there is no presenter and nothing is tracked.
 *
 * @param <P> the presenter
 */
public abstract class BaseImpressionView<P extends BaseImpressionPresenter<?>> extends FrameLayout
        implements BaseImpressionViewController {

    protected final P presenter;
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkVisibility;

    public BaseImpressionView(Context context) {
        super(context);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachViewController(this);
        }
    }

    protected abstract P createPresenter();

    @Override
    public void checkVisibility() {
        if (presenter == null) {
            return;
        }
        Rect visible = new Rect();
        long area = (long) getWidth() * getHeight();
        boolean halfVisible = isShown() && area > 0 && getGlobalVisibleRect(visible)
                && 2L * visible.width() * visible.height() >= area;
        presenter.onVisibilityChecked(halfVisible);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        checkVisibility();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        checkVisibility();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
