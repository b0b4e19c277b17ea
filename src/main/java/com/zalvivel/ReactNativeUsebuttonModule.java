/*
 * React Native bridge to the Button SDK. It configures the SDK, sets the user identifier, clears
 * data, starts a purchase flow and styles the in-app browser. Every promise method catches
 * exceptions and rejects with ERROR_TAG. Browser styling is kept in four option maps.
 * configureBrowser applies them each time one is set and again when the extension passes in a
 * browser, so options set before the browser opens still take effect. The extension, and with it
 * the browser reference, exists only after configure has registered it.
 */
package com.zalvivel;

import android.graphics.Color;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.module.annotations.ReactModule;
import com.rallelio.sdk.Button;
import com.rallelio.sdk.purchasepath.BrowserInterface;
import com.rallelio.sdk.purchasepath.PurchasePathRequest;

import java.util.Objects;

@ReactModule(name = ReactNativeUsebuttonModule.NAME)
public class ReactNativeUsebuttonModule extends ReactContextBaseJavaModule {
  public static final String NAME = "ReactNativeUsebutton";
  public static final String TAG = "ButtonRNSDK";
  public static final String ERROR_TAG = "ButtonRNSDK_ERROR";

  /**
   * False until configure sets it, so print writes nothing before then.
   */
  private boolean debugEnabled;
  /**
   * Holds the open browser, as set by the extension. It is null before one opens and after it
   * closes.
   */
  private BrowserInterface browser;
  /**
   * Each setter replaces its map whole instead of merging it, and the maps survive across browser
   * sessions.
   */
  private ReadableMap headerOptions;
  private ReadableMap headerTitleOptions;
  private ReadableMap headerSubtitleOptions;
  private ReadableMap footerOptions;

  public ReactNativeUsebuttonModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @NonNull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public void configure(String appId, boolean debug, Promise promise) {
    // Set before the first print so that configure's own log lines follow the new flag.
    debugEnabled = debug;
    print("Attempt to configure Button SDK. App ID:" + appId + ", debug enabled: " + debug);

    try {
      Button.debug().setLoggingEnabled(debug);
      Button.configure(getReactApplicationContext(), appId);
      // The extension receives this instance so it can call back into setBrowser.
      Button
          .purchasePath()
          .setExtension(new PurchasePathCustomExtension(getReactApplicationContext(), this));

      print("Button SDK configured!");

      promise.resolve(null);
    } catch (Exception err) {
      promise.reject(ERROR_TAG, err);
    }
  }

  @ReactMethod
  public void setIdentifier(String userId, Promise promise) {
    try {

      print("Set user ID as " + userId);

      Button.user().setIdentifier(userId);

      promise.resolve(null);
    } catch (Exception err) {
      promise.reject(ERROR_TAG, err);
    }
  }

  @ReactMethod
  public void clearAllData(Promise promise) {
    try {
      print("Clear all data");

      Button.clearAllData();

      promise.resolve(null);
    } catch (Exception err) {
      promise.reject(ERROR_TAG, err);
    }
  }

  @ReactMethod
  public void startPurchaseFlow(String passedUri, String offerId, @Nullable String pubRef, Promise promise) {
    try {
      print("Start Purchase Flow");

      PurchasePathRequest request = new PurchasePathRequest(passedUri);
      request.setOfferId(offerId);

      if (pubRef != null) {
        request.setPubRef(pubRef);
      }

      // The promise is settled inside the callback. The outer catch covers only synchronous
      // failures in building the request or calling fetch. Possible outcomes: an error rejects, a
      // non-null path is started and resolves, and a null path with no error rejects with "Unknown
      // error".
      Button.purchasePath().fetch(request,
          (purchasePath, ex) -> {
            if (ex != null) {
              promise.reject(ERROR_TAG, ex);
            } else {
              if (purchasePath != null) {
                purchasePath.start(getReactApplicationContext());
                promise.resolve(null);
              } else {
                promise.reject(ERROR_TAG , "Unknown error");
              }
            }
          });
    } catch (Exception err) {
      promise.reject(ERROR_TAG, err);
    }
  }

  @ReactMethod
  public void setBrowserHeaderOptions(ReadableMap options, Promise promise) {
    // If no browser is open, the promise resolves and nothing is applied. The map is applied when
    // the next browser is set.
    headerOptions = options;
    maybeConfigureBrowser(promise);
  }

  @ReactMethod
  public void setBrowserTitleOptions(ReadableMap options, Promise promise) {
    headerTitleOptions = options;
    maybeConfigureBrowser(promise);
  }

  @ReactMethod
  public void setBrowserSubtitleOptions(ReadableMap options, Promise promise) {
    headerSubtitleOptions = options;
    maybeConfigureBrowser(promise);
  }

  @ReactMethod
  public void setBrowserFooterOptions(ReadableMap options, Promise promise) {
    footerOptions = options;
    maybeConfigureBrowser(promise);
  }

  /**
   * Called from the extension on browser initialization, and with null once it closes. Applies
   * every stored option at once.
   */
  public void setBrowser(BrowserInterface _browser) {
    // No promise exists here, so failures are only logged.
    browser = _browser;
    try {
      configureBrowser();
    } catch (Exception err) {
      Log.e(ERROR_TAG, "Could not apply the browser options", err);
    }
  }

  /**
   * Resolves when no browser is open or when every option applies. A failure rejects, but the
   * settings applied before it in the same pass stay in place.
   */
  private void maybeConfigureBrowser(Promise promise) {
    try {
      configureBrowser();
      promise.resolve(null);
    } catch (Exception err) {
      promise.reject(ERROR_TAG, err);
    }
  }

  private void print(String message) {
    if (debugEnabled) {
      Log.i(TAG, message);
    }
  }

  /**
   * Applies options in this order: header, title, subtitle, then footer. Only keys that are
   * present are applied; an absent key leaves the browser's current value. Colors go through
   * Color.parseColor, which takes forms such as "#FF0000" (giving 0xFFFF0000) and throws
   * IllegalArgumentException on input it cannot parse.
   */
  private void configureBrowser() {
    if (browser != null) {

      BrowserInterface.Header header = browser.getHeader();
      BrowserInterface.Footer footer = browser.getFooter();

      if (header != null) {

        if (headerOptions != null) {

          if (headerOptions.hasKey("backgroundColor")) {
            header.setBackgroundColor(Color.parseColor(headerOptions.getString("backgroundColor")));
          }

          if (headerOptions.hasKey("tintColor")) {
            header.setTintColor(Color.parseColor(headerOptions.getString("tintColor")));
          }

        }

        if (headerTitleOptions != null) {

          if (headerTitleOptions.hasKey("color")) {
            header.getTitle().setColor(Color.parseColor(headerTitleOptions.getString("color")));
          }

          if (headerTitleOptions.hasKey("text")) {
            // A key that is present but holds null throws NullPointerException here. Through
            // maybeConfigureBrowser this rejects the promise.
            header.getTitle().setText(Objects.requireNonNull(headerTitleOptions.getString("text")));
          }

        }

        if (headerSubtitleOptions != null) {

          if (headerSubtitleOptions.hasKey("color")) {
            header.getSubtitle().setColor(Color.parseColor(headerSubtitleOptions.getString("color")));
          }

          if (headerSubtitleOptions.hasKey("text")) {
            header.getSubtitle().setText(Objects.requireNonNull(headerSubtitleOptions.getString("text")));
          }

        }
      }

      // The footer is handled apart from the header, so a missing header does not stop the footer
      // options.
      if (footer != null) {

        if (footerOptions != null) {

          if (footerOptions.hasKey("backgroundColor")) {
            footer.setBackgroundColor(Color.parseColor(footerOptions.getString("backgroundColor")));
          }

          if (footerOptions.hasKey("tintColor")) {
            footer.setTintColor(Color.parseColor(footerOptions.getString("tintColor")));
          }

        }

      }

    }
  }
}
