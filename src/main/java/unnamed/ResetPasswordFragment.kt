/*
 * Offers a password reset either by e-mail or by security questions, and shows a masked e-mail
 * when one is given. init fills the texts, the radio group keeps emailSelected in step with the
 * checked option, and Continue is handed to ActionClickListener with this fragment.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMRadioButton
import com.rentatro.njezpass.presentation.utils.customview.CMRadioGroup
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.regex.Pattern

/** Forgot password: choose a reset link by e-mail or answering a security question. */
class ResetPasswordFragment : BaseFragment() {
    private lateinit var continueButton: CMButton
    private lateinit var radioGroup: CMRadioGroup
    private lateinit var emailRadioButton: CMRadioButton
    @JvmField var emailSelected = false

    override fun getResourceId(): Int = R.layout.fragment_reset_password

    override fun init(view: View) {
        continueButton = view.findViewById<CMButton>(R.id.btn_continue)
        radioGroup = view.findViewById(R.id.rgOptions)
        emailRadioButton = view.findViewById(R.id.rbEmail)

        val emailId = arguments?.getString("emailId")

        // Only an empty emailId hides the e-mail option; a missing one leaves it visible.
        if (emailId != null && emailId.length == 0) {
            emailRadioButton.visibility = View.GONE
        } else {
            emailRadioButton.visibility = View.VISIBLE
            val email = ((StringResources.c?.optString("global_email") ?: ""))
            // Keep the first three characters of the local part, mask the rest up to '@'
            val maskedEmail = arguments?.getString("emailId")?.let {
                Pattern.compile("(^[^@]{3}|(?!^)\\G)[^@]").matcher(it).replaceAll("$1*")
            }
            emailRadioButton.text =
                email + " " + maskedEmail
        }


        view.findViewById<CMTextView>(R.id.txt_forgot_passord).text = StringResources.c?.optString("login_reset_password") ?: ""
        view.findViewById<CMTextView>(R.id.txt_forgot_password_desc).text = StringResources.c?.optString("login_reset_password_description") ?: ""
        view.findViewById<CMRadioButton>(R.id.rbAnswerQuestions).text =StringResources.c?.optString("login_answer_security_questions") ?: ""
        continueButton.text = StringResources.c?.optString("global_continue") ?: ""


        continueButton.setOnClickListener(ActionClickListener(7, this))

        // emailSelected starts false and is true only while rbEmail is checked.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            emailSelected = checkedId == R.id.rbEmail
        }
    }
}
