/*
 * Shows the sign-up prompt layout with the toolbar title and divider hidden, fills its texts from
 * AppConfig labels, and sends both the skip link and the sign-up button to the same sign-up URL.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.BaseFragment

class SignUpSaveFragment : BaseFragment() {
    override fun getResourceId(): Int = R.layout.fragment_signup_save

    override fun init(view: View) {
        view?.let { view->
            view.findViewById<CMTextView>(R.id.toolbar_title)?.visibility = View.GONE
            view.findViewById<View>(R.id.view_line).visibility = View.GONE

            view.findViewById<View>(R.id.tv_skip).setOnClickListener { navigateToSignUp(it) }
            view.findViewById<View>(R.id.btn_signup).setOnClickListener { navigateToSignUp(it) }

            // When labels is null each text falls back to an empty string; the description also
            // passes through AppUtils.parseHtml.
            view.findViewById<CMTextView>(R.id.tv_signup_title).text =
                AppConfig.labels?.optString("pay_bill_signup_save") ?: ""
            view.findViewById<CMTextView>(R.id.tv_signup_save_desc).text =
                AppUtils.parseHtml(AppConfig.labels?.optString("pay_bill_signup_save_description") ?: "")

            view.findViewById<CMButton>(R.id.btn_signup).text =
                AppConfig.labels?.optString("global_sign_up") ?: ""
            view.findViewById<CMTextView>(R.id.tv_skip).text =
                AppConfig.labels?.optString("global_skip") ?: ""
        }
    }

    fun navigateToSignUp(view: View) {
        // Opens the URL with ACTION_VIEW, handing it to whichever app handles that link instead of
        // staying in this fragment.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ActionCodes.signUpUrl)))
    }
}
