/*
 * Returns SystemClock's milliseconds since boot, the clock the impression presenter measures
 * visible time with.
 */
package com.rallelio.sdk.internal.util;

import android.os.SystemClock;

public class TimeProvider {

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
