/*
 * Shows a sign-in form for a violation resolution plan. init reads the violation details from the
 * arguments, totals the selected eligible amounts, sets every label from string resources and
 * wires the inputs and links. The continue button checks the credentials locally, then hands off
 * to AuthActionClickListener, which the forgot links and an error dialog also use with other
 * modes. The overridden onError and onResolutionPlanResponse handle outcomes: a plan with payment
 * and day options opens AvrpPaymentPlanFragment, and any other plan ends in a dialog leading home.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class AvrpLoginFragment : ViolationInvoiceFragment() {
    var usernameInput: CMTextInput? = null
    var passwordInput: CMTextInput? = null
    @JvmField
    var loginButton: CMButton? = null
    /**
     * Both flags are set by the text watchers below to whether each box holds at least one
     * character; spaces count as content.
     */
    var isUserNameValid = false
    var isPasswordValid = false
    /**
     * Both lateinit fields are assigned at the start of init; reading them earlier, as
     * onResolutionPlanResponse does with violationResponse, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var violationResponse: GetViolationDetailsModel.ViolationResponse
    lateinit var tvAmount: CMTextView
    /**
     * Starts at 0.0 and grows in init by each qualifying amount; for two selected eligible
     * violations of 10.5 and 4.5 it becomes 15.0.
     */
    var totalAmount = 0.0
    /**
     * Forwarded unchanged under "avrpReq" to the plan screen; if it is still null, null is what
     * gets passed.
     */
    var request: AvrpSignInModel.AvrpSignInRequest? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_avrp_login
    }

    override fun init(view: View) {
        tvAmount = view.findViewById(R.id.txt_checkout_amount)
        // The !! and the cast make "violationRes" a precondition: missing arguments or a missing
        // key throw NullPointerException, and a value of another type throws ClassCastException.
        violationResponse = arguments?.getSerializable("violationRes")!! as GetViolationDetailsModel.ViolationResponse
        arguments?.getString("message")
        // Sum the amounts of the selected violations eligible for the resolution plan
        for (violation in violationResponse.violationList.orEmpty()) {
            // Both conditions must hold: the flag is compared case-sensitively to "Y", so "y" or a
            // null flag skips the amount, as does an unselected violation.
            if (violation.vrpEligible == "Y" && violation.isSelected) {
                totalAmount = totalAmount.plus(violation.amountInDouble)
            }
        }

        // The double's toString, such as "15.0", is what goes to formatCurrency.
        tvAmount.text = totalAmount?.let { AppUtils.formatCurrency(it.toString()) }
        usernameInput = view.findViewById(R.id.et_userName)
        passwordInput = view.findViewById(R.id.et_password)
        loginButton = view.findViewById(R.id.btn_login)
        view.findViewById<CMTextView>(R.id.toolbar_title)

        usernameInput?.setLabel(StringResources.getString("login_user_id"))
        passwordInput?.setLabel(StringResources.getString("global_password"))

        view.findViewById<CMTextView>(R.id.txt_password_case_sensitive).text = StringResources.getString("global_password_case_sensitive")
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("avrp_vrp_full_form")
        view.findViewById<CMTextView>(R.id.tv_vrp_forgot_username).text = StringResources.getString("login_forgot_username")
        view.findViewById<CMTextView>(R.id.tv_vrp_forgot_password).text = StringResources.getString("login_forgot_password")
        view.findViewById<CMTextView>(R.id.txt_payment_amouont).text = StringResources.getString("payment_amount")
        view.findViewById<CMTextView>(R.id.txt_payment_instruction).text = StringResources.getString("vrp_login_message2")
        view.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text = StringResources.getString("vrp_login_message1")
        loginButton?.setText(StringResources.getString("global_continue"))

        loginButton?.setOnClickListener {
            // A missing input or edit text yields an empty string, so it falls into the empty
            // checks below instead of throwing.
            val username = usernameInput?.getEditText_2()?.text?.toString().orEmpty()
            val password = passwordInput?.getEditText_2()?.text?.toString().orEmpty()
            // Checks run in order and stop at the first failure, so a username "abc" with an empty
            // password shows only the email error; the password is checked for presence only,
            // never for format.
            if (username.isEmpty()) {
                displayNotificarionsMessage(StringResources.getString("app_name"), StringResources.getString("global_username_required_msg"), isError = true)
                return@setOnClickListener
            }
            if (!AppUtils.isValidEmail(username)) {
                displayNotificarionsMessage(
                    StringResources.getString("app_name"),
                    StringResources.getString("login_email_error"),
                    isError = true
                )
                return@setOnClickListener
            }
            if (password.isEmpty()) {
                displayNotificarionsMessage(
                    StringResources.getString("app_name"),
                    StringResources.getString("login_password_msg"),
                    isError = true
                )
                return@setOnClickListener
            }
            // Builds the request from the selected violations and the credentials, keeps it so
            // the plan response can forward it to the next screen, and sends it.
            AuthActionClickListener(this, 0).onClick(it)
        }

        // The keyboard's Done action and an Enter key-down both go through performClick, so they
        // pass the same validation as a tap; returning true consumes the event, while other keys
        // and Enter key-up return false.
        passwordInput?.getEditText_2()?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_DONE ||
                (event?.keyCode == android.view.KeyEvent.KEYCODE_ENTER && event.action == android.view.KeyEvent.ACTION_DOWN)) {

                loginButton?.performClick()
                true
            } else {
                false
            }
        }
        view.findViewById<CMTextView>(R.id.tv_vrp_forgot_username).setOnClickListener {
            // Modes 1 and 2 go to the same listener class that sign-in uses with mode 0.
            AuthActionClickListener(this, 1).onClick(it)
        }
        view.findViewById<CMTextView>(R.id.tv_vrp_forgot_password).setOnClickListener {
            AuthActionClickListener(this, 2).onClick(it)
        }

        usernameInput?.getEditText_2()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isUserNameValid = s != null && s.isNotEmpty()
            }
        })

        passwordInput?.getEditText_2()?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isPasswordValid = s != null && s.isNotEmpty()
            }
        })
    }

    override fun onError(responce: NzError.ErrorResponce?) {
        // These login failures are shown in a dialog; anything else goes to the activity
        when (responce?.error) {
            "1638", "1713", "1714", "1718" -> {
                // A null or empty description falls back to the generic unknown-error text.
                val reason = responce?.error_description.takeIf { !it.isNullOrEmpty() }
                    ?: StringResources.getString("global_unknown_error")
                displayNotificarionsMessage(
                    StringResources.getString("app_name"),
                    reason,
                    StringResources.getString("login"),
                    StringResources.getString("global_ok"),
                    {
                        // The confirm action reuses mode 2, the same mode as the forgot-password
                        // link, with no view.
                        AuthActionClickListener(this, 2).onClick(null)
                    },
                    {
                    }
                )

            }
            else -> {
                // Any other code, including a null response, goes to the activity; if mActivity is
                // null nothing is shown.
                mActivity?.showErrorResponse(responce)
            }

        }
    }

    override fun onResolutionPlanResponse(response: AVRPResponse.AvrpResponse?) {
        // Valid only when statusCode is exactly "0" and both the payment and day option lists are
        // non-empty; a "0" status with payment options but an empty day list still counts as
        // invalid.
        val optionsIsValid = if (response?.statusCode == "0") {
            val paymentOptionsList = response.resolutionPlanDetails?.paymentOptionsList
            if (paymentOptionsList.isNullOrEmpty()) {
                false
            } else {
                val dayOptionsList = response.resolutionPlanDetails?.dayOptionsList
                !dayOptionsList.isNullOrEmpty()
            }
        } else {
            false
        }

        if (optionsIsValid) {
            val paymentPlanFragment = AvrpPaymentPlanFragment()
            val bundle = Bundle()
            bundle.putSerializable("avrpResponse", response)
            bundle.putSerializable("avrpReq", request)
            bundle.putString("vehicleOwnerName", violationResponse.vehicleOwnerName)
            paymentPlanFragment.arguments = bundle
            // Setting arguments first keeps the same Bundle object, so this merge still lands in
            // the new fragment's arguments; keys from this fragment's arguments, such as
            // "violationRes", are copied in and replace any same-named entries put above.
            bundle.putAll(arguments)
            replaceFragment(R.id.frameLayout, paymentPlanFragment, "avrpPaymentPlanSelection", true)
        } else {
            CsBaseActivity.showErrorDialog(
                requireActivity(),
                StringResources.getString("global_unknown_error"),
                StringResources.getString("global_ok"),
                AlertType.ERROR
            ) {
                // The dialog's callback leaves this flow for the home screen, so an invalid plan
                // never reaches the payment plan step.
                launchHomeActivity()
            }
        }
    }
}
