/*
 * Shows a dispute-resolution screen that lists violations or toll bills alongside the account's
 * vehicles, lets the user choose whether to pay the full amount, and routes the outcome to the
 * next screen. init reads every input from the fragment arguments. It then inflates one expandable
 * row per violation and per toll bill into llViolations, and one checkbox row per vehicle into
 * llVehicles. The Yes/No choice is stored in the companion's agreeFullPayFlag, which
 * onPptlBalanceDetails later reads to pick a scenario and fill the bundle for
 * PptlPrepaidBalanceFragment. startDispute and continueDispute submit the dispute through
 * base-class calls, and the overridden hooks either navigate or show a confirmation. Companion
 * fields are shared by all instances, so init resets the flag to "Y" each time the view is built.
 */
package unnamed

import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.dispute.DisputeCApiMethod
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel.PPTLBalanceDetails
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel.InvoiceListPayment
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel.InvoicePayment
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel.ViolationListPayment
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel.ViolationPayment
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMRadioButton
import com.rentatro.njezpass.presentation.utils.customview.CMRadioGroup
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Fragment whose layout comes from getResourceId and whose views are bound in init. Every
 * BaseDisputeFragment hook it overrides (onSuccessAction, onPptlBalanceDetails, onPaymentResult,
 * onDisputeDetails, onSurveyClosed) ends either by replacing the fragment in R.id.frameLayout or
 * by calling showSuccessMessage.
 */
class DisputeViolationResolutionFragment : BaseDisputeFragment() {

    /**
     * Untyped lists read from the arguments. Their elements are cast to ViolationPayment and
     * InvoicePayment when rows are built, so an element of any other type throws
     * ClassCastException at that point.
     */
    var violations: ArrayList<Parcelable>? = null
    var tollBills: ArrayList<Parcelable>? = null
    lateinit var llViolations: LinearLayout
    @JvmField
    var accountName: String? = null
    @JvmField
    var accountNumber: String? = null
    @JvmField
    var emailReceipt: String? = null
    @JvmField
    var loginType: String? = null
    @JvmField
    var password: String? = null
    /**
     * Vehicles on the account, read from the "vehicleList" argument. When this is null, init skips
     * the whole violation section, vehicle rows included. When it is non-empty, onPaymentResult
     * adds an extra paragraph to the confirmation text.
     */
    @JvmField
    var vehicleList: ArrayList<Vehicle>? = null
    /**
     * Saved payment cards, forwarded as "cardListData" to PptlPrepaidBalanceFragment, but only
     * when the list is non-empty.
     */
    @JvmField
    var cardList: ArrayList<Parcelable>? = null
    @JvmField
    var pptlBalanceDetails: PPTLBalanceDetails? = null
    @JvmField
    var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null
    lateinit var btnContinue: CMButton
    lateinit var btnCancel: CMButton
    lateinit var switchAddVehicle: CMCheckBox
    lateinit var disputeAllowedTitle: CMTextView
    lateinit var disputeAllowedSubtitle: CMTextView
    lateinit var disputeExceededOptions: CMRadioGroup
    lateinit var disputeExceededOptionsYes: CMRadioButton
    lateinit var disputeExceededOptionsNo: CMRadioButton
    lateinit var disputeNote: CMTextView
    lateinit var disputeAllowed: LinearLayout
    /**
     * This class only reads this list, never fills it. The same instance is passed as the vehicle
     * list to every next screen and to showSuccessMessage, and its size bounds the loop in
     * onResume.
     */
    @JvmField
    val addedVehicles = ArrayList<Vehicle>()
    /**
     * Defaults to the empty string and is forwarded unchanged under "addVehicleFlag" to the
     * add-vehicle, prepaid-balance and detail screens.
     */
    @JvmField
    var addVehicleFlag: String = ""
    lateinit var llVehicles: LinearLayout
    /**
     * When non-empty, init parses this as HTML into the vehicle error card. When null or empty,
     * the card is hidden.
     */
    var vehicleValidationMsgY: String? = null
    var vehicleValidationMsgN: String? = null
    /**
     * Only the exact value "Y" forces the add-vehicle switch off and disables it. Any other value,
     * including null, leaves the switch enabled.
     */
    var vehicleAdditionDisabled: String? = null

    @JvmField
    var fromTollViolation: String? = null
    /**
     * Read from shared preferences in init. startDispute and continueDispute use it to choose the
     * endpoint name, and in startDispute's violation path also the "N" versus empty flag.
     */
    var isLoggedIn: Boolean = false

    @JvmField
    var accountAsvLockEnabled: String? = null
    /**
     * Starts as the empty string, but init replaces it with whatever the arguments hold, so it can
     * become null when the key is absent.
     */
    @JvmField
    var disputePptlSessionId: String? = ""

    lateinit var disputeVehicleErrorMessageCard: CardView

    lateinit var disputeVehicleErrorMessage: CMTextView

    override fun getResourceId() = R.layout.fragment_violation_resolution

    /**
     * Binds the views first because the row-building code below writes into llViolations and
     * llVehicles. Argument reads then run before any rows are inflated, since the rows are built
     * from those lists. If arguments is null, every field read from it stays null and both list
     * sections are skipped.
     */
    override fun init(view: View) {
        llVehicles = view.findViewById(R.id.ll_vehicles)
        llViolations = view.findViewById(R.id.ll_violations)
        btnContinue = view.findViewById(R.id.btn_continue)
        btnCancel = view.findViewById(R.id.btn_cancel)
        switchAddVehicle = view.findViewById(R.id.switch_add_vehicle)
        disputeAllowedTitle = view.findViewById(R.id.dispute_allowed_title)
        disputeAllowedSubtitle = view.findViewById(R.id.dispute_allowed_subtitle)
        disputeExceededOptions = view.findViewById(R.id.dispute_exceeded_options)
        disputeExceededOptionsYes = view.findViewById(R.id.dispute_exceeded_options_yes)
        disputeExceededOptionsNo = view.findViewById(R.id.dispute_exceeded_options_no)
        disputeNote = view.findViewById(R.id.dispute_note)
        disputeAllowed = view.findViewById(R.id.dispute_allowed)

        disputeVehicleErrorMessageCard = view.findViewById(R.id.dispute_vehicle_error_message_card)

        disputeVehicleErrorMessage = view.findViewById(R.id.dispute_vehicle_error_message)
        this@DisputeViolationResolutionFragment.vehicleList =
            arguments?.getParcelableArrayList("vehicleList")
        this@DisputeViolationResolutionFragment.violations =
            arguments?.getParcelableArrayList("violationList")
        this@DisputeViolationResolutionFragment.tollBills =
            arguments?.getParcelableArrayList("tollBillListC")
        accountName = arguments?.getString("accountName")
        accountNumber = arguments?.getString("accountNumber")
        emailReceipt = arguments?.getString("emailReceipt")
        loginType = arguments?.getString("loginType")

        password = arguments?.getString("password")
        pptlBalanceDetails = arguments?.getParcelable("pptlDetails")
        cardList = arguments?.getParcelableArrayList("cardListData")

        defaultAddress = arguments?.getParcelable("defaultAddress")
        vehicleValidationMsgY = arguments?.getString("vehicleValidationMsgY")
        vehicleValidationMsgN = arguments?.getString("vehicleValidationMsgN")
        vehicleAdditionDisabled = arguments?.getString("isVehicleAdditionDisabled")
        fromTollViolation = arguments?.getString("fromTollViolation")
        accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
        disputePptlSessionId = arguments?.getString("disputePPTLSessionId")
        // Resets the shared companion flag to the default "Y" and checks the matching radio
        // button, so the visible choice and the flag agree before any listener is attached. A
        // value left behind by an earlier instance of this screen is discarded.
        agreeFullPayFlag = "Y"
        disputeExceededOptionsYes.isChecked = true
        // isNullOrEmpty treats both null and "" as no message. Only a real message makes the card
        // visible, and AppUtils.parseHtml renders it.
        if (vehicleValidationMsgY.isNullOrEmpty()) {
            disputeVehicleErrorMessageCard.visibility = View.GONE
        } else {
            disputeVehicleErrorMessageCard.visibility = View.VISIBLE
            disputeVehicleErrorMessage.text = AppUtils.parseHtml(vehicleValidationMsgY.toString())
        }

        // Uses the non-null assertion, so calling init while mActivity is null throws. A missing
        // key counts as not logged in.
        val preferences = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        isLoggedIn = preferences.getBoolean("is_logged_in", false)

        // Each label lookup falls back to an empty string when AppConfig.labels is null, so a
        // missing label table leaves blank text instead of crashing.
        view.findViewById<CMButton>(R.id.btn_continue).text =
            (AppConfig.labels?.optString("global_continue") ?: "")
        view.findViewById<CMButton>(R.id.btn_cancel).text =
            (AppConfig.labels?.optString("global_cancel") ?: "")
        // This is the default message. The violation section below replaces it using
        // AppConfig.getLabel, and the toll-bill section replaces it again with one of two toll
        // messages.
        view.findViewById<CMTextView>(R.id.txt_violation_resolution_message).text =
            Html.fromHtml(
                AppConfig.labels?.optString("dispute_violation_resolution_message") ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )
        view.findViewById<CMTextView>(R.id.txt_add_vehicle_to_your_account).text =
            (AppConfig.labels?.optString("dispute_add_vehicle_to_your_account") ?: "")
        // Violation wording for the agreement switch. When tollBills is non-null, the toll-bill
        // section overwrites it with the invoice wording.
        switchAddVehicle.text =
            Html.fromHtml(
                AppConfig.labels?.optString("dispute_add_vehicle_agreement") ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )

        // The violation rows, titles, vehicle list and dispute-limit panel are built only when
        // vehicleList is non-null and at least one of the two bill lists is non-null. Otherwise
        // llVehicles stays empty and the limit panel keeps its layout default.
        vehicleList?.let { it1 ->
            if ((violations != null) || (tollBills != null)) {
                // Builds one expandable row per violation, appended to llViolations in list order.
                // An empty list adds nothing but still sets the titles below.
                violations?.let { it ->
                    if (it.isNotEmpty()) {
                        for (i in 0..<it.count()) {
                            // Reads from the violations field rather than the loop variable. The
                            // cast to ViolationPayment? accepts null elements but throws for any
                            // other type. Inflating with a null parent means the row's root layout
                            // params from XML are not applied until addView.
                            val violation = violations?.get(i) as ViolationPayment?
                            val child = LayoutInflater.from(mActivity)
                                .inflate(R.layout.violation_resolution_item, null)
                            child.findViewById<CMTextView>(R.id.txt_violation_number).text =
                                violation?.violationNumber
                            (child.findViewById<CMTextView>(R.id.txt_violation_number)).text =
                                violation?.violationNumber
                            (child.findViewById<CMTextView>(R.id.txt_violation_number)).contentDescription =
                                AccessibilityUtils.toContentDescription(violation?.violationNumber ?: "")
                            (child.findViewById<CMTextView>(R.id.txt_violation_amount)).text =
                                AppUtils.formatCurrency(violation?.amountDue)
                            (child.findViewById<CMTextView>(R.id.txt_total_billed_value)).text =
                                AppUtils.formatCurrency(violation?.amountDue)
                            (child.findViewById<CMTextView>(R.id.txt_licence_plate_value)).text =
                                violation?.plateNumber
                            (child.findViewById<CMTextView>(R.id.txt_status)).text =
                                AppUtils.getStatusLabel(violation?.status)
                            (child.findViewById<CMTextView>(R.id.txt_state_value)).text =
                                violation?.state
                            (child.findViewById<CMTextView>(R.id.txt_interchange_no_value)).text =
                                violation?.violaTionLanePlaza
                            (child.findViewById<CMTextView>(R.id.txt_toll_amount_value)).text =
                                AppUtils.formatCurrency(violation?.tollAmount)
                            (child.findViewById<CMTextView>(R.id.txt_total_fee_amount)).text =
                                AppUtils.formatCurrency(violation?.fee)
                            (child.findViewById<CMTextView>(R.id.txt_total_nsffee_amount)).text =
                                AppUtils.formatCurrency(violation?.nsfAmount)
                            // Splits the timestamp on spaces. A value like "day time" puts the
                            // first part in the date cell and the second in the time cell, and any
                            // further parts are ignored. A value with no space goes whole into the
                            // date cell, leaving time empty. A null dateAndTime makes the split
                            // null, so neither cell is set.
                            var dateTime = violation?.dateAndTime?.split(" ")
                            if (dateTime?.size != null) {
                                if (dateTime.size > 1) {
                                    (child.findViewById<CMTextView>(R.id.txt_bill_date_value)).text =
                                        dateTime[0]
                                    (child.findViewById<CMTextView>(R.id.txt_time_value)).text =
                                        dateTime[1]
                                } else {
                                    (child.findViewById<CMTextView>(R.id.txt_bill_date_value)).text =
                                        violation?.dateAndTime
                                }
                            }
                            val vehicleNumber = violation?.plateNumber
                            // Content descriptions give the arrow icons accessible names from the
                            // label table.
                            child.findViewById<CMImageView>(R.id.img_down_arrow).contentDescription =
                                AppConfig.labels?.optString("expand_arrow") ?: ""
                            child.findViewById<CMImageView>(R.id.img_up_arrow).contentDescription =
                                AppConfig.labels?.optString("collapse_arrow") ?: ""
                            // The up arrow collapses both detail sections and swaps itself for the
                            // down arrow. The down-arrow listener below does the reverse, so
                            // exactly one arrow is visible after either tap. Each listener
                            // captures its own child, so rows toggle independently.
                            child.findViewById<CMImageView>(R.id.img_up_arrow)
                                .setOnClickListener { it2 ->
                                    child.findViewById<LinearLayout>(R.id.ll_vio_total_billed_details).visibility =
                                        View.GONE
                                    child.findViewById<LinearLayout>(R.id.ll_vio_details).visibility =
                                        View.GONE
                                    child.findViewById<CMImageView>(R.id.img_up_arrow).visibility =
                                        View.GONE
                                    child.findViewById<CMImageView>(R.id.img_down_arrow).visibility =
                                        View.VISIBLE
                                }

                            child.findViewById<CMImageView>(R.id.img_down_arrow)
                                .setOnClickListener {
                                    child.findViewById<LinearLayout>(R.id.ll_vio_total_billed_details).visibility =
                                        View.VISIBLE
                                    child.findViewById<LinearLayout>(R.id.ll_vio_details).visibility =
                                        View.VISIBLE
                                    child.findViewById<CMImageView>(R.id.img_up_arrow).visibility =
                                        View.VISIBLE
                                    child.findViewById<CMImageView>(R.id.img_down_arrow).visibility =
                                        View.GONE
                                }
                            (child.findViewById<CMTextView>(R.id.txt_total_billed))?.text =
                                AppConfig.labels?.optString("violation_total_billed") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_licence_plate))?.text =
                                AppConfig.labels?.optString("global_license_plate") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_state))?.text =
                                AppConfig.labels?.optString("global_state") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_interchange_no))?.text =
                                AppConfig.labels?.optString("dispute_interchange_no_toll_plaza") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_bill_date))?.text =
                                AppConfig.labels?.optString("global_date") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_time))?.text =
                                AppConfig.labels?.optString("global_time") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_toll_amount))?.text =
                                AppConfig.labels?.optString("pay_bill_toll_amount") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_total_fee))?.text =
                                AppConfig.labels?.optString("pay_bill_fee") ?: ""
                            (child.findViewById<CMTextView>(R.id.txt_total_nsffee))?.text =
                                AppConfig.labels?.optString("pay_bill_nsf_fee") ?: ""
                            // Rows are added in list order, so the display order matches
                            // violationList.
                            llViolations.addView(child)
                        }
                    }
                }
                (view.findViewById<CMTextView>(R.id.toolbar_title)).text =
                    AppConfig.labels?.optString("dispute_violation_resolution_request") ?: ""
                (view.findViewById<CMTextView>(R.id.txt_violation_and_tolls_due)).text =
                    AppConfig.labels?.optString("dispute_violation_and_tolls_due") ?: ""
                (view.findViewById<CMTextView>(R.id.txt_violation_resolution_message)).text =
                    Html.fromHtml(
                        AppConfig.getLabel("dispute_violation_resolution_message"),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                // Both branches populate the same vehicle rows. They differ only in whether the
                // add-vehicle switch is forced off and locked ("Y") or made available.
                if (vehicleAdditionDisabled == "Y") {
                    switchAddVehicle.isChecked = false
                    switchAddVehicle.isEnabled = false
                    populateVehicles(vehicleList)
                } else {
                    populateVehicles(vehicleList)
                    switchAddVehicle.isEnabled = true
                }
                // Only an exact true shows the limit panel. False and null both take the else
                // branch and hide it.
                if (pptlBalanceDetails?.isDisputeCLimitExceeded == true) {
                    (disputeAllowed).visibility = View.VISIBLE
                    disputeAllowedTitle.text = AppConfig.getLabel("allowed_disputes_exceeded_title")
                    disputeAllowedSubtitle.text =
                        AppConfig.getLabel("allowed_disputes_exceeded_subtitle")
                    // Picks the amount shown in the Yes option. If isSufficientFlag prints as
                    // "true", the deduct amount is used. Otherwise fees, NSF fees and toll are
                    // parsed and summed; for example, parsed values of 10, 25 and 5.5 give 40.5,
                    // whose string form goes to formatCurrency. A null flag prints as "null" and
                    // so takes the sum branch.
                    val amountToBeAdded =
                        AppUtils.formatCurrency(
                            if (pptlBalanceDetails?.isSufficientFlag.toString() == "true") {
                                pptlBalanceDetails?.deductAmount
                            } else {
                                (AppUtils.parseCurrency(pptlBalanceDetails?.totalFees) +
                                        AppUtils.parseCurrency(pptlBalanceDetails?.totalNsfFees) +
                                        AppUtils.parseCurrency(pptlBalanceDetails?.totalToll)).toString()
                            }
                        ).toString()

                    // Formatted toll and fee totals for the No option. The NSF total is passed to
                    // that label unformatted.
                    val amountDueToll: String = AppUtils.formatCurrency(pptlBalanceDetails?.totalToll)
                    val amountDueFees: String = AppUtils.formatCurrency(pptlBalanceDetails?.totalFees)
                    // The Yes label must hold one format placeholder for the amount, and the
                    // result is rendered as HTML.
                    disputeExceededOptionsYes.text = Html.fromHtml(
                        String.format(
                            AppConfig.getLabel("dispute_exceeded_option_yes"),
                            amountToBeAdded
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    // The No label's placeholders are filled in this order: fees, NSF fees, toll.
                    // Changing the label text requires keeping that order, or the amounts land in
                    // the wrong spots.
                    disputeExceededOptionsNo.text = Html.fromHtml(
                        String.format(
                            AppConfig.getLabel("dispute_exceeded_option_no"),
                            amountDueFees,
                            pptlBalanceDetails?.totalNsfFees,
                            amountDueToll
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    disputeNote.text =
                        Html.fromHtml(AppConfig.getLabel("dispute_note"), Html.FROM_HTML_MODE_LEGACY)
                    // Each selection writes straight to the shared companion flag: "N" for No and
                    // "Y" for Yes. onPptlBalanceDetails reads this flag later to choose which
                    // scenario bundle to build. The listener is only attached while the limit
                    // panel is shown.
                    disputeExceededOptions.setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.dispute_exceeded_options_no -> {
                                agreeFullPayFlag = "N"
                            }

                            R.id.dispute_exceeded_options_yes -> {
                                agreeFullPayFlag = "Y"
                            }
                        }
                    }
                } else {
                    // Hides the limit panel, leaving agreeFullPayFlag at the "Y" set earlier in
                    // init.
                    disputeAllowed.visibility = View.GONE
                }
            }
        }
        // Runs whenever tollBills is non-null, whether or not vehicleList exists and even for an
        // empty list. Because it runs after the violation section, its titles, switch text and
        // message take precedence when both lists are present.
        tollBills?.let { it1 ->
            if (it1.isNotEmpty()) {
                for (i in 0..<it1.count()) {
                    // Each element must be an InvoicePayment or null. The row reuses the violation
                    // layout, so the value cells hold invoice fields: the plate cell shows the
                    // invoice date, the state cell the due date, and the remaining cells show
                    // penalty fees, new tolls, other fees and amount paid. The fee and NSF rows
                    // are hidden.
                    val violation = tollBills?.get(i) as InvoicePayment?
                    val child = LayoutInflater.from(mActivity)
                        .inflate(R.layout.violation_resolution_item, null)
                    (child.findViewById<CMTextView>(R.id.txt_violation_number)).text =
                        violation?.invoiceNumber
                    (child.findViewById<CMTextView>(R.id.txt_violation_amount)).text =
                        AppUtils.formatCurrency(violation?.totalAmountDue)
                    (child.findViewById<CMTextView>(R.id.txt_total_billed_value)).text =
                        AppUtils.formatCurrency(violation?.totalBilled)
                    (child.findViewById<CMTextView>(R.id.txt_licence_plate_value)).text =
                        violation?.invoiceDate
                    (child.findViewById<CMTextView>(R.id.txt_status)).text =
                        AppUtils.getStatusLabel(violation?.invoiceStatus)
                    (child.findViewById<CMTextView>(R.id.txt_state_value)).text =
                        violation?.invoiceDuedate
                    (child.findViewById<CMTextView>(R.id.txt_interchange_no_value)).text =
                        AppUtils.formatCurrency(violation?.civilPenaltyFees)
                    (child.findViewById<CMTextView>(R.id.txt_toll_amount_value)).text =
                        AppUtils.formatCurrency(violation?.newTolls)
                    (child.findViewById<CMTextView>(R.id.txt_bill_date_value)).text =
                        AppUtils.formatCurrency(violation?.otherInvFees)
                    (child.findViewById<CMTextView>(R.id.txt_time_value)).text =
                        AppUtils.formatCurrency(violation?.amountPaid)
                    (child.findViewById<CMTextView>(R.id.txt_total_fee_amount)).visibility =
                        View.GONE
                    (child.findViewById<CMTextView>(R.id.txt_total_nsffee_amount)).visibility =
                        View.GONE
                    val licensePate = violation?.licensePlateNumber
                    // Same expand and collapse pairing as the violation rows, scoped to this
                    // child. The captions set just after it relabel each reused cell for the
                    // invoice data.
                    child.findViewById<CMImageView>(R.id.img_up_arrow)
                        .setOnClickListener { it2 ->
                            child.findViewById<LinearLayout>(R.id.ll_vio_total_billed_details).visibility =
                                View.GONE
                            child.findViewById<LinearLayout>(R.id.ll_vio_details).visibility =
                                View.GONE
                            child.findViewById<CMImageView>(R.id.img_up_arrow).visibility =
                                View.GONE
                            child.findViewById<CMImageView>(R.id.img_down_arrow).visibility =
                                View.VISIBLE
                        }
                    child.findViewById<CMImageView>(R.id.img_down_arrow)
                        .setOnClickListener {
                            child.findViewById<LinearLayout>(R.id.ll_vio_total_billed_details).visibility =
                                View.VISIBLE
                            child.findViewById<LinearLayout>(R.id.ll_vio_details).visibility =
                                View.VISIBLE
                            child.findViewById<CMImageView>(R.id.img_up_arrow).visibility =
                                View.VISIBLE
                            child.findViewById<CMImageView>(R.id.img_down_arrow).visibility =
                                View.GONE
                        }
                    (child.findViewById<CMTextView>(R.id.txt_total_billed))?.text =
                        AppConfig.labels?.optString("violation_total_billed") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_licence_plate))?.text =
                        AppConfig.labels?.optString("toll_bill_date") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_state))?.text =
                        AppConfig.labels?.optString("toll_bill_due_date") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_interchange_no))?.text =
                        AppConfig.labels?.optString("pay_bill_fee") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_bill_date))?.text =
                        AppConfig.labels?.optString("pay_bill_nsf_fee") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_time))?.text =
                        AppConfig.labels?.optString("global_credits_adjustments") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_toll_amount))?.text =
                        AppConfig.labels?.optString("pay_bill_toll_amount") ?: ""
                    (child.findViewById<CMTextView>(R.id.txt_total_fee))?.visibility = View.GONE
                    (child.findViewById<CMTextView>(R.id.txt_total_nsffee))?.visibility = View.GONE
                    // Toll-bill rows are appended after any violation rows in the same container.
                    llViolations.addView(child)
                }
            }
            (view.findViewById<CMTextView>(R.id.toolbar_title)).text =
                AppConfig.labels?.optString("dispute_toll_bill_resolution_request") ?: ""
            (view.findViewById<CMTextView>(R.id.txt_violation_and_tolls_due)).text =
                AppConfig.labels?.optString("dispute_toll_bills_due") ?: ""
            // Replaces the violation agreement text with the invoice wording whenever a toll-bill
            // list is present.
            switchAddVehicle.text = Html.fromHtml(
                AppConfig.labels?.optString(
                    "dispute_add_invoice_vehicle_agreement"
                ) ?: "",
                Html.FROM_HTML_MODE_LEGACY
            )
            // The sufficient-balance message appears only when isSufficientFlag is exactly "true"
            // and the limit flag is exactly false. A null limit flag, a missing details object or
            // any other flag value gets the general toll resolution message.
            if (pptlBalanceDetails?.isSufficientFlag == "true" &&
                pptlBalanceDetails?.isDisputeCLimitExceeded == false
            ) {
                (view.findViewById<CMTextView>(R.id.txt_violation_resolution_message)).text =
                    Html.fromHtml(
                        AppConfig.labels?.optString("dispute_toll_sufficient_message") ?: "",
                        Html.FROM_HTML_MODE_LEGACY
                    )
            } else {
                (view.findViewById<CMTextView>(R.id.txt_violation_resolution_message)).text =
                    Html.fromHtml(
                        AppConfig.labels?.optString("dispute_toll_resolution_message") ?: "",
                        Html.FROM_HTML_MODE_LEGACY
                    )
            }
        }
        // Continue collects the ticked vehicles, then routes by the PPTL balance details (DisputeViolationResolutionClickListener case 0).
        btnContinue.setOnClickListener(DisputeViolationResolutionClickListener(this, 0))
        // Cancel is served by the same listener class, with case 1.
        btnCancel.setOnClickListener(DisputeViolationResolutionClickListener(this, 1))
    }

    /**
     * Re-ticks vehicle checkboxes when the screen returns. The loop covers the first
     * addedVehicles.size rows, and each row must be a LinearLayout whose first child is the
     * CMCheckBox. A box is ticked when the shared selectedVehicles entry at that index has the
     * same plate, compared case-sensitively, as vehicleList at that index.
     */
    override fun onResume() {
        super.onResume()
        for (i in 0..<addedVehicles.size) {
            val checkBox =
                (llVehicles.getChildAt(i) as LinearLayout).getChildAt(0) as CMCheckBox
            val isChecked = selectedVehicles?.get(i)?.plateNumber.equals(
                vehicleList?.get(i)?.plateNumber, ignoreCase = false
            )
            checkBox.isChecked = isChecked
        }
    }

    /**
     * Clears llVehicles first, so calling this again rebuilds the rows instead of appending
     * duplicates. A null or empty list leaves the container empty.
     */
    fun populateVehicles(vehicles: ArrayList<Vehicle>?) {
        llVehicles.removeAllViews()
        if (!vehicles.isNullOrEmpty()) {
            for (i in 0..<vehicles.count()) {
                val parent = llVehicles
                val child = LayoutInflater.from(mActivity)
                    .inflate(R.layout.violation_resolution_vehicle_item, null)
                child.findViewById<CMTextView>(R.id.txt_plate_number).text =
                    vehicles[i]?.plateNumber
                // The content description falls back to an empty string for a null plate before
                // conversion into an accessible description.
                val contentDescription = vehicles[i]?.plateNumber ?: ""

                contentDescription.let {
                    child.findViewById<CMTextView>(R.id.txt_plate_number).contentDescription =
                        AccessibilityUtils.toContentDescription(it)
                }
                child.findViewById<CMTextView>(R.id.txt_state).text = vehicles[i]?.state
                // Every vehicle row shows the same date: the first violation's dateAndTime when
                // violations is non-empty, otherwise the first toll bill's invoiceDate.
                if (!violations.isNullOrEmpty()) {
                    (child.findViewById<CMTextView>(R.id.txt_date_time)).text =
                        (violations?.get(0) as ViolationPayment?)?.dateAndTime
                } else {
                    (child.findViewById<CMTextView>(R.id.txt_date_time)).text =
                        (tollBills?.get(0) as InvoicePayment?)?.invoiceDate
                }
                val cb = child.findViewById<CMCheckBox>(R.id.cb_vehicle)
                // The tag stores the row's index in vehicles, so code handling the checkbox can
                // map it back to that vehicle.
                cb.tag = i
                // A vehicle flagged with isVehicleCheckBoxDisable true gets a box that cannot be
                // changed. False or null leaves the box enabled and clickable.
                if (vehicles[i]?.isVehicleCheckBoxDisable == true) {
                    cb.isEnabled = false
                    cb.isClickable = false
                } else {
                    cb.isEnabled = true
                    cb.isClickable = true
                }
                parent.addView(child)
            }
        }
    }

    /**
     * Opens DisputeAddVehicleFragment, carrying everything this screen received plus the toll
     * amount, admin fee, licence plate and add-vehicle flag.
     */
    override fun onSuccessAction(
        tollAmount: String,
        adminFee: String,
        licensePlate: String
    ) {
        val fragment2 = DisputeAddVehicleFragment()
        val bundle = Bundle()
        // Copies the incoming arguments first, so the keys put afterwards replace any same-named
        // incoming values.
        bundle.putAll(arguments)
        bundle.putString("tollAmount", tollAmount)
        bundle.putString("adminFee", adminFee)
        // Overwrites the incoming "vehicleList" with addedVehicles, so the next screen sees the
        // chosen vehicles rather than the full account list.
        bundle.putParcelableArrayList("vehicleList", addedVehicles)
        bundle.putString("licencePlate", licensePlate)
        bundle.putString("addVehicleFlag", addVehicleFlag)
        fragment2.arguments = bundle
        replaceFragment(R.id.frameLayout, fragment2, "DisputeAddVehicleFragment", true)
    }

    /**
     * Stores the new balance details, then builds one of three bundles for
     * PptlPrepaidBalanceFragment. Flag "N" with an insufficient balance gets scenario 4, and flag
     * "N" otherwise gets the No scenario. Any other flag value, including "Y" or null, gets
     * scenario 3 or 4 depending on the companion scenario. Several parameters are not read here.
     */
    override fun onPptlBalanceDetails(
        accountName: String,
        accountNumber: String,
        loginType: String,
        pptlAmount: VehicleLisDispute?,
        it: PPTLBalanceDetails?,
        cardList: List<PaymentMethodModel.Cards>?,
        defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?,
        chargeBackFlag: String,
        achChargeBackFlag: String,
        totalNsfFees: String,
        accountSummaryResponsemainOnTolls: String,
        accountAsvLockEnabled: String?,
        disputePPTLSessionId: String?
    ) {
        // Parameter names shadow the fields, so the qualified this is needed to update the
        // fragment's own state rather than reassign the parameter.
        this@DisputeViolationResolutionFragment.pptlBalanceDetails = it
        this@DisputeViolationResolutionFragment.accountName = accountName
        this@DisputeViolationResolutionFragment.accountNumber = accountNumber
        // This local is the same list object as addedVehicles, not a copy.
        val vehicleList = addedVehicles
        // Compares the shared companion flag, which the radio listener last set, or which init set
        // to "Y".
        if (DisputeViolationResolutionFragment.Companion.agreeFullPayFlag == "N") {
            // The non-null assertion throws if no details arrive on this path. Only the exact
            // string "false" counts as insufficient; any other value, including null, goes to the
            // No scenario branch.
            if (it!!.isSufficientFlag == "false") {
                // Prepaid balance does not cover the amount
                val fragment2 = PptlPrepaidBalanceFragment()
                val bundle = Bundle()
                bundle.putAll(arguments)
                bundle.putString("accountName", this@DisputeViolationResolutionFragment.accountName)
                // The account number is stored under a lowercase key, in addition to any
                // "accountNumber" copied from the arguments.
                bundle.putString("accountnumber", accountNumber)
                bundle.putString("emailReceipt", emailReceipt)
                bundle.putString("loginType", this@DisputeViolationResolutionFragment.loginType)
                bundle.putString("password", password)
                bundle.putString(
                    "agreeFullPayFlag",
                    DisputeViolationResolutionFragment.Companion.agreeFullPayFlag
                )
                bundle.putParcelableArrayList("vehicleList", vehicleList)
                bundle.putString("accountAsvLockEnabled", accountAsvLockEnabled)
                this.arguments?.putString("disputePPTLSessionId", disputePptlSessionId)
                // String.toBoolean is true only for "true", ignoring case, so a null or any other
                // text becomes false.
                bundle.putBoolean(
                    "isSufficientFlag",
                    pptlBalanceDetails?.isSufficientFlag?.toBoolean() == true
                )
                bundle.putBoolean(
                    "isDisputeCLimitExceeded",
                    pptlBalanceDetails?.isDisputeCLimitExceeded == true
                )
                bundle.putString("pptlBalance", pptlBalanceDetails?.pptlBalance)
                // On this path "amountDue" is the total toll. The other two branches use the
                // deduct amount instead.
                bundle.putString("amountDue", pptlBalanceDetails?.totalToll)
                bundle.putString("disputeCount", pptlBalanceDetails?.disputeCount)
                bundle.putString("disputeLimit", pptlBalanceDetails?.disputeLimit)
                bundle.putString("fromTollViolation", fromTollViolation)
                bundle.putString("totalDeductAmount", pptlBalanceDetails?.deductAmount)
                bundle.putString("totalToll", pptlBalanceDetails?.totalToll)
                bundle.putString("totalFees", pptlBalanceDetails?.totalFees)
                bundle.putParcelable("defaultAddress", defaultAddress)
                // Later puts with the same key replace earlier ones, so the address and any other
                // key written twice keeps the last value written.
                bundle.putString(
                    "onDisputePPTLScenario",
                    "DisputePPTLScenario4"
                )
                bundle.putString("balanceAfterPayment", pptlBalanceDetails?.pptlBalanceAfterPayment)
                bundle.putString("chargeBackFlag", pptlBalanceDetails?.chargeBackFlag)
                bundle.putString("achChargeBackFlag", pptlBalanceDetails?.achChargeBackFlag)
                bundle.putString("totalNsfFees", pptlBalanceDetails?.totalNsfFees)
                bundle.putParcelable("defaultAddress", defaultAddress)
                bundle.putString("deductAmount", pptlBalanceDetails?.deductAmount)
                bundle.putString("replenishAmount", pptlBalanceDetails?.replenishAmount)
                bundle.putString("rebillThreshold", pptlBalanceDetails?.rebillThreshold)
                bundle.putString("nsfLock", pptlBalanceDetails?.nsfLock)
                bundle.putString("rebillAmount", pptlBalanceDetails?.rebillAmount)
                bundle.putString("emailId", emailReceipt)
                bundle.putString("additionalFunds", pptlBalanceDetails?.additionalFunds)
                bundle.putString("primarypay", pptlBalanceDetails?.primarypay)
                bundle.putString("verifyNote", pptlBalanceDetails?.verifyNote)
                // cardList is copied only when non-empty. An absent or empty list leaves whatever
                // the copied arguments already held under that key.
                if (!this@DisputeViolationResolutionFragment.cardList.isNullOrEmpty())
                    bundle.putParcelableArrayList(
                        "cardListData",
                        this@DisputeViolationResolutionFragment.cardList!!
                    )
                // Forwards the list stored under "ViolationListC" as "violationList". If that key
                // is missing, a null is stored.
                bundle.putParcelableArrayList(
                    "violationList",
                    arguments?.getParcelableArrayList("ViolationListC")
                )
                bundle.putString("From", "disputePPTL")
                fragment2.arguments = bundle

                replaceFragment(R.id.frameLayout, fragment2, "PPTLPrepaidBalanceFragment", true)
            } else {
                // Wraps the chosen vehicles for the "vehicleDisputeList" entry, which is added
                // only on this No-scenario branch.
                val accountAllSumVehicles = VehicleLisDispute(vehicleList)
                val fragment2 = PptlPrepaidBalanceFragment()
                val bundle = Bundle()
                bundle.putAll(arguments)
                bundle.putString("accountName", this@DisputeViolationResolutionFragment.accountName)
                bundle.putString("accountnumber", accountNumber)
                bundle.putString("emailReceipt", emailReceipt)
                bundle.putString(
                    "agreeFullPayFlag",
                    DisputeViolationResolutionFragment.Companion.agreeFullPayFlag
                )
                bundle.putString("loginType", this@DisputeViolationResolutionFragment.loginType)
                bundle.putString("password", password)
                // On this branch the chosen vehicles go under "vehiclesList". The other two
                // branches use "vehicleList".
                bundle.putParcelableArrayList("vehiclesList", vehicleList)
                bundle.putBoolean(
                    "isSufficientFlag",
                    pptlBalanceDetails?.isSufficientFlag?.toBoolean() == true
                )
                bundle.putString("pptlBalance", pptlBalanceDetails?.pptlBalance)
                bundle.putString("amountDue", pptlBalanceDetails?.deductAmount)
                bundle.putString("disputeCount", pptlBalanceDetails?.disputeCount)
                bundle.putString("disputeLimit", pptlBalanceDetails?.disputeLimit)
                bundle.putString("fromTollViolation", fromTollViolation)
                bundle.putString("addVehicleFlag", addVehicleFlag)
                bundle.putString("totalDeductAmount", pptlBalanceDetails?.deductAmount)
                bundle.putString("totalToll", pptlBalanceDetails?.totalToll)
                bundle.putString("totalFees", pptlBalanceDetails?.totalFees)
                bundle.putParcelable("defaultAddress", this@DisputeViolationResolutionFragment.defaultAddress)
                // Scenario tag telling the next screen that the user declined to pay in full while
                // the balance is sufficient.
                bundle.putString(
                    "onDisputePPTLScenario",
                    "DisputePPTLScenarioNo"
                )
                bundle.putBoolean(
                    "isDisputeCLimitExceeded",
                    pptlBalanceDetails?.isDisputeCLimitExceeded == true
                )
                bundle.putString("balanceAfterPayment", pptlBalanceDetails?.pptlBalanceAfterPayment)
                bundle.putString("chargeBackFlag", pptlBalanceDetails?.chargeBackFlag)
                bundle.putString("achChargeBackFlag", pptlBalanceDetails?.achChargeBackFlag)
                bundle.putString("totalNsfFees", pptlBalanceDetails?.totalNsfFees)
                bundle.putParcelable("defaultAddress", this@DisputeViolationResolutionFragment.defaultAddress)
                bundle.putString("deductAmount", pptlBalanceDetails?.deductAmount)
                bundle.putString("replenishAmount", pptlBalanceDetails?.replenishAmount)
                bundle.putString("rebillThreshold", pptlBalanceDetails?.rebillThreshold)
                bundle.putString("nsfLock", pptlBalanceDetails?.nsfLock)
                bundle.putString("rebillAmount", pptlBalanceDetails?.rebillAmount)
                bundle.putString("emailId", emailReceipt)
                bundle.putString("additionalFunds", pptlBalanceDetails?.additionalFunds)
                bundle.putString("primarypay", pptlBalanceDetails?.primarypay)
                bundle.putString("verifyNote", pptlBalanceDetails?.verifyNote)
                bundle.putString(
                    "balanceAfterPayment",
                    pptlBalanceDetails?.pptlBalanceAfterPayment
                )
                // Adds the wrapped vehicle list alongside the plain list put under "vehiclesList".
                bundle.putParcelable("vehicleDisputeList", accountAllSumVehicles)
                bundle.putString("From", "disputePPTL")
                bundle.putString(
                    "accountAsvLockEnabled",
                    this@DisputeViolationResolutionFragment.accountAsvLockEnabled
                )
                this.arguments?.putString("disputePPTLSessionId", disputePptlSessionId)
                if (!this@DisputeViolationResolutionFragment.cardList.isNullOrEmpty())
                    bundle.putParcelableArrayList(
                        "cardListData",
                        this@DisputeViolationResolutionFragment.cardList!!
                    )
                bundle.putParcelableArrayList(
                    "violationList",
                    arguments?.getParcelableArrayList("ViolationListC")
                )
                bundle.putParcelableArrayList(
                    "tollBillListC",
                    arguments?.getParcelableArrayList("tollBillListC")
                )
                bundle.putString("From", "disputePPTL")
                fragment2.arguments = bundle

                replaceFragment(R.id.frameLayout, fragment2, "PPTLPrepaidBalanceFragment", true)
            }
        } else {
            // Path for a full-pay agreement. The amount to add is the deduct amount, and the
            // scenario tag comes from the companion scenario.
            val fragment2 = PptlPrepaidBalanceFragment()
            val bundle = Bundle()
            bundle.putAll(arguments)
            val amountToBeAdded = pptlBalanceDetails?.deductAmount
            bundle.putString("pptlBalance", pptlBalanceDetails?.pptlBalance)
            bundle.putString("amountToBeAdded", amountToBeAdded)
            bundle.putString("From", "disputePPTL")
            bundle.putString("accountAsvLockEnabled", accountAsvLockEnabled)
            this.arguments?.putString("disputePPTLSessionId", disputePptlSessionId)
            bundle.putBoolean(
                "isSufficientFlag",
                pptlBalanceDetails?.isSufficientFlag?.toBoolean() == true
            )
            bundle.putParcelableArrayList("vehicleList", vehicleList)
            bundle.putString("pptlBalance", pptlBalanceDetails?.pptlBalance)
            bundle.putString("amountDue", pptlBalanceDetails?.deductAmount)
            bundle.putString("disputeCount", pptlBalanceDetails?.disputeCount)
            bundle.putString("disputeLimit", pptlBalanceDetails?.disputeLimit)
            bundle.putString("totalDeductAmount", pptlBalanceDetails?.deductAmount)
            bundle.putString("totalToll", pptlBalanceDetails?.totalToll)
            bundle.putString("totalFees", pptlBalanceDetails?.totalFees)
            bundle.putString("accountnumber", accountNumber)
            bundle.putParcelable("defaultAddress", defaultAddress)
            bundle.putString("addVehicleFlag", addVehicleFlag)
            bundle.putString("fromTollViolation", fromTollViolation)
            // Only the exact value "scenario4" selects scenario 4. The companion default of an
            // empty string, or any other value, selects scenario 3.
            if (DisputeViolationResolutionFragment.Companion.scenario == "scenario4") {
                bundle.putString(
                    "onDisputePPTLScenario",
                    "DisputePPTLScenario4"
                )
            } else {
                bundle.putString(
                    "onDisputePPTLScenario",
                    "DisputePPTLScenario3"
                )
            }
            bundle.putString(
                "agreeFullPayFlag",
                DisputeViolationResolutionFragment.Companion.agreeFullPayFlag
            )
            bundle.putBoolean(
                "isDisputeCLimitExceeded",
                pptlBalanceDetails?.isDisputeCLimitExceeded == true
            )
            bundle.putString("chargeBackFlag", pptlBalanceDetails?.chargeBackFlag)
            bundle.putString("achChargeBackFlag", pptlBalanceDetails?.achChargeBackFlag)
            bundle.putString("totalNsfFees", pptlBalanceDetails?.totalNsfFees)
            bundle.putParcelable("defaultAddress", defaultAddress)
            bundle.putString("deductAmount", pptlBalanceDetails?.deductAmount)
            bundle.putString("replenishAmount", pptlBalanceDetails?.replenishAmount)
            bundle.putString("rebillThreshold", pptlBalanceDetails?.rebillThreshold)
            bundle.putString("nsfLock", pptlBalanceDetails?.nsfLock)
            bundle.putString("rebillAmount", pptlBalanceDetails?.rebillAmount)
            bundle.putString("additionalFunds", pptlBalanceDetails?.additionalFunds)
            bundle.putString("primarypay", pptlBalanceDetails?.primarypay)
            bundle.putString("verifyNote", pptlBalanceDetails?.verifyNote)
            bundle.putString(
                "balanceAfterPayment",
                pptlBalanceDetails?.pptlBalanceAfterPayment
            )
            bundle.putString("emailId", emailReceipt)
            // The violation and toll-bill lists are forwarded under the keys the next screen
            // reads. A missing source key stores null.
            bundle.putParcelableArrayList(
                "violationList",
                arguments?.getParcelableArrayList("ViolationListC")
            )
            bundle.putParcelableArrayList(
                "tollBillListC",
                arguments?.getParcelableArrayList("tollBillListC")
            )
            fragment2.arguments = bundle

            replaceFragment(R.id.frameLayout, fragment2, "PPTLPrepaidBalanceFragment", true)
        }
    }

    /**
     * Builds an HTML confirmation and hands it to showSuccessMessage. It has two branches, chosen
     * by the "From" argument, that differ only in the title label. In both, the message is the
     * formatted success amount, then the order line, then, only when vehicleList is non-empty, the
     * view-and-manage paragraph, and finally the contact paragraph, separated by line breaks.
     */
    override fun onPaymentResult(
        result: String?,
        approvalMessage: String?,
        orderId: String?,
        transACNumber: String?
    ) {
        // True only for "From" equal to "Violation". The branch below also accepts lowercase
        // "violation"; every other value, including null, gets the toll-bill title.
        val tollBill = arguments?.getString("From") == "Violation"
        val vehicleList = addedVehicles
        if (tollBill || arguments?.getString("From") == "violation") {
            // With result "25", formatCurrency produces the currency text that fills the success
            // label's placeholder, and orderId fills the placeholder in the order-number label.
            val amount: String =
                if (!this@DisputeViolationResolutionFragment.vehicleList.isNullOrEmpty()) {
                    val pptlAmount = String.format(
                        AppConfig.labels?.optString("pptlSuccessMsg") ?: "",
                        AppUtils.formatCurrency(result)
                    )
                    val orderId2 = String.format(
                        AppConfig.labels?.optString("violationNumber") ?: "", orderId
                    )
                    val amount2 = AppConfig.labels?.optString("youCanViewManage") ?: ""
                    val nsf = AppConfig.labels?.optString("contactNJEZPASS") ?: ""
                    // The markup joins the pieces with blank lines. Missing labels collapse to
                    // empty strings without breaking the concatenation.
                    pptlAmount + "<br><br>" + orderId2 + "</b><br></b><br>" + amount2 + "<br><br>" + nsf
                } else {
                    val pptlAmount = String.format(
                        AppConfig.labels?.optString("pptlSuccessMsg") ?: "",
                        AppUtils.formatCurrency(result)
                    )
                    val orderId2 = String.format(
                        AppConfig.labels?.optString("violationNumber") ?: "", orderId
                    )
                    val nsf = AppConfig.labels?.optString("contactNJEZPASS") ?: ""
                    pptlAmount + "<br><br>" + orderId2 + "</b><br></b><br><br><br>" + nsf
                }
            val title = AppConfig.labels?.optString("global_violation_resolution_confirmation") ?: ""
            showSuccessMessage(
                title, amount, result, accountNumber, approvalMessage, orderId, vehicleList,
                transACNumber
            )
        } else {
            // Same message assembly as the violation branch; only the title differs.
            val amount: String =
                if (!this@DisputeViolationResolutionFragment.vehicleList.isNullOrEmpty()) {
                    val pptlAmount = String.format(
                        AppConfig.labels?.optString("pptlSuccessMsg") ?: "",
                        AppUtils.formatCurrency(result)
                    )
                    val orderId2 = String.format(
                        AppConfig.labels?.optString("violationNumber") ?: "", orderId
                    )
                    val amount2 = AppConfig.labels?.optString("youCanViewManage") ?: ""
                    val nsf = AppConfig.labels?.optString("contactNJEZPASS") ?: ""
                    pptlAmount + "<br><br>" + orderId2 + "</b><br></b><br>" + amount2 + "<br><br>" + nsf
                } else {
                    val pptlAmount = String.format(
                        AppConfig.labels?.optString("pptlSuccessMsg") ?: "",
                        AppUtils.formatCurrency(result)
                    )
                    val orderId2 = String.format(
                        AppConfig.labels?.optString("violationNumber") ?: "", orderId
                    )
                    val nsf = AppConfig.labels?.optString("contactNJEZPASS") ?: ""
                    pptlAmount + "<br><br>" + orderId2 + "</b><br></b><br><br><br>" + nsf
                }

            val title =
                AppConfig.labels?.optString("global_toll_bill_resolution_confirmation") ?: ""
            showSuccessMessage(
                title, amount, result, accountNumber, approvalMessage, orderId, vehicleList,
                transACNumber
            )
        }
    }

    /**
     * Shows a fixed confirmation message with no amounts. The title follows the same "From" test
     * as onPaymentResult. The incoming parameters are not read, and the empty strings and nulls
     * fill the unused showSuccessMessage slots.
     */
    override fun onDisputeDetails(
        vehicleNumber: String?,
        s: String?,
        disputeId: String?,
        chargeBackFlag: String?
    ) {
        val tollBill = arguments?.getString("From") == "Violation"
        val vehicleList = addedVehicles
        if (tollBill || arguments?.getString("From") == "violation") {
            val title = AppConfig.labels?.optString("global_violation_resolution_confirmation") ?: ""
            val message = AppConfig.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
            showSuccessMessage(title, message, "", "", "", null, vehicleList, null)
        } else {
            val title =
                AppConfig.labels?.optString("global_toll_bill_resolution_confirmation") ?: ""
            val message = AppConfig.labels?.optString("global_to_7_to_10_days_confirmation") ?: ""
            showSuccessMessage(title, message, "", "", "", null, vehicleList, null)
        }
    }

    /**
     * Does nothing when the network is down or when "From" is neither "Violation" nor "tollBill".
     * Violations always go through submitPptlBalanceDispute. Toll bills use the invoice step-two
     * call when at least one invoice is not marked tbViolation, and the balance dispute otherwise.
     */
    fun startDispute() {
        if (AppUtils.isNetworkConnected(mActivity)) {
            if (arguments?.getString("From") == "Violation") {
                val loginType = this@DisputeViolationResolutionFragment.loginType
                val password = this@DisputeViolationResolutionFragment.password
                // Logged-in users send flag "N" with the account endpoint name. Guests send an
                // empty flag with the other name. Both pass the violation list from
                // "ViolationListC".
                if (isLoggedIn) {

                    submitPptlBalanceDispute(
                        "",
                        "",
                        "",
                        "",
                        loginType, password, "",
                        null,
                        ViolationListPayment(this@DisputeViolationResolutionFragment.arguments?.getParcelableArrayList("ViolationListC")),
                        null,
                        "N",
                        DisputeCApiMethod.disputeUsingPptlBalanceLogin, "acctDisputeUsingPptlBalance"
                    )

                } else {
                    submitPptlBalanceDispute(
                        "",
                        "",
                        "",
                        "",
                        loginType, password, "",
                        null,
                        ViolationListPayment(this@DisputeViolationResolutionFragment.arguments?.getParcelableArrayList("ViolationListC")),
                        null,
                        "",
                        DisputeCApiMethod.disputeUsingPptlBalanceLogin, "DisputeUsingPptlBalance"
                    )
                }
            } else if (arguments?.getString("From") == "tollBill") {
                // Missing key yields null, which skips the scan and leads to the balance-dispute
                // path.
                val accListPayment =
                    this@DisputeViolationResolutionFragment.arguments?.getParcelableArrayList<InvoicePayment>(
                        "tollBillListC"
                    )
                var proceedDispute = false
                // The scan stops at the first invoice whose tbViolation is exactly false. A null
                // value does not count, so a list where every flag is true or null falls through
                // to submitPptlBalanceDispute.
                if (accListPayment != null) {
                    val invoices = InvoiceListPayment(accListPayment)
                    if (invoices.invoicePayment?.isNotEmpty() == true) {
                        for (i in invoices.invoicePayment!!.indices) {
                            if (invoices.invoicePayment?.get(i)?.tbViolation == false) {
                                proceedDispute = true
                                break
                            }
                        }
                    }
                }
                val loginType = this@DisputeViolationResolutionFragment.loginType
                val password = this@DisputeViolationResolutionFragment.password
                if (proceedDispute) {
                    // Rebuilds the invoice list from the arguments rather than reusing
                    // accListPayment. Both read the same key.
                    submitInvoiceDisputeCHome("", "", "", "", "", "", "", InvoiceListPayment(arguments?.getParcelableArrayList("tollBillListC")), loginType, password, DisputeCApiMethod.invoiceDisputeCHomeStep2, null)
                } else {
                    // Sends the invoice list in the slot where the violation path sends its
                    // violation list, leaving the violation slot null.
                    submitPptlBalanceDispute(
                        "",
                        "",
                        "",
                        "",
                        loginType, password, "",
                        null,
                        null,
                        InvoiceListPayment(arguments?.getParcelableArrayList("tollBillListC")),
                        "",
                        DisputeCApiMethod.disputeUsingPptlBalanceLogin, "DisputeUsingPptlBalance"
                    )
                }
            }
        }
    }

    /**
     * Submits both the violation and toll-bill lists with flag "N". Login state only changes the
     * endpoint name. Unlike startDispute, it passes accountNumber in the slot where startDispute
     * passes loginType, and it does not check the network.
     */
    fun continueDispute() {
        if (isLoggedIn) {
            submitPptlBalanceDispute(
                "",
                "",
                "",
                "",
                accountNumber, password, "N",
                null,
                ViolationListPayment(this@DisputeViolationResolutionFragment.arguments?.getParcelableArrayList("ViolationListC")),
                InvoiceListPayment(arguments?.getParcelableArrayList("tollBillListC")),
                "",
                DisputeCApiMethod.disputeUsingPptlBalanceLogin, "acctDisputeUsingPptlBalance"
            )
        } else {
            submitPptlBalanceDispute(
                "",
                "",
                "",
                "",
                accountNumber, password, "N",
                null,
                ViolationListPayment(this@DisputeViolationResolutionFragment.arguments?.getParcelableArrayList("ViolationListC")),
                InvoiceListPayment(arguments?.getParcelableArrayList("tollBillListC")),
                "",
                DisputeCApiMethod.disputeUsingPptlBalanceLogin, "DisputeUsingPptlBalance"
            )
        }
    }

    /**
     * Static state shared by every instance of this fragment within the process, so values survive
     * leaving and recreating the screen.
     */
    companion object {
        /**
         * Read in onPptlBalanceDetails and never written in this class. Only "scenario4" changes
         * the outcome.
         */
        @JvmField
        var scenario: String = ""

        /**
         * Written by init and the radio listener, and read when choosing the balance scenario. The
         * value is "Y", "N" or null.
         */
        @JvmField
        var agreeFullPayFlag: String? = null

        /**
         * Read in onResume by index, so it must have at least as many entries as addedVehicles.
         */
        @JvmField
        var selectedVehicles: ArrayList<Vehicle>? = null
    }

    /**
     * Opens DisputeDetailFragment with the received arguments, the chosen vehicles and the
     * add-vehicle flag.
     */
    override fun onSurveyClosed() {
        val fragment2 = DisputeDetailFragment()
        val bundle = Bundle()
        bundle.putAll(arguments)
        bundle.putParcelableArrayList("vehicleList", addedVehicles)
        bundle.putString("addVehicleFlag", addVehicleFlag)
        // Forces "From" to "tollBill", overriding the copied value, so the detail screen takes its
        // toll-bill path whatever this screen was opened with.
        bundle.putString("From", "tollBill")
        fragment2.arguments = bundle
        replaceFragment(R.id.frameLayout, fragment2, "DisputeAllowedExceedsFragment", true)
    }
}
