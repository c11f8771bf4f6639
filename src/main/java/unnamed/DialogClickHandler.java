/*
 * One dialog click listener serving several handlers chosen by kind; target and extra must hold
 * the types that kind casts them to, or the click throws ClassCastException. Kinds 2 and 3 pass
 * the click on to ChatTranscriptFragment, and any kind outside 0 to 3 takes the privacy-policy
 * branch.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment;
import com.rentatro.njezpass.presentation.base.SplashActivity;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;

import java.io.File;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public DialogClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                CancelCallback callback = (CancelCallback) target;
                androidx.appcompat.app.AlertDialog wrapper = (androidx.appcompat.app.AlertDialog) extra;
                // Dereferences dialog first, so a null dialog throws here before the callback is
                // told to cancel.
                dialog.getClass();
                callback.cancel(dialog);
                // The appcompat dialog is dismissed only if it is still showing after the cancel
                // callback has run.
                if (wrapper.isShowing()) {
                    wrapper.dismiss();
                }
                break;
            }

            case 1: {
                CsBaseActivity activity = (CsBaseActivity) target;
                Dialog alertDialog = (AlertDialog) extra;
                // -1 is DialogInterface.BUTTON_POSITIVE; the new-task and clear-task flags leave
                // ViolationsActivity as the only activity in a fresh task.
                if (which == -1) {
                    activity.startActivity((new Intent(activity, ViolationsActivity.class)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    alertDialog.dismiss();
                }
                break;
            }

            case 2:
                ChatTranscriptFragment.onContextDialogClick((ChatTranscriptFragment) target, (Context) extra, dialog, which);
                break;

            case 3:
                ChatTranscriptFragment.onFileDialogClick((ChatTranscriptFragment) target, (File) extra, dialog, which);
                break;

            default: {
                SplashActivity activity = (SplashActivity) target;
                Dialog alertDialog = (AlertDialog) extra;
                int mode = SplashActivity.mode;
                // On the positive button the acceptance is written synchronously with commit, so
                // it is stored before the splash screen opens login and finishes.
                if (which == -1) {
                    SharedPreferences preferences = activity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                    preferences.getClass();
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("privacy_policy", true);
                    editor.commit();
                    alertDialog.dismiss();
                    activity.openActivity(null, LoginActivity.class);
                    activity.finish();
                }
            }
        }
    }
}
