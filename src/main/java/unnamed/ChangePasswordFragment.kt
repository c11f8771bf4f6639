/*
 * Sets up the change-password form once its layout is inflated. init binds the three password
 * inputs, the save button, the three rule labels and the tip. It then gives each input an
 * accessibility delegate built from its label key and its own ChangePasswordTextWatcher tied to
 * this fragment, and routes save clicks through a ClickDispatcher. Every visible text comes from a
 * StringResources key. The lateinit views are set only in init, so reading them before init runs
 * throws UninitializedPropertyAccessException.
 */
package unnamed

import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.AccessibilityHelper
import unnamed.ClickDispatcher
import unnamed.ChangePasswordTextWatcher
import unnamed.StringResources
import unnamed.ViewUtils
import unnamed.ViewLabelUtils

class ChangePasswordFragment : ProfileBaseFragment() {

    @JvmField var rule1Met = false
    @JvmField var rule2Met = false
    @JvmField var rule3Met = false
    
    override fun getResourceId(): Int = R.layout.fragment_change_password
    var toolbarTitle: CMTextView? = null
    lateinit var oldPasswordEdt: CMTextInput
    lateinit var newPasswordEdt: CMTextInput
    lateinit var confirmNewPasswordEdt: CMTextInput

    lateinit var saveButton: CMButton
    lateinit var passwordRule1: CMTextView
    lateinit var passwordRule2: CMTextView
    lateinit var passwordRule3: CMTextView
    lateinit var tvTip: CMTextView
    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        // mActivity!! throws a NullPointerException if the fragment has no activity set when init
        // runs.
        toolbarTitle?.setTextColor(mActivity!!.getColor(R.color.colorBlack))
        // When labels is null, the safe call yields null and orEmpty turns it into an empty title
        // instead of failing.
        val toolbar_title= StringResources.labels?.optString("settings_change_password").orEmpty()
        toolbarTitle?.setText(toolbar_title)
        oldPasswordEdt = view.findViewById(R.id.et_old_password)
        newPasswordEdt = view.findViewById(R.id.et_new_password)
        tvTip = view.findViewById(R.id.tv_tip)
        confirmNewPasswordEdt = view.findViewById(R.id.et_confirm_newpassword)
        saveButton = view.findViewById(R.id.btn_save)
        passwordRule1 = view.findViewById(R.id.txt_password_rule1)
        passwordRule2 = view.findViewById(R.id.txt_password_rule2)
        passwordRule3 = view.findViewById(R.id.txt_password_rule3)

        // Each inner edit text gets an AccessibilityHelper built with the same label key that the
        // visible label gets below, so the spoken name and the shown name come from one key.
        oldPasswordEdt.editText.setAccessibilityDelegate(
            AccessibilityHelper(
                StringResources.getLabel("account_old_password"),
                oldPasswordEdt.editText
            )
        )
        newPasswordEdt.editText.setAccessibilityDelegate(
            AccessibilityHelper(
                StringResources.getLabel("account_new_passwotd"),
                newPasswordEdt.editText
            )
        )
        confirmNewPasswordEdt.editText.setAccessibilityDelegate(
            AccessibilityHelper(
                StringResources.getLabel("account_confirm_new_password"),
                confirmNewPasswordEdt.editText
            )
        )
        saveButton.setOnClickListener(ClickDispatcher(12, this))
        // Each input gets its own ChangePasswordTextWatcher, bound to this fragment and to that input.
        oldPasswordEdt.editText.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                oldPasswordEdt
            )
        )
        newPasswordEdt.editText.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                newPasswordEdt
            )
        )
        confirmNewPasswordEdt.editText.addTextChangedListener(
            ChangePasswordTextWatcher(
                this,
                confirmNewPasswordEdt
            )
        )
        // Label the inputs, the save button and the password rules in turn
        (ViewUtils.setTextAndFind(
            "global_password_rule2",
            ViewUtils.setTextAndFind(
                "global_password_rule1",
                ViewUtils.setTextAndFind(
                    "global_password_requirements",
                    ViewLabelUtils.setButtonTextAndFind(
                        "global_save",
                        ViewUtils.setInputLabelAndFind(
                            "account_confirm_new_password",
                            ViewUtils.setInputLabelAndFind(
                                "account_new_passwotd",
                                ViewUtils.setInputLabelAndFind(
                                    "account_old_password",
                                    view.findViewById<CMTextInput>(R.id.et_old_password),
                                    view,
                                    R.id.et_new_password
                                ) as CMTextInput,
                                view,
                                R.id.et_confirm_newpassword
                            ) as CMTextInput,
                            view,
                            R.id.btn_save
                        ) as CMButton,
                        view,
                        R.id.txt_password_title
                    ) as CMTextView,
                    view,
                    R.id.txt_password_rule1
                ) as CMTextView,
                view,
                R.id.txt_password_rule2
            ) as CMTextView,
            view,
            R.id.txt_password_rule3
        ) as CMTextView).text = StringResources.getLabel("global_password_rule3")


        // The tip view is already held in tvTip, so its text is set directly rather than through
        // the chained calls above.
        tvTip.text = StringResources.getLabel("global_change_password_desc")

    }

    companion object {
        @JvmStatic
        fun validateOldPasswordNotEmpty(fragment: ChangePasswordFragment, input: CMTextInput): Unit {
            // Only an empty text counts, so a single space passes. A non-empty input's status is
            // left untouched here.
            if (input.text.toString().isEmpty()) {
                // A missing labels object gives an empty error message. showStatus is still
                // called, so the input enters the error state without text.
                val err = StringResources.labels?.optString("profile_error_enter_old_password").orEmpty()
                input.showStatus(CMTextInput.ValidationState.ERROR, err, false)
            }
        }
    }
}
