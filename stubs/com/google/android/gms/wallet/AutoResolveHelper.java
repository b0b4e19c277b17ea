/* Stand-in for Google Pay (play-services-wallet, not served): only the members GooglePayClient calls. */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/** Delivers the sheet's outcome to the activity's onActivityResult, as the system would. */
public final class AutoResolveHelper {
  /**
   * Delivers a Google Pay task's outcome straight into the activity's onActivityResult by
   * reflection, posted to the main thread: success carries the payment JSON, CANCELED maps to
   * RESULT_CANCELED, any other status to RESULT_ERROR.
   */
  public static final int RESULT_ERROR = 1;
  private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

  private AutoResolveHelper() {}

  public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
    task.addOnCompleteListener(completed -> {
      Intent data = new Intent();
      int resultCode = Activity.RESULT_OK;
      if (completed.isSuccessful()) {
        data.putExtra(PaymentData.EXTRA, ((PaymentData) completed.getResult()).toJson());
      } else {
        Status status = ((ApiException) completed.getException()).getStatus();
        resultCode = status.getStatusCode() == CommonStatusCodes.CANCELED ? Activity.RESULT_CANCELED : RESULT_ERROR;
        data.putExtra(EXTRA_STATUS, status);
      }
      deliver(activity, requestCode, resultCode, data);
    });
  }

  private static void deliver(Activity activity, int requestCode, int resultCode, Intent data) {
    new Handler(Looper.getMainLooper()).post(() -> {
      try {
        Method onActivityResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(activity, requestCode, resultCode, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }

  public static Status getStatusFromIntent(Intent data) {
    return data.getParcelableExtra(EXTRA_STATUS);
  }
}
