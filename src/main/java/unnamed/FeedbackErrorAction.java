/*
 * Closes the confirmation dialog, then sends a back press to the feedback fragment's host activity
 * when getMActivity returns one; a null activity skips the back press.
 */
package unnamed;

import android.content.DialogInterface;

public final class FeedbackErrorAction implements ConfirmCallback {
    public final FeedbackFragment fragment;

    public FeedbackErrorAction(FeedbackFragment SASBFeedbackFragment2) {
        this.fragment = SASBFeedbackFragment2;
    }

    @Override
    public void onDialogClick(DialogInterface confirmationAlert) {
        confirmationAlert.getClass();
        confirmationAlert.dismiss();
        CsBaseActivity hostActivity = this.fragment.getMActivity();
        if (hostActivity != null) {
            hostActivity.onBackPressed();
        }
    }
}
