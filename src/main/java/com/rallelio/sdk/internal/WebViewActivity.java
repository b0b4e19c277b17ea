/*
 * Builds the purchase-path browser in code: a header with a close control and titles, a WebView
 * taking the remaining height, and a footer with back and forward. createIntent packs the app,
 * meta info, link and a resume flag. onCreate unpacks them, optionally restores a cached state,
 * and loads the page. Page loads and JavaScript reports go to the checkout manager's extension
 * when one is set, and on a finishing destroy the page state is cached for a later resume.
 */
package com.rallelio.sdk.internal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rallelio.sdk.internal.browser.BrowserPageImpl;
import com.rallelio.sdk.internal.browser.CachedBrowserState;
import com.rallelio.sdk.internal.browser.PurchasePageImpl;
import com.rallelio.sdk.internal.models.App;
import com.rallelio.sdk.internal.models.MetaInfo;
import com.rallelio.sdk.internal.purchasepath.CheckoutManager;
import com.rallelio.sdk.internal.web.ButtonJavascriptInterface;
import com.rallelio.sdk.models.Link;
import com.rallelio.sdk.purchasepath.BrowserInterface;
import com.rallelio.sdk.purchasepath.Commission;
import com.rallelio.sdk.purchasepath.PurchasePathExtension;

import java.util.function.Consumer;

/**
 * The purchase-path browser: a header (close control, merchant title, subtitle), the merchant's
 * page and a footer (back, forward). It reports to the purchase-path extension as pages load and
 * as the page reports products and purchases.
 */
public class WebViewActivity extends Activity implements BrowserInterface, ButtonJavascriptInterface.Listener {

    private static final String EXTRA_APP = "com.rallelio.sdk.extra.APP";
    private static final String EXTRA_META_INFO = "com.rallelio.sdk.extra.META_INFO";
    private static final String EXTRA_LINK = "com.rallelio.sdk.extra.LINK";
    /**
     * When true, onCreate looks for a cached state of the same link before loading the link
     * itself.
     */
    private static final String EXTRA_RESUME = "com.rallelio.sdk.extra.RESUME";

    LinearLayout header;
    TextView closeButton;
    TextView title;
    TextView subtitle;
    WebView webView;
    LinearLayout footer;
    TextView backButton;
    TextView forwardButton;
    private ButtonJavascriptInterface javascriptInterface;
    private App app;
    private MetaInfo metaInfo;
    private Link link;

    public static Intent createIntent(Context context, App app, MetaInfo metaInfo, Link link, boolean resume) {
        return new Intent(context, WebViewActivity.class)
                .putExtra(EXTRA_APP, app)
                .putExtra(EXTRA_META_INFO, metaInfo)
                .putExtra(EXTRA_LINK, link)
                .putExtra(EXTRA_RESUME, resume);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three extras are read back as Serializable and cast; the title and subtitle use
        // metaInfo and link directly.
        app = (App) getIntent().getSerializableExtra(EXTRA_APP);
        metaInfo = (MetaInfo) getIntent().getSerializableExtra(EXTRA_META_INFO);
        link = (Link) getIntent().getSerializableExtra(EXTRA_LINK);

        closeButton = control("Close", v -> finish());
        title = new TextView(this);
        title.setText(metaInfo.getAppName());
        title.setTextSize(18);
        subtitle = new TextView(this);
        subtitle.setText(link.getBrowserLink());
        subtitle.setSingleLine();
        LinearLayout titles = new LinearLayout(this);
        titles.setOrientation(LinearLayout.VERTICAL);
        titles.addView(title);
        titles.addView(subtitle);
        header = bar(closeButton, titles);

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        javascriptInterface = new ButtonJavascriptInterface(this);
        // JavaScript must be enabled for the page to call the interface added under
        // ButtonJavascriptInterface.NAME, and this activity is that interface's listener.
        webView.addJavascriptInterface(javascriptInterface, ButtonJavascriptInterface.NAME);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Fires at the start of each load, before onPageNavigate for that same load.
                notifyExtension(extension -> extension.onStartNavigate(WebViewActivity.this));
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Each finished load gives the extension a new BrowserPageImpl for that URL.
                notifyExtension(extension -> extension.onPageNavigate(WebViewActivity.this,
                        new BrowserPageImpl(url, javascriptInterface)));
            }
        });

        backButton = control("Back", v -> webView.goBack());
        forwardButton = control("Forward", v -> webView.goForward());
        footer = bar(backButton, forwardButton);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(header);
        // Height 0 with weight 1 lets the WebView take all the height left after the header and
        // footer.
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(footer);
        setContentView(root);

        // A resumed link whose cached bundle restores shows that page. If restoreState returns
        // null, the last opened URL is loaded instead, and with no cache the link's browser link
        // is loaded.
        CachedBrowserState state = getIntent().getBooleanExtra(EXTRA_RESUME, false) ? takeCachedState() : null;
        if (state == null) {
            webView.loadUrl(link.getBrowserLink());
        } else if (webView.restoreState(state.getBrowserStateBundle()) == null) {
            webView.loadUrl(state.getLastOpenedUrl());
        }
        // onInitialized comes after the layout exists and the first load has started.
        notifyExtension(extension -> extension.onInitialized(this));
    }

    /**
     * The newest cached state of this link, taken out of the repository while it is open again.
     */
    private CachedBrowserState takeCachedState() {
        // Expects a configured SDK, since getButton() is used here without a null check.
        ButtonRepository repository = ButtonPrivate.getButton().getRepository();
        for (CachedBrowserState state : repository.getCachedBrowserStates()) {
            // Matching compares browser links as strings, and the first match in the copied list
            // wins. Removing it means a second resume starts fresh unless the activity has cached
            // its state again.
            if (state.getLink().getBrowserLink().equals(link.getBrowserLink())) {
                repository.removeBrowserState(state);
                return state;
            }
        }
        return null;
    }

    /**
     * Controls are plain clickable TextViews with fixed padding, black until a tint is set.
     */
    private TextView control(String text, View.OnClickListener listener) {
        TextView control = new TextView(this);
        control.setText(text);
        control.setTextColor(Color.BLACK);
        control.setPadding(32, 24, 32, 24);
        control.setOnClickListener(listener);
        return control;
    }

    private LinearLayout bar(View... views) {
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.LTGRAY);
        for (View view : views) {
            bar.addView(view);
        }
        return bar;
    }

    /**
     * Does nothing when no extension is set, so every callback is optional.
     */
    private void notifyExtension(Consumer<PurchasePathExtension> callback) {
        PurchasePathExtension extension = CheckoutManager.getInstance().getExtension();
        if (extension != null) {
            callback.accept(extension);
        }
    }

    @Override
    public void onProductReported(String productUri, Commission.CommissionType commissionType) {
        // The product page uses the WebView's current URL, not the URL of the last finished load.
        notifyExtension(extension -> extension.onProductNavigate(this,
                BrowserPageImpl.createProductPage(webView.getUrl(), productUri, commissionType, javascriptInterface)));
    }

    @Override
    public void onPurchaseReported() {
        notifyExtension(extension -> extension.onPurchaseNavigate(this, new PurchasePageImpl(webView.getUrl(), javascriptInterface)));
    }

    @Override
    protected void onDestroy() {
        // Only a real finish caches the page; a destroy for a configuration change skips both
        // caching and the onClosed callback.
        if (isFinishing()) {
            ButtonPrivate button = ButtonPrivate.getButton();
            if (button != null) {
                CachedBrowserState state = new CachedBrowserState(metaInfo, link, app, webView.getUrl());
                // State must be saved before webView.destroy() below. Adding it to the repository
                // may drop older cached states beyond the limit.
                webView.saveState(state.getBrowserStateBundle());
                button.getRepository().addBrowserState(state);
            }
            notifyExtension(PurchasePathExtension::onClosed);
        }
        webView.destroy();
        super.onDestroy();
    }

    @Override
    public Header getHeader() {
        // Each call returns a new view onto the same header widgets; the tint colours only the
        // close control.
        return new Header() {
            @Override
            public void setBackgroundColor(int color) {
                header.setBackgroundColor(color);
            }

            @Override
            public void setTintColor(int color) {
                closeButton.setTextColor(color);
            }

            @Override
            public Text getTitle() {
                return new Label(title);
            }

            @Override
            public Text getSubtitle() {
                return new Label(subtitle);
            }
        };
    }

    @Override
    public Footer getFooter() {
        // The tint colours both the back and the forward control.
        return new Footer() {
            @Override
            public void setBackgroundColor(int color) {
                footer.setBackgroundColor(color);
            }

            @Override
            public void setTintColor(int color) {
                backButton.setTextColor(color);
                forwardButton.setTextColor(color);
            }
        };
    }

    /**
     * Adapts a TextView to Text so the extension can set the colour and text of the title or
     * subtitle.
     */
    private static class Label implements Text {

        private final TextView view;

        Label(TextView view) {
            this.view = view;
        }

        @Override
        public void setColor(int color) {
            view.setTextColor(color);
        }

        @Override
        public void setText(String text) {
            view.setText(text);
        }
    }
}
