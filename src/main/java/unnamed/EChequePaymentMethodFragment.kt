/*
 * Collects a bank account for electronic cheque payment: an account type, a routing number and an
 * account number typed twice. It then either adds a new ChequeInfo to chequeList() or updates the
 * one passed in the arguments. onCreate builds the account-type map that init hands to the
 * dropdown; init wires views, labels, watchers and the edit-mode prefill, and onStart attaches the
 * dropdown listener. Four validity flags plus the shared AppUtils.errorCodeLabel decide in
 * updateContinueButton whether Save is enabled, and a submit error can set that label to "N" so
 * Save stays disabled afterwards.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.LinkedHashMap

class EChequePaymentMethodFragment : SignUpBaseFragment() {

    var accountTypeDropDown: CMDropDownView? = null
    var routingNumberInput: CMTextInput? = null
    var accountNumberInput: CMTextInput? = null
    var repeatAccountNumberInput: CMTextInput? = null
    var saveCardSwitch: CMSwitch? = null
    var continueButton: CMButton? = null
    var deleteButton: CMTextView? = null
    /**
     * Assigned in onCreate and read in init; reading it before onCreate has run throws, since it
     * is lateinit.
     */
    lateinit var accountTypeList: LinkedHashMap<String, String>
    var isEditMode: Boolean = false
    /**
     * These four flags are all that updateContinueButton checks. The dropdown listener sets this
     * one, and edit mode sets all four to true at once.
     */
    @JvmField var isAccountTypeValid: Boolean = false
    var isRoutingValid: Boolean = false
    var isAccountNumberValid: Boolean = false
    var isRepeatAccountValid: Boolean = false
    /**
     * The account being edited, read from the "eCheque" argument; in edit mode onSubmitSuccess
     * writes the new values into this same object.
     */
    var chequeInfo: ChequeInfo? = null
    /**
     * Read from the arguments, false when the argument is missing, and only passed on to a newly
     * added ChequeInfo.
     */
    var fromPrimary: Boolean = false
    lateinit var icInfo: CMImageView

    override fun getResourceId(): Int {
        return R.layout.fragment_add_echeque_payment_method
    }

    override fun init(v: View) {
        val sView = v.findViewById<ScrollView>(R.id.scrollView)
        accountTypeDropDown = v.findViewById(R.id.dd_account_type)
        routingNumberInput = v.findViewById(R.id.et_routing_number)
        accountNumberInput = v.findViewById(R.id.et_account_number)
        repeatAccountNumberInput = v.findViewById(R.id.et_repeat_account_number)
        saveCardSwitch = v.findViewById(R.id.switch_save_card)
        continueButton = v.findViewById(R.id.btn_continue)
        deleteButton = v.findViewById(R.id.btn_delete)
        continueButton?.setText(StringResources.strings?.optString("global_save") ?: "")
        // Save calls onSubmitSuccess directly, so keeping incomplete input from being stored
        // depends on updateContinueButton having disabled this button.
        continueButton?.setOnClickListener { onSubmitSuccess() }
        icInfo = v.findViewById(R.id.ic_info)
        // Whether labelled Delete or Cancel below, this button only navigates back and changes no
        // data.
        deleteButton?.setOnClickListener {
            mActivity?.onBackPressed()
        }
        if (accountTypeDropDown != null)
            accountTypeDropDown?.setHashMap(accountTypeList)
        routingNumberInput?.editText_2?.accessibilityDelegate = ActionAccessibilityDelegate(0)
        accountNumberInput?.editText_2?.accessibilityDelegate = ActionAccessibilityDelegate(0)
        repeatAccountNumberInput?.editText_2?.accessibilityDelegate = ActionAccessibilityDelegate(0)
        routingNumberInput?.setEndIconContentDescription(StringResources.strings?.optString("info_text") ?: "")
        icInfo.contentDescription = StringResources.strings?.optString("info_text") ?: ""
        chequeInfo = arguments?.getParcelable("eCheque")
        fromPrimary = arguments?.getBoolean("fromPrimary") ?: false
        accountTypeDropDown?.setLabel(StringResources.strings?.optString("payment_account_type") ?: "")
        routingNumberInput?.setLabel(StringResources.strings?.optString("payment_routing_number") ?: "")
        accountNumberInput?.setLabel(StringResources.strings?.optString("payment_account_number") ?: "")
        repeatAccountNumberInput?.setLabel(StringResources.strings?.optString("payment_retype_account_number") ?: "")
        saveCardSwitch?.setText("Save this card to My Account")
        // Delete is shown when chequeList() already holds at least one account and Cancel when it
        // is empty; the title below uses the same test to choose between the add and edit texts.
        if (chequeList().isNotEmpty())
            deleteButton?.text = StringResources.strings?.optString("global_delete") ?: ""
        else
            deleteButton?.text = StringResources.strings?.optString("global_cancel") ?: ""

        if (chequeList().isEmpty()) {
            val tv_add_payment_method = v.findViewById<CMTextView>(R.id.tv_add_payment_method)
            tv_add_payment_method.setText(StringResources.strings?.optString("sign_up_add_primary_bank") ?: "")
        } else {
            val tv_add_payment_method = v.findViewById<CMTextView>(R.id.tv_add_payment_method)
            tv_add_payment_method.setText(StringResources.strings?.optString("Sign_up_edit_primary_bank_account") ?: "")
        }

        // Edit mode prefills every field from chequeInfo and marks all four flags valid up front,
        // because the text watchers are attached only after this block and so never react to the
        // prefilled text.
        if (arguments?.getBoolean("isEdit", false) == true) {
            isEditMode = true
            isAccountTypeValid = true
            isRoutingValid = true
            isAccountNumberValid = true
            isRepeatAccountValid = true
            accountTypeDropDown?.setSelectedValue(chequeInfo?.accountType.toString())
            accountNumberInput?.text = chequeInfo?.accountNumber.toString()
            routingNumberInput?.text = chequeInfo?.routingNumber.toString()
            repeatAccountNumberInput?.text = chequeInfo?.accountNumber.toString()
        }
        // If an input is null, the safe call stops before its argument is built, so each !! is
        // evaluated only on a non-null view.
        routingNumberInput?.editText_2?.addTextChangedListener(AccountTextWatcher(this, routingNumberInput!!))
        accountNumberInput?.editText_2?.addTextChangedListener(AccountTextWatcher(this, accountNumberInput!!))
        repeatAccountNumberInput?.editText_2?.addTextChangedListener(AccountTextWatcher(this, repeatAccountNumberInput!!))


        // Tapping the routing field's right drawable clears focus from the two account inputs,
        // hides the keyboard and opens a bottom sheet showing the routing-number sample text, made
        // resizable.
        routingNumberInput?.setDrawableClickListener(object :
            DrawableClickListener {
            override fun onDrawableLeftClick(view: View) {}
            override fun onDrawableRightClick(view: View) {
                        accountNumberInput?.clearFocus()
                        repeatAccountNumberInput?.clearFocus()
                        ViewUtils.hideKeyboard(requireActivity())

                        val drawableBottomView = layoutInflater.inflate(
                            R.layout.bottom_popup,
                            null,
                            false
                        )
                        val textView = ViewUtils.findView(
                            drawableBottomView,
                            R.id.bottom_popup_text
                        ) as TextView
                        textView.text =
                            StringResources.strings?.optString("payment_routing_number_sample") ?: ""

                        ViewUtils.showBottomSheetDialog(drawableBottomView, requireContext())

                        ViewUtils.makeTextViewResizable(
                            textView,
                            StringResources.strings?.optString("payment_routing_number_sample")?:""
                        )
            }
        })
        // The info icon fakes a click on the routing field's end icon, so both run whatever
        // handler that icon has.
        icInfo.setOnClickListener{routingNumberInput?.textInputLayout?.findViewById<View>(R.id.text_input_end_icon)?.performClick()}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here because init reads it; a Fragment's onCreate runs before its view is created.
        accountTypeList =
            AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.achTypeList)
    }

    override fun onDestroy() {
        // onPause, onResume and onDestroy each replace the clipboard with a whitespace-only clip,
        // so text copied earlier, such as an account number from these inputs, does not stay on
        // the clipboard.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.copyToClipboard("simple text", "  ", clipboard)
        super.onDestroy()
    }

    override fun onPause() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.copyToClipboard("simple text", "  ", clipboard)
        super.onPause()
    }

    override fun onResume() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        ViewUtils.copyToClipboard("simple text", "  ", clipboard)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        // Any non-empty selected value marks the type valid, and the button state is re-evaluated
        // on every selection.
        accountTypeDropDown?.setDropDownItemSelectListener { value, _ ->
            isAccountTypeValid = value.isNotEmpty()
            updateContinueButton()
        }
    }

    override fun onSubmitError(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        mActivity?.showErrorResponse(responce)
        // A null response or a null sessionRetryAllowed compares unequal to "N", which takes the
        // enable branch. An "N" is also stored in AppUtils.errorCodeLabel, so updateContinueButton
        // keeps Save disabled later even after every field is valid again.
        if (responce?.sessionRetryAllowed.equals("N", ignoreCase = true)) {
            AppUtils.errorCodeLabel = "N"
            continueButton?.disable()
        } else {
            continueButton?.enable()
        }

        // Every input is cleared after any error, so the user must re-enter all values.
        accountTypeDropDown?.setSelectedValue("")
        routingNumberInput?.editText_2?.setText("")
        accountNumberInput?.editText_2?.setText("")
        repeatAccountNumberInput?.editText_2?.setText("")
    }

    override fun onSubmitSuccess() {
        if (isEditMode) {
            // Edit mode updates chequeInfo in place; a new entry is appended to chequeList() only
            // when adding.
            chequeInfo?.accountType = accountTypeDropDown?.selectedItemValue
            chequeInfo?.accountNumber = accountNumberInput?.text.toString()
            chequeInfo?.routingNumber = routingNumberInput?.text.toString()
        } else
            chequeList().add(ChequeInfo(accountTypeDropDown?.selectedValue, routingNumberInput?.text.toString(), accountNumberInput?.text.toString(), fromPrimary))
        mActivity?.onBackPressed()

    }

    /**
     * Save is enabled only when all four flags are true and errorCodeLabel is not "N" (case
     * ignored). For example, with type, routing and account valid but the repeated account
     * invalid, Save stays disabled.
     */
    fun updateContinueButton() {
        if (isAccountTypeValid && isRoutingValid && isAccountNumberValid && isRepeatAccountValid) {
            if (AppUtils.errorCodeLabel.equals("N", true)) {
                continueButton?.disable()
            } else
                continueButton?.enable()
        } else {
            continueButton?.disable()
        }

    }
}
