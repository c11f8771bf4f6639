/*
 * Shows the violations and toll bills being paid from the prepaid balance, lists vehicles with
 * checkboxes, and passes the collected values on to PptlPrepaidBalanceFragment. init reads the
 * arguments bundle into fields and builds rows in llViolations and llVehicles. On the
 * "violationLogin" path it sums the violation amounts and calls accountPayUsingPptlBalance;
 * vehicle rows then come only from onAccountPayBalanceResult, which also overwrites most fields.
 * Continue writes the fields and the checked vehicles back into the same bundle and gives it to
 * the next fragment, so row i in llVehicles must match index i of vehicleList. Cancel pops the
 * back stack down to its first entry.
 */
package unnamed

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Acts as its own click listener, so Continue and Cancel share onClick, which tells them apart by
 * view id.
 */
class PptlAddVehicleFragment :PptlPaymentBaseFragment(),View.OnClickListener{
    private lateinit var btnCancel:CMButton
    private lateinit var btnContinue:CMButton
    /**
     * Replaced by onAccountPayBalanceResult and forwarded unchanged by Continue.
     */
    private var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?=null
    /**
     * Forwarded only when non-empty; Continue casts it to ArrayList at that point.
     */
    private var cardList:List<Parcelable>?=null
    private var balanceAfterPayment:String?="0.0"
    /**
     * Index i must match row i in llVehicles, because Continue maps each checked row to
     * vehicleList[i] by position.
     */
    private var vehicleList: java.util.ArrayList<Vehicle>?=null
    private var emailId:String?=null
    private var amountDue:String?=null
    private lateinit var addVehicleCheckbox:CMCheckBox
    private lateinit var addVehicleCheckText:CMTextView
    private var accountNumber:String?=null

    private lateinit var disputeVehicleErrorMessageCard:CardView
    private lateinit var disputeVehicleErrorMessage:CMTextView
    /**
     * A non-empty message shows the error card, with the text parsed as HTML.
     */
    private var vehicleValidationMsg:String?=""


    /**
     * These strings are read from the arguments (or from the callback model) and written back by
     * Continue under the same keys, with no change in between.
     */
    private var chargeBackFlag:String?=""
    private var achChargeBackFlag:String?=""
    private var primaryPay:String?=""
    private var additionalFunds:String?=""
    private var verifyNote:String?=""
    private var accountAsvLockEnabled:String?=""
    private var disputePptlSessionId:String?=""

    private lateinit var violationResolutionTitle: CMTextView
    private lateinit var txtViolationResolutionMessage: CMTextView
    private lateinit var txtViolationTollsDue: CMTextView
    private lateinit var llViolations: LinearLayout
    private lateinit var txtAddVehicleYourAccount: CMTextView
    private lateinit var llVehicles: LinearLayout
    /**
     * Its elements are cast to GetInvoiceDetailsModel.Invoice when the toll bill rows are built.
     */
    private var selectdInvoiceList: ArrayList<Parcelable>? = null
    /**
     * Reused on each Continue; it is cleared first, so repeated clicks do not pile up vehicles.
     */
    private val vehicleToSend = ArrayList<Vehicle>()


    private var pptlBalance:String?=null
    /**
     * Nullable: Continue writes it back only when it is not null, so a null leaves the bundle's
     * existing value.
     */
    private var isSufficient:Boolean?=true
    /**
     * Forwarded as true only when it is exactly true; null and false are both sent as false.
     */
    private var isDisputeCLimitExceeded:Boolean?=true
    /**
     * Amounts are kept as strings; these defaults hold until init reads the arguments.
     */
    private var totalDeductAmount:String?="0"
    private var disputeCount:String?="0"
    private var disputeLimit:String?="0"
    private var totalToll:String?="0.0"
    private var totalFees:String?="0.0"
    private var totalNsfFees:String?="0.0"
    private var deductAmount:String?="0"
    private var replenishAmount:String?="0"
    private var rebillThreshold:String?="0"
    private var rebillAmount:String?="0"

    /**
     * Compared to "Y" ignoring case; null or any other value leaves the agreement checkbox
     * enabled.
     */
    private var isVehicleAdditionDisabled:String?="0"

    /**
     * Builds one collapsible row for a violation of any of three model types, with the same layout
     * and field mapping for each. Any other item type returns a row that has only its labels and
     * arrows set.
     */
    private fun createViolationView(
        item: Any,
    ): View {
        val inflater = LayoutInflater.from(mActivity)
        // Inflated with no parent, so the row is attached only when the caller adds it to
        // llViolations.
        val viewItem = inflater.inflate(R.layout.pptl_violation_item, null)
        val txtViolationBillNumber: CMTextView = viewItem.findViewById(R.id.txt_violationbill_number)
        val txtViolationBillAmount: CMTextView = viewItem.findViewById(R.id.txt_violationbill_amount)
        val txtStatus: CMTextView = viewItem.findViewById(R.id.txt_status)
        val imgUpArrow: CMImageView = viewItem.findViewById(R.id.img_up_arrow)
        val imgDownArrow: CMImageView = viewItem.findViewById(R.id.img_down_arrow)
        val layoutPayBillDetails: LinearLayout =
            viewItem.findViewById(R.id.ll_pay_violation_bill)

        val layoutBillHeader: LinearLayout = viewItem.findViewById(R.id.violation_bill_layout)

        // A tap on the header toggles the details block and swaps the up and down arrows.
        layoutBillHeader.setOnClickListener(
            ArrowToggleListener(
                layoutPayBillDetails, imgUpArrow, imgDownArrow,
                5
            )
        )

        val txtViolationTotalBilled: CMTextView =

            viewItem.findViewById(R.id.txt_total_billed_value)
        val txtViolationBillDate: CMTextView =

            viewItem.findViewById(R.id.txt_bill_date_value)
        val txtViolationBillTime: CMTextView =

            viewItem.findViewById(R.id.txt_time_value)
        val txtViolationBillTollAmount: CMTextView =
            viewItem.findViewById(R.id.txt_toll_amount_value)
        val txtViolationBillFee: CMTextView =

            viewItem.findViewById(R.id.txt_fee_value)
        val txtViolationBillNsfFee: CMTextView =

            viewItem.findViewById(R.id.txt_nsf_fee_value)


        // each call sets the given title's text and returns the next title view
        val txtViolationBillDateTitle = ViewUtils.findLabeledView(
            "violation_total_billed",
            viewItem.findViewById<CMTextView>(R.id.txt_violation_bill_total_billed),
            viewItem,
            R.id.txt_bill_date
        ) as CMTextView
        val txtViolationBillTimeTitle =
            ViewUtils.findLabeledView("violation_bill_date", txtViolationBillDateTitle, viewItem, R.id.txt_time) as CMTextView
        val txtViolationBillTollAmountTitle =
            ViewUtils.findLabeledView("global_time", txtViolationBillTimeTitle, viewItem, R.id.txt_toll_amount) as CMTextView
        val txtViolationBillFeeTitle =
            ViewUtils.findLabeledView("pay_bill_toll_amount", txtViolationBillTollAmountTitle, viewItem, R.id.txt_fee) as CMTextView
        val txtViolationBillNsfFeeTitle =
            ViewUtils.findLabeledView("pay_bill_fee", txtViolationBillFeeTitle, viewItem, R.id.txt_nsf_fee) as CMTextView

        // The chain above labels only the view passed into each call, so the last returned title,
        // the NSF fee one, gets its text here.
        txtViolationBillNsfFeeTitle.text = StringResources.get("pay_bill_nsf_fee")
        imgDownArrow.contentDescription = StringResources.get("expand_arrow")
        imgUpArrow.contentDescription = StringResources.get("collapse_arrow")

        // Both arrows are tied to the header so the toggle state can be announced from either one.
        AccessibilityUtils.setToggleAccessibility(imgUpArrow, layoutBillHeader)
        AccessibilityUtils.setToggleAccessibility(imgDownArrow, layoutBillHeader)


        // Branch on the runtime model type; the first two branches do the same steps on different
        // classes.
        if (item is ViolationPaymentModel.ViolationPayment) {

            txtViolationBillNumber.text = item.violationNumber
            txtViolationBillNumber.contentDescription = item.violationNumber.toString().toSpeakable()

            // The status goes through getStatusLabel here, but the third branch shows the raw
            // status.
            txtStatus.text = AppUtils.getStatusLabel(item.status)
            // Text before the first space becomes the date and the rest becomes the time; the
            // value is expected to contain a space.
            item.dateAndTime?.let {
                val index = it.indexOf(' ')
                txtViolationBillDate.text = item.dateAndTime?.substring(0, index)
                txtViolationBillDate.contentDescription =
                    item.dateAndTime?.substring(0, index).toString().toSpeakableDate()

                txtViolationBillTime.text =
                    item.dateAndTime?.substring(index.plus(1))


            }
            // A negative amount is shown without its minus sign, wrapped in parentheses, e.g.
            // "-12.50" shows the formatted "12.50" inside "(" and ")".
            if (item.amountDue != null && item.amountDue!!.contains("-")) {
                val amount_due = item.amountDue?.replace("-", "")
                ViewUtils.setWrappedText(
                    "(",AppUtils.formatCurrency(amount_due),")"
                    ,txtViolationBillAmount)

            } else
                txtViolationBillAmount.text = AppUtils.formatCurrency(item.amountDue)
            // Total billed keeps the raw amount, sign included, unlike the header amount above.
            txtViolationTotalBilled.text = AppUtils.formatCurrency(item.amountDue)
            txtViolationBillTollAmount.text = AppUtils.formatCurrency(item.tollAmount)
            txtViolationBillFee.text = AppUtils.formatCurrency(item.feeAmount)
            txtViolationBillNsfFee.text = AppUtils.formatCurrency(item.nsfAmount)


        }
        else if (item is AccountViolationPaymentModel.ViolationPayment) {

            // Same mapping as the first branch, for the logged-in account model.
            txtViolationBillNumber.text = item.violationNumber
            txtViolationBillNumber.contentDescription = item.violationNumber.toString().toSpeakable()

            txtStatus.text = AppUtils.getStatusLabel(item.status)
            item.dateAndTime ?.let {
                val index = it.indexOf(' ')
                txtViolationBillDate.text = item.dateAndTime?.substring(0, index)
                txtViolationBillDate.contentDescription =
                    item.dateAndTime?.substring(0, index).toString().toSpeakableDate()

                txtViolationBillTime.text =
                    item.dateAndTime?.substring(index.plus(1))


            }

            // The null check comes before the !!, so a null amount falls through to the plain
            // formatting branch.
            if (item.amountDue != null && item.amountDue!!.contains("-")) {
                val amount_due = item.amountDue?.replace("-", "")
                ViewUtils.setWrappedText(
                    "(",AppUtils.formatCurrency(amount_due),")"
                    ,txtViolationBillAmount)
            } else
                txtViolationBillAmount.text = AppUtils.formatCurrency(item.amountDue)
            txtViolationTotalBilled.text = AppUtils.formatCurrency(item.amountDue)
            txtViolationBillTollAmount.text = AppUtils.formatCurrency(item.tollAmount)
            txtViolationBillFee.text = AppUtils.formatCurrency(item.feeAmount)
            txtViolationBillNsfFee.text = AppUtils.formatCurrency(item.nsfAmount)


        }

        else if (item is ViolationDisputeCHomeModel.ViolationPayment) {

            txtViolationBillNumber.text = item.violationNumber
            txtViolationBillNumber.contentDescription = item.violationNumber.toString().toSpeakable()

            // Status is shown as received, without the status label lookup.
            txtStatus.text = item.status
            item.dateAndTime?.let {
                val index = it.indexOf(' ')
                txtViolationBillDate.text = item.dateAndTime?.substring(0, index)
                txtViolationBillDate.contentDescription =
                    item.dateAndTime?.substring(0, index).toString().toSpeakableDate()

                txtViolationBillTime.text =
                    item.dateAndTime?.substring(index.plus(1))


            }
            // Here amountDue must not be null, because it is dereferenced with !! with no prior
            // check.
            if (item.amountDue!!.contains("-")) {
                ViewUtils.setWrappedText(
                    "(", AppUtils.formatCurrency(item.amountDue!!.replace("-", "")), ")", txtViolationBillAmount
                )
            } else
                txtViolationBillAmount.text = AppUtils.formatCurrency(item.amountDue)
            txtViolationTotalBilled.text = AppUtils.formatCurrency(item.amountDue)
            txtViolationBillTollAmount.text = AppUtils.formatCurrency(item.tollAmount)
            // This model names its fee field fee, not feeAmount.
            txtViolationBillFee.text = AppUtils.formatCurrency(item.fee)
            txtViolationBillNsfFee.text = AppUtils.formatCurrency(item.nsfAmount)
        }
        return viewItem
    }

    /**
     * Reads the arguments, labels the static views, builds the violation and toll bill rows, and
     * builds vehicle rows right away unless the violation list came from the logged-in account
     * path.
     */
    @SuppressLint("SetTextI18n")
    override fun  init(view: View) {

        // The title is found through ViewLabelUtils, while the other views use findViewById
        // directly.
        violationResolutionTitle = ViewLabelUtils.findView(view,R.id.txt_violation_resolution_title)
        txtViolationResolutionMessage = view.findViewById(R.id.txt_violation_resolution_message)
        txtViolationTollsDue = view.findViewById(R.id.txt_violation_and_tolls_due)
        llViolations = view.findViewById(R.id.ll_violations)
        txtAddVehicleYourAccount = view.findViewById(R.id.txt_add_vehicle_to_your_account)
        llVehicles = view.findViewById(R.id.ll_vehicles)
        addVehicleCheckbox = view.findViewById(R.id.addVehicleCheckbox)
        addVehicleCheckText = view.findViewById(R.id.addVehicleCheck)
        btnContinue = view.findViewById(R.id.btn_continue)
        btnCancel = view.findViewById(R.id.btn_cancel)

        disputeVehicleErrorMessageCard= view.findViewById(R.id.dispute_vehicle_error_message_card)
        disputeVehicleErrorMessage= view.findViewById(R.id.dispute_vehicle_error_message)

        // Both buttons go to onClick, which switches on their ids.
        btnContinue.setOnClickListener(this)
        btnCancel.setOnClickListener(this)

        val toolbarTitle: CMTextView = view.findViewById(R.id.toolbar_title)
        toolbarTitle.text = StringResources.get("dispute_12_by_24_exceeded")

        violationResolutionTitle.text = StringResources.get("dispute_violation_resolution_request")
        ViewLabelUtils.setLocalizedText("add_plate_violations_res_des", txtViolationResolutionMessage)
        // The content description holds the parsed HTML of the same string as plain text.
        txtViolationResolutionMessage.contentDescription = AppUtils.parseHtml(StringResources.get("add_plate_violations_res_des")).toString()
        txtViolationTollsDue.text = StringResources.get("violations_tolls_due")
        ViewLabelUtils.setLocalizedText("dispute_add_vehicle_agreement", addVehicleCheckText)
        addVehicleCheckText.contentDescription = AppUtils.parseHtml(StringResources.get("dispute_add_vehicle_agreement")).toString()
        btnContinue.text = StringResources.get("global_continue")
        btnCancel.text = StringResources.get("global_cancel")
        txtAddVehicleYourAccount.text = StringResources.get("dispute_add_vehicle_to_your_account")


        // Bundle.getBoolean gives false for a missing key; a missing bundle makes both values
        // null.
        isSufficient = arguments?.getBoolean("isSufficientFlag")
        isDisputeCLimitExceeded = arguments?.getBoolean("isDisputeCLimitExceeded")


        arguments?.getString("fromTollViolation")

        pptlBalance=arguments?.getString("pptlBalance")
        amountDue=arguments?.getString("amountDue")
        // Elvis defaults keep these fields non-null; the fields read below without one can become
        // null.
        disputeCount=arguments?.getString("disputeCount")?:"0"
        disputeLimit=arguments?.getString("disputeLimit")?:"0"
        totalDeductAmount=arguments?.getString("totalDeductAmount")?:"0"
        totalToll=arguments?.getString("totalToll")?:"0.0"
        totalFees=arguments?.getString("totalFees")?:"0.0"
        totalNsfFees=arguments?.getString("totalNsfFees")?:"0.0"
        balanceAfterPayment=arguments?.getString("balanceAfterPayment")?:"0.0"
        cardList=arguments?.getParcelableArrayList("cardList")
        // Read under the lowercase key "accountnumber", the same key Continue writes back.
        accountNumber = arguments?.getString("accountnumber")
        defaultAddress = arguments?.getParcelable("defaultAddress")
        vehicleList = arguments?.getParcelableArrayList("vehicleList")
        chargeBackFlag=arguments?.getString("chargeBackFlag")
        achChargeBackFlag=arguments?.getString("achChargeBackFlag")
        emailId=arguments?.getString("emailId")
        deductAmount=arguments?.getString("deductAmount")
        replenishAmount=arguments?.getString("replenishAmount")
        rebillThreshold=arguments?.getString("rebillThreshold")
        rebillAmount=arguments?.getString("rebillAmount")
        // A null value here compares unequal to "Y", so vehicle addition stays enabled.
        isVehicleAdditionDisabled=arguments?.getString("isVehicleAdditionDisabled")
        arguments?.getString("plateFoundInEZpassActMsg")
        vehicleValidationMsg=arguments?.getString("vehicleValidationMsgY")
        primaryPay = arguments?.getString("primarypay")
        additionalFunds = arguments?.getString("additionalFunds")
        verifyNote = arguments?.getString("verifyNote")
        selectdInvoiceList = arguments?.getParcelableArrayList("selectdInvoiceList")
        accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
        // The key uses "PPTL" in capitals; Continue writes the same key.
        disputePptlSessionId = arguments?.getString("disputePPTLSessionId")

        /******** Adding violations  *******/
        if(arguments?.getString("fromTollViolation") == "violationLogin"){


           val violationLogin= arguments?.getParcelableArrayList<AccountViolationPaymentModel.ViolationPayment>("accountViolationList")

            violationLogin?.let { it ->

                if (it.isNotEmpty()) {

                    val lastIndex = it.size - 1
                    // The total label's amount read above already covers these; the sum starts
                    // from 0 so they are not counted twice.
                    var total = 0.0
                    // Adds a row for each violation and sums the parsed amounts, e.g. amounts that
                    // parse to 10.0 and 5.5 give 15.5, which is then formatted.
                    for (i in 0..lastIndex) {
                        llViolations.addView(createViolationView(it[i]))
                        total += AppUtils.parseCurrency(it[i].amountDue)

                    }
                    // Overwrites the amountDue read from the arguments; Continue forwards this
                    // summed value.
                    amountDue = AppUtils.formatCurrency(total.toString())
                }






                // Runs whenever the list is not null, even when it is empty; the later
                // onAccountPayBalanceResult call is what fills the vehicle rows.
                accountPayUsingPptlBalance(it,"validate",null)
            }

        }else {

            // Other path: violations and vehicles both come from the arguments, and no call is
            // made.
            val violationList = arguments?.getParcelableArrayList<ViolationPaymentModel.ViolationPayment>("violationList")



            if (!violationList.isNullOrEmpty()) {
                val lastIndex = violationList.lastIndex
                for (i in 0..lastIndex) {

                    llViolations.addView(createViolationView(violationList[i]))

                }
            }
            // With no vehicle list, no rows are built and Continue forwards no vehicles.
            vehicleList?.let {
                // "Y" in any case only disables the agreement checkbox; the vehicle rows are still
                // built and their own checkboxes still work.
                if (isVehicleAdditionDisabled.equals("Y", true)) {
//                        add disable check box for this.
                    addVehicleRows(it)
                    addVehicleCheckbox.isEnabled = false
                } else {
                    addVehicleCheckbox.isEnabled = true
                    addVehicleRows(it)
                }
            }
        }

        // The card shows only for a non-empty message; an empty or null message hides it.
        if (!vehicleValidationMsg.isNullOrEmpty()) {
            disputeVehicleErrorMessageCard.visibility = View.VISIBLE
        } else {
            disputeVehicleErrorMessageCard.visibility = View.GONE
        }


        // Parsed as HTML for display; the content description gets the same text as a plain
        // string.
        disputeVehicleErrorMessage.text = vehicleValidationMsg?.let { AppUtils.parseHtml(it) }
        disputeVehicleErrorMessage.contentDescription = vehicleValidationMsg?.let { AppUtils.parseHtml(it).toString() }



        // Toll bill rows are added to llViolations after any violation rows, on both paths.
        selectdInvoiceList?.let { it ->

            if (it.isNullOrEmpty()) {

            } else {
                val lastIndex = it.size.minus(1)
                for (i in 0..lastIndex) {

                    val layTollBill: LinearLayout =
                        llViolations
                    // Each element is cast to an Invoice; a null element leaves invoice null, and
                    // the !! below then requires totalAmountDue.
                    val invoice = selectdInvoiceList?.get(i) as GetInvoiceDetailsModel.Invoice?
                    val inflater = LayoutInflater.from(mActivity)
                    val viewItem = inflater.inflate(R.layout.pptl_tollbill_item, null)

                    val txtTollBillNumber: CMTextView =
                        viewItem.findViewById(R.id.txt_tollbill_number)
                    val txtTollBillAmount: CMTextView = viewItem.findViewById(R.id.txt_amount)
                    val txtStatus: CMTextView = viewItem.findViewById(R.id.txt_status)
                    val imgUpArrow: CMImageView = viewItem.findViewById(R.id.img_up_arrow)
                    val imgDownArrow: CMImageView = viewItem.findViewById(R.id.img_down_arrow)
                    val layoutPayBillDetails: LinearLayout =
                        viewItem.findViewById(R.id.ll_pay_toll_bill)
                    val layoutBillHeader: LinearLayout = viewItem.findViewById(R.id.toll_bill_layout)

                    // Same expand and collapse behavior as the violation rows, on the toll bill
                    // layout.
                    layoutBillHeader.setOnClickListener(
                        ArrowToggleListener(
                            layoutPayBillDetails, imgUpArrow, imgDownArrow,
                            6
                        )
                    )

                    val txtTotalBilled: CMTextView = viewItem.findViewById(R.id.txt_total_billed_value)
                    val txtBillDate: CMTextView = viewItem.findViewById(R.id.txt_bill_date_value)
                    val txtDueDate: CMTextView = viewItem.findViewById(R.id.txt_due_date_value)
                    val txtTollAmount: CMTextView = viewItem.findViewById(R.id.txt_toll_amount_value)
                    val txtFee: CMTextView = viewItem.findViewById(R.id.txt_fee_value)
                    val nsfFee: CMTextView = viewItem.findViewById(R.id.txt_nsf_fee_value)
                    val txtCredits: CMTextView = viewItem.findViewById(R.id.txt_credits_value)

                    // each call sets the given title's text and returns the next title view
                    val txtBillDateTitle = ViewUtils.findLabeledView(
                        "violation_total_billed",
                        viewItem.findViewById<CMTextView>(R.id.txt_total_billed),
                        viewItem,
                        R.id.txt_bill_date
                    ) as CMTextView
                    // Following the chain, the due-date title slot is labeled with
                    // "global_license_plate".
                    val txtLicencePlateTitle =
                        ViewUtils.findLabeledView("toll_bill_date", txtBillDateTitle, viewItem, R.id.txt_due_date) as CMTextView
                    val txtTollAmountTitle =
                        ViewUtils.findLabeledView("global_license_plate", txtLicencePlateTitle, viewItem, R.id.txt_toll_amount) as CMTextView
                    val txtFeeTitle =
                        ViewUtils.findLabeledView("pay_bill_toll_amount", txtTollAmountTitle, viewItem, R.id.txt_fee) as CMTextView
                    val nsfFeeTitle =
                        ViewUtils.findLabeledView("pay_bill_fee", txtFeeTitle, viewItem, R.id.txt_nsf_fee) as CMTextView
                    val txtCreditsTitle =
                        ViewUtils.findLabeledView("pay_bill_nsf_fee", nsfFeeTitle, viewItem, R.id.txt_credits) as CMTextView
                    // The last title in the chain is labeled directly, as in createViolationView.
                    txtCreditsTitle.text = StringResources.get("global_credits_adjustments")
                    imgDownArrow.contentDescription = StringResources.get("expand_arrow")
                    imgUpArrow.contentDescription = StringResources.get("collapse_arrow")

                    AccessibilityUtils.setToggleAccessibility(imgUpArrow, layoutBillHeader)
                    AccessibilityUtils.setToggleAccessibility(imgDownArrow, layoutBillHeader)

                    // Compares against the localized "global_unbilled" string, with case counted;
                    // a match shows the to-be-billed label and dashes.
                    if (invoice?.invoiceStatus.equals(StringResources.get("global_unbilled"), false)) {
                        txtTollBillNumber.text = StringResources.get("global_to_be_billed")
                        txtBillDate.text = "-"
                        txtFee.text = "-"
                        txtTotalBilled.text = "-"

                        nsfFee.text = "-"
                        txtDueDate.text = "-"
                    } else {

                        txtTollBillNumber.text = invoice?.invoiceNumber
                        txtTollBillNumber.contentDescription = invoice?.invoiceNumber.toString().toSpeakable()
                        // Each detail falls back to "-" when the invoice or the field is null or
                        // empty.
                        if (invoice != null && invoice.invoiceDate?.isNotEmpty() == true) {
                            txtBillDate.text = invoice.invoiceDate
                            txtBillDate.contentDescription = invoice.invoiceDate.toString().toSpeakableDate()
                        } else {
                            txtBillDate.text = "-"
                        }
                        // The due-date value slot shows the plate number, but only when
                        // invoiceDuedate is non-empty.
                        if (invoice != null && invoice.invoiceDuedate?.isNotEmpty() == true) {
                            txtDueDate.text = invoice.licensePlateNumber
                        } else {
                            txtDueDate.text = "-"
                        }
                        if (invoice != null && invoice.civilPenaltyFees?.isNotEmpty() == true) {
                            txtFee.text = AppUtils.formatCurrency(invoice.civilPenaltyFees)
                        } else {
                            txtFee.text = "-"
                        }
                        if (invoice != null && invoice.otherInvFees?.isNotEmpty() == true) {
                            nsfFee.text = AppUtils.formatCurrency(invoice.otherInvFees)
                        } else {
                            nsfFee.text = "-"
                        }

                        if (invoice != null && invoice.totalBilled?.isNotEmpty() == true) {
                            txtTotalBilled.text = AppUtils.formatCurrency(invoice.totalBilled)
                        } else {
                            txtTotalBilled.text = "-"
                        }
                    }
                    // Set after both branches, so unbilled invoices also get a status label.
                    txtStatus.text = AppUtils.getStatusLabel(invoice?.invoiceStatus)
                    // totalAmountDue must not be null; a negative value is shown in parentheses
                    // without its minus sign.
                    if (invoice?.totalAmountDue!!.contains("-")) {
                        ViewUtils.setWrappedText(
                            "(",
                            AppUtils.formatCurrency(invoice?.totalAmountDue!!.replace("-","")),
                            ")",
                            txtTollBillAmount
                        )

                    } else
                        txtTollBillAmount.text = AppUtils.formatCurrency(invoice?.totalAmountDue)

                    // Toll amount and credits are formatted on both branches, including the
                    // unbilled one.
                    txtTollAmount.text = AppUtils.formatCurrency(invoice?.newTolls)

                    txtCredits.text = AppUtils.formatCurrency(invoice?.amountPaid)
                    // A toll bill violation turns the number red; otherwise a file name underlines
                    // it; otherwise it is black and not clickable.
                    if (invoice?.tbViolation == true) {
                        txtTollBillNumber.setTextColor(mActivity!!.getColor(R.color.red))
                    } else if (invoice?.fileName?.isNotEmpty() == true) {
                        txtTollBillNumber.paintFlags = txtTollBillNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    } else {
                        txtTollBillNumber.setTextColor(Color.parseColor("#000000"))
                        txtTollBillNumber.isClickable = false
                    }
                    // layTollBill is llViolations itself, so invoices share that container with
                    // the violation rows.
                    layTollBill.addView(viewItem)
                }


            }

        }


    }
    /**
     * Appends one row per vehicle to llVehicles without clearing it first; a null or empty list
     * adds nothing.
     */
    private fun addVehicleRows(list:ArrayList<Vehicle>?){

        list?.let {

            if (it.isNullOrEmpty()) {

            } else {
                val lastIndex = it.size.minus(1)
                for (i in 0..lastIndex) {

                    val layVehicle: LinearLayout = llVehicles
                    val inflater = LayoutInflater.from(mActivity)
                    // Continue later expects this layout's root to be a LinearLayout whose first
                    // child is the CMCheckBox.
                    val viewItem = inflater.inflate(R.layout.violation_resolution_vehicle_item, null)

                    val txtPlateNumberVal: CMTextView = viewItem.findViewById(R.id.txt_plate_number)
                    txtPlateNumberVal.text = it[i]?.plateNumber
                    // A missing strings table leaves the prefix empty, so only the speakable plate
                    // is read.
                    txtPlateNumberVal.contentDescription =  "${StringResources.strings?.optString("vehicle_plate_number") ?: ""} ${it[i]?.plateNumber.toString().toSpeakable()}"
                    val txtStateVal: CMTextView = viewItem.findViewById(R.id.txt_state)
                    txtStateVal.text = it[i]?.state
                    txtStateVal.contentDescription =  "${StringResources.strings?.optString("global_state") ?: ""} ${it[i]?.state.toString().toSpeakable()}"
                    val vehicleCheckBox: CMCheckBox = viewItem.findViewById(R.id.cb_vehicle)
                    // The tag records the row's index in the list, which matches its child
                    // position in llVehicles.
                    vehicleCheckBox.tag=i
                 // Vehicles flagged as disabled get an unchecked, unclickable checkbox, so
                 // Continue never forwards them.
                 if(it[i]?.isVehicleCheckBoxDisable == true){
                     vehicleCheckBox.isEnabled=false
                     vehicleCheckBox.isClickable=false
                     vehicleCheckBox.isChecked=false
                 }else{
                     vehicleCheckBox.isClickable=true
                     vehicleCheckBox.isEnabled=true
                 }


                    layVehicle.addView(viewItem)

                }


            }}
    }
    /**
     * The layout that contains the view ids init looks up.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_p_p_t_l_add_vehicle
    }

    /**
     * Continue forwards state to PptlPrepaidBalanceFragment; Cancel unwinds the back stack.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_continue -> {

                val nextFragment = PptlPrepaidBalanceFragment()
                // Every put goes into this fragment's own arguments bundle, which then becomes the
                // next fragment's arguments.
                isSufficient?.let { arguments?.putBoolean("isSufficientFlag",it)  }
                // Marks the source of the bundle for the next fragment.
                arguments?.putString("From", "pptl")
                arguments?.putString("chargeBackFlag",  chargeBackFlag)
                arguments?.putString("achChargeBackFlag",  achChargeBackFlag)
                arguments?.putString("pptlBalance", pptlBalance)
                arguments?.putString("amountDue",amountDue)
                arguments?.putString("accountnumber", accountNumber)
                arguments?.putString("disputeCount", disputeCount)
                arguments?.putString("disputeLimit", disputeLimit)
                arguments?.putString("totalDeductAmount",totalDeductAmount )
                arguments?.putString("totalToll", totalToll)
                arguments?.putString("totalFees", totalFees)
                arguments?.putString("totalNsfFees", totalNsfFees)
                arguments?.putString("balanceAfterPayment",  balanceAfterPayment)
                arguments?.putString("loginType",arguments?.getString("loginType"))
                arguments?.putString("password",arguments?.getString("password"))
                arguments?.putParcelable("defaultAddress", defaultAddress)
                arguments?.putParcelableArrayList("selectdInvoiceList",  selectdInvoiceList)
                // Converts the nullable flag to a plain boolean: only true stays true.
                arguments?.putBoolean("isDisputeCLimitExceeded", isDisputeCLimitExceeded == true)
                arguments?.putString("primarypay", primaryPay)
                arguments?.putString("additionalFunds", additionalFunds)
                arguments?.putString("verifyNote", verifyNote)
                arguments?.putString("accountAsvLockEnabled", accountAsvLockEnabled)
                arguments?.putString("disputePPTLSessionId", disputePptlSessionId)
                vehicleToSend.clear()
                // Walks rows by child index; each row must be a LinearLayout whose first child is
                // a CMCheckBox, or the casts fail.
                val lastIndex = llVehicles.childCount
                if (lastIndex > 0) {
                    for (i in 0 until lastIndex) {
                        val layout = llVehicles.getChildAt(i) as LinearLayout
                        val check_box: CMCheckBox = layout.getChildAt(0) as CMCheckBox
                        if (check_box.isChecked) {

                            // Row i maps to vehicleList[i]; with a null vehicleList nothing is
                            // added even if boxes are checked.
                            vehicleList?.let {  moi->

                                moi.get(i)?.let {  vehicleToSend.add(it) }
                            }}

                    }


                }
                // With no boxes checked, null overwrites the incoming "vehicleList" so the next
                // fragment does not get the full list.
                if(vehicleToSend.isNotEmpty())
                    arguments?.putParcelableArrayList("vehicleList",  vehicleToSend)
                else
                    arguments?.putParcelableArrayList("vehicleList",  null)

                arguments?.putString("deductAmount",  deductAmount)
                arguments?.putString("replenishAmount",  replenishAmount)
                arguments?.putString("rebillThreshold",  rebillThreshold)
                arguments?.putString("rebillAmount",  rebillAmount)
                arguments?.putString("emailId",  emailId)
                // An empty or null cardList is not written, so the bundle keeps whatever
                // "cardList" it came with.
                cardList?.let { if(it.isNotEmpty()) arguments?.putParcelableArrayList("cardList",  it as ArrayList<Parcelable>) }
                // The same bundle object is handed on, including the keys this fragment read but
                // never changed.
                nextFragment.arguments = arguments
                replaceFragment(
                    R.id.frameLayout,
                    nextFragment,
                    "PPTLPrepaidBalanceFragment",
                    true
                )

            }
            // Pops all entries but the first, e.g. a count of 4 pops 3; a count of 0 or 1 pops
            // nothing.
            R.id.btn_cancel -> {

                val fragmentManager = mActivity?.supportFragmentManager
                val count = fragmentManager?.backStackEntryCount
                for (i in 0 until count?.minus(1)!!) {
                    fragmentManager?.popBackStack()
                }
            }
        }
    }

    /**
     * Handles a failed dispute confirmation: error "1612" pops one screen and offers a dialog, and
     * any other error goes to the activity's error display.
     */
    override fun onDisputeConfirmError(responce: NzError.ErrorResponce?) {
        // The progress dialog is hidden on both branches before anything else is shown.
        if (responce?.error == "1612") {
            hideProgressDialog()
            // Pops a single entry, unlike Cancel, which unwinds to the first entry.
            if (fragmentManager != null) {
                fragmentManager?.popBackStack()
            }
            mActivity?.let {
                // Dialog with the server's error description and two buttons labeled by the
                // "sign_up_add_funds" and "global_cancel" strings; missing strings become empty.
                CsBaseActivity.showConfirmDialog(
                    requireActivity(),
                    StringResources.strings?.optString("app_name_without_italics") ?: "",
                    responce?.error_description,
                    StringResources.strings?.optString("sign_up_add_funds") ?: "",
                    StringResources.strings?.optString("global_cancel") ?: "",
                    OkClickListener(this),
                    EmptyCallback(29)
                )
            }
        } else {
            // Errors other than "1612" only hide the progress dialog and pass the response to the
            // activity.
            hideProgressDialog()
            mActivity?.showErrorResponse(responce)
        }
    }

    /**
     * Overwrites the fragment's fields from the model and builds the vehicle rows, which on the
     * violationLogin path init never built.
     */
    override fun onAccountPayBalanceResult(model: AccountPayUsingPptlBalanceModel.PresentationModel) {

        pptlBalance = model.pptlBalance
        isSufficient = model.isSufficientFlag
        model.defaultAddress?.let { defaultAddress = it }
        model.balanceAfterPayment?.let { balanceAfterPayment = it }
        model.pptlBalance?.let { pptlBalance = it }
        model.totalDeductAmount?.let { totalDeductAmount = it }
        // Plain assignments replace the values read from the arguments even when the model field
        // is null.
        chargeBackFlag = model.chargeBackFlag
        achChargeBackFlag = model.achChargeBackFlag
        accountNumber = model.accountNumber
        disputeCount = model.disputeCount
        disputeLimit = model.disputeLimit
        totalToll = model.totalToll
        totalFees = model.totalFees
        totalNsfFees = model.totalNsfFees
        // Because these follow the null-guarded lets above, balanceAfterPayment and defaultAddress
        // end up as the model's values, null included.
        balanceAfterPayment = model.balanceAfterPayment
        defaultAddress = model.defaultAddress
        isDisputeCLimitExceeded = model.isDisputeCLimitExceeded
        // The rows built below come from model.vehicle, keeping row i aligned with vehicleList[i]
        // for Continue.
        vehicleList = model.vehicle
        deductAmount = model.deductAmount
        replenishAmount = model.replenishAmount
        rebillThreshold = model.rebillThreshold
        rebillAmount = model.rebillAmount
        emailId = model.emailId
        additionalFunds = model.additionalFunds
        verifyNote = model.verifyNote
        // The account number from the application profile replaces the model's, which was set a
        // few lines above.
        accountNumber = mActivity?.getApplicationInstance()?.profile?.accountNumber
        cardList = model.creditCardListType

        // Only the model's message decides the card here; the message read from the arguments is
        // replaced on screen.
        if (!model.vehicleValidationMsg.isNullOrEmpty()) {
            disputeVehicleErrorMessageCard.visibility = View.VISIBLE
        } else {
            disputeVehicleErrorMessageCard.visibility = View.GONE
        }


        disputeVehicleErrorMessage.text = model.vehicleValidationMsg?.let { AppUtils.parseHtml(it) }
        disputeVehicleErrorMessage.contentDescription = model.vehicleValidationMsg?.let { AppUtils.parseHtml(it).toString() }
        // Same rule as init: "Y" disables only the agreement checkbox, and rows are appended to
        // llVehicles either way.
        if (model.isVehicleAdditionDisabled.equals("Y", true)) {
//             add disable check box for this.
            addVehicleRows(model.vehicle)
            addVehicleCheckbox.isEnabled = false
        } else {
            addVehicleCheckbox.isEnabled = true
            addVehicleRows(model.vehicle)
        }





    }
}
