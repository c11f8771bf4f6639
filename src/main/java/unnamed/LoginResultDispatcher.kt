package unnamed

import android.os.Bundle
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.common.Route
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.common.CommonActivity
import com.rentatro.njezpass.presentation.modules.login.LoginActivity

/**
 * Opens the screen a sign-in result's route names: "Home" (the signed-in app, or first the
 * first-time-login / returned-mail address screen the account's flags ask for), the forgot-password
 * steps ("ResetPassword", "NewPassword", "EmailConfirmation"), the registration steps
 * ("RegAccSecurityQuestion", "RegAccNewPassword"), "VerificationCode" and the "SuccessMsg" screen.
 * Steps are pushed into the login activity's frame with the result's bundle as arguments.
 */
class LoginResultDispatcher {
    var activity: CsBaseActivity? = null
    var callback: PopCurrentable? = null

    fun dispatch(presentationModel: IPresentationModel) {
        val route = presentationModel.route ?: return
        val host = activity ?: return
        if (route.navigation == Route.NavigationInfo.POP) {
            callback?.popCurrent()
            return
        }
        val (fragment, tag) = when (route.path) {
            "Home" -> {
                openHome(host)
                return
            }
            "ResetPassword" -> ResetPasswordFragment() to "ResetPasswordFragment"
            "NewPassword" -> NewPasswordFragment() to "NewPasswordFragment"
            "EmailConfirmation" -> EmailConfirmationFragment() to "EmailConfirmationFragment"
            "RegAccSecurityQuestion" -> SecurityQuestionFragment() to "AnswerSecurityQuestionFragment"
            "RegAccNewPassword" -> UsernameAndPasswordFragment() to "UsernameAndPasswordFragment"
            "VerificationCode" -> VerificationCodeFragment() to "VerificationCodeFragment"
            "SuccessMsg" -> SuccessFragment() to "SuccessMsgFragment"
            else -> return
        }
        fragment.arguments = presentationModel.bundle
        host.addFragment(R.id.frameLayout, fragment, tag, true)
    }

    /** First-time login (security questions) and a returned-mail address come before the account's home. */
    private fun openHome(host: CsBaseActivity) {
        val tag = when {
            "Y".equals(AppConfig.firstTimeLogin, ignoreCase = true) -> "First Time Login"
            "Y".equals(AppConfig.nixieFlag, ignoreCase = true) -> "Nixie Address Update"
            else -> null
        }
        if (tag != null) {
            val bundle = Bundle()
            bundle.putString("Tag", tag)
            host.navigateTo(bundle, CommonActivity::class.java)
        } else {
            host.navigateTo(null, MainActivity::class.java)
        }
        host.finish()
    }
}
