/*
 * Gates the Android Log calls behind one static flag. Every method returns silently while the flag
 * is off.
 */
package com.rallelio.sdk.internal.util;

import android.util.Log;

import java.util.Locale;

/**
 * The SDK's log; silent until logging is enabled.
 */
public final class ButtonLog {

    /**
     * Static, so the setting is shared by the whole process and starts as false.
     */
    private static boolean loggingEnabled;

    private ButtonLog() {
    }

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static void infoFormat(String tag, String format, Object... args) {
        if (loggingEnabled) {
            // Locale.US keeps numbers and dates formatted the same on any device. The format
            // string is only built when logging is on.
            Log.i(tag, String.format(Locale.US, format, args));
        }
    }

    public static void verbose(String tag, String message) {
        if (loggingEnabled) {
            Log.v(tag, message);
        }
    }

    public static void verboseFormat(String tag, String format, Object... args) {
        // Unlike infoFormat, this builds the string before verbose checks the flag.
        verbose(tag, String.format(Locale.US, format, args));
    }

    public static void warn(String tag, String message) {
        if (loggingEnabled) {
            Log.w(tag, message);
        }
    }
}
