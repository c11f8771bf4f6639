// Stand-in for Google Play services Wallet (Google Pay), com.google.android.gms:play-services-wallet,
// which no package registry this build uses serves. It delivers a Wallet task's outcome to the
// activity's onActivityResult as the real helper does for a failed task: result code RESULT_ERROR
// with the failure's Status under the helper's status extra. (The stand-in's tasks always fail.)
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

/** Turns a Wallet task into an activity result under the caller's request code. */
public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static <T> void resolveTask(Task<T> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, done -> {
            Exception error = done.getException();
            Status status = error instanceof ApiException ? ((ApiException) error).getStatus() : Status.RESULT_INTERNAL_ERROR;
            Intent data = new Intent().putExtra(EXTRA_STATUS, status);
            try {
                activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT).send(RESULT_ERROR);
            } catch (PendingIntent.CanceledException e) {
                // The activity is gone: nobody waits for this result.
            }
        });
    }
}
