/*
 * Closes the push opt-out screen when its result dialog is confirmed, by popping the host
 * activity's back stack.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** OK on the push opt-out result: the opt-out screen closes. */
public final class PushOptOutSuccessAction implements ConfirmCallback {

    public final PushOptOutFragment activityHost;

    public PushOptOutSuccessAction(PushOptOutFragment activityHost)
    {
        this.activityHost = activityHost;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog)
    {
        // Throws when dialog is null; the dialog is not used otherwise.
        dialog.getClass();
        FragmentActivity mActivity = this.activityHost.getMActivity();
        // A detached fragment has no activity, and then the click does nothing.
        if (mActivity != null)
        {
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            if (supportFragmentManager != null)
                supportFragmentManager.popBackStack();
        }
    }
}
