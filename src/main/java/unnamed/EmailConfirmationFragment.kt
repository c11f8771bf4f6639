/*
 * Fills the confirmation screen's title, message and OK button from localized strings, and sends
 * OK taps to a ClickDispatcher built with 20 and this fragment.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class EmailConfirmationFragment : BaseFragment() {
    override fun getResourceId(): Int = R.layout.fragment_email_confirmation

    override fun init(view: View) {
        view.findViewById<View>(R.id.btn_ok)
            .setOnClickListener(ClickDispatcher(20, this))

        view.findViewById<CMTextView>(R.id.txt_email_confirmation).text =
            StringResources.getString("login_email_confirmation").orEmpty()

        view.findViewById<CMTextView>(R.id.txt_email_confirmation_message).text =
            StringResources.getString("login_password_reset_link_sent_message").orEmpty()

        // The same btn_ok view receives both the listener above and this text; a missing string
        // leaves the button blank.
        view.findViewById<CMButton>(R.id.btn_ok).text =
            StringResources.getString("global_ok").orEmpty()
    }
}
