/*
 * Sign-up step that collects primary and secondary email addresses, cell and landline numbers,
 * text-message authorization, survey opt-in and statement delivery frequency. onCreate builds the
 * statement delivery list first, and init then binds the views, sets their labels, attaches one
 * text watcher per input and wires the click listeners. The public boolean flags are shared state:
 * outside code writes them, and updateContinueButton reads them to enable or disable the continue
 * button. When back navigation is blocked, populateFields refills the form from accountInfo and
 * the email and phone flags are forced true. onAccountUpdated moves the host activity to its next
 * step.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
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
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class SignUpEmailPhoneFragment : SignUpBaseFragment() {
    companion object {
        @JvmStatic
        fun SignUpEmailPhoneFragment.setupVerifyEmailClick() {
            // The listener is attached only when both flags are true; otherwise any listener
            // already on the view stays as it is.
            if (emailVerifiable && emailVerified) {
                verifyEmailText!!.setOnClickListener(SignUpClickListener(this, 4))
            }
        }

        @JvmStatic
        fun SignUpEmailPhoneFragment.setupVerifySecondaryEmailClick() {
            if (secondaryEmailVerifiable && secondaryEmailVerified) {
                verifySecondaryEmailText!!.setOnClickListener(SignUpClickListener(this, 3))
            }
        }

        @JvmStatic
        fun SignUpEmailPhoneFragment.isDuplicateEmail(
            primary: CMTextInput,
            secondary: CMTextInput
        ): Boolean {
            if (primary.getText().toString()
                    .equals(secondary.getText().toString(), ignoreCase = true)
            ) {
                // The error is shown on the secondary field only, with an empty message when the
                // labels object is null.
                secondary.showStatus(
                    CMTextInput.ValidationState.ERROR,
                    StringResources.labels?.optString("global_error_duplicate_emails") ?: "", false
                )
                return true
            }
            return false
        }

        /**
         * Returns true only when both texts match, ignoring case. The error is shown only once the
         * confirmation field has text, but an empty confirmation still returns false.
         */
        @JvmStatic
        fun SignUpEmailPhoneFragment.validateEmailsMatch(
            primary: CMTextInput,
            confirm: CMTextInput
        ): Boolean {
            val primaryVal = primary.getText().toString()
            val confirmVal = confirm.getText().toString()
            if (!primaryVal.equals(confirmVal, ignoreCase = true)) {
                if (!confirmVal.isNullOrEmpty()) {
                    confirm.showStatusWithFocus(
                        CMTextInput.ValidationState.ERROR,
                        StringResources.labels?.optString("global_emails_do_not_match") ?: "", false, false
                    )
                }
                return false
            }
            return true
        }
    }

    /**
     * The lateinit views are assigned in init. Reading any of them before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var emailInput: CMTextInput
    lateinit var confirmEmailInput: CMTextInput
    lateinit var secondaryEmailInput: CMTextInput
    lateinit var confirmSecondaryEmailInput: CMTextInput
    lateinit var cellPhoneInput: CMTextInput
    lateinit var landlineInput: CMTextInput
    lateinit var textMessageAuthCheckBox: CMCheckBox

    lateinit var messagesTermsText: CMTextView
    lateinit var surveyOptInCheckBox: CMCheckBox

    lateinit var statementDeliveryDropDown: CMDropDownView
    lateinit var continueButton: CMButton
    lateinit var cancelText: CMTextView

    @JvmField var emailVerifiable: Boolean = false
    @JvmField var secondaryEmailVerifiable: Boolean = false
    @JvmField var emailVerified = false
    @JvmField var secondaryEmailVerified = false
    @JvmField var cellPhoneOptional: Boolean = false
    @JvmField var landlineOptional: Boolean = false

    lateinit var verifyEmailText: CMTextView
    lateinit var verifySecondaryEmailText: CMTextView

    @JvmField var cellPhoneEntered: Boolean = false
    @JvmField var landlineEntered: Boolean = false

    /**
     * Assigned in onCreate, so it is ready before init passes it to the drop-down.
     */
    lateinit var stmtDeliveryList: LinkedHashMap<String, String>

    /**
     * The cast assumes the host is a SignUpActivity and throws ClassCastException otherwise.
     */
    override fun onAccountUpdated(model: SignUpModel.PresentationModel?) {
        (mActivity as SignUpActivity).moveToNextStep()
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_email_and_phone
    }

    override fun init(view: View) {
        emailInput = ViewUtils.findRequiredView(view, R.id.et_email) as CMTextInput
        confirmEmailInput = view.findViewById(R.id.et_confirm_email)
        secondaryEmailInput = view.findViewById(R.id.et_secondary_email)
        cellPhoneInput = view.findViewById(R.id.et_cell_phone)
        landlineInput = view.findViewById(R.id.et_landline)
        confirmSecondaryEmailInput = view.findViewById(R.id.et_confirm_secondary_email)
        //messagesAlertTerms
        textMessageAuthCheckBox = view.findViewById(R.id.cb_mobile_terms_of_use)
        //mobileTermsOfUse
        val mobileTermsOfUseText: CMTextView = view.findViewById(R.id.tv_mobile_terms_of_use)
        //mobileTermsOfUseClick
        messagesTermsText = view.findViewById(R.id.tv_messages_terms_of_use_click)
        //surveyOptin
        surveyOptInCheckBox = view.findViewById(R.id.cb_survey_opt_in)

        //statementDelivery
        statementDeliveryDropDown = view.findViewById(R.id.dd_statement_delivery)

        continueButton = view.findViewById(R.id.btn_continue)
        cancelText = view.findViewById(R.id.tv_cancel)

        //verifyEmail
        verifyEmailText = view.findViewById(R.id.tv_verify_email)
        //verifySecondaryEmail
        verifySecondaryEmailText = view.findViewById(R.id.tv_verify_secondary_email)

        (ViewLabelUtils.setLabelAndFind(
            "sign_up_how_would_you_like",
            ViewLabelUtils.setLabelAndFind(
                "sign_up_add_secondary_email_address",
                ViewLabelUtils.setLabelAndFind(
                    "sign_up_email_and_phone",
                    view.findViewById<CMTextView>(R.id.tv_email_phone_label),
                    view, R.id.tv_secondary_email
                ) as CMTextView,
                view, R.id.tv_statements_delivery_label
            ) as CMTextView,
            view, R.id.tv_note
        ) as CMTextView).setText(StringResources.getLabel("sign_up_note_monthly_statements"))

        emailInput!!.setLabel(StringResources.getLabel("global_email_address"))
        confirmEmailInput!!.setLabel(StringResources.getLabel("sign_up_confirm_email"))
        secondaryEmailInput!!.setLabel(StringResources.getLabel("sign_up_secondary_email"))
        confirmSecondaryEmailInput!!.setLabel(StringResources.getLabel("sign_up_confirm_secondary_email"))
        cellPhoneInput!!.setLabel(StringResources.getLabel("global_cell_phone"))
        landlineInput!!.setLabel(StringResources.getLabel("sign_up_landline_alternate_phone"))

        surveyOptInCheckBox.setText(AppUtils.parseHtml(StringResources.getLabel("sign_up_survey_optin")))

        continueButton!!.text = StringResources.getLabel("global_continue")
        cancelText!!.text = StringResources.getLabel("global_cancel")
        verifyEmailText!!.text = StringResources.getLabel("verify_email")
        verifySecondaryEmailText.text = StringResources.getLabel("verify_email")

        // A null labels object falls back to an empty string, so the HTML is parsed from an empty
        // label.
        val url = StringResources.labels?.optString("sign_up_messages_alerts") ?: ""
        val termsCondition = AppUtils.parseHtml(url)
        val spannableString = SpannableString(termsCondition)
        val clickSpan = LinkSpan(2, this)

        val termTitle = StringResources.labels?.optString("ezpass_click_here") ?: ""
        // indexOf returns -1 when the phrase is absent, and the spans are then skipped. For
        // example, the text "Tap here to read" with the phrase "here" gives start 4 and end 8.
        val start: Int = termsCondition.indexOf(termTitle)
        val end = start.plus(termTitle.length)
        if (start >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(mActivity!!.getColor(R.color.colorSky)),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            // Colour and bold use inclusive bounds. The click span is exclusive, so text inserted
            // at its edges would not become clickable.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            spannableString.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // LinkMovementMethod is needed for the click span to receive taps.
        view.findViewById<CMTextView>(R.id.tv_mobile_terms_of_use).apply {
            text = spannableString
            movementMethod = LinkMovementMethod.getInstance()
        }

        setAccessibilityDelegateForDigits(cellPhoneInput!!.editText)
        setAccessibilityDelegateForDigits(landlineInput!!.editText)

        AccessibilityUtils.setClickableRole(verifyEmailText)
        AccessibilityUtils.setClickableRole(view.findViewById<TextView>(R.id.tv_secondary_email))
        AccessibilityUtils.setMinTouchTarget(verifyEmailText, 38)
        AccessibilityUtils.setMinTouchTarget(verifySecondaryEmailText, 48)
        AccessibilityUtils.setMinTouchTarget(view.findViewById<View>(R.id.tv_secondary_email), 38)
        AccessibilityUtils.setMinTouchTarget(textMessageAuthCheckBox, 38)
        AccessibilityUtils.setMinTouchTarget(surveyOptInCheckBox, 38)

        // The first value is preselected only when the list is non-empty. populateFields may later
        // replace it with a saved frequency.
        statementDeliveryDropDown.setHashMap(stmtDeliveryList)

        val mStringList: MutableList<String> = ArrayList(stmtDeliveryList.values)
        if (mStringList.isNotEmpty()) statementDeliveryDropDown.setSelectedValue(mStringList[0].toString())

        view.findViewById<CMTextView>(R.id.tv_secondary_email)
            .setOnClickListener(ClickDispatcher(15, view.findViewById(R.id.ll_secondary_email)))

        // Each input gets its own watcher instance bound to this fragment and to that input.
        emailInput!!.editText.addTextChangedListener(EmailPhoneTextWatcher(this, emailInput!!))
        confirmEmailInput!!.editText.addTextChangedListener(
                EmailPhoneTextWatcher(this, confirmEmailInput!!)
            )
        secondaryEmailInput!!.editText.addTextChangedListener(
                EmailPhoneTextWatcher(this, secondaryEmailInput!!)
            )
        confirmSecondaryEmailInput!!.editText.addTextChangedListener(
                EmailPhoneTextWatcher(
                    this,
                    confirmSecondaryEmailInput!!
                )
            )
        cellPhoneInput!!.editText.addTextChangedListener(EmailPhoneTextWatcher(this, cellPhoneInput!!))
        landlineInput!!.editText.addTextChangedListener(EmailPhoneTextWatcher(this, landlineInput!!))

        //Click Listener
        messagesTermsText.setOnClickListener(SignUpClickListener(this, 0))
        continueButton!!.setOnClickListener(SignUpClickListener(this, 1))
        cancelText!!.setOnClickListener(SignUpClickListener(this, 2))

        // Restore the previously entered values and treat them as already validated
        if (signUpActivity.isBackBlocked) {
            populateFields(view)
            emailVerifiable = true
            emailVerified = true
            cellPhoneOptional = true
            landlineOptional = true
            updateContinueButton()
        }
    }

    /**
     * Only the four email views are looked up when missing. The checkboxes, phone inputs and
     * drop-down must already have been set by init, or the calls below throw.
     */
    fun populateFields(view: View) {
        if (!::emailInput.isInitialized)
            emailInput = view.findViewById(R.id.et_email)
        emailInput.setText(accountInfo.email ?: "")
        if (!::confirmEmailInput.isInitialized)
            confirmEmailInput = view.findViewById(R.id.et_confirm_email)
        confirmEmailInput.setText(accountInfo.confirmEmail ?: "")
        if (!::secondaryEmailInput.isInitialized)
            secondaryEmailInput = view.findViewById(R.id.et_secondary_email)
        secondaryEmailInput.setText(accountInfo.secondaryEmail ?: "")
        if (!::confirmSecondaryEmailInput.isInitialized)
            confirmSecondaryEmailInput = view.findViewById(R.id.et_confirm_secondary_email)
        confirmSecondaryEmailInput.setText(accountInfo.confirmSecondaryEmail ?: "")
        // Only an exact "Y" checks the box; null or any other value unchecks it.
        textMessageAuthCheckBox.isChecked = (accountInfo.textMessageAuth ?: "") == "Y"
        surveyOptInCheckBox.isChecked = accountInfo.surveyOptIn == "Y"
        cellPhoneInput.setText(phoneNumberFormatText(accountInfo.cellPhone ?: ""))
        landlineInput.setText(phoneNumberFormatText(accountInfo.alternatePhone ?: ""))
        // This runs after the saved checkbox state is applied and overrides it. A 10-digit cell
        // number leaves the box enabled and checked; anything else leaves it disabled and
        // unchecked.
        updateTextMessageAuth(accountInfo.cellPhone ?: "")
        // An empty or null saved frequency keeps whatever selection init made.
        if ((accountInfo.statementDeliveryFrequency ?: "").isNotEmpty())
            statementDeliveryDropDown.setSelectedValue((accountInfo.statementDeliveryFrequency ?: "").toString())
    }

    /**
     * Gate one needs both email flags, cellPhoneEntered, and at least one of the two optional
     * flags.
     */
    fun updateContinueButton() {
        if (!emailVerifiable || !emailVerified || !cellPhoneEntered || !(cellPhoneOptional || landlineOptional)) {
            continueButton!!.disable()
            return
        }
        // Gate two passes when the secondary email is verified and a landline is entered, or when
        // both secondary email fields are empty.
        if ((secondaryEmailVerifiable && secondaryEmailVerified && landlineEntered) ||
            (secondaryEmailInput!!.getText().toString().isEmpty() &&
                    confirmSecondaryEmailInput!!.getText().toString().isEmpty())
        ) {
            // Text in a phone field whose optional flag is false disables the button. For example,
            // with landlineOptional false and a non-empty landline, the button stays disabled even
            // after the first two gates pass.
            if ((!cellPhoneOptional && cellPhoneInput!!.getText().toString().isNotEmpty()) ||
                (!landlineOptional && landlineInput!!.getText().toString().isNotEmpty())) {
                continueButton!!.disable()
                return
            }
            continueButton!!.enable()
            return
        }
        continueButton!!.disable()
    }

    fun showTermsOfUseFragment() {
        val termsAndConditionsFragment = TermsAndConditionsFragment()
        val args = Bundle()
        // The target fragment receives this string under the "key" argument.
        args.putString("key", "isMessagesAlertTermsOfUse")
        termsAndConditionsFragment.arguments = args
        replaceFragment(
            R.id.frame_sign_up, termsAndConditionsFragment,
            "TermsAndConditionsFragment", true
        )
    }

    // Text message authorization is only possible for a complete 10-digit number
    fun updateTextMessageAuth(phoneNumber: String) {
        // Only parentheses, spaces and hyphens are removed. "(201) 555-0123" becomes "2015550123",
        // which has length 10, while "+1 201 555 0123" keeps the plus sign and fails the check.
        val numberClean = phoneNumber
            .replace("(", "", false)
            .replace(")", "", false)
            .replace(" ", "", false)
            .replace("-", "", false)
            .trim()
        if (numberClean.length == 10) {
            textMessageAuthCheckBox.isEnabled = true
            textMessageAuthCheckBox.isChecked = true
        } else {
            textMessageAuthCheckBox.isEnabled = false
            textMessageAuthCheckBox.isChecked = false
        }
    }

    /**
     * Returns true in every case. When the fragment has no view, nothing is repopulated.
     */
    override fun onBackPressed(): Boolean {
        view?.let { populateFields(it) }
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "business" in any letter case selects the business list; any other account type,
        // including null, selects the private list.
        stmtDeliveryList = if ("BUSINESS".equals(
                AppConfig.accountType,
                ignoreCase = true
            )
        ) AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stmtDeliveryFreqBusinessList)
        else AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.stmtDeliveryFreqPrivateList)
    }
}
