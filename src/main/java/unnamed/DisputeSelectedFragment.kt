/*
 * Runs the dispute form for violations or toll bills. A dispute code picked from a drop-down
 * decides which sections apply and what submit does. Up to four file attachments are tracked by
 * slot: a click on a tagged field sets attachmentSlot, the file picker result stores the path
 * under that slot, and each change re-runs updateSubmitState. submitForm checks the contact fields
 * and then, depending on whether the code holds "A1:", "A2:" or "B:" and on the "From" argument,
 * sends an A or B dispute or opens the pay-and-dispute summary. Server callbacks then replace this
 * screen with the next fragment, passing on a copy of the arguments plus new fields.
 */
package unnamed

import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeBModel
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment
import com.rentatro.njezpass.entities.dispute.InvoicePayment
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationListPayment
import com.rentatro.njezpass.entities.dispute.ViolationPayment
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.presentation.utils.customview.CMSwitch
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.google.android.material.textfield.TextInputEditText
import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import androidx.activity.result.contract.ActivityResultContracts
import unnamed.ClassRegistry.readFileName as getFileName
import unnamed.ClassRegistry.resolveFilePath as getFilePath
import unnamed.ClassRegistry.getFileType as getMimeType
import unnamed.ViewLabelUtils.applyLabel

/**
 * Works as the click listener for the attachment field and as the drawable listener for its icons.
 * onCreate builds the two drop-down maps before init binds the views. The login state read in init
 * picks labels and the action names used at submit.
 */
class DisputeSelectedFragment : BaseDisputeFragment(), PermissionGrantedListener, View.OnClickListener, DrawableClickListener {
    /**
     * Filled from disputeTypeList in init; its item listener is attached again in every onStart.
     */
    lateinit var disputeTypeDropDown: CMDropDownView
    lateinit var txtDisputeA2: CMTextView
    /**
     * For A1 codes, submit is enabled only when this, isReasonSelected and hasAttachment are all
     * true.
     */
    var isDisputeTypeSelected = false
    var isReasonSelected = false
    var isFormReady = false
    /**
     * Built in onCreate from the reason list of DropDownData.dynamicPageLoad; init fills
     * reasonDropDown only when this map exists and is not empty.
     */
    lateinit var disputeReasonList: LinkedHashMap<String, String>
    /**
     * updateSubmitState and submitForm branch on a substring of this code ("A1:", "A2:" or "B:");
     * submitForm requires it to be non-null.
     */
    @JvmField
    var selectedDisputeCode: String? = null
    var pendingSelection: String? = null
    var email: String? = null
    var cellPhoneDigits: String? = null
    /**
     * Placeholder entry of the type drop-down. onCreate inserts it as the first entry of the type
     * list, and onDisputeDismissed and onDisputeLoading restore the selection to it. It is empty
     * when the label set or key is missing.
     */
    val defaultDisputeType: String = StringResources.labels?.optString("pay_bill_select_dispute_type") ?: ""
    /**
     * Set by onDisputeMessage when the message is neither empty nor "dispute". Once true, a B
     * submit opens the payment summary instead of sending the dispute, and no method here sets it
     * back.
     */
    var isPayAndDisputeMode = false

    /**
     * Dispute types shown in the dispute type drop-down.
     */
    lateinit var disputeTypeList: LinkedHashMap<String, String>
    /**
     * Checked-change listener index 0; the terms switch of section B uses index 1.
     */
    lateinit var disputeSwitch: CMSwitch
    lateinit var reasonDropDown: CMDropDownView
    lateinit var txtDisputeA1: CMTextView
    /**
     * Free text sent as the comment of a B dispute, or as "comments" to the payment summary in
     * pay-and-dispute mode.
     */
    var inadvertentTollInput: CMTextInput? = null
    /**
     * Section A contact fields; the B section has its own email and phone fields, which are
     * checked separately in the B branch of submitForm.
     */
    var emailInput: CMTextInput? = null
    var emailInputB: CMTextInput? = null
    /**
     * Root view kept from init; findAttachmentInput searches it by tag to reach the field of a
     * slot.
     */
    var attachmentsView: View? = null
    var txtSectionBNote: TextView? = null
    var cellPhoneInputB: CMTextInput? = null
    var cellPhoneInput: CMTextInput? = null
    var alternatePhoneInput: CMTextInput? = null
    /**
     * Digits-only copy of the alternate phone, filled by submitForm before it is checked.
     */
    var alternatePhoneDigits: String? = null

    /**
     * A map to store the file path of an attachment at its slot.
     */
    val attachmentPaths = HashMap<Int, String>()
    @JvmField
    var usernameInput: CMTextInput? = null
    @JvmField
    var passwordInput: CMTextInput? = null
    lateinit var sectionBTermsSwitch: CMSwitch
    lateinit var txtC2EzPassCustomer: CMTextView
    lateinit var txtC2EzPassCustomerDesc: CMTextView
    lateinit var loginButton: CMButton
    lateinit var txtC1EzPassCustomer: CMTextView
    lateinit var txtC1EzPassCustomerDesc: CMTextView
    lateinit var tvAdditionalAttachments: CMTextView
    lateinit var attachmentsLayout: LinearLayout
    lateinit var nonResponsibilityLayout: LinearLayout
    lateinit var ezPassCustomerLayout: LinearLayout
    lateinit var actionTextView: CMTextView
    lateinit var sectionBLayout: LinearLayout
    lateinit var attachmentInput: CMTextInput
    lateinit var submitButton: CMButton
    lateinit var payTollDisputeFeeButton: CMButton
    lateinit var cancelButton: CMButton
    lateinit var continueButton: CMButton
    lateinit var txtCaseSensitiveNote: CMTextView
    /**
     * Together with isPasswordFilled, enables the login button at the end of updateSubmitState.
     */
    @JvmField
    var isUsernameFilled: Boolean = false
    @JvmField
    var isPasswordFilled: Boolean = false
    /**
     * Read from shared preferences in init. Picks the C1 description, the login button label and
     * the "acct" action names at submit.
     */
    @JvmField
    var isLoggedIn: Boolean = false
    /**
     * Set true whenever a file is stored, and reset only when the last entry of attachmentPaths is
     * removed.
     */
    var hasAttachment: Boolean = false

    /**
     * The current attachment position.
     */
    var attachmentSlot = -1

    /**
     * Cleared, with no other action, in onDisputeComplete; in onRequestFailed, clearing it also
     * resets the type drop-down to its placeholder.
     */
    @JvmField
    var isDisputeTypePending = false
    /**
     * The three charge-back values come from the arguments in init and are written again into
     * every bundle built for the next screen.
     */
    var chargeBackMessage: String? = null
    var chargeBackFlag: String? = null
    var achChargeBackFlag: String? = null

    /**
     * The function is called when the layout of the view has been loaded.
     * It initializes all the UI components and sets up their respective actions and listeners.
     */
    override fun init(view: View) {
        // These reads need the arguments present before the view is bound; a missing key leaves
        // the field null.
        chargeBackFlag = arguments?.getString("chargeBackFlag")
        achChargeBackFlag = arguments?.getString("achChargeBackFlag")
        chargeBackMessage = arguments?.getString("chargeBackMsg")

        // All view lookups must finish before the listeners and labels below are set up, because
        // they use these lateinit fields.
        attachmentsLayout = view.findViewById(R.id.llAttachments)
        tvAdditionalAttachments = view.findViewById(R.id.tvAdditionalAttachments)
        attachmentInput = view.findViewById(R.id.edt_attachment)
        val attachmentEditText = attachmentInput.editText_2
        attachmentEditText.accessibilityDelegate = AccessibilityDelegate(0, attachmentEditText)
        disputeTypeDropDown = view.findViewById(R.id.dd_dispute_type)
        reasonDropDown = view.findViewById(R.id.dd_reason_for_non_responsibility)
        disputeSwitch = view.findViewById(R.id.switch_dispute)
        disputeSwitch.setOnCheckedChangeListener(DisputeCheckedChangeListener(this, 0))
        txtDisputeA1 = view.findViewById(R.id.txt_dispute_a1)
        txtDisputeA2 = view.findViewById(R.id.txt_dispute_a2)
        actionTextView = view.findViewById(R.id.txt_action)
        inadvertentTollInput = view.findViewById(R.id.et_inadvarent_toll_violations)
        emailInput = view.findViewById(R.id.edt_email_address)
        emailInputB = view.findViewById(R.id.edt_email_address_B)
        txtSectionBNote = view.findViewById(R.id.txt_sectionb_note)
        cellPhoneInput = view.findViewById(R.id.edt_cell_phone)
        cellPhoneInputB = view.findViewById(R.id.edt_cell_phone_B)
        alternatePhoneInput = view.findViewById(R.id.edt_alternate_phone)
        usernameInput = view.findViewById(R.id.edt_username)
        passwordInput = view.findViewById(R.id.edt_password)
        sectionBTermsSwitch = view.findViewById(R.id.switch_sectionb_terms)
        sectionBTermsSwitch.setOnCheckedChangeListener(DisputeCheckedChangeListener(this, 1))
        loginButton = view.findViewById(R.id.btn_login)
        nonResponsibilityLayout = view.findViewById(R.id.ll_nonresponsibility_layout)
        ezPassCustomerLayout = view.findViewById(R.id.ll_ezpass_customer_layout)
        sectionBLayout = view.findViewById(R.id.ll_sectionb_layout)
        submitButton = view.findViewById(R.id.btn_submit)
        payTollDisputeFeeButton = view.findViewById(R.id.btn_pay_toll_dispute_fee)
        cancelButton = view.findViewById(R.id.btn_cancel)
        continueButton = view.findViewById(R.id.btn_continue)
        submitButton.setOnClickListener(DisputeClickListener(this, 0))
        payTollDisputeFeeButton.setOnClickListener(DisputeClickListener(this, 1))
        continueButton.setOnClickListener(DisputeClickListener(this, 2))
        loginButton.setOnClickListener(DisputeClickListener(this, 3))
        cancelButton.setOnClickListener(DisputeClickListener(this, 4))
        passwordInput?.editText_2?.setOnEditorActionListener(EditorActionClickListener(this, 1))
        cellPhoneInput?.editText_2?.addTextChangedListener(DisputeTextWatcher(this, 4))
        alternatePhoneInput?.editText_2?.addTextChangedListener(DisputeTextWatcher(this, 0))
        usernameInput?.editText_2?.addTextChangedListener(DisputeTextWatcher(this, 1))
        passwordInput?.editText_2?.addTextChangedListener(DisputeTextWatcher(this, 2))
        inadvertentTollInput?.editText_2?.addTextChangedListener(DisputeTextWatcher(this, 3))
        tvAdditionalAttachments.setOnClickListener(DisputeClickListener(this, 5))
        actionTextView.setOnClickListener(this)
        AppLogger.logEvent("Dispute Type", "Started", "DisputeSelectedFragment")
        // The drop-down is filled only when onCreate built a non-empty map; otherwise only a log
        // line is written.
        if (this::disputeTypeList.isInitialized && disputeTypeList.isNotEmpty()) {
            disputeTypeDropDown.setHashMap(disputeTypeList)
        } else
            AppLogger.logMessage("disputeTypeList size" + disputeTypeList.size, mActivity?.localClassName.toString())

        AppLogger.logEvent("Dispute Type", "Ended", "DisputeSelectedFragment")
        AppLogger.logEvent("Dispute Reason Type", "Started", "DisputeSelectedFragment")
        if (this::disputeReasonList.isInitialized && disputeReasonList.isNotEmpty())
            reasonDropDown.setHashMap(disputeReasonList)
        else
            AppLogger.logMessage("disputeReasonList size" + disputeReasonList.size, mActivity?.localClassName.toString())
        AppLogger.logEvent("Dispute Reason Type", "Ended", "DisputeSelectedFragment")
        // Missing preference means logged out, so the C1 description and the "login" label are
        // used.
        val pref = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        isLoggedIn = pref.getBoolean("is_logged_in", false)

        // Stored before any attachment work, because showAttachment and onDrawableRightClick find
        // slot fields by searching this view.
        attachmentsView = view
        (ViewUtils.bindLabel("global_plus_upload", actionTextView, view, R.id.txt_dispute_type) as CMTextView).setText(StringResources.getLabel("pay_bill_dispute_type"))

        txtCaseSensitiveNote = view.findViewById(R.id.txt_password_case_sensitive)
        (ViewUtils.bindLabel("pay_bill_dispute_desc", ViewUtils.bindLabel("global_password_case_sensitive", txtCaseSensitiveNote, view, R.id.txt_dispute_desc) as CMTextView, view, R.id.dd_dispute_type) as CMDropDownView).setLabel(StringResources.getLabel("pay_bill_select_dispute_type"))
        view.findViewById<CMDropDownView>(R.id.dd_reason_for_non_responsibility).setLabel(StringResources.getLabel("pay_bill_reason_for_non_responsibility"))
        view.findViewById<CMSwitch>(R.id.switch_dispute).setText(StringResources.getLabel("pay_bill_dispute_switch"))

        (ViewUtils.bindField("account_secondary_phone_num", ViewUtils.bindField("global_cell_phone_optional", ViewUtils.bindField("global_cell_phone_optional", ViewUtils.bindField("pay_bill_email_address_optional", ViewUtils.bindField("pay_bill_email_address_optional", ViewUtils.bindLabel("global_contact_information", ViewUtils.bindLabel("pay_bill_supporting_documents", view.findViewById<CMTextView>(R.id.txt_supporting_docs), view, R.id.txt_contact_info) as CMTextView, view, R.id.edt_email_address) as CMTextInput, view, R.id.edt_email_address_B) as CMTextInput, view, R.id.edt_cell_phone) as CMTextInput, view, R.id.edt_cell_phone_B) as CMTextInput, view, R.id.edt_alternate_phone) as CMTextInput, view, R.id.btn_submit) as CMButton).setText(StringResources.getLabel("globaL_submit"))
        txtC1EzPassCustomer = view.findViewById(R.id.txt_c1_ez_pass_customer)
        txtC1EzPassCustomerDesc = view.findViewById(R.id.txt_c1_ez_pass_customer_desc)
        applyLabel("pay_bill_c1_ezpass_customer", txtC1EzPassCustomer)
        // The C1 description differs for a logged-in user; the login button below switches to a
        // "continue" label in the same case.
        if (isLoggedIn)
            applyLabel("login_disputeC_message", txtC1EzPassCustomerDesc)
        else
            applyLabel("pay_bill_c1_ezpass_customer_description", txtC1EzPassCustomerDesc)

        (ViewUtils.bindField("login_user_id", view.findViewById<CMTextInput>(R.id.edt_username), view, R.id.edt_password) as CMTextInput).setLabel(StringResources.getLabel("global_password"))
        loginButton.setText(StringResources.getLabel(if (isLoggedIn) "global_continue" else "login"))
        txtC2EzPassCustomer = view.findViewById(R.id.txt_c2_ez_pass_customer)
        txtC2EzPassCustomerDesc = view.findViewById(R.id.txt_c2_ez_pass_customer_desc)
        applyLabel("pay_bill_c2_ezpass_customer", txtC2EzPassCustomer)
        (ViewUtils.bindSwitchLabel("sectionb_note", 0, ViewLabelUtils.findLabeledView("global_continue", ViewUtils.bindButton("pay_bill_c2_ezpass_customer_description", txtC2EzPassCustomerDesc, view, R.id.btn_continue) as CMButton, view, R.id.txt_sectionb_note) as CMTextView, view, R.id.switch_sectionb_terms) as CMSwitch).setText(StringResources.getLabel("sectionb_terms"))
        (ViewLabelUtils.findLabeledView("global_cancel", ViewLabelUtils.findLabeledView("pay_toll_dispute_fee", view.findViewById<CMButton>(R.id.btn_pay_toll_dispute_fee), view, R.id.btn_cancel) as CMButton, view, R.id.et_inadvarent_toll_violations) as CMTextInput).setLabel(StringResources.getLabel("inadverent_toll_violations"))
        attachmentInput.setLabel(StringResources.getLabel("global_attachments"))
        val txtImportantNote = ViewUtils.bindLabel("global_additional_attachments", tvAdditionalAttachments, view, R.id.txt_important_note) as CMTextView
        (ViewUtils.bindSwitchLabel("dispute_a1_important_note", 0, txtImportantNote, view, R.id.txt_file_size_description) as CMTextView).setText(StringResources.getLabel("file_size_description"))
        txtDisputeA2.text = StringResources.getLabel("dispute_a2_rental_info")

        // Accessibility helpers for the dispute switch and for the "additional attachments" link,
        // which is made clickable and focusable so it can act as a control.
        disputeSwitch.accessibilityDelegate = AccessibilityDelegate(2, disputeSwitch)
        tvAdditionalAttachments.isClickable = true
        tvAdditionalAttachments.isFocusable = true
        tvAdditionalAttachments.accessibilityDelegate = ActionAccessibilityDelegate(1)

        // The attachment field is not editable: a tap goes to onClick, which opens the file
        // picker, and long click is off so no text menu appears.
        attachmentInput.editText_2.isFocusable = false
        attachmentInput.editText_2.isClickable = true
        attachmentInput.editText_2.setOnClickListener(this)
        attachmentInput.setDrawableClickListener(this)
        // Slot 1 tag; onClick, onDrawableRightClick and findAttachmentInput map "attachmentN" tags
        // to slot N.
        attachmentInput.editText_2.tag = "attachment1"
        attachmentInput.editText_2.isLongClickable = false
    }

    /** Shows the chosen file name in the current attachment field and switches its icon to delete. */
    fun showAttachment(filePath: String?) {
        // Each lookup finds the field for attachmentSlot again, so a slot with no tagged field
        // under attachmentsView stops with a null error at the first !!.
        val textInput = attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }
        textInput!!.text = filePath

        val cmTextInput1 = attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }
        // Switches the right icon to delete, so the next right-icon tap in onDrawableRightClick
        // clears the slot instead of opening the picker.
        cmTextInput1!!.drawableRight = mActivity!!.getDrawable(R.drawable.ic_delete)

        val cmTextInput2 = attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }
        val cmTextInput3 = attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }
        cmTextInput2!!.setRightDrawable(cmTextInput3!!.drawableRight)
    }

    /** The attachment field whose edit text is tagged prefix + slot (e.g. "attachment2") under root. */
    fun findAttachmentInput(prefix: String, slot: Int, root: View): CMTextInput? {
        // CMTextInput answers for its edit text's tag itself.
        val tagged = root.findViewWithTag<View>(prefix + slot)
        // Starts from the tagged view, or from its parent when it is a plain edit text, and climbs
        // until it reaches a CMTextInput. For example, "attachment2" tagged on an edit text nested
        // two layouts deep returns the CMTextInput two levels up. If the tag or a CMTextInput
        // ancestor is not found, the result is null.
        var parent: android.view.ViewParent? = if (tagged is CMTextInput) tagged else tagged?.parent
        while (parent != null && parent !is CMTextInput) parent = parent.parent
        return parent as CMTextInput?
    }

    /**
     * Called after each attachment change to enable or disable the submit button for the current
     * dispute code, then the login button for the credential flags.
     */
    fun updateSubmitState() {
        // With no code chosen, the method returns before the login button step, so that button
        // keeps its state as well.
        if (selectedDisputeCode.isNullOrEmpty()) return

        // Codes are matched by substring. An A1 code needs a type, a reason and an attachment, and
        // an A2 code (whose reason field is hidden) an attachment. Any other code, such as a B code, leaves
        // the submit button as it was.
        when (selectedDisputeCode?.contains("A1:")) {
            true -> {
                // Example: an "A1:" code with type and reason chosen but no file disables submit;
                // adding a file and calling this again enables it.
                if (isDisputeTypeSelected && isReasonSelected && hasAttachment) {
                    submitButton.enable()
                } else {
                    submitButton.disable()
                }
            }

            else -> {
                when (selectedDisputeCode?.contains("A2:")) {
                    true -> {
                        if (hasAttachment) {
                            submitButton.enable()
                        } else {
                            submitButton.disable()
                        }
                    }
                    else -> {}
                }
            }
        }

        // Runs for every non-empty code, so the login button follows the two credential flags
        // whichever section is active.
        when (isUsernameFilled && isPasswordFilled) {
            true -> loginButton.enable()
            else -> loginButton.disable()
        }
    }

    /**
     * Server result for a dispute paid from a prepaid toll balance. Opens the violation resolution
     * screen with the account, vehicle, card and balance data, plus the combined vehicle
     * validation messages.
     */
    override fun onPptlBalanceDetails(
        accountName: String,
        accountNumber: String,
        emailReceipt: String,
        vehicle: VehicleLisDispute?,
        pptlDetails: DisputeUsingPptlBalanceModel.PPTLBalanceDetails?,
        cardListData: List<PaymentMethodModel.Cards>?,
        defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?,
        vehicleValidationMsgN: String,
        vehicleValidationMsgY: String,
        isVehicleAdditionDisabled: String,
        vehicleValidationN: String,
        accountAsvLock: String?,
        disputePPTLSessionId: String?,
    ) {
        val fragment: Fragment = DisputeViolationResolutionFragment()
        val bundle = Bundle()
        // Starts from a copy of this screen's arguments, so keys such as "From" and the violation
        // lists carry over, and the puts below override any matching keys.
        bundle.putAll(arguments)
        bundle.apply {
            putString("chargeBackFlag", chargeBackFlag)
            putString("chargeBackMsg", chargeBackMessage)
            putString("achChargeBackFlag", achChargeBackFlag)
            putString("accountName", accountName)
            putString("accountNumber", accountNumber)
            putString("emailReceipt", emailReceipt)
            putParcelable("defaultAddress", defaultAddress)
            // The typed user name and password are read into the bundle here, before the password
            // field is cleared below.
            bundle.putString("loginType", usernameInput?.editText_2?.text?.toString())
            bundle.putString("password", passwordInput?.editText_2?.text?.toString())
            putString("isVehicleAdditionDisabled", isVehicleAdditionDisabled)
            putString("accountAsvLockEnabled", accountAsvLock)
            putString("disputePPTLSessionId", disputePPTLSessionId)
        }

        when {
            // Builds the Y message. Example: Y "Add vehicle" and N "Plate missing" give "Add
            // vehicle\n\nPlate missing". An N equal to the text "null" is ignored. With only N,
            // the Y key gets N wrapped in line breaks.
            !vehicleValidationMsgY.isNullOrEmpty() && !vehicleValidationN.isNullOrEmpty() && vehicleValidationN != "null" -> {
                bundle.putString("vehicleValidationMsgY", vehicleValidationMsgY + "\n\n" + vehicleValidationN)
            }

            !vehicleValidationMsgY.isNullOrEmpty() -> {
                bundle.putString("vehicleValidationMsgY", vehicleValidationMsgY)
            }

            !vehicleValidationN.isNullOrEmpty() && vehicleValidationN != "null" -> {
                bundle.putString("vehicleValidationMsgY", "\n\n$vehicleValidationN\n")
            }
        }

        when {
            // The N message follows the same rules, except that an N-only value is stored without
            // extra line breaks.
            !vehicleValidationMsgN.isNullOrEmpty() && !vehicleValidationN.isNullOrEmpty() && vehicleValidationN != "null" -> {
                bundle.putString("vehicleValidationMsgN", vehicleValidationMsgN + "\n\n" + vehicleValidationN)
            }

            !vehicleValidationMsgN.isNullOrEmpty() -> {
                bundle.putString("vehicleValidationMsgN", vehicleValidationMsgN)
            }

            !vehicleValidationN.isNullOrEmpty() && vehicleValidationN != "null" -> {
                bundle.putString("vehicleValidationMsgN", vehicleValidationN)
            }
        }

        // The vehicle and card lists are added only when non-empty, and the casts require each to
        // be an ArrayList at runtime.
        val vehicleList = vehicle?.vehicle
        if (!vehicleList.isNullOrEmpty()) {
            bundle.putParcelableArrayList("vehicleList", vehicleList as java.util.ArrayList<out Parcelable?>)
        }
        bundle.putParcelable("pptlDetails", pptlDetails)
        if (!cardListData.isNullOrEmpty()) {
            bundle.putParcelableArrayList(
                "cardListData", cardListData as java.util.ArrayList<out Parcelable?>
            )
        }
        // Violation and toll bill lists are handed on under the new key names the next screen
        // reads, and the "From" source is repeated as "fromTollViolation".
        bundle.putParcelableArrayList("violationList",arguments?.getParcelableArrayList("ViolationListC"))
        bundle.putParcelableArrayList("tollBillListC",arguments?.getParcelableArrayList("tollBillListC"))
        bundle.putString("fromTollViolation",arguments?.getString("From"))
        fragment.arguments = bundle
        // Clears the password field once its text is in the bundle, just before this screen is
        // replaced.
        passwordInput?.setText("")
        replaceFragment(R.id.frameLayout, fragment, "ViolationResolutionFragment", true)
    }

    
    override fun onDisputeDismissed() {
        // Puts the type drop-down back on its placeholder entry.
        disputeTypeDropDown.setSelectedValue(defaultDisputeType)
    }

    
    override fun onDisputeLoading() {
        disputeTypeDropDown.setSelectedValue(defaultDisputeType)
    }

    
    override fun onRequestFailed() {
        // Resets the drop-down only when a type request was pending, so an unrelated failure
        // leaves the user's choice alone.
        if (isDisputeTypePending) {
            isDisputeTypePending = false
            onDisputeLoading()
        }
    }

    /**
     * Server result for a dispute that lists the account's vehicles; opens the violation
     * resolution screen with account details and the vehicle list.
     */
    override fun onDisputeVehicle(
        accountName: String?,
        accountNumber: String?,
        emailReceipt: String,
        vin: VehicleLisDispute?,
        isVehicleAdditionDisabled: String,
    ) {
        val fragment: Fragment = DisputeViolationResolutionFragment()
        val bundle = Bundle()
        bundle.putAll(arguments)
        bundle.apply {
            putString("chargeBackFlag", chargeBackFlag)
            putString("chargeBackMsg", chargeBackMessage)
            putString("achChargeBackFlag", achChargeBackFlag)
            putString("accountName", accountName)
            putString("accountNumber", accountNumber)
            putString("emailReceipt", emailReceipt)
            bundle.putString("loginType", usernameInput?.editText_2?.text?.toString())
            bundle.putString("password", passwordInput?.editText_2?.text?.toString())
            // The vehicle-addition value is stored under the "accountAsvLockEnabled" key on this
            // path.
            putString("accountAsvLockEnabled", isVehicleAdditionDisabled)
        }
        val vehicleList = vin?.vehicle
        if (!vehicleList.isNullOrEmpty()) {
            bundle.putParcelableArrayList("vehicleList", vehicleList as java.util.ArrayList<out Parcelable?>)
        }
        fragment.arguments = bundle
        replaceFragment(R.id.frameLayout, fragment, "ViolationResolutionFragment", true)
    }

    
    /**
     * Opens the dispute confirmation screen; the account name comes from the "loginType" argument
     * and the receipt email from the "email" argument.
     */
    override fun onSubmitStarted() {
        val dataEmailReceipt = arguments?.getString("email")
        val accountName = arguments?.getString("loginType")
        val fragment: Fragment = DisputeAwayFragment()
        val bundle = Bundle()
        bundle.putAll(arguments)
        bundle.putString("chargeBackFlag", chargeBackFlag)
        bundle.putString("chargeBackMsg", chargeBackMessage)
        bundle.putString("achChargeBackFlag", achChargeBackFlag)
        bundle.putString("accountName", accountName)
        bundle.putString("emailReceipt", dataEmailReceipt)
        fragment.arguments = bundle
        replaceFragment(R.id.frameLayout, fragment, "VerifyDisputeAwayFragment", true)
    }

    override fun onDisputeMessage(disputeMessage: String?) {
        // Section B is updated before the message picks which B controls are shown.
        DisputeCheckedChangeListener.updateSectionB(this)
        when {
            // Only an empty, non-null message hides the fee button; a null message falls through
            // to the else branch.
            disputeMessage != null && disputeMessage.isEmpty() -> {
                payTollDisputeFeeButton.gone()
            }

            "dispute".equals(disputeMessage, ignoreCase = true) -> {
                // A "dispute" message, in any letter case, shows the B email and phone fields and
                // hides the section B note.
                payTollDisputeFeeButton.visible()
                txtSectionBNote?.gone()
                emailInputB?.visible()
                cellPhoneInputB?.visible()
            }

            else -> {
                // Any other text, including null, turns on pay-and-dispute mode: the note is
                // shown, the B contact fields are hidden, and the fee button is relabelled.
                payTollDisputeFeeButton.visible()
                txtSectionBNote?.visible()
                emailInputB?.gone()
                cellPhoneInputB?.gone()
                isPayAndDisputeMode = true
                payTollDisputeFeeButton.setText(StringResources.labels?.optString("pay_bill_pay_and_dispute") ?: "")
            }
        }
    }

    override fun onDisputeComplete() {
        // Ends any pending type request and shows the continue and login buttons.
        isDisputeTypePending = false
        continueButton.visible()
        loginButton.visible()
    }

    /**
     * Returns the first free attachment slot, or -1 when all four are taken.
     */
    fun nextAttachmentSlot(): Int {
        // Scans slots 1 to 4 in order. Example: with paths stored at 1 and 3 the result is 2; with
        // all four stored it is -1.
        for (i in 1..4) {
            if (!attachmentPaths.containsKey(i)) return i
        }
        return -1
    }

    /**
     * This function is called when the submit button is clicked.
     * The function validates the form, collects necessary data, and sends the data to the server for processing.
     */
    fun submitForm() {
        // Contact values are read fresh on each submit, so edits made after an earlier failed
        // attempt are used.
        email = emailInput?.editText_2?.text?.toString()
        // Phones are reduced to their digits. Example: "(555) 123-4567" becomes "5551234567",
        // which has 10 digits and passes the check below.
        cellPhoneDigits = cellPhoneInput?.editText_2?.text?.toString()?.replace("(", "")?.replace(")", "")?.replace(" ", "")?.replace("-", "")?.trim()
        alternatePhoneDigits = alternatePhoneInput?.editText_2?.text?.toString()?.replace("(", "")?.replace(")", "")?.replace(" ", "")?.replace("-", "")?.trim()
        val disputeTypeCode = selectedDisputeCode
        // Email is optional: an empty value passes, and only a non-empty, invalid one stops the
        // submit with an error on the field.
        if (!AppUtils.isNullOrEmpty(email) && !AppUtils.isValidEmail(email)) {
            emailInput?.showStatus(CMTextInput.ValidationState.ERROR, StringResources.labels?.optString("global_error_enter_valid_email") ?: "", true)
            return
        }
        if (!cellPhoneDigits.isNullOrEmpty()) {
            // A non-empty phone must have at least 10 characters and must not be ten zeros.
            // Example: "555123" (6) is rejected, and so is "0000000000".
            if (cellPhoneDigits!!.length < 10 || cellPhoneDigits == "0000000000") {
                cellPhoneInput!!.showStatus(CMTextInput.ValidationState.ERROR, StringResources.labels?.optString("global_error_valid_phone") ?: "", true)
                return
            }
        }
        if (!alternatePhoneDigits.isNullOrEmpty()) {
            if (alternatePhoneDigits!!.length < 10 || alternatePhoneDigits == "0000000000") {
                alternatePhoneInput!!.showStatus(CMTextInput.ValidationState.ERROR, StringResources.labels?.optString("global_error_valid_phone") ?: "", true)
                return
            }
        }

        // The connection check comes after the field checks, so field errors show even when
        // offline. An offline submit opens an error dialog and sends nothing.
        val currentActivity = mActivity!!
        if (!AppUtils.isNetworkConnected(currentActivity)) {
            CsBaseActivity.showErrorDialog(requireActivity(), StringResources.labels?.optString("global_check_connection") ?: "", StringResources.labels?.optString("global_ok") ?: "", AlertType.ERROR, null)
            return
        }
        // From here a dispute code must have been chosen; a null code stops with a null error.
        val disputeCode = disputeTypeCode!!
        // A1 is tested first, then A2, then B. A "From" value other than "Violation" or "tollBill"
        // sends nothing in the A branches.
        val isDisputeCodeA1 = disputeCode.contains("A1:")
        val isDisputeCodeA2 = disputeCode.contains("A2:")
        val sourceArgument = arguments?.getString("From")

        if (isDisputeCodeA1) {
            if (sourceArgument == "Violation") {
                val dropDownViolationData = reasonDropDown.getSelectedValue()
                // Logged-in users send the "acct"-prefixed action; both actions pass the same
                // reason, contact fields, attachments and violation list.
                if (isLoggedIn) {
                    submitViolationDisputeA(dropDownViolationData, attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "acctViolationDisputeA1", ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")))
                } else {
                    submitViolationDisputeA(dropDownViolationData, attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "ViolationDisputeA1", ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")))
                }
            } else if (sourceArgument == "tollBill") {
                val dropDownInvoice = reasonDropDown.getSelectedValue()
                submitInvoiceDisputeA(dropDownInvoice, attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "InvoiceDisputeA1", InvoiceDisputeAModel.InvoiceListPayment(arguments?.getParcelableArrayList<InvoicePayment?>("tollBillListC")))
            }
        } else if (isDisputeCodeA2) {
            if (sourceArgument == "Violation") {
                if (isLoggedIn) {
                    // A2 disputes send an empty reason, matching the hidden reason field for A2
                    // codes.
                    submitViolationDisputeA("", attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "acctViolationDisputeA2", ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")))
                } else {
                    submitViolationDisputeA("", attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "ViolationDisputeA2", ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")))
                }
            } else if (sourceArgument == "tollBill") {
                // A toll bill dispute reads its list from "tollBillListC" and sends the same
                // action whether or not the user is logged in.
                submitInvoiceDisputeA("", attachmentPaths, email, cellPhoneDigits, alternatePhoneDigits, arguments?.getString("email"), arguments?.getString("phone"), "InvoiceDisputeA2", InvoiceDisputeAModel.InvoiceListPayment(arguments?.getParcelableArrayList<InvoicePayment?>("tollBillListC")))
            }
        } else if (disputeCode.contains("B:")) {
            // Both shared flags take this screen's login state before either B path runs.
            AppState.isLoggedIn = isLoggedIn
            PaymentRequestDispatcher.useAccountEndpoint = isLoggedIn
            // In pay-and-dispute mode nothing is sent yet: a new bundle is built (the arguments
            // are not copied) and the payment summary opens.
            if (isPayAndDisputeMode) {
                val inputText = inadvertentTollInput?.editText_2?.text?.toString()
                val fragment: Fragment = PayBillSummaryFragment()
                val bundle = Bundle()

                // The disputed list is passed under a source-specific key, and "fromTollViolation"
                // tells the summary which B flow it came from.
                if (sourceArgument == "Violation") {
                    bundle.putString("fromTollViolation", "violationDisputeB")
                    bundle.putParcelableArrayList("disputeViolationList", arguments?.getParcelableArrayList("ViolationList"))
                } else if (sourceArgument == "tollBill") {
                    bundle.putString("fromTollViolation", "invoiceDisputeB")
                    bundle.putParcelableArrayList("disputeInvoiceList", arguments?.getParcelableArrayList("tollBillList"))
                }

                // Name, address and contact values are copied key by key from the arguments,
                // keeping the "contry" key spelling.
                bundle.putString("first_name", arguments?.getString("first_name"))
                bundle.putString("middle_name", arguments?.getString("middle_name"))
                bundle.putString("last_name", arguments?.getString("last_name"))
                bundle.putString("address_line1", arguments?.getString("address_line1"))
                bundle.putString("address_line2", arguments?.getString("address_line2"))
                bundle.putString("contry", arguments?.getString("contry"))
                bundle.putString("city", arguments?.getString("city"))
                bundle.putString("state", arguments?.getString("state"))
                bundle.putString("zip_code", arguments?.getString("zip_code"))
                bundle.putString("zip_code_plus", arguments?.getString("zip_code_plus"))
                bundle.putString("cell_phone", arguments?.getString("cell_phone"))
                bundle.putString("email_address", arguments?.getString("email_address"))
                bundle.putString("chargeBackFlag", chargeBackFlag)
                bundle.putString("chargeBackMsg", chargeBackMessage)
                bundle.putString("achChargeBackFlag", achChargeBackFlag)

                // The toll amounts of the list are added up. Example: two violations of 2.50 and
                // 1.25 give 3.75, stored as "3.75"; if the sum is 0.0 the "amountDue" argument is
                // used instead.
                val dataamountDue = arguments?.getString("amountDue")
                var amountDue = 0.0
                if (sourceArgument == "Violation") {
                    val data = arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")
                    // The violation list must be present here; the toll bill branch below likewise
                    // requires "tollBillList".
                    data!!.forEach { payment ->
                        val tollAmount = payment?.tollAmount
                        amountDue += AppUtils.parseCurrency(tollAmount)
                    }
                } else if (sourceArgument == "tollBill") {
                    val dataTollList = arguments?.getParcelableArrayList<InvoicePayment?>("tollBillList")
                    dataTollList!!.forEach { payment ->
                        val tollAmount = payment?.newTollsUnformated
                        amountDue += AppUtils.parseCurrency(tollAmount)
                    }
                }
                bundle.putString("amountDue", if (amountDue > 0.0) amountDue.toString() else dataamountDue)
                bundle.putString("invoiceStatus", "Pay")
                bundle.putString("comments", inputText)
                bundle.putString("email", arguments?.getString("email"))
                bundle.putString("phone", arguments?.getString("phone"))
                bundle.putBoolean("DisputeSectionB", true)
                bundle.putString("surveyOptIn", arguments?.getString("surveyOptIn"))
                fragment.arguments = bundle
                replaceFragment(R.id.frameLayout, fragment, "PayBillSummaryFragment", true)
            } else {
                // A normal B dispute uses the B email and phone fields and checks them by the same
                // rules as section A.
                val email = emailInputB?.editText_2?.text?.toString()
                if (!email.isNullOrEmpty() && !AppUtils.isValidEmail(email)) {
                    emailInputB?.showStatus(CMTextInput.ValidationState.ERROR, StringResources.labels?.optString("global_error_enter_valid_email") ?: "", true)
                    return
                }
                val data = cellPhoneInputB?.editText_2?.text?.toString()?.replace("(", "")?.replace(")", "")?.replace(" ", "")?.replace("-", "")?.trim()
                if (!data.isNullOrEmpty()) {
                    if (data.length < 10 || data == "0000000000") {
                        cellPhoneInputB!!.showStatus(CMTextInput.ValidationState.ERROR, StringResources.labels?.optString("global_error_valid_phone") ?: "", true)
                        return
                    }
                }
                // The B violation dispute sends the free-text comment, the B contact values and
                // the list, with an "acct"-prefixed action when logged in.
                if (sourceArgument == "Violation") {
                    val dropDownViolationAY = inadvertentTollInput?.editText_2?.text?.toString()
                    if (isLoggedIn) {
                        submitViolationDisputeB(data, dropDownViolationAY, email, arguments?.getString("email"), arguments?.getString("phone"), ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")), "acctViolationDisputeB")
                    } else {
                        submitViolationDisputeB(data, dropDownViolationAY, email, arguments?.getString("email"), arguments?.getString("phone"), ViolationListPayment(arguments?.getParcelableArrayList<ViolationPayment?>("ViolationList")), "ViolationDisputeB")
                    }
                } else if (sourceArgument == "tollBill") {
                    val dropDownViolationAY = inadvertentTollInput?.editText_2?.text?.toString()
                    // Toll bill B disputes read "tollBillList", not the "tollBillListC" key used
                    // for A disputes.
                    val dataTollList = InvoiceListPayment(arguments?.getParcelableArrayList<InvoicePayment?>("tollBillList"))
                    // The progress dialog is shown before the request is built; with no
                    // controller, no request is made.
                    showProgressDialog()
                    controller?.let { activeController ->
                        // Invoice B disputes are always sent through the remote source.
                        val dataSource = when (DataSource.REMOTE) {
                            DataSource.LOCAL -> DisputeSubmitterLocal()
                            DataSource.REMOTE -> RemoteDisputeSource(activeController.repository)
                        }
                        // The request carries "Dispute" as its type, the current session id and
                        // the bill list, and its action is set to "InvoiceDisputeB" after
                        // construction.
                        dataSource.submitInvoiceBDispute(InvoiceDisputeBModel.Request(data, "Dispute", dropDownViolationAY, email, arguments?.getString("email"), arguments?.getString("phone"), AppConfig.sessionId, dataTollList, null).apply { action = "InvoiceDisputeB" })
                    }
                }
            }
        }
    }

    override fun onClick(v: View?) {
        // Only the attachment edit text is handled; a null view or any other id does nothing.
        v ?: return

        when (v.id) {
            R.id.text_input_edt_data -> {
                when {
                    // The tag sets the slot the next picked file is stored under. An untagged
                    // field leaves the previous slot in place.
                    v.tag == "attachment1" -> attachmentSlot = 1
                    v.tag == "attachment2" -> attachmentSlot = 2
                    v.tag == "attachment3" -> attachmentSlot = 3
                    v.tag == "attachment4" -> attachmentSlot = 4
                }
                openFilePicker()
            }
        }
    }
    
    /**
     * Registered as a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires.
     */
    val filePickerLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument(), MultiTaskDispatcher(10, this) as androidx.activity.result.ActivityResultCallback<android.net.Uri>)

    fun openFilePicker() {
        // The array is the OpenDocument input, so the picker offers only these PDF, Office, CSV
        // and image types.
        val mimeTypes = arrayOf("application/pdf", "application/vnd.ms-excel", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "application/pdf", "text/csv", "image/jpeg", "image/bmp", "image/png")
        val intent = Intent().setType("*/*").setAction(Intent.ACTION_GET_CONTENT)
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            filePickerLauncher.launch(mimeTypes)
    }

    /**
     * Opens the picker without changing attachmentSlot, so the file goes to whatever slot was set
     * last.
     */
    override fun onAddAttachment() {
        openFilePicker()
    }

    /**
     * Handle the result of the selected attachment.
     */
    
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Handles only request code 111 with an OK result and a non-null uri; any other result
        // does nothing.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val uri = data.data
                var isPdfOrXls: Boolean
                

                if (uri != null) {
                    // PNG and JPEG images take the first path, which also needs a content uri for
                    // the resolved file; anything else is checked by the resolver type below.
                    var isImage = getMimeType(uri, activity!!)?.contains("image/png") == true || getMimeType(uri, activity!!)?.contains("image/jpeg") == true
                    if (isImage) {
                        // Create FileUri from the file path
                        val filePath = getFilePath(uri, activity!!)
                        val filePathUri = if (filePath != null) {
                            val file = File(filePath)
                            // A null uri here leads to the "not supported" message instead of
                            // storing the file.
                            AppUtils.getFileUri(activity!!, file.absolutePath)
                        } else null
                        if (filePathUri != null) {
                            // The path is resolved a second time for the size check. The
                            // attachment is stored and shown only if this second lookup also
                            // succeeds.
                            val filePathForSize = getFilePath(uri, activity!!)
                            if (filePathForSize != null) {
                                val originalFile = File(filePathForSize)
                                // Size is in whole kilobytes by integer division. Example:
                                // 2,097,152 bytes is 2048 KB and passes; 2,098,176 bytes is 2049
                                // KB and is rejected.
                                var file_size = java.lang.String.valueOf(originalFile.length() / 1024).toLong()

                                val fileSizeLimit: Long = 2048 // 2 MB limit

                                // Too large shows a toast and returns before anything is stored,
                                // so the slot and submit state stay as they were.
                                if (file_size > fileSizeLimit) {
                                    filePath.also {
                                        Toast.makeText(this.activity!!, StringResources.labels?.optString("global_attachment_size_less_than_2_mb") ?: "", Toast.LENGTH_LONG).show()
                                        return
                                    }
                                }
                                // Stores the path under the current slot, replacing any earlier
                                // file there, then re-runs the submit check.
                                attachmentPaths[attachmentSlot] = filePathForSize
                                hasAttachment = true
                                updateSubmitState()
                            } else {
                                return
                            }

                            val mActivity = mActivity
                            if (mActivity != null) {
                                // The field shows the file's display name, while attachmentPaths
                                // keeps the resolved path that is sent.
                                showAttachment(getFileName(mActivity, uri))
                            }
                        } else {
                            // Handle the case where image format is not supported
                            Toast.makeText(activity, StringResources.labels?.optString("image_not_supported") ?: "", Toast.LENGTH_LONG).show()
                        }
                    } else {

                        // Any type without "tiff" is accepted. If the resolver returns no type,
                        // the comparison is false and the file is rejected as not supported.
                        isPdfOrXls = getActivity()!!.contentResolver.getType(uri)?.contains("tiff") == false
                        if (isPdfOrXls) {
                            val filePath = getFilePath(uri, activity!!)
                            if (filePath != null) {
                                val file = File(filePath)
                                // Same 2048 KB limit as for images, measured on the resolved file
                                // path.
                                var file_size = java.lang.String.valueOf(file.length() / 1024).toLong()

                                val fileSizeLimit: Long = 2048 // 2 MB limit
                                if (file_size > fileSizeLimit) {
                                    Toast.makeText(this.activity!!, StringResources.labels?.optString("global_attachment_size_less_than_2_mb") ?: "", Toast.LENGTH_LONG).show()
                                    return
                                }
                                // Stores the file under the current slot and updates submit state
                                // before the name is shown.
                                attachmentPaths[attachmentSlot] = filePath
                                hasAttachment = true
                                updateSubmitState()
                            } else {
                                return
                            }
                            val mActivity1 = mActivity
                            if (mActivity1 != null) {
                                showAttachment(getFileName(mActivity1, uri))
                            }
                        }else {
                            Toast.makeText(activity, StringResources.labels?.optString("image_not_supported") ?: "", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    override fun onDrawableLeftClick(view: View) {

    }

    /**
     * The right icon acts as upload when the field is empty and as delete when it shows a file;
     * the tag selects the slot first.
     */
    override fun onDrawableRightClick(view: View) {
        when {
            view.tag == "attachment1" -> attachmentSlot = 1
            view.tag == "attachment2" -> attachmentSlot = 2
            view.tag == "attachment3" -> attachmentSlot = 3
            view.tag == "attachment4" -> attachmentSlot = 4
        }
        val textInput = view as TextInputEditText
        // An empty field opens the picker for the slot just selected.
        if (TextUtils.isEmpty(textInput.text)) {
            openFilePicker()
        } else {

            // Clears the name and puts the upload icon back, so the next tap opens the picker
            // again.
            attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }!!.text = ""
            attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }!!.drawableRight = mActivity!!.getDrawable(R.drawable.ic_upload)
            attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }!!.setRightDrawable(attachmentsView?.let { findAttachmentInput("attachment", attachmentSlot, it) }!!.drawableRight)

            // Only this slot's path is removed. hasAttachment turns false only when no other slot
            // still holds a file.
            attachmentPaths.remove(attachmentSlot)
            if (attachmentPaths.size == 0) {
                hasAttachment = false
            }
            updateSubmitState()
            // The first row is never removed. For an extra row, the view four levels above the
            // edit text is taken as its container in attachmentsLayout and removed.
            if (attachmentsLayout.childCount > 1) {
                // Assumes the edit text sits exactly four levels below the row added to
                // attachmentsLayout.
                val parent = textInput.parent.parent.parent.parent as View
                attachmentsLayout.removeView(parent)
            }
            // Example: with four rows, deleting one leaves three, so the "additional attachments"
            // link is shown again.
            if (attachmentsLayout.childCount < 4) tvAdditionalAttachments.visible()
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The placeholder is inserted, joined with "~" to itself, only when the loaded list is an
        // ArrayList. The shared list is changed in place, so each onCreate adds another copy at
        // index 0.
        val disputeTypeCodes = DropDownData.dynamicPageLoad?.disputeTypeList
        val joined = "$defaultDisputeType~$defaultDisputeType"
        (disputeTypeCodes as? ArrayList<String>)?.add(0, joined)
        // Both maps are built here; init fills the drop-downs from them only when they exist and
        // are not empty.
        disputeTypeList = AppUtils.parseToReversedMap(disputeTypeCodes)
        disputeReasonList = AppUtils.parseToReversedMap(DropDownData.dynamicPageLoad?.disputeReasonList)
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_dispute_selected
    }

    companion object {
        /** The dispute screen of one violation, with the source and list the violation list hands on. */
        @JvmStatic
        fun of(violation: ViolationPayment?): Fragment = DisputeSelectedFragment().apply {
            // "From" set to "Violation" routes submitForm to the violation actions, and the single
            // item list is read back as "ViolationList".
            arguments = Bundle().apply {
                putString("From", "Violation")
                putParcelableArrayList("ViolationList", arrayListOf(violation))
            }
        }
    }
    
    override fun onStart() {
        super.onStart()
        // Item listeners are attached in each onStart, after init has bound both drop-downs.
        disputeTypeDropDown.setDropDownItemSelectListener(Dispatcher(23, this))
        reasonDropDown.setDropDownItemSelectListener(TaggedHandler(23, this))
    }
    
    override fun onResume() {
        super.onResume()
        // Clears the inherited refresh flag each time the screen resumes.
        refreshPending = false
    }
}
