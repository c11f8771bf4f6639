package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * "Set up" on the Home tab's security-questions notice: the screen behind the dialog is readable
 * again and the security-questions screen opens over the tabs.
 */
public final class SecurityQuestionsUpdateListener implements ConfirmCallback {
    public final HomeFragment fragment;

    public SecurityQuestionsUpdateListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        MainActivity activity = (MainActivity) fragment.getMActivity();
        if (activity == null) {
            return;
        }
        activity.getWindow().getDecorView().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        activity.showDetailsFragment(new SecurityQuestionsFragment(), "SecurityQuestionsFragment", true);
    }
}
