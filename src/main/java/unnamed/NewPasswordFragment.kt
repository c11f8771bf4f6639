/*
 * Sets up the screen where a new password is entered twice. init binds the two inputs, the three
 * rule labels, the tip and the save button, hands save clicks to a ClickDispatcher, and gives each
 * input's editText_2 its own PasswordTextWatcher tied to this fragment. Every heading, rule, label
 * and button text is looked up by key through getLocalizedString.
 */
package unnamed

import unnamed.BaseFragment
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class NewPasswordFragment : BaseFragment() {
    lateinit var etNewPassword: CMTextInput
    lateinit var etConfirmNewPassword: CMTextInput
    lateinit var tvPasswordRule1: CMTextView
    lateinit var tvPasswordRule2: CMTextView
    lateinit var tvPasswordRule3: CMTextView
    lateinit var btnSave: CMButton
    /**
     * Both validity flags start false for each new fragment instance.
     */
    var newPasswordValid = false
    var confirmPasswordValid = false
    lateinit var tvTip: CMTextView
    override fun getResourceId() = R.layout.fragment_new_password
    override fun init(view: View) {
        // The listener goes on the same btn_save view that is stored in btnSave below, so both
        // lookups refer to one button.
        view.findViewById<CMButton>(R.id.btn_save).setOnClickListener(ClickDispatcher(26, this))
        tvTip = view.findViewById(R.id.tv_tip)
        etNewPassword = view.findViewById(R.id.et_new_password)
        etConfirmNewPassword = view.findViewById(R.id.et_confirm_new_password)
        tvPasswordRule1 = view.findViewById(R.id.txt_password_rule1)
        tvPasswordRule2 = view.findViewById(R.id.txt_password_rule2)
        tvPasswordRule3 = view.findViewById(R.id.txt_password_rule3)
        btnSave = view.findViewById(R.id.btn_save)

        etNewPassword.editText_2.addTextChangedListener(PasswordTextWatcher(this, etNewPassword))
        etConfirmNewPassword.editText_2.addTextChangedListener(
            PasswordTextWatcher(
                this,
                etConfirmNewPassword
            )
        )

        view.findViewById<CMTextView>(R.id.txt_new_password).text =
            "global_new_password".getLocalizedString()
        view.findViewById<CMTextView>(R.id.txt_new_password_desc).text =
            "global_new_password_description".getLocalizedString()
        // setLabel sets the inputs' own labels, which are separate from the heading texts set
        // above.
        etNewPassword.setLabel("global_new_password".getLocalizedString())
        etConfirmNewPassword.setLabel("global_confirm_new_password".getLocalizedString())

        btnSave.text = "global_save".getLocalizedString()
        view.findViewById<CMTextView>(R.id.txt_password_title).text =
            "global_password_requirements".getLocalizedString()

        tvPasswordRule1.text = "global_password_rule1".getLocalizedString()
        tvPasswordRule2.text = "global_password_rule2".getLocalizedString()
        tvPasswordRule3.text = "global_password_rule3".getLocalizedString()

        tvTip.text = "global_change_password_desc".getLocalizedString()
    }

}
