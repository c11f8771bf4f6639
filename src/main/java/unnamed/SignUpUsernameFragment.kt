/*
 * Runs the sign-up step that collects a username, a password and its confirmation, a security
 * question and answer, and a four-digit PIN. onCreate builds the security-question map, and init
 * reads it, so onCreate must run first. init binds the views, sets their text from
 * StringResources, attaches click listeners and text watchers, and fills the dropdown. In edit
 * mode it also refills the inputs from userDetails. Five rule flags decide, through
 * updateContinueButton, whether Continue is enabled. onSignUpPageSaved takes the save result,
 * shows a new reference number in a dialog, stores the returned ids and moves to the next step.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.signup.SignUpModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import androidx.core.content.res.ResourcesCompat

class SignUpUsernameFragment : SignUpBaseFragment() {

    /**
     * Bound in init from the layout; reading any lateinit view before init has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var etUsername: CMTextInput
    internal lateinit var etPassword: CMTextInput
    internal lateinit var etConfirmPassword: CMTextInput
    internal lateinit var etAnswer: CMTextInput
    internal lateinit var etPIN: CMTextInput
    internal lateinit var ddSecurityQuestion: CMDropDownView
    internal lateinit var btnContinue: CMButton
    internal lateinit var tvCancel: CMTextView

    lateinit var tvPasswordRule1: CMTextView
    lateinit var tvPasswordRule2: CMTextView
    lateinit var tvPasswordRule3: CMTextView

    /**
     * Each flag starts false; updateContinueButton enables Continue only when all five are true.
     * In this file only the edit-mode branch of init sets any of them, and it sets rules 1, 4 and
     * 5.
     */
    var rule1Valid = false
    var rule2Valid = false
    var rule3Valid = false
    var rule4Valid = false
    var rule5Valid = false

    /**
     * Assigned in onCreate and read by init and fillSavedData. Its keys become the dropdown
     * values, and fillSavedData looks up a key by its stored value; insertion order sets the
     * default selection.
     */
    lateinit var securityQuestions: LinkedHashMap<String, String>

    lateinit var tvTip: CMTextView
    @JvmField var tvUsernameValidation: CMTextView? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_sign_up_username
    }


    /**
     * Views are bound first because every later step writes text, labels or listeners onto them.
     */
    override fun init(view: View) {
        tvTip = view.findViewById(R.id.tv_tip)

        tvPasswordRule1 = view.findViewById(R.id.txt_password_rule1)
        tvPasswordRule2 = view.findViewById(R.id.txt_password_rule2)
        tvPasswordRule3 = view.findViewById(R.id.txt_password_rule3)

        etUsername = view.findViewById(R.id.et_username)
        etPassword = view.findViewById(R.id.et_password)
        etConfirmPassword = view.findViewById(R.id.et_confirm_password)
        etAnswer = view.findViewById(R.id.et_security_answer)
        etPIN = view.findViewById(R.id.et_four_digit_pin)
        ddSecurityQuestion = view.findViewById(R.id.dd_security_question)
        btnContinue = view.findViewById(R.id.btn_continue)
        tvCancel = view.findViewById(R.id.tv_cancel)
        tvUsernameValidation = view.findViewById(R.id.tv_username_validation)


        (view.findViewById<View>(R.id.tv_username_password_label) as CMTextView).text =
            StringResources.getString("register_username_password")
        (view.findViewById<View>(R.id.txt_password_title) as CMTextView).text =
            StringResources.getString("global_password_requirements")
        (view.findViewById<View>(R.id.tv_security_questions_label) as CMTextView).text =
            StringResources.getString("global_security_question")
        (view.findViewById<View>(R.id.tv_four_digit_pin_label) as CMTextView).text =
            StringResources.getString("sign_up_4_digit_pin")
        (view.findViewById<View>(R.id.tv_username_validation) as CMTextView).text =
            StringResources.getString("global_username_validation")
        tvPasswordRule1.text = StringResources.getString("global_password_rule1")
        tvPasswordRule2.text = StringResources.getString("global_password_rule2")
        tvPasswordRule3.text = StringResources.getString("global_password_rule3")


        etUsername.setLabel(StringResources.getString("global_username"))
        etPassword.setLabel(StringResources.getString("global_password"))
        etConfirmPassword.setLabel(StringResources.getString("global_confirm_password"))
        etAnswer.setLabel(StringResources.getString("global_security_answer"))
        etPIN.setLabel(StringResources.getString("sign_up_enter_pin"))

        btnContinue.text = StringResources.getString("global_continue")
        tvCancel.text = StringResources.getString("global_cancel")

        tvTip.text = StringResources.getString("global_change_password_desc")

        // Queued on the parent rather than run at once, so it executes after init returns; if the
        // cancel view has no View parent, nothing is posted.
        val cancelParent = tvCancel.parent as? View
        cancelParent?.post(TouchAreaRunnable(tvCancel, 48, cancelParent, 0))

        // Continue and Cancel share one listener type, told apart only by the integer passed with
        // the fragment.
        btnContinue.setOnClickListener(
            LoginClickListener(
                this, 0
            )
        )
        tvCancel.setOnClickListener(
            LoginClickListener(
                this, 1
            )
        )

        // Each input gets its own watcher that holds both the fragment and the input it watches.
        this.etUsername.getEditText_2().addTextChangedListener(
            SignUpTextWatcher(this, this.etUsername)
        )

        this.etPassword.getEditText_2().addTextChangedListener(
            SignUpTextWatcher(this, this.etPassword)
        )

        this.etConfirmPassword.getEditText_2().addTextChangedListener(
            SignUpTextWatcher(this, this.etConfirmPassword)
        )

        this.etAnswer.getEditText_2().addTextChangedListener(
            SignUpTextWatcher(this, this.etAnswer)
        )

        this.etPIN.getEditText_2().addTextChangedListener(
            SignUpTextWatcher(this, this.etPIN)
        )

        val view1 = this.etPIN.getEditText_2()
        view1.accessibilityDelegate = ActionAccessibilityDelegate(5)

        val view2 = this.etAnswer.getEditText_2()
        view2.accessibilityDelegate = ActionAccessibilityDelegate(7)
        AppLogger.log("signUp", "Started", "SignUpUsernameFragment")

        // With an empty map the dropdown stays unfilled, the "Ended" log is skipped and so is the
        // edit-mode restore, so saved data is not refilled here.
        if (securityQuestions.size > 0) {
            val ddData = securityQuestions
            ddSecurityQuestion.setHashMap(ddData)

            // The first key in insertion order becomes the default selection; with keys Q1 and Q2,
            // Q1 is selected.
            val data = ArrayList(ddData.keys)
            val dd = ArrayList(data)

            if (dd.size > 0) {
                val text = dd[0].toString()
                ddSecurityQuestion.setSelectedValue(text)
            } else {
                ddSecurityQuestion.setSelectedValue("")
            }
            AppLogger.log("signUp", "Ended", "SignUpUsernameFragment")
            // After restoring, rules 1, 4 and 5 are forced true, but rules 2 and 3 keep whatever
            // values they hold, so Continue is enabled only if those two are already true.
            if (signUpActivity().isEditMode) {
                fillSavedData()
                rule1Valid = true
                rule4Valid = true
                rule5Valid = true
                updateContinueButton()
            }

        }
    }

    /**
     * Copies userDetails into the inputs, turning null fields into empty text. Password and
     * confirmation are written only when non-empty, so an empty saved value leaves the current
     * text in place. It runs from the edit-mode branch of init and from onBackPressed.
     */
    fun fillSavedData() {
        AppLogger.log("AutoFill", "Started ", "SignUpUsernameFragment")
        etUsername.setText(userDetails().username ?: "")
        // The saved question text is turned back into its map key by value. Any exception is
        // logged and swallowed, so the answer, PIN and passwords are still filled.
        try {
            ddSecurityQuestion.setSelectedDescription(
                AppUtils.findKeyByValue(
                    userDetails().securityQuestion ?: "",
                    securityQuestions
                ) ?: ""
            )
        } catch (e: java.lang.Exception) {
            AppLogger.logError(
                "SignUpUserNameFragment + $e",
                "SignUpUsernameFragment"
            )
        }
        etAnswer.setText(userDetails().securityAnswer ?: "")
        etPIN.setText(userDetails().pin ?: "")
        if (userDetails().password != null && userDetails().password!!.isNotEmpty()) {
            etPassword.setText(userDetails().password.toString())
        }
        if (userDetails().confirmPassword != null && userDetails().confirmPassword!!.isNotEmpty()) {
            etConfirmPassword.setText(userDetails().confirmPassword.toString())
        }
        AppLogger.log("AutoFill", "Ended", "SignUpUsernameFragment")
    }

    /**
     * For example, with rules 1 to 4 true and rule 5 false, the button is disabled.
     */
    fun updateContinueButton() {
        if (rule1Valid &&
            rule2Valid &&
            rule3Valid &&
            rule4Valid &&
            rule5Valid
        ) {
            btnContinue.enable()
        } else {
            btnContinue.disable()
        }
    }

    /**
     * The dialog, steps-fragment update and reference storage happen only for a non-null reference
     * that differs from the stored one, so a repeat save with the same number skips them. The
     * account ids and the step advance run on every call.
     */
    override fun onSignUpPageSaved(presentationModel: SignUpModel.PresentationModel) {
        val refrenceNumber = presentationModel.refrenceNumber
        if (refrenceNumber != null && refrenceNumber != userDetails().referenceNumber) {

            val activity = mActivity

            // The dialog is built only while the activity is alive, since showing a window for a
            // finishing or destroyed activity fails. The reference is still stored below either
            // way.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(activity)
                dialogBuilder.setCancelable(false)
                val alertDialog = dialogBuilder.create()
                // format fills the template with the reference; if StringResources.strings is
                // null, the template is empty. For example, "Saved with ID %s" with R123 gives
                // "Saved with ID R123".
                val message = StringResources.strings?.optString("sign_up_details_are_saved_with_reference_id")
                    .orEmpty().format(refrenceNumber)
                val spannable = SpannableString(message)
                val linkSpan = LinkClickSpan(2, activity, refrenceNumber)
                // The spans cover the first place the reference number appears in the formatted
                // message. If the template leaves the number out, no spans are set.
                val start = message.indexOf(refrenceNumber)
                // In the example, start is 14 and end is 18, which covers "R123" exactly.
                val end = start + refrenceNumber.length
                if (start >= 0) {
                spannable.setSpan(
                    ForegroundColorSpan(activity.getColor(R.color.colorAccent)),
                    start,
                    end,
                    18
                )
                spannable.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    18
                )
                spannable.setSpan(linkSpan, start, end, 33)
                }
                alertDialog.setMessage(spannable)

                alertDialog.setButton(
                    -1,
                    StringResources.strings?.optString("global_ok").orEmpty(),
                    DialogDismissListener(alertDialog, 0)
                )

                if (!activity.isFinishing && !activity.isDestroyed) {
                    // The title shows the label and the raw number, while its content description
                    // uses the spoken form of the number so screen readers read it through
                    // toSpokenText.
                    val customView = TextView(activity)
                    customView.text =
                        StringResources.strings?.optString("sign_up_reference_id").orEmpty() + " " + refrenceNumber
                    customView.contentDescription =
                        StringResources.strings?.optString("sign_up_reference_id").orEmpty() + " " + AccessibilityUtils.toSpokenText(
                            refrenceNumber
                        )
                    customView.setTextColor(activity.getColor(R.color.colorBlack))
                    customView.textSize = 18f
                    customView.typeface = ResourcesCompat.getFont(activity, R.font.roboto_medium)
                    customView.setPadding(64, 40, 40, 10)
                    customView.isFocusable = true
                    customView.isFocusableInTouchMode = true
                    customView.isClickable = true
                    customView.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES
                    alertDialog.setCustomTitle(customView)

                    // The dialog must be shown before android.R.id.message is looked up, because
                    // its content views are created when it is shown; before that the lookup gives
                    // null.
                    alertDialog.show()

                    val textView: TextView? = alertDialog.findViewById(android.R.id.message)
                    textView?.typeface = ResourcesCompat.getFont(activity, R.font.roboto)
                    textView?.setTextColor(activity.getColor(R.color.text_dialog_reference_id))
                    // Without LinkMovementMethod the TextView would not pass taps to the
                    // LinkClickSpan.
                    textView?.movementMethod = LinkMovementMethod.getInstance()

                    // Every exact, case-sensitive occurrence of the number is replaced with its
                    // spoken form and stored as the message's description, while the message view
                    // itself is marked not important for accessibility.
                    val formattedReferenceId =
                        message.replace(
                            refrenceNumber,
                            AccessibilityUtils.toSpokenText(refrenceNumber),
                            false
                        )

                    textView?.contentDescription = formattedReferenceId
                    textView?.importantForAccessibility =
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO

                    // Runs 500 ms later, after the dialog has had time to lay out, with the dialog
                    // and both text views.
                    customView.postDelayed(DispatchRunnable4(alertDialog, customView, textView), 500)
                }
            }

            // If no fragment carries this tag, the safe calls skip the update.
            val fragment =
                getFragmentManager()?.findFragmentByTag("SignUpStepsFragment") as SignUpStepsFragment?
            fragment?.setReferenceIdText(refrenceNumber)
            // Storing the number here is what makes a later save with the same reference skip the
            // dialog.
            userDetails().referenceNumber = refrenceNumber
        }
        signUpActivity().signUpData.accountDetails.accountId = presentationModel.accountId
        signUpActivity().signUpData.accountDetails.paymentSessionId = presentationModel.paymentSessionId
        signUpActivity().showNextStep()
    }

    /**
     * Refills the inputs from userDetails, replacing current edits with the stored values, and
     * returns true every time.
     */
    override fun onBackPressed(): Boolean {
        fillSavedData()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag comparison ignores case, so "y" or "Y" picks challangeSecQuestionList and any
        // other value picks challangeQuestionList.
        this.securityQuestions = if (AppConfig.secQuestionFlag.equals(
                "Y",
                true
            )
        ) AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeSecQuestionList) else AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.challangeQuestionList)
    }
}
