package unnamed

import android.content.DialogInterface
import com.rentatro.njezpass.presentation.base.MainActivity

/**
 * OK of the "security questions saved" alert after the first-time set-up: over the tabs the screen
 * closes; on the first-login screen (which ignores back) the app goes on to the main screen.
 */
class SecurityQuestionsSuccessAction(private val fragment: ProfileBaseFragment) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        val activity = fragment.mActivity ?: return
        if (activity is MainActivity) {
            activity.onBackPressed()
        } else {
            activity.navigateTo(null, MainActivity::class.java)
            activity.finish()
        }
    }
}
