// Stand-in for Google Play services Wallet (Google Pay), com.google.android.gms:play-services-wallet,
// which no package registry this build uses serves. It delivers a Wallet task's outcome to the
// activity's onActivityResult as the real helper does: the payment data with RESULT_OK, or for a
// failed task result code RESULT_ERROR with the failure's Status under the helper's status extra.
// (The stand-in's client tasks always fail.)
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

import java.lang.reflect.Method;

/** Turns a Wallet task into an activity result under the caller's request code. */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            if (done.isSuccessful() && done.getResult() instanceof PaymentData) {
                ((PaymentData) done.getResult()).putIntoIntent(data);
            } else {
                Exception error = done.getException();
                Status status = error instanceof ApiException ? ((ApiException) error).getStatus() : Status.RESULT_INTERNAL_ERROR;
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            try {
                PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
                if (result != null) {
                    result.send(resultCode);
                } else {
                    // A host without an activity manager to hold pending results: delivered as the framework does.
                    Method deliver = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    deliver.setAccessible(true);
                    deliver.invoke(activity, requestCode, resultCode, data);
                }
            } catch (PendingIntent.CanceledException | ReflectiveOperationException e) {
                // The activity is gone: nobody waits for this result.
            }
        });
    }
}
