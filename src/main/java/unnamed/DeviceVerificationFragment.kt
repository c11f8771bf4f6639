/*
 * Fills the device-verification screen with text labels. It also shows the signed-in profile's
 * email address and cell number, both masked, on two radio buttons.
 */
package unnamed

import android.view.View
import android.widget.RadioButton

import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.util.regex.Pattern

class DeviceVerificationFragment : BaseFragment() {

    override fun getResourceId() = R.layout.fragment_device_verification

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.txt_opt_description).text =
            StringResources.labels?.optString("login_otp_description") ?: ""

        view.findViewById<CMButton>(R.id.btn_continue).text =
            StringResources.labels?.optString("global_continue") ?: ""
        view.findViewById<View>(R.id.btn_continue).setOnClickListener { }
        mActivity?.getApplicationInstance()?.profile?.let { profileData ->
            // Keeps the first three characters before '@' and masks the rest of the local part
            view.findViewById<RadioButton>(R.id.radiobtn_email).text =
                "${StringResources.labels?.optString("global_email") ?: ""} ${
                    profileData.emailAddress?.let {
                        Pattern.compile("(^[^@]{3}|(?!^)\\G)[^@]").matcher(it).replaceAll("$1*")
                    }
                }"
            // Masks every digit except the last four
            view.findViewById<RadioButton>(R.id.radiobtn_text_message).text =
                "${StringResources.labels?.optString("profile_text") ?: ""} ${
                    profileData.phoneNumberCell?.let {
                        Pattern.compile("\\d(?=(?:\\D*\\d){4})").matcher(it).replaceAll("*")
                    }
                }"
        }
    }

}
