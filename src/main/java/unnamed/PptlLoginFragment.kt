/*
 * Logs a user in with a user ID and password so that the selected violations or invoices can be
 * paid through payUsingPptlBalance. init reads the amount due and the two lists from the arguments
 * and sets up live field checks. It routes both the button and the keyboard Done action to
 * callPptlLoginDetal, which shows a progress dialog and sends the request in "validate" mode. On
 * success the result fields are copied into this fragment's arguments, which go to a
 * PptlAddVehicleFragment that replaces this screen; on failure a dialog or error response is
 * shown. The password travels through the companion field, not the bundle.
 */
package unnamed

import android.content.Intent
import android.os.Parcelable
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import androidx.fragment.app.FragmentManager
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.presentation.modules.login.LoginActivity

class PptlLoginFragment : PptlPaymentBaseFragment() {
    @JvmField var userNameInput: CMTextInput? = null
    @JvmField var passwordInput: CMTextInput? = null
    @JvmField var loginButton: CMButton? = null
    /**
     * Read from the arguments in init, shown in tvAmount and forwarded unchanged to the next
     * screen.
     */
    private var amountDue: String? = null
    private lateinit var tvAmount: CMTextView
    /**
     * Read from the "selectdInvoiceList" argument in init; sent with the login request and
     * forwarded to the next screen.
     */
    @JvmField var selectedInvoiceList: ArrayList<Parcelable>? = null

    private var isBalanceSufficient: Boolean = false
    private var isLoginInProgress: Boolean = false
    /**
     * Read from the "violationList" argument in init; sent with the login request and forwarded to
     * the next screen.
     */
    @JvmField var violationList: ArrayList<Parcelable>? = null

    companion object {
        // The password of this login, read by the payment step (PptlPaymentVerificationFragment).
        @JvmField var password: String? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Released when the login leaves the back stack, kept over a configuration change.
        if (activity?.isChangingConfigurations != true) password = null
    }

    /**
     * Hides the progress dialog shown by callPptlLoginDetal, then branches on the error code. Code
     * 1612 offers to log in again, code 1580 offers to open LoginActivity, and any other code, or
     * a null response, goes to showErrorResponse.
     */
    override fun onPayBalanceError(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        if (responce?.error == "1612") {
            // With no attached activity the dialog is skipped, so the error is not shown at all.
            if (mActivity != null) {
                CsBaseActivity.showConfirmDialog(requireActivity(),
                    StringResources.strings?.optString("app_name_without_italics") ?: "",
                    responce.error_description,
                    StringResources.strings?.optString("login") ?: "",
                    StringResources.strings?.optString("global_cancel") ?: "",
                    {
                        // Accepting repeats the same request with the current field contents;
                        // cancelling does nothing.
                        isLoginInProgress = true
                        callPptlLoginDetal()
                    }, {

                    })

            }
        } else if (responce?.error == "1580") {
            if (mActivity != null)
                CsBaseActivity.showAlertDialog(
                    requireActivity(),
                    StringResources.strings?.optString("app_name_without_italics") ?: "",
                    AppUtils.parseHtml(
                        StringResources.strings?.optString("account_not_good_condition") ?: ""
                    ),
                    StringResources.strings?.optString("login") ?: "",
                    StringResources.strings?.optString("global_cancel") ?: "",
                    {
                        // Pops the entry named "PptlLoginFragment" and everything above it before
                        // LoginActivity is opened.
                        parentFragmentManager.popBackStack("PptlLoginFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        (activity as CsBaseActivity?)!!.navigateTo(null, LoginActivity::class.java)
                    }, {

                    })
        } else {
            mActivity?.showErrorResponse(responce)
        }

    }

    /**
     * Writes each result field into this fragment's own arguments under fixed string keys, then
     * hands that bundle to the next screen. If arguments is null, every put is skipped and the
     * next screen gets no arguments.
     */
    override fun onPayBalanceSuccess(
        presentationModelResult: PayUsingPPTLBalanceModel.PresentationModel,
        message: String?,
    ) {
        val fragment = PptlAddVehicleFragment()

        // Written only when non-null, so any earlier value under this key is left in place.
        presentationModelResult.isSufficientFlag?.let {
            arguments?.putBoolean(
                "isSufficientFlag",
                it
            )
        }
        arguments?.putString(
            "chargeBackFlag",
            presentationModelResult.chargeBackFlag
        )
        arguments?.putString(
            "achChargeBackFlag",
            presentationModelResult.achChargeBackFlag
        )
        arguments?.putString(
            "pptlBalance",
            presentationModelResult.pptlBalance
        )
        // Forwards the amount read in init, not a value from the result.
        arguments?.putString("amountDue", amountDue)
        arguments?.putString(
            "accountnumber",
            presentationModelResult.accountNumber
        )
        arguments?.putString(
            "disputeCount",
            presentationModelResult.disputeCount
        )
        arguments?.putString(
            "disputeLimit",
            presentationModelResult.disputeLimit
        )
        arguments?.putString(
            "totalDeductAmount",
            presentationModelResult.totalDeductAmount
        )
        arguments?.putString(
            "totalToll",
            presentationModelResult.totalToll
        )
        arguments?.putString(
            "totalFees",
            presentationModelResult.totalFees
        )
        arguments?.putString(
            "totalNsfFees",
            presentationModelResult.totalNsfFees
        )
        arguments?.putString(
            "balanceAfterPayment",
            presentationModelResult.balanceAfterPayment
        )
        // The key "loginType" holds the user ID text as typed.
        arguments?.putString(
            "loginType",
            userNameInput?.editText_2?.text?.toString()
        )
        // The password goes on in memory only, not in these arguments, which are saved with the
        // instance state and kept on the back stack.
        password = passwordInput?.editText_2?.text?.toString()
        arguments?.putParcelable(
            "defaultAddress",
            presentationModelResult.defaultAddress
        )
        arguments?.putParcelableArrayList("selectdInvoiceList", selectedInvoiceList)
        // A null flag becomes false, so this key is always written when arguments exist.
        arguments?.putBoolean(
            "isDisputeCLimitExceeded",
            presentationModelResult.isDisputeCLimitExceeded == true
        )
        arguments?.putString(
            "deductAmount",
            presentationModelResult.deductAmount.toString()
        )
        arguments?.putString(
            "replenishAmount",
            presentationModelResult.replenishAmount
        )

        arguments?.putString(
            "rebillThreshold",
            presentationModelResult.rebillThreshold
        )
        arguments?.putString(
            "nsfLock",
            presentationModelResult.nsfLock
        )

        arguments?.putString(
            "rebillAmount",
            presentationModelResult.rebillAmount
        )
        arguments?.putParcelableArrayList(
            "vehicleList",
            presentationModelResult.vehicle
        )
        arguments?.putString(
            "isVehicleAdditionDisabled",
            presentationModelResult.isVehicleAdditionDisabled
        )
        arguments?.putString(
            "plateFoundInEZpassActMsg",
            presentationModelResult.plateFoundInEZpassActMsg
        )

        arguments?.putString(
            "emailId",
            presentationModelResult.emailId
        )
        arguments?.putString(
            "vehicleValidationMsgY",
            presentationModelResult.vehicleValidationMsg
        )
        arguments?.putString(
            "primarypay",
            presentationModelResult.primarypay
        )
        arguments?.putString(
            "additionalFunds",
            presentationModelResult.additionalFunds
        )
        arguments?.putString(
            "verifyNote",
            presentationModelResult.verifyNote
        )
        arguments?.putParcelableArrayList(
            "violationList",
            violationList
        )
        arguments?.putParcelableArrayList("selectdInvoiceList", selectedInvoiceList)
        arguments?.putString(
            "accountAsvLockEnabled",
            presentationModelResult.accountAsvLockEnabled
        )
        arguments?.putString(
            "disputePPTLSessionId",
            presentationModelResult.paymentSessionId
        )

        // Written only when the list is present and non-empty; otherwise the key keeps whatever it
        // held before.
        presentationModelResult.creditCardListType?.let {
            if (it.isEmpty() == false) {
                arguments?.putParcelableArrayList(
                    "cardList",
                    presentationModelResult.creditCardListType as ArrayList<PaymentMethodModel.Cards>
                )
            }

        }
        // The next screen receives this bundle, now carrying the amount, both lists and the result
        // fields.
        fragment.arguments = arguments

        // The password text was kept above, so the field is cleared only after that.
        passwordInput?.setText("")
        replaceFragment(
            R.id.frameLayout,
            fragment,
            "PPTLAddVehicleFragment",
            true
        )
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_pptl_login
    }

    /**
     * Binds the views of the fragment_pptl_login layout, sets the labels from StringResources,
     * wires the listeners and reads the arguments.
     */
    override fun init(rootView: View) {
        tvAmount = (rootView.findViewById(R.id.txt_checkout_amount) as CMTextView)
        // Kept both in the label and in amountDue, which onPayBalanceSuccess forwards later.
        val dueAmount = arguments?.getString("amountDue").also {
            amountDue = it
        }
        tvAmount.text = dueAmount
        userNameInput = rootView.findViewById(R.id.et_userName)
        passwordInput = rootView.findViewById(R.id.et_password)

        loginButton = rootView.findViewById(R.id.btn_login)
        val title = rootView.findViewById<CMTextView?>(R.id.toolbar_title)

        userNameInput?.label = StringResources.strings?.optString("login_user_id") ?: ""
        passwordInput?.label = StringResources.strings?.optString("global_password") ?: ""
        rootView.findViewById<CMTextView>(R.id.txt_password_case_sensitive)
            .setTitle("global_password_case_sensitive")
        rootView.findViewById<CMTextView>(R.id.toolbar_title)
            .setTitle("pptl_prepaid_balance")
        rootView.findViewById<CMTextView>(R.id.tv_forgot_usename)
            .setTitle("login_forgot_username")
        rootView.findViewById<CMTextView>(R.id.tv_forgot_password)
            .setTitle("login_forgot_password")
        rootView.findViewById<CMTextView>(R.id.txt_payment_amouont)
            .setTitle("payment_amount")

        val loginPrepaidSubheading = StringResources.getString("login_prepaid_subheading_text")
        // Parsed with Html.FROM_HTML_MODE_LEGACY, so markup in the string is rendered rather than
        // shown as text.
        rootView.findViewById<CMTextView>(R.id.txt_payment_amouont_desc).text =
            Html.fromHtml(loginPrepaidSubheading, Html.FROM_HTML_MODE_LEGACY)

        loginButton?.text = StringResources.getString("global_continue")
        userNameInput?.editText_2?.let {
            setAccessibilityDelegateForDigits(it)
        }
        passwordInput?.editText_2?.let {
            setAccessibilityDelegateForDigits(it)
        }
        // The button and Done on the password keyboard start the same request. Neither runs the
        // format checks first, and each tap sends another request.
        loginButton?.setOnClickListener {
            callPptlLoginDetal()
        }
        passwordInput?.editText_2?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                callPptlLoginDetal()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default Done
            // handling still runs.
            false
        }
        // The forgot links open the forgot-username / forgot-password screens (AuthClickListener 1 / 2).
        rootView.findViewById<CMTextView>(R.id.tv_forgot_usename).setOnClickListener(AuthClickListener(this, 1))
        rootView.findViewById<CMTextView>(R.id.tv_forgot_password).setOnClickListener(AuthClickListener(this, 2))
        // Both checks run on every keystroke, so the error text follows the input as it is typed.
        userNameInput?.editText_2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                checkForEmailFormat()
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        passwordInput?.editText_2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                ViewUtils.setCursorAtEnd(s, passwordInput?.editText_2)
                checkForPasswordFormat()
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Both lists stay null when the arguments lack these keys.
        violationList = arguments?.getParcelableArrayList("violationList")
        selectedInvoiceList = arguments?.getParcelableArrayList("selectdInvoiceList")

    }

    /**
     * Focuses the user field and tests its text with AppUtils.isValidEmail. Valid text clears the
     * error and hides the keyboard as soon as the typed text first forms a valid address. Empty
     * text gets an error built from forgot_username_email_id and global_reqest_id, and any other
     * text gets one built from forgot_username_email_id and global_is_invalid. Returns whether the
     * text was valid.
     */
    private fun checkForEmailFormat(): Boolean {
        userNameInput?.requestFocus()
        if (userNameInput?.editText_2?.text.toString()
                .let { AppUtils.isValidEmail(it) }
        ) {
            AppUtils.hideKeyboard(mActivity)
            userNameInput?.error = ""
            return true
        } else if (userNameInput?.editText_2?.text.toString().isEmpty()) {
            userNameInput?.error = StringResources.getString("forgot_username_email_id").plus(" ")
                .plus(StringResources.getString("global_reqest_id"))
        } else {
            userNameInput?.error = StringResources.getString("forgot_username_email_id").plus(" ")
                .plus(StringResources.getString("global_is_invalid"))
        }
        return false
    }

    /**
     * Empty text gets an error from global_password_case_sensitive and global_reqest_id. Any
     * non-empty text clears the error and hides the keyboard; no other rule is applied.
     */
    private fun checkForPasswordFormat(): Boolean {
        passwordInput?.requestFocus()
        if (passwordInput?.editText_2?.text?.isEmpty() == true) {
            passwordInput?.error =
                StringResources.getString("global_password_case_sensitive").plus(" ")
                    .plus(StringResources.getString("global_reqest_id"))
            return false
        } else {
            AppUtils.hideKeyboard(mActivity)
            passwordInput?.error = ""
            return true
        }
    }


    /**
     * Reads both fields, clears any error text the live checks set, shows the progress dialog and
     * calls payUsingPptlBalance with mode "validate" and null as the last argument. Because the
     * errors are cleared, the request goes out even while a field holds invalid text.
     */
    private fun callPptlLoginDetal() {
        val userName = userNameInput?.editText_2?.text.toString()
        userNameInput?.clearError()
        passwordInput?.clearError()

        showProgressDialog()
        @Suppress("UNCHECKED_CAST")
        payUsingPptlBalance(userName, passwordInput?.editText_2?.text.toString(),
            violationList as ArrayList<ViolationPaymentModel.ViolationPayment>?,
            selectedInvoiceList as ArrayList<GetInvoiceDetailsModel.Invoice>?, "validate", null)
    }

}
