/*
 * Lets the user add a new bank account or edit a saved one, then sends it to the payment backend.
 * The "isEdit" argument chooses the mode: in edit mode a parcelable "paymentType" pre-fills the
 * form and supplies the row id. The three is*Set flags record which inputs are filled.
 * updateSaveButtonState combines those flags with the shared AppUtils.errorCodeLabel to enable or
 * disable Save. onPaymentComplete builds the request and passes it to a PaymentRequestDispatcher
 * whose listener is the bridge's responseHandler, and failures return through onPlanError.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.CardModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap
import unnamed.PaymentBaseFragment
import unnamed.DataSource as DataSourceType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AddBankAccountFragment : PaymentBaseFragment() {

    /**
     * Set from the "isEdit" argument in init. It selects the edit request in onPaymentComplete,
     * which carries rowId and the "editCreditCard" action.
     */
    var isEditMode: Boolean = false
    lateinit var icInfo: CMImageView

    lateinit var accNumberEt: CMTextInput
    lateinit var previousAccNumberEt: CMTextInput
    lateinit var routNumberEt: CMTextInput
    var accountTypeDropDown: CMDropDownView? = null
    var saveButton: CMButton? = null
    var deleteButton: CMButton? = null
    lateinit var accountTypeList: LinkedHashMap<String, String>
    /**
     * These three flags are read only by updateSaveButtonState. Edit mode sets all three to true
     * because the form starts pre-filled.
     */
    var isAccountNumberSet: Boolean = false
    var isRoutingNumberSet: Boolean = false
    @JvmField var isAccountTypeSet: Boolean = false
    /**
     * Starts empty and is replaced only in edit mode by the edited model's rowId, which may be
     * null. Only the edit request sends it.
     */
    var rowId: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built once per fragment creation from the dynamic page data. init later passes it to the
        // account-type dropdown through setHashMap.
        accountTypeList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.achTypeList)
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_add_bank_account
    }

    override fun init(view: View) {
        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)


        // Reads the same "isEdit" argument as onCreateView and updateSaveButtonState. All three
        // must agree for the title, the analytics key and the Save rules to match.
        if (arguments?.getBoolean("isEdit", false) == true) {
            toolbarTitle?.text = StringResources.getString("payment_edit_bank_account")

        } else {
            toolbarTitle?.text = StringResources.getString("account_add_bank_account")

        }

        accNumberEt = view.findViewById(R.id.et_account_number)
        previousAccNumberEt = view.findViewById(R.id.et_prev_account_number)
        routNumberEt = view.findViewById(R.id.et_routing_number)
        accountTypeDropDown = view.findViewById(R.id.dd_account_type)
        saveButton = view.findViewById(R.id.btn_save)
        deleteButton = view.findViewById(R.id.btn_delete)

        icInfo = view.findViewById(R.id.ic_info)
        icInfo.contentDescription = StringResources.getString("info_text")


        routNumberEt.setEndIconContentDescription(StringResources.getString("info_text"));


        routNumberEt.editText?.accessibilityDelegate = AccessibilityDelegate(
            0,
            routNumberEt.editText!!
        )
        previousAccNumberEt.editText?.accessibilityDelegate = AccessibilityDelegate(
            0,
            previousAccNumberEt.editText!!
        )
        accNumberEt.editText?.accessibilityDelegate = AccessibilityDelegate(
            0,
            accNumberEt.editText!!
        )

        // These two assignments replace the delegates set on the same two fields just above, and
        // give each field a spoken label.
        previousAccNumberEt.editText?.accessibilityDelegate = AccessibilityHelper(
            StringResources.getString("payment_account_number"),
            previousAccNumberEt.editText!!
        )

        accNumberEt.editText?.accessibilityDelegate = AccessibilityHelper(
            StringResources.getString("payment_retype_account_number"),
            accNumberEt.editText!!
        )

        view.findViewById<View>(R.id.btn_save)
            .setOnClickListener(AddBankClickListener(this, 0))
        accountTypeDropDown?.setHashMap(accountTypeList)

        ViewLabelUtils.getButton("global_save", saveButton, view, R.id.btn_delete)
        ViewLabelUtils.getButton("global_delete", deleteButton, view, R.id.txt_add_bank_info)

        ViewUtils.localizeView(
            "payment_add_your_banking_info",
            view.findViewById(R.id.txt_add_bank_info), view, R.id.txt_add_bank_info
        ).contentDescription =
            AppUtils.parseHtml(StringResources.getString("payment_add_your_banking_info")).toString()
        ViewUtils.localizeView(
            "payment_add_your_banking_note",
            view.findViewById(R.id.txt_add_bank_note), view, R.id.txt_add_bank_note
        ).contentDescription =
            AppUtils.parseHtml(StringResources.getString("payment_add_your_banking_note")).toString()

        (ViewUtils.localizeInput("payment_account_number", ViewUtils.localizeInput(
            "payment_retype_account_number",
            ViewUtils.localizeInput("payment_routing_number", view.findViewById(R.id.et_routing_number), view, R.id.et_account_number) as CMTextInput,
            view, R.id.et_prev_account_number
        ) as CMTextInput, view, R.id.dd_account_type) as CMDropDownView).label = StringResources.getString("payment_account_type")

        // Setting the flags and calling updateSaveButtonState before the fields are filled makes
        // Save usable at once in edit mode. The only exception is a stored errorCodeLabel of "N".
        if (arguments?.getBoolean("isEdit", false) == true) {
            isEditMode = true
            isAccountNumberSet = true
            isRoutingNumberSet = true
            isAccountTypeSet = true
            updateSaveButtonState()
            val paymentType: PaymentMethodModel.Cards? = arguments?.getParcelable("paymentType")
            previousAccNumberEt.editText?.setText(paymentType?.bankAccountNumber)
            routNumberEt.editText?.setText(paymentType?.bankRoutingNumber.toString())
            paymentType?.bankAccountType?.let { accountTypeDropDown?.setSelectedValue(it) }
            rowId = paymentType?.rowId
            accNumberEt.setLabel(StringResources.getString("global_new_account_number"))
            previousAccNumberEt.setVisibility(View.VISIBLE)
            accNumberEt.editText?.accessibilityDelegate = AccessibilityHelper(
                StringResources.getString("global_new_account_number"),
                accNumberEt.editText!!
            )
        }
        // Runs after the edit pre-fill, so the filled values stay visible but read-only. Hides the
        // new-account input and both action buttons whenever the config flag is "Y", in any letter
        // case.
        if ((AppConfig.hideAccountFields).equals("Y", ignoreCase = true)) {
            routNumberEt.disable()
            previousAccNumberEt.disable()
            accNumberEt.setVisibility(View.GONE)
            accountTypeDropDown?.disable()
            saveButton?.setVisibility(View.GONE)
            deleteButton?.setVisibility(View.GONE)
        }
        // The watchers are attached only after the edit-mode setText calls. Those calls therefore
        // do not fire the watchers. Only later typing in the routing and new account fields
        // reaches them.
        routNumberEt.editText?.addTextChangedListener(RoutingAccountTextWatcher(this, routNumberEt))
        accNumberEt.editText?.addTextChangedListener(RoutingAccountTextWatcher(this, accNumberEt))

        icInfo.setOnClickListener(AddBankClickListener(this, 1))
        routNumberEt.setDrawableClickListener(DropDownSelectListener(4,this))
    }

    override fun onStart() {
        super.onStart()
        // The dropdown listener is registered in onStart, not in init, so it is set again on every
        // start.
        accountTypeDropDown?.setDropDownItemSelectListener(TaggedDelegate2(4, this))
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        super.onCreateView(inflater, container, savedInstanceState)
        // The !! requires the fragment to have an arguments bundle. Without one this throws before
        // any analytics are logged.
        val key = if (arguments?.getBoolean("isEdit", false)!!) {
            "edit_bank_account"
        } else {
            "add_bank_account"
        }

        val analytics: FirebaseAnalytics = ViewUtils.createAnalytics(mActivity, mActivity)
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            // The Crashlytics key is set only when serviceId is non-empty, so a blank value is
            // never recorded.
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        analytics.setCurrentScreen(mActivity!!, key, null)
        analytics.logEvent(key, null)
        return view1
    }



    override fun onDestroy() {
        // The same clipboard overwrite runs in onResume, onPause and onDestroy: the text is
        // replaced with a two-space string at each step. The !! throws if the fragment has no
        // context at that moment.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)!! as ClipboardManager
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onDestroy()
    }


    override fun onResume() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)!! as ClipboardManager
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onResume()
    }

    override fun onPause() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE)!! as ClipboardManager
        ViewUtils.setClipboardText("simple text", "  ", clipboard)
        super.onPause()
    }

    /**
     * Sends the raw field text with no further checks. The !! on selectedValue throws if no
     * account type is chosen. When offline, it shows an error dialog and makes no request.
     */
    override fun onPaymentComplete() {
        val number: String? = accNumberEt.editText?.text?.toString()
        val routingNumber: String? = routNumberEt.editText?.text?.toString()
        AppUtils.hideKeyboard(mActivity!!)
        if (AppUtils.isNetworkConnected(mActivity!!)) {

            if (isEditMode) {
                val rowId = rowId
                val name = accountTypeDropDown?.selectedValue!!
                showProgressDialog()
                paymentBridge?.let { presenter ->
                    // Card changes are always sent through the remote store
                    val dataStore: PaymentRequestHandler = when (DataSourceType.REMOTE) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().apply { listener = presenter.responseHandler }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().apply { listener = presenter.responseHandler }
                    }
                    // Positional order is routing number, account number, account type, two empty
                    // strings, "ach", "Y", then the service id. The add branch below uses the same
                    // order.
                    val request = CardModel.Request(
                        routingNumber, number, name, "", "", "ach", "Y", AppConfig.serviceId
                    )
                    request.rowId = rowId
                    request.action = "editCreditCard"
                    // Edit calls submitCardPayment, while add calls submitCardRequest, even though
                    // both requests are built the same way apart from rowId and action.
                    dataStore.submitCardPayment(request)
                }
            } else {

                val name = accountTypeDropDown?.selectedValue!!
                showProgressDialog()
                paymentBridge?.let { presenter ->
                    val dataStore: PaymentRequestHandler = when (DataSourceType.REMOTE) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().apply { listener = presenter.responseHandler }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().apply { listener = presenter.responseHandler }
                    }
                    val request = CardModel.Request(
                        routingNumber,
                        number,
                        name,
                        "", "", "ach", "Y",
                        AppConfig.serviceId
                    )
                    request.action = "addCreditCard"
                    dataStore.submitCardRequest(request)
                }
            }
        } else {

            CsBaseActivity.showErrorDialog(requireActivity(),
                StringResources.getString("global_check_connection"),
                StringResources.getString("global_ok"),
                AlertType.ERROR,
                null)
        }
    }

    /**
     * A sessionRetryAllowed of "N" is stored in AppUtils.errorCodeLabel. That keeps Save disabled
     * in later updateSaveButtonState calls even after every field is filled again. A null or any
     * other value enables Save. In every case all inputs are cleared afterwards.
     */
    override fun onPlanError(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        mActivity?.showErrorResponse(responce)
        if (responce?.sessionRetryAllowed.equals("N", ignoreCase = true)){
            AppUtils.errorCodeLabel = responce?.sessionRetryAllowed.toString()
            saveButton?.disable()
        }
        else{
            saveButton?.enable()
        }

        accNumberEt.editText?.setText("")
        routNumberEt.editText?.setText("")
        previousAccNumberEt.editText?.setText("")
        accountTypeDropDown?.setSelectedValue("")
    }

    /**
     * Example: in edit mode, with the account and type flags true and the routing flag false, the
     * second branch still enables Save. With all three flags true and errorCodeLabel "n", Save
     * stays disabled because the match ignores case.
     */
    fun updateSaveButtonState() {
        if (isAccountNumberSet && isRoutingNumberSet && isAccountTypeSet) {
            if (AppUtils.errorCodeLabel.equals("N", ignoreCase = true)) {
                saveButton?.disable()
            } else {
                saveButton?.enable()
            }
        } else if (arguments?.getBoolean("isEdit", false) == true && isAccountNumberSet && isAccountTypeSet) {
            saveButton?.enable()

        } else {
            saveButton?.disable()
        }
    }
}
