/*
 * Lets the user add or edit a bank account as a payment method, either for the account itself or,
 * when the Vrp argument is set, for a violation resolution plan. The arguments isEdit, isPosition,
 * Vrp, violationResolution and paymentType drive init, which binds and labels the inputs, prefills
 * them for an edit and locks the form when the payment lock or chargeback flag is Y. Fill flags
 * are set in init and by the account-type listener; updateSaveButtons reads them to enable delete,
 * and gates save on a shared error code and the lock flag. Save runs fillValidation, which hands
 * off to AddBankHierarchyClickListener; onPaymentComplete then builds one of four requests and
 * sends it through a PaymentRequestDispatcher, while onPlanError reports a failure and clears the
 * inputs. The clipboard is overwritten on resume, pause and destroy.
 */
package unnamed

import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.CardModelHierarchy
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.LinkedHashMap
import unnamed.PaymentBaseFragment
import unnamed.DataSource as DataSourceType
import com.google.firebase.crashlytics.FirebaseCrashlytics

class AddBankHierarchyFragment : PaymentBaseFragment() {

    /**
     * Bound in init, so reading any of these lateinit fields earlier throws. accNumberEt holds the
     * new account number and prevsAccNumberEt the existing one in edit mode; updateSaveButtons
     * compares these two. reAccountNumberEt, the retyped entry, is shown only for an edit.
     */
    lateinit var accNumberEt: CMTextInput
    lateinit var reAccountNumberEt: CMTextInput
    lateinit var prevsAccNumberEt: CMTextInput
    lateinit var routNumberEt: CMTextInput
    lateinit var primaryMethod: CMSwitch
    @JvmField var accountTypeDropDown: CMDropDownView? = null
    var saveButton: CMButton? = null
    var deleteButton: CMButton? = null
    var addBankNoteText: CMTextView? = null
    /**
     * Built in onCreate from the dynamic page data and handed to the drop-down in init;
     * LinkedHashMap keeps the entries in insertion order.
     */
    lateinit var accountTypeList: LinkedHashMap<String, String>

    /**
     * These fill flags are read by updateSaveButtons. Edit mode sets all of them except
     * isRetypeNumberFilled (the new account number's flag) to true because the fields start
     * pre-filled.
     */
    @JvmField var isAccountNumberFilled = false
    @JvmField var isRoutingNumberFilled = false
    @JvmField var isRetypeNumberFilled = false
    @JvmField var isPrevAccountFilled = false
    @JvmField var isTypeSelected = false
    /**
     * Set in init from the isEdit argument. It picks which of the four requests onPaymentComplete
     * sends, decides whether fillValidation needs the retype flag, and decides whether onPlanError
     * keeps the previous account number.
     */
    var isEditMode = false
    @JvmField var isVrp = false
    /**
     * Filled from the violationResolution argument; its planID goes into both VRP requests and is
     * null there when the argument is missing.
     */
    @JvmField var violationPlan: ProfileModel.ViolResolutionPlanList? = null
    var changeToCreditCardButton: CMButton? = null
    lateinit var icInfo: CMImageView
    /**
     * Copied in init from the presentation model; a value of Y, in any case, keeps save disabled
     * in every branch of updateSaveButtons.
     */
    var asvLockEnabled: String? = null
    /**
     * Row id of the method being edited, taken from the paymentType argument and sent with both
     * edit requests.
     */
    @JvmField var rowId: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so this map exists by the time init calls setHashMap
        // on the drop-down.
        accountTypeList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.achTypeList)
    }

    override fun getResourceId(): Int = R.layout.fragment_add_bank_account

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // primaryMethod is assigned in init, so the access below relies on super.onCreateView
        // having run init first; otherwise the lateinit read throws.
        super.onCreateView(inflater, container, savedInstanceState)

        // isPosition 1 hides the primary switch and checks it, so an add made from there is sent
        // with isPrimary true. With no arguments, from is null, but the !! on isEdit throws.
        val from = arguments?.getInt("isPosition")
        val isEdit = arguments?.getBoolean("isEdit", false)!!
        val screenTitle = if (isEdit) "edit_bank_account" else "add_bank_account"

        if (from == 1) {
            primaryMethod.visibility = View.GONE
            primaryMethod.isChecked = true
        }

        // The isEdit choice names both the screen and the logged event, for example
        // edit_bank_account for an edit. The Crashlytics key is set only when serviceId has
        // content, and mActivity!! throws if the fragment has no activity.
        val analytics: FirebaseAnalytics = ViewUtils.getAnalytics(mActivity, mActivity)
        if (!AppConfig.serviceId.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey("ServiceId", AppConfig.serviceId ?: "")
        }
        analytics.setCurrentScreen(mActivity!!, screenTitle, null)
        analytics.logEvent(screenTitle, null)
        return view1
    }

    override fun init(view: View) {
        val applicationModel = mActivity?.applicationInstance?.presentationModel
        asvLockEnabled =  applicationModel?.accountAsvLockEnabled

        val toolbarTitle = view.findViewById<CMTextView>(R.id.toolbar_title)

        arguments?.let { bundle ->
            isVrp = bundle.getBoolean("Vrp", false)
            violationPlan = bundle.getParcelable("violationResolution")
        }

        val sharedPref = mActivity!!.getSharedPreferences(
            "EzPassPref",
            Context.MODE_PRIVATE
        )
        val isLoggedIn= sharedPref.getBoolean("is_logged_in", false)
        // Class-level flag, set from the stored login state before onPaymentComplete builds any
        // request object.
        PaymentRequestDispatcher.useAccountEndpoint = isLoggedIn
       reAccountNumberEt = view.findViewById(R.id.et_reaccount_number)


        // requireArguments is reached only after the null check, so it cannot throw here. Both
        // branches set the info text by isVrp in the same way; they differ in the toolbar title
        // and in showing the retype field only for an edit.
        if (arguments != null && requireArguments().getBoolean("isEdit", false)) {
            toolbarTitle?.text = StringResources.labels?.optString("payment_edit_bank_account") ?: ""


            if (isVrp) {
                view.findViewById<CMTextView>(R.id.txt_add_bank_info).visibility = View.VISIBLE
            } else {
                view.findViewById<CMTextView>(R.id.txt_add_bank_info).visibility = View.GONE
            }
            reAccountNumberEt.visibility = View.VISIBLE
        } else {
            toolbarTitle?.text = StringResources.labels?.optString("account_add_bank_account") ?: ""
            if (isVrp) {
                view.findViewById<CMTextView>(R.id.txt_add_bank_info).visibility = View.VISIBLE
            } else {
                view.findViewById<CMTextView>(R.id.txt_add_bank_info).visibility = View.GONE
            }
            reAccountNumberEt.visibility = View.GONE
        }

        accNumberEt = view.findViewById(R.id.et_account_number)
        prevsAccNumberEt = view.findViewById(R.id.et_prev_account_number)
        routNumberEt = view.findViewById(R.id.et_routing_number)
        accountTypeDropDown = view.findViewById(R.id.dd_account_type)

        saveButton = view.findViewById(R.id.btn_save)

        addBankNoteText = view.findViewById(R.id.txt_add_bank_note)

        deleteButton = view.findViewById(R.id.btn_delete)
        // The listener goes on a fresh lookup of the same id that fills deleteButton.
        view.findViewById<CMButton>(R.id.btn_delete).setOnClickListener {
            openDeleteView()
        }

        primaryMethod = view.findViewById(R.id.primary_method)
        AccessibilityUtils.configureSwitch(primaryMethod)


        // Both branches end in fillValidation, so VRP and non-VRP saves pass the same fill check.
        view.findViewById<CMButton>(R.id.btn_save).setOnClickListener {
                if(isVrp)
                    validationForVRP()
                else
                    fillValidation()
        }

        accountTypeDropDown?.setHashMap(accountTypeList)

        // Each helper labels the given view from its key and returns the view with the next id
        (ViewLabelUtils.setButtonTextAndFind("global_delete",
            ViewLabelUtils.setButtonTextAndFind("global_save", view.findViewById(R.id.btn_save), view, R.id.btn_delete) as CMButton,
            view, R.id.primary_method) as CMSwitch).text = StringResources.getLabel("payment_primary_method_of_payment")

        // In the chain below, read from the inside out, each key labels the view returned by the
        // call nested in it. txt_add_bank_info gets vrp_add_credit_card and txt_add_bank_note gets
        // payment_add_your_banking_note. et_routing_number gets payment_routing_number,
        // et_account_number gets payment_retype_account_number, et_prev_account_number gets
        // payment_account_number, and the drop-down gets payment_account_type.
        val addBankInfoText = view.findViewById<CMTextView>(R.id.txt_add_bank_info)
        (ViewUtils.labelInputAndFindNext("payment_account_number",
            ViewUtils.labelInputAndFindNext("payment_retype_account_number",
                ViewUtils.labelInputAndFindNext("payment_routing_number",
                    ViewUtils.labelTextAndFindNext("payment_add_your_banking_note",
                        ViewUtils.labelTextAndFindNext("vrp_add_credit_card", addBankInfoText, view, R.id.txt_add_bank_note) as CMTextView,
                        view, R.id.et_routing_number) as CMTextInput,
                    view, R.id.et_account_number) as CMTextInput,
                view, R.id.et_prev_account_number) as CMTextInput,
            view, R.id.dd_account_type) as CMDropDownView).setLabel(StringResources.getLabel("payment_account_type"))

        // Same presentation model as at the start of init; its chargeback flag is checked below.
        val paymentPreferencesModel = mActivity?.applicationInstance?.presentationModel



        if (arguments != null && requireArguments().getBoolean("isEdit", false)) {
            // The existing method's values are loaded below, so every field except the new account
            // number counts as filled and the buttons are updated at once.
            isEditMode = true
            isAccountNumberFilled = true
            isRoutingNumberFilled = true
            isPrevAccountFilled = true
            isRetypeNumberFilled=false
            isTypeSelected = true
            // Called now so the buttons reflect the preset flags. With retype still false, the
            // first check in updateSaveButtons fails and the edit-mode branch enables delete.
            updateSaveButtons()

            // A missing paymentType leaves cards null, so isPrimary is false and both delete and
            // the switch are shown.
            val cards = arguments?.getParcelable<PaymentMethodsHierarchyModel.Cards>("paymentType")
            val isPrimary = cards?.primaryCard == true

            // The primary method gets neither a delete button nor the primary switch.
            if (isPrimary) {
                deleteButton?.visibility = View.GONE
                primaryMethod.visibility = View.GONE
            } else {
                deleteButton?.visibility = View.VISIBLE
                primaryMethod.visibility = View.VISIBLE
            }

            // These setText calls run before the text watchers are added further down, so
            // prefilling does not reach them.
            prevsAccNumberEt.editText_2.setText(cards?.bankAccountNumber)
            routNumberEt.editText_2.setText(cards?.bankRoutingNumber.toString())
            cards?.bankAccountType?.let { accountTypeDropDown?.selectedValue = it }
            rowId= cards?.rowId
            accNumberEt.label = StringResources.labels?.optString("global_new_account_number") ?: ""
            reAccountNumberEt.label = StringResources.labels?.optString("payment_retype_account_number") ?: ""
            prevsAccNumberEt.visibility = View.VISIBLE
            accNumberEt.editText_2.setAccessibilityDelegate(AccessibilityHelper( StringResources.labels?.optString(
                "global_new_account_number") ?: "", accNumberEt.editText_2))
            reAccountNumberEt.editText_2.setAccessibilityDelegate(AccessibilityHelper(StringResources.labels?.optString(
                "payment_retype_account_number") ?: "",  reAccountNumberEt.editText_2))

            // Once prefilled, the existing account number stays visible but can't be edited.
            val prevText = prevsAccNumberEt.editText_2.text
            if(!prevText.isNullOrEmpty()) {
                prevsAccNumberEt.disable()
            }
        }

        // With either flag set to "Y", disable input controls and hide save/delete/primary
        if (AppConfig.paymentLockFlag.equals("Y", true) || paymentPreferencesModel?.achChargeBackFlag.equals("Y", true)) {
            routNumberEt.disable()
            prevsAccNumberEt.disable()
            accNumberEt.disable()
            accountTypeDropDown?.disable()
            saveButton?.visibility = View.GONE


            deleteButton?.visibility = View.GONE
            primaryMethod.visibility = View.GONE
        }

        // Each watcher gets the fragment itself along with its input. The clearing in onPlanError
        // happens after the watchers are attached, so, unlike the prefill above, it does reach
        // them.
        routNumberEt.editText_2.addTextChangedListener(AccountNumberTextWatcher(this, routNumberEt))
        accNumberEt.editText_2.addTextChangedListener(AccountNumberTextWatcher(this, accNumberEt))
        reAccountNumberEt.editText_2.addTextChangedListener(AccountNumberTextWatcher(this, reAccountNumberEt))
        prevsAccNumberEt.editText_2.addTextChangedListener(AccountNumberTextWatcher(this, prevsAccNumberEt))

        changeToCreditCardButton = view.findViewById(R.id.btn_changeToCreditCard)
        icInfo = view.findViewById(R.id.ic_info)
        routNumberEt.endIconContentDescription=StringResources.getLabel("info_text")
        icInfo.contentDescription=StringResources.getLabel("info_text")
        AccessibilityUtils.configureEditText(routNumberEt.editText_2)
        AccessibilityUtils.configureEditText(reAccountNumberEt.editText_2)
        AccessibilityUtils.configureEditText(prevsAccNumberEt.editText_2)
        prevsAccNumberEt.editText_2.setAccessibilityDelegate(AccessibilityHelper(StringResources.getLabel("payment_account_number"),  prevsAccNumberEt.editText_2))
        reAccountNumberEt.editText_2.setAccessibilityDelegate(AccessibilityHelper(StringResources.getLabel("payment_retype_account_number"),  reAccountNumberEt.editText_2))
        changeToCreditCardButton?.text = StringResources.getLabel("change to credit card")
        // Throws when the fragment has no arguments. In edit mode this repeats the true set above;
        // for an add it makes isEditMode false.
        val isEdit = arguments!!.getBoolean("isEdit", false)
        isEditMode = isEdit

        // The change-to-card button shows only for a VRP edit, and the bank note shows only
        // outside VRP.
        if (isVrp) {
            // Hide "Add Bank Note" section if VRP is enabled
            if (isEdit) {
                changeToCreditCardButton?.visibility = View.VISIBLE
            } else {
                changeToCreditCardButton?.visibility = View.GONE
            }
            addBankNoteText?.visibility = View.GONE
        } else {
            changeToCreditCardButton?.visibility = View.GONE
            addBankNoteText?.visibility = View.VISIBLE
        }

        // Both branches open the card screen with the current isEditMode, read at click time, as
        // its isEdit argument.
        changeToCreditCardButton?.setOnClickListener {
            if (isEditMode) {

                replaceFragment(R.id.frameLayout, AddCreditCardHierarchyFragment().apply { arguments = bundleOf("isEdit" to true) }, "AddCreditCardHierarchyFragment", true)
            } else {

                replaceFragment(R.id.frameLayout, AddCreditCardHierarchyFragment().apply { arguments = bundleOf("isEdit" to false) }, "AddCreditCardHierarchyFragment", true)
            }
        }

        // The routing field's left icon and icInfo open the same routing-number tooltip; the right
        // icon opens the verification tooltip.
        routNumberEt.setDrawableClickListener(object : DrawableClickListener {
            override fun onDrawableLeftClick(view: View) = openLeftView()
            override fun onDrawableRightClick(view: View) = openRightView()
        })

        icInfo.setOnClickListener {
            openLeftView()
        }
    }
    /**
     * Builds a tooltip whose size comes from two dimension resources resolved to pixels. It is
     * shown above icInfo, with its right edge lined up with the icon's right edge.
     */
    private fun openLeftView() {
        val popup = layoutInflater.inflate(R.layout.popup_view_up_layout, null)
        val tooltipPopup = ToolTipPopup(requireContext(), popup, requireView())
        val optimalWidthInDp = resources.getDimensionPixelSize(R.dimen.dimen_295)
        val optimalHeightInDp = resources.getDimensionPixelSize(R.dimen.dimen_100)
        tooltipPopup.setWidth(optimalWidthInDp)
        tooltipPopup.setHeight(optimalHeightInDp)

        // Set the text for the popup
        val textView: CMTextView = popup.findViewById(R.id.tv_info_pop)
        textView.text = "Your routing number is a unique identifier for your bank found at the lower left of your check."

        // Set the listener for dismissing the tooltip
        tooltipPopup.setListener(object : ToolTipPopup.ToolTipPopupListener {
            override fun onToolTipDismissed() {
                // No action needed on dismissal
            }
        })

        // Calculate position to avoid blocking the icon
        val locationInWindow = IntArray(2)
        icInfo.getLocationInWindow(locationInWindow)
        // Example: with the icon at x 600, width 48, and a 700 px popup, xOffset is 600 - 700 + 48
        // = -52. With the icon at y 1200 and a 250 px popup, yOffset is 950, the popup's top.
        val xOffset = locationInWindow[0] - optimalWidthInDp + icInfo.width
        val yOffset = locationInWindow[1] - optimalHeightInDp

        // Show the popup above the icon
        tooltipPopup.showPopupWindow(icInfo, xOffset, yOffset)
    }


    /**
     * Same tooltip as openLeftView with other text, and it is also anchored to icInfo.
     */
    private fun openRightView() {
        val popup = layoutInflater.inflate(R.layout.popup_view_up_layout, null)
        val tooltipPopup = ToolTipPopup(requireContext(), popup, requireView())
        val optimalWidthInDp = resources.getDimensionPixelSize(R.dimen.dimen_295)
        val optimalHeightInDp = resources.getDimensionPixelSize(R.dimen.dimen_100)
        tooltipPopup.setWidth(optimalWidthInDp)
        tooltipPopup.setHeight(optimalHeightInDp)

        // Set the text for the popup
        val textView: CMTextView = popup.findViewById(R.id.tv_info_pop)
        textView.text = "Tap here to verify your routing number at www.Bankrate.com."

        // Set the listener for dismissing the tooltip
        tooltipPopup.setListener(object : ToolTipPopup.ToolTipPopupListener {
            override fun onToolTipDismissed() {
                // No action needed on dismissal
            }
        })


        val locationInWindow = IntArray(2)
        icInfo.getLocationInWindow(locationInWindow)
        // Shifted 95 px right and 10 px up from the left tooltip; with the numbers traced in
        // openLeftView, xOffset becomes 43 and yOffset 940.
        val xOffset = locationInWindow[0] - optimalWidthInDp + icInfo.width + 95
        val yOffset = locationInWindow[1] - optimalHeightInDp-10

        // Show the popup above the icon
        tooltipPopup.showPopupWindow(icInfo, xOffset, yOffset)


    }
    /**
     * Here and in onPause and onResume, the clipboard is replaced with whitespace text labeled
     * simple text, so text copied from the fields is not left there. The cast throws if context is
     * null at that moment.
     */
    override fun onDestroy() {
        ViewUtils.setClipboardText("simple text", "  ", context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Each onStart sets this listener again. Picking any account type marks the type as
        // selected; the account is checked and saved only when save is pressed.
        accountTypeDropDown?.setDropDownItemSelectListener { selectedItem ->
            isTypeSelected = true
            updateSaveButtons()
        }
    }

    override fun onPause() {
        ViewUtils.setClipboardText("simple text", "  ", context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        super.onPause()
    }

    /**
     * Runs on every resume, so the buttons pick up any change to the shared error code made while
     * the screen was away.
     */
    override fun onResume() {
        ViewUtils.setClipboardText("simple text", "  ", context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
        super.onResume()
        updateSaveButtons()
    }

    /** Delete asks for confirmation first (AddBankHierarchyClickListener 0); the confirmed delete follows. */
    private fun openDeleteView() {
        AddBankHierarchyClickListener(this, 0).onClick(deleteButton)
    }

    /**
     * Save of a filled-in bank account: the server checks it first (validateACH, as
     * AddBankHierarchyClickListener 1 sends it), and onPaymentComplete then saves it. A violation plan's
     * account (validationForVRP) is checked the same way; onPaymentComplete tells the two apart.
     */
    fun fillValidation() {
        // Example: an add with the account, routing and type flags set goes through even though
        // isPrevAccountFilled is false, while an edit also needs isRetypeNumberFilled. When the
        // check fails, nothing happens and no message is shown.
        if (isAccountNumberFilled && isRoutingNumberFilled && isTypeSelected && (!isEditMode || isRetypeNumberFilled)) AddBankHierarchyClickListener(this, 1).onClick(saveButton)
    }

    fun validationForVRP() = fillValidation()

    /**
     * Reports a failed call and resets the form. Storing sessionRetryAllowed in
     * AppUtils.errorCodeLabel makes every later updateSaveButtons keep save disabled while that
     * shared value stays N. The previous account number is cleared only for an add; in edit mode
     * it keeps the prefilled number.
     */
    override fun onPlanError(response: NzError.ErrorResponce?) {
        hideProgressDialog()
        mActivity?.showErrorResponse(response)

        if ("N".equals(response?.sessionRetryAllowed, ignoreCase = true)) {
            saveButton?.disable()
            AppUtils.errorCodeLabel = response?.sessionRetryAllowed.toString()
        } else {
            saveButton?.enable()
        }

        accountTypeDropDown?.selectedValue = ""
        routNumberEt.editText_2.setText("")
        accNumberEt.editText_2.setText("")
        if (!isEditMode) {
            prevsAccNumberEt.editText_2.setText("")
        }
        reAccountNumberEt.editText_2.setText("")
    }

    /**
     * In all three branches, save's enabled state depends only on errorCodeLabel being N or
     * asvLockEnabled being Y. The fill flags decide only whether delete is enabled, so the check
     * in fillValidation is what keeps an incomplete form from being sent.
     */
    fun updateSaveButtons() {
        // All fields filled and account numbers match — enable delete, save as per error condition
        if (isAccountNumberFilled && isRoutingNumberFilled && isRetypeNumberFilled && isTypeSelected) {
            // The full-form branch applies only when the existing-account field and the
            // new-account field hold the same text; otherwise control falls to the checks below.
            // Example: prev 1234 and new 1234 enable delete here, while prev 1234 and new 5678 go
            // on to the edit-mode check.
            val isEqual=prevsAccNumberEt.text.toString()==(accNumberEt.text.toString())
            if(isEqual){
                if("N".equals(AppUtils.errorCodeLabel, true) || "Y".equals(asvLockEnabled, true)) {
                    saveButton?.disable()
                } else {
                    saveButton?.enable()
                }
                deleteButton?.enable()
                return
            }
        }


        // Edit mode with the following fields filled — enable delete, save as per error condition
        if (arguments?.getBoolean("isEdit", false) == true &&
            isAccountNumberFilled && isTypeSelected && isPrevAccountFilled) {
            if ("N".equals(AppUtils.errorCodeLabel, true) || "Y".equals(asvLockEnabled, true))  {
                saveButton?.disable()
            } else {
                saveButton?.enable()
            }
            deleteButton?.enable()
            return
        }

        // For other combinations — enable save button as per error condition,
        // and disable delete button whenever conditions are not met
        if ("N".equals(AppUtils.errorCodeLabel, true) || "Y".equals(asvLockEnabled, true))  {
            saveButton?.disable()
        } else {
            saveButton?.enable()
        }
        deleteButton?.disable()
    }

    /**
     * Runs after the check started by fillValidation succeeds, and reads the inputs as they are at
     * that moment. isEditMode and isVrp pick one of four requests: editBank or addBank under
     * managePaymentMethods, or updateBank or addBank under managePaymentMethodsVrp.
     * selectedValue!! throws when the drop-down is missing or has no value.
     */
    override fun onPaymentComplete() {
        val accountNumber = accNumberEt.editText_2.text?.toString()
        val routingNumberSubmit = routNumberEt.editText_2.text?.toString()
        val isEdit = isEditMode

        if (isEdit) {
            if (!isVrp) {
                // non-VRP edit
                val editRowId = rowId
                val accountType = accountTypeDropDown?.selectedValue!!
                val isPrimary = primaryMethod.isChecked

                showProgressDialog()

                // sourceType is fixed to REMOTE, so the when always builds a
                // PaymentRequestDispatcher whose listener is the bridge's response handler. With
                // no paymentBridge, no request is sent even though the progress dialog is already
                // showing; the same holds in the three branches below.
                val bridge = paymentBridge
                if (bridge != null) {
                    val sourceType = DataSourceType.REMOTE
                    val repository = bridge.responseHandler
                    val dataSource: PaymentRequestHandler = when (sourceType) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = repository }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = repository }
                    }
                    val request = CardModelHierarchy.Request(
                        routingNumberSubmit, accountNumber, accountType, "", "", "editBank",
                        isPrimary, AppConfig.serviceId)
                    // rowId and action are set after construction. The edit goes through
                    // submitCardHierarchy, while the add below uses submitCardHierarchyRequest.
                    request.rowId = editRowId
                    request.action = "managePaymentMethods"
                    dataSource.submitCardHierarchy(request)
                }
                // Stored on the class-level field of PaymentBaseFragment whether or not a request
                // was sent.
                PaymentBaseFragment.isPrimarySelected = isPrimary
            } else {
                // VRP edit
                val violationID = violationPlan?.planID
                val ernId= AppConfig.serviceId
                val accountType = accountTypeDropDown?.selectedValue!!
                val editRowId = rowId
                showProgressDialog()

                val bridge = paymentBridge
                if (bridge != null) {
                    val sourceType = DataSourceType.REMOTE
                    val repository = bridge.responseHandler
                    val dataSource: PaymentRequestHandler = when (sourceType) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = repository }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = repository }
                    }
                    val request = VrpPaymentMethodModel.UpdateBankCardRequest(
                        ernId, violationID, accountType, accountNumber,
                        routingNumberSubmit, "updateBank", 1, editRowId)
                    request.action = "managePaymentMethodsVrp"
                    dataSource.updateBankCardVrp(request)
                }
            }
        } else {
            if (!isVrp) {
                // non-VRP add
                val accountType = accountTypeDropDown?.selectedValue!!
                val isPrimary = primaryMethod.isChecked

                showProgressDialog()

                val bridge = paymentBridge
                if (bridge != null) {
                    val sourceType = DataSourceType.REMOTE
                    val repository = bridge.responseHandler
                    val dataSource: PaymentRequestHandler = when (sourceType) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = repository }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = repository }
                    }
                    val request = CardModelHierarchy.Request(
                        routingNumberSubmit, accountNumber, accountType, "", "", "addBank",
                        isPrimary, AppConfig.serviceId)
                    request.action = "managePaymentMethods"
                    dataSource.submitCardHierarchyRequest(request)
                }
                PaymentBaseFragment.isPrimarySelected = isPrimary

            } else {
                // VRP add
                val accountType = accountTypeDropDown?.selectedValue!!
                val violationID = violationPlan?.planID
                showProgressDialog()

                val bridge = paymentBridge
                if (bridge != null) {
                    val sourceType = DataSourceType.REMOTE
                    val repository = bridge.responseHandler
                    val dataSource: PaymentRequestHandler = when (sourceType) {
                        DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = repository }
                        DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = repository }
                    }
                    val ernId= AppConfig.serviceId
                    val request = CardModelHierarchy.AddBankVrpRequest(routingNumberSubmit, accountNumber, accountType, "", "",
                        "addBank", ernId, violationID)
                    request.action = "managePaymentMethodsVrp"
                    dataSource.addBankVrp(request)
                }

            }
        }
    }
}
