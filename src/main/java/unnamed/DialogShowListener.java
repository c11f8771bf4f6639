/*
 * Styles an AlertDialog's buttons when the dialog is shown, with the behaviour chosen by type.
 * Types 0, 1 and 2 cast the activity to LoginActivity, FragmentActivity or CsBaseActivity and post
 * a PostTask with 3, 4 or 5 to the message view. Any other type, including the 3 that the first
 * constructor sets, also hides the standard message view from accessibility and schedules a
 * DispatchRunnable4.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

public final class DialogShowListener implements DialogInterface.OnShowListener{
    public final int type;
    public final CMTextView messageView;
    public final AlertDialog dialog;
    public final Activity activity;

    public DialogShowListener(AlertDialog dialog, Activity activity, CMTextView messageView) {
        // The three-argument constructor always reaches the default branch of onShow.
        type = 3;
        this.dialog = dialog;
        this.activity = activity;
        this.messageView = messageView;
    }

    public DialogShowListener(CMTextView messageView, AlertDialog dialog,
                                FragmentActivity activity, int type) {
        this.type = type;
        this.messageView = messageView;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The activity's class must match the type. For example, type 0 with an activity that is
        // not a LoginActivity throws ClassCastException when the dialog shows.
        switch (this.type) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) activity;
                messageView.post(new PostTask(messageView, 3));

                // Buttons -1 and -2 are the positive and negative dialog buttons; both get the
                // positive-button color.
                this.dialog.getButton(-1).setTextColor(loginActivity.getColor(R.color.colorPositiveButton));
                this.dialog.getButton(-2).setTextColor(loginActivity.getColor(R.color.colorPositiveButton));
                break;
            case 1:
                FragmentActivity fragmentActivity = (FragmentActivity) activity;
                messageView.post(new PostTask(messageView, 4));

                this.dialog.getButton(-1).setTextColor(fragmentActivity.getColor(R.color.colorPositiveButton));
                this.dialog.getButton(-2).setTextColor(fragmentActivity.getColor(R.color.colorPositiveButton));
                break;
            case 2:
                CsBaseActivity csActivity = (CsBaseActivity) activity;
                messageView.post(new PostTask(messageView, 5));

                // Type 2 colors only the positive button.
                this.dialog.getButton(-1).setTextColor(csActivity.getColor(R.color.colorPositiveButton));
                break;
            default:
                this.dialog.getButton(-1).setTextColor(activity.getColor(R.color.colorPositiveButton));

                // The standard message view may be absent from the dialog, hence the null check
                // before changing accessibility.
                TextView messageText = (TextView) this.dialog.findViewById(android.R.id.message);
                if (messageText != null) {
                    messageText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                }

                // Runs after 500 ms and receives the dialog, both message views (messageText
                // possibly null) and 0.
                messageView.postDelayed(new DispatchRunnable4(this.dialog, messageView, messageText, 0), 500L);
        }

    }
}
