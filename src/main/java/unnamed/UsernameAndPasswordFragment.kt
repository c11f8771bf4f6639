/*
 * Builds the registration step where the user picks a username and password. init binds the views
 * and fills every label, rule and tip from StringResources by key. It then attaches a
 * RegistrationTextWatcher, built with this fragment and the matching input, to each of the three
 * text fields, and hands submit clicks to ActionClickListener with code 18.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class UsernameAndPasswordFragment : BaseFragment(){

    /**
     * Reading any of these views before init has run throws UninitializedPropertyAccessException.
     */
    lateinit var etUsername: CMTextInput
    lateinit var etPassword: CMTextInput
    lateinit var etConfirmPassword: CMTextInput
    lateinit var tvPasswordRule1: CMTextView
    lateinit var tvPasswordRule2: CMTextView
    lateinit var tvPasswordRule3: CMTextView
    lateinit var btnSubmit: CMButton
    lateinit var tvTip: CMTextView


    /**
     * The validity flags start false and are plain Java fields; each RegistrationTextWatcher
     * receives this fragment, which gives it access to them.
     */
    @JvmField var usernameValid = false
    @JvmField var passwordValid = false
    @JvmField var confirmPasswordValid = false

    override fun getResourceId() = R.layout.fragment_username_and_password

    override fun init(view: View) {

        tvTip = view.findViewById(R.id.tv_tip)

        etUsername = view.findViewById(R.id.et_username)
        etPassword = view.findViewById(R.id.et_password)
        etConfirmPassword = view.findViewById(R.id.et_confirm_password)
        tvPasswordRule1 = view.findViewById(R.id.txt_password_rule1)
        tvPasswordRule2 = view.findViewById(R.id.txt_password_rule2)
        tvPasswordRule3 = view.findViewById(R.id.txt_password_rule3)
        btnSubmit = view.findViewById(R.id.btn_submit)

        view.findViewById<CMTextView>(R.id.txt_username_and_password).text =
            StringResources.getString("register_username_password")
        view.findViewById<CMTextView>(R.id.txt_create_username).text =
            StringResources.getString("register_create_your_username_and_password_below")

        etUsername.setLabel(StringResources.getString("global_username"))
        etPassword.setLabel(StringResources.getString("global_password"))
        etConfirmPassword.setLabel(StringResources.getString("global_confirm_password"))

        btnSubmit.setText(StringResources.getString("globaL_submit"))

        view.findViewById<CMTextView>(R.id.txt_password_title).text =
            StringResources.getString("global_password_requirements")

        tvPasswordRule1.setText(
            StringResources.getString("global_password_rule1")
        )

        tvPasswordRule2.setText(
            StringResources.getString("global_password_rule2")
        )

        tvPasswordRule3.setText(
            StringResources.getString("global_password_rule3")
        )

        tvTip.setText(
            StringResources.getString("global_change_password_desc")
        )

        // Each watcher is attached to the inner EditText of its input, not the wrapper, and every
        // field gets its own watcher instance.
        etUsername.getEditText().addTextChangedListener(
            RegistrationTextWatcher(this, etUsername)
        )

        etPassword.getEditText().addTextChangedListener(
            RegistrationTextWatcher(this, etPassword)
        )

        etConfirmPassword.getEditText().addTextChangedListener(
            RegistrationTextWatcher(this, etConfirmPassword)
        )

        btnSubmit.setOnClickListener(
            ActionClickListener(18, this)
        )

    }

}
