package unnamed;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public final class DialogDismissListener6 implements DialogClickListener3 {

    public final PushOptOutFragment activityHost;

    public DialogDismissListener6(PushOptOutFragment activityHost)
    {
        this.activityHost = activityHost;
    }

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        dialog.getClass();
        FragmentActivity mActivity = this.activityHost.getMActivity();
        if (mActivity != null)
        {
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            if (supportFragmentManager != null)
                supportFragmentManager.U();
        }
    }
}
