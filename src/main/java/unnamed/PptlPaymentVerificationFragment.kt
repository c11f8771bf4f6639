/*
 * Shows the confirmation screen for paying violations or toll bills out of a prepaid balance, and
 * builds and sends the payment or dispute requests. init copies the fragment arguments into fields
 * and picks the sufficient or insufficient layout from isSufficientFlag. It then fills the amounts
 * and appends one row per violation, account violation and toll bill into llViolations. The submit
 * methods build one request per payment source and pass it to pptlActions. The result callbacks
 * hand receipt details to paymentDone, which sets the shared paymentSucceeded flag and shows the
 * success message, or pass errors to handleErrorResponse.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel
import com.rentatro.njezpass.entities.dispute.VehicleLisDispute
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import java.util.Locale
import com.rentatro.ezpassnj.BuildConfig
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel
import unnamed.AppUtils.formatCurrency
import unnamed.AppUtils.parseCurrency
import unnamed.AppUtils.parseHtml
import unnamed.AppUtils.getStatusLabel
import unnamed.AppUtils.highlightSubstring as highlightText

/**
 * Payment verification screen shown before a payment is submitted.
 */
class PptlPaymentVerificationFragment : PptlPaymentBaseFragment() {
    /**
     * The billing name and address come from the pptl* and ccAddressLine2 arguments. init joins
     * them into the address text, and the request builders send them as billing details.
     */
    @JvmField var firstName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var address: String? = null
    @JvmField var city: String? = null
    @JvmField var zipCode: String? = null
    @JvmField var state: String? = null
    /**
     * accountNumber is shown in the account section and passed to showSuccessMessage and to the
     * PayPal and Google Pay dispute requests. accountName goes only into requests.
     */
    @JvmField var accountNumber: String? = null
    @JvmField var accountName: String? = null
    /**
     * Filled from the cardHolderNum argument. The Google Pay requests and the insufficient
     * new-card request send it in the card-number slot.
     */
    @JvmField var cardHolderNumber: String? = null
    lateinit var tvCreditCardDetails: RelativeLayout
    lateinit var creditCardPaymentAmountLayout: LinearLayout
    lateinit var layoutView3: View
    lateinit var balanceAfterPaymentDetails: LinearLayout
    @JvmField var disputeScenario: String? = null
    /**
     * Read only when From is disputePPTL. In every other flow it stays null, which the ignore-case
     * comparisons in init treat as not Y.
     */
    @JvmField var agreeFullPayFlag: String? = null
    /**
     * selectedInvoices comes from the selectdInvoiceList key and tollBills from tollBillListC.
     * When both exist, addTollBillViews draws only selectedInvoices, and the insufficient requests
     * send only selectedInvoices.
     */
    @JvmField var selectedInvoices: ArrayList<GetInvoiceDetailsModel.Invoice>? = null
    @JvmField var tollBills: ArrayList<InvoiceDisputeCHomeModel.InvoicePayment>? = null
    var selectedPaymentType: PaymentMethodModel.Cards? = null
    lateinit var emailAddress: CMTextView
    private lateinit var llPaymentMethods: ViewGroup
    lateinit var llViolations: LinearLayout
    /**
     * Both lists are read from the same violationList key. init fills exactly one of them
     * according to From, and the other stays null.
     */
    @JvmField var violationList: ArrayList<Parcelable>? = null
    @JvmField var disputeViolationList: ArrayList<Parcelable>? = null
    /**
     * Read from accountViolationList. Its rows follow the ordinary violation rows, and its
     * presence alone is enough for init to read amountToBeAdded.
     */
    @JvmField var accountViolations: ArrayList<Parcelable>? = null
    lateinit var txtNote: CMTextView
    lateinit var layoutViewTopBillingAddress: View
    lateinit var email: CMTextView
    lateinit var llTotalAdjustment: LinearLayout
    lateinit var llAccountBalance: LinearLayout
    var isLoggedIn: Boolean = false
    @JvmField var vehicleDisputeList: VehicleLisDispute? = null
    /**
     * Stays null unless one of the row lists exists. extraAmount turns it into the extra amount
     * that the PayPal and Google Pay disputes and every insufficient request send, and init adds
     * it to the balance in the insufficient figure.
     */
    @JvmField var amountToBeAdded: String? = null
    @JvmField var from: String? = null
    @JvmField var loginType: String? = null
    /**
     * The wallet and insufficient requests send loginType and password from these fields. When the
     * arguments have no password, init falls back to PptlLoginFragment.password.
     */
    @JvmField var password: String? = null
    @JvmField var vehiclesList: ArrayList<Parcelable>? = null
    lateinit var llAddressDetails: CMTextView
    lateinit var llAddressDetailsLayout: LinearLayout
    lateinit var layoutPrepaidPaymentInfo: LinearLayout
    lateinit var layoutPrepaidBalanceInfo: LinearLayout
    lateinit var tv_rebill_threshold: CMTextView
    lateinit var tv_rebill_threshold_amount: CMTextView
    lateinit var tv_rebill_text_amount: CMTextView
    lateinit var tv_rebill_amount: CMTextView
    @JvmField var addressLine2: String? = null
    @JvmField var emailReceipt: String? = null
    var fromTollViolation: String? = null
    /**
     * prepaidBalance holds the raw pptlBalance argument; init shows it, and parseCurrency turns it
     * into the starting point of the balance-after figures. emailId fills emailAddress and stands
     * in when a success response has no email.
     */
    var prepaidBalance: String? = null
    var emailId: String? = null
    lateinit var tv_total_due: CMTextView
    lateinit var tv_total_due_amount: CMTextView
    lateinit var tv_fee_due: CMTextView
    lateinit var tv_fee_due_amount: CMTextView
    lateinit var tv_nsf_fee_due: CMTextView
    lateinit var tv_nsf_fee_due_amount: CMTextView
    lateinit var tv_additional_fee: CMTextView
    lateinit var tv_additional_fee_amount: CMTextView
    lateinit var total_Amount_Due: CMTextView
    lateinit var total_Amount_Due_Text: CMTextView
    lateinit var paymentTypeLevelvalue: CMTextView
    lateinit var paymentAmountTextView: CMTextView
    lateinit var paymentAmountTextValue: CMTextView
    lateinit var amountPaidFromPrepaidBalance: CMTextView
    lateinit var amountPaidFromPrepaidBalanceValue: CMTextView
    lateinit var prePaidBalanceAfterPayment: CMTextView
    lateinit var prepaidBalanceAfterPaymentValue: CMTextView
    lateinit var editPaymentInformation: CMImageView
    lateinit var rebillThresholdLayout: LinearLayout
    lateinit var rebillAmountLayout: LinearLayout
    lateinit var layout_additional_fee_required: LinearLayout
    lateinit var prepaidBalanceLayout: LinearLayout
    lateinit var layoutFeeDue: LinearLayout
    lateinit var layoutNsfFeeDue: LinearLayout
    /**
     * This starts as true but is always reassigned from the arguments in init.
     */
    @JvmField var sufficientFlag: Boolean? = true
    /**
     * These default to false. isAch and fromCheckScan keep that default unless their own branch in
     * init runs, while fromExistingCard and fromExistingBank are always reassigned from the
     * arguments.
     */
    @JvmField var fromExistingCard: Boolean? = false
    @JvmField var fromExistingBank: Boolean? = false
    @JvmField var isAch: Boolean? = false
    @JvmField var fromCheckScan: Boolean? = false
    /**
     * Amounts are kept as strings and parsed only where they are shown or combined.
     */
    var deductAmount: String? = "0"
    var rebillThreshold: String? = "0"
    var rebillAmount: String? = "0"
    var totalDeductAmount: String? = "0"
    var totalToll: String? = "0.0"
    var totalFees: String? = "0.0"
    var totalNsfFees: String? = "0.0"
    var balanceAfterPayment: String? = "0.0"
    var additionalFunds: String? = "0.0"
    var disputeCount: String? = "0"
    var disputeLimit: String? = "0"
    var verifyNote: String? = ""

    /** Card, billing and wallet details of the chosen payment method, as the PPTL flow passes them. */
    @JvmField var ccCardType: String? = null
    @JvmField var ccExpMonth: String? = null
    @JvmField var ccExpYear: String? = null
    @JvmField var ccSecurityCode: String? = null
    @JvmField var ccMiddleName: String? = null
    @JvmField var country: String? = null
    @JvmField var cellPhone: String? = null
    /** The saved card or bank account paid with (fromExistingCard / fromExistingBank). */
    @JvmField var rowId: String? = null
    /**
     * The ACH details are read only when isACH is true in the arguments; otherwise they stay null.
     */
    @JvmField var achBankAccountType: String? = null
    @JvmField var achBankAccountNumber: String? = null
    @JvmField var achRoutingNumber: String? = null
    /**
     * Read only on the check-scan branch, which init skips whenever isACH is also true.
     */
    @JvmField var checkScanDetails: CheckPaymentValidation.PresentationModel? = null
    /**
     * isGooglePay and isPayPal are plain Booleans because init converts each Bundle read with ==
     * true. The paypal* fields feed the PayPal requests.
     */
    @JvmField var isGooglePay: Boolean = false
    @JvmField var isPayPal: Boolean = false
    @JvmField var paypalNonce: String? = null
    @JvmField var paypalEmail: String? = null
    @JvmField var paypalPayerId: String? = null
    @JvmField var paypalLastName: String? = null
    @JvmField var paypalFirstName: String? = null
    /** The disputed violations and toll bills as the confirm tap wraps them for the request. */
    @JvmField var violationPayment: ViolationDisputeCHomeModel.ViolationListPayment? = null
    @JvmField var invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment? = null

    /**
     * This is the layout inflated for this screen.
     */
    override fun getResourceId(): Int {
        return R.layout.fragment_pptl_payment_verification
    }

    /**
     * This binds the views and reads the arguments. It then chooses the sufficient or insufficient
     * balance layout and adds one row per violation or toll bill.
     */
    override fun init(view: View) {
        // Views are bound before anything else because bindVerificationViews and the visibility
        // branches below write into them. Reading a lateinit view before it is assigned throws
        // UninitializedPropertyAccessException.
        tv_total_due = view!!.findViewById(R.id.tv_total_due)
        tv_total_due_amount = view.findViewById(R.id.tv_total_due_amount)
        tv_fee_due = view.findViewById(R.id.tv_fee_due)
        tv_fee_due_amount = view.findViewById(R.id.tv_fee_due_amount)
        tv_nsf_fee_due = view.findViewById(R.id.tv_nsf_fee_due)
        tv_nsf_fee_due_amount = view.findViewById(R.id.tv_nsf_fee_due_amount)
        tv_additional_fee = view.findViewById(R.id.tv_additional_fee)
        tv_additional_fee_amount = view.findViewById(R.id.tv_additional_fee_amount)
        total_Amount_Due = view.findViewById(R.id.tv_payment_sufficient_label)
        total_Amount_Due_Text = view.findViewById(R.id.tv_payment_sufficient_account)
        val paymentTypeLabel = view.findViewById<CMTextView>(R.id.tv_payment_type_label)
        paymentTypeLevelvalue = view.findViewById(R.id.tv_payment_type_value)
        paymentAmountTextView = view.findViewById(R.id.tv_payment_prepaid_balance)
        paymentAmountTextValue = view.findViewById(R.id.tv_payment_prepaid_account)
        editPaymentInformation = view.findViewById(R.id.editPaymentInformation)
        rebillThresholdLayout = view.findViewById(R.id.rebillThresholdLayout)
        rebillAmountLayout = view.findViewById(R.id.rebillAmountLayout)
        layout_additional_fee_required = view.findViewById(R.id.layout_additional_fee_required)
        prepaidBalanceLayout = view.findViewById(R.id.prepaidBalanceLayout)
        amountPaidFromPrepaidBalance = view.findViewById(R.id.tv_adjust_amount_label)
        amountPaidFromPrepaidBalanceValue = view.findViewById(R.id.tv_adjust_amount_value)
        prePaidBalanceAfterPayment = view.findViewById(R.id.tv_total_after_adjustment_label)
        prepaidBalanceAfterPaymentValue = view.findViewById(R.id.tv_total_after_adjustment_value)
        layoutFeeDue = view.findViewById(R.id.layout_fee_due)
        layoutNsfFeeDue = view.findViewById(R.id.layout_nsf_fee_due)
        layoutViewTopBillingAddress = view.findViewById(R.id.layout_view_top_billing_address)
        email = view.findViewById(R.id.email)
        // This is read before the flags so it is available whichever payment source follows.
        vehicleDisputeList = arguments?.getParcelable("vehicleDisputeList")

        // An absent "is_logged_in" preference reads as not logged in.
        val sharedPreferences = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE)
        isLoggedIn = sharedPreferences.getBoolean("is_logged_in", false)

        // Violations go into disputeViolationList only for "disputePPTL". addViolationViews later
        // chooses between the two lists by the same case-sensitive check on from.
        if (arguments?.getString("From") == "disputePPTL") {
            disputeViolationList = arguments?.getParcelableArrayList("violationList")
            // disputeScenario and agreeFullPayFlag are read only in the dispute flow, so they stay
            // null for pptl and for any other source.
            disputeScenario = arguments?.getString("onDisputePPTLScenario")
            agreeFullPayFlag = arguments?.getString("agreeFullPayFlag")
            arguments?.getString("addVehicleFlag")
            arguments?.getBoolean("isDisputeCLimitExceeded")
        } else {
            // Every other From value, null included, sends the same key into violationList, which
            // addViolationViews then draws.
            violationList = arguments?.getParcelableArrayList("violationList")
        }
        deductAmount = arguments?.getString("deductAmount")
        arguments?.getString("replenishAmount")
        // The rebill values are visible only in the insufficient pptl or dispute branch. The
        // sufficient branch fills their texts but hides both rows.
        rebillThreshold = arguments?.getString("rebillThreshold")
        rebillAmount = arguments?.getString("rebillAmount")
        arguments?.getString("isVehicleAdditionDisabled")
        arguments?.getString("plateFoundInEZpassActMsg")
        // emailId fills the emailAddress view below and is the fallback email for the success
        // callbacks.
        emailId = arguments?.getString("emailId")

        // Missing keys fall back to "0" or "0.0" here. The keys read without an elvis operator
        // (additionalFunds, verifyNote, deductAmount, rebillThreshold, rebillAmount) become null
        // when absent, which replaces their field defaults.
        totalDeductAmount = arguments?.getString("totalDeductAmount") ?: "0"
        totalToll = arguments?.getString("totalToll") ?: "0.0"
        totalFees = arguments?.getString("totalFees") ?: "0.0"
        totalNsfFees = arguments?.getString("totalNsfFees") ?: "0.0"
        balanceAfterPayment = arguments?.getString("balanceAfterPayment") ?: "0.0"
        additionalFunds = arguments?.getString("additionalFunds")
        verifyNote = arguments?.getString("verifyNote")
        disputeCount = arguments?.getString("disputeCount") ?: "0"
        disputeLimit = arguments?.getString("disputeLimit") ?: "0"

        // ACH is checked before check scan. When "isACH" is true, fromCheckScan keeps its default
        // false even if "fromCheckScan" is also set. isAch is only assigned inside this branch, so
        // otherwise it stays false.
        if (arguments?.getBoolean("isACH") == true) {
            achBankAccountType = arguments?.getString("achBankAccountType")
            achBankAccountNumber = arguments?.getString("achBankAccountNumber")
            arguments?.getString("achRetypeAccountNumber")
            achRoutingNumber = arguments?.getString("achRoutingNumber")
            // Assigned from the key just tested, so isAch is true whenever this branch runs.
            isAch = arguments?.getBoolean("isACH")
        } else if (arguments?.getBoolean("fromCheckScan") == true) {
            // The branch condition has already seen true for this key, so the false default passed
            // to getBoolean never applies here.
            fromCheckScan = arguments?.getBoolean("fromCheckScan", false)
            checkScanDetails = arguments?.getParcelable<CheckPaymentValidation.PresentationModel>("checkScanImageDetails")
        }
        // This is null only when there are no arguments. A missing key reads as false.
        fromExistingBank = arguments?.getBoolean("fromExistingBank")

        selectedPaymentType = arguments?.getParcelable("selectedPaymentType")

        // This must run after isAch, fromExistingBank and fromCheckScan are read and after email
        // is bound. bindVerificationViews picks the payment-type text from those flags and writes
        // into email.
        bindVerificationViews(view)
        // Read after bindVerificationViews, which does not need it. addAccountViolationViews turns
        // it into rows near the end of init.
        accountViolations = arguments?.getParcelableArrayList("accountViolationList")
        // Bundle.getBoolean returns false for a missing key. An absent "isSufficientFlag"
        // therefore selects the insufficient-balance layout.
        sufficientFlag = arguments?.getBoolean("isSufficientFlag")
        // Bundle keys match exactly. If a sender uses any other key, selectedInvoices stays null
        // and no invoice rows are drawn or invoice data sent.
        selectedInvoices = arguments?.getParcelableArrayList("selectdInvoiceList")

        // The container is looked up in view1, not in view, and !! throws if view1 is null at this
        // point.
        setPaymentMethodsContainer(view1!!.findViewById<ViewGroup>(R.id.ll_payment_methods))
        llViolations = view.findViewById(R.id.ll_violations)
        val paymentSectionLayout = view.findViewById<LinearLayout>(R.id.ll_payment_section)
        val viewView3 = view.findViewById<View>(R.id.layout_view)
        val billingSectionLayout = view.findViewById<RelativeLayout>(R.id.layout_account_info)
        llTotalAdjustment = view.findViewById(R.id.layout_toal_adjustment)
        llAccountBalance = view.findViewById(R.id.layout_account_balance)
        llAddressDetails = view.findViewById(R.id.tv_billing_address_details)
        llAddressDetailsLayout = view.findViewById(R.id.tv_billing_address_layout)
        val amountValue = view.findViewById<CMTextView>(R.id.tv_payment_amount_value)
        val balanceAfterPaymentValue = view.findViewById<CMTextView>(R.id.tv_balance_after_payment_value)
        val paymentSectionLayoutSufficient = view.findViewById<RelativeLayout>(R.id.layout_payment_info)
        layoutPrepaidPaymentInfo = view.findViewById(R.id.layout_prepaid_payment_info)
        layoutPrepaidBalanceInfo = view.findViewById(R.id.layout_prepaid_balance_info)
        val addressLayout = view.findViewById<View>(R.id.layout_view_bottom_billing_address)
        tvCreditCardDetails = view.findViewById(R.id.tv_credit_card_details)
        creditCardPaymentAmountLayout = view.findViewById(R.id.credit_card_payment_amount)
        layoutView3 = view.findViewById(R.id.layout_view3)
        val layoutPaymentSufficientBalance = view.findViewById<LinearLayout>(R.id.layout_payment_sufficient_balance)
        balanceAfterPaymentDetails = view.findViewById(R.id.balance_after_payment)
        emailAddress = view.findViewById(R.id.emailAddress)
        // The caption in email was set by bindVerificationViews; emailAddress is a separate view
        // that takes the address itself as its text.
        emailAddress.setHint(StringResources.getString("global_email_address"))
        emailAddress.setText(emailId.toString())
        tv_rebill_threshold = view.findViewById(R.id.tv_rebill_threshold)
        tv_rebill_threshold_amount = view.findViewById(R.id.tv_rebill_threshold_amount)
        tv_rebill_text_amount = view.findViewById(R.id.tv_rebill_text_amount)
        tv_rebill_amount = view.findViewById(R.id.tv_rebill_amount)
        txtNote = view.findViewById(R.id.tv_note)
        // Each listener gets an index that tells it which action was tapped. Submit, cancel and
        // edit-payment use 1, 2 and 0 in a different order; see their own calls.
        view.findViewById<CMTextView>(R.id.tv_violation_edit).setOnClickListener(EditClickListener(0))
        // The account-balance edit link keeps this listener. Only the violation edit link above is
        // replaced at the end of init.
        view.findViewById<CMTextView>(R.id.tv_account_balance_info_edit).setOnClickListener(EditClickListener(0))
        view.findViewById<CMButton>(R.id.btn_submit).setOnClickListener(PaymentVerificationClickListener(this, 0))
        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener(PaymentVerificationClickListener(this, 1))
        // Kind 2 here and kind 3 on the later violation edit listener are the other
        // PaymentVerificationClickListener actions.
        editPaymentInformation.setOnClickListener(PaymentVerificationClickListener(this, 2))
        // An insufficient balance shows the card and billing-address sections. The layoutView3
        // divider appears only when the payment is not a check scan. A sufficient balance hides
        // the payment-method container and the card sections.
        if (sufficientFlag == false) {
            llAccountBalance.visibility = View.GONE
            layoutPrepaidPaymentInfo.visibility = View.VISIBLE
            layoutPrepaidBalanceInfo.visibility = View.VISIBLE
            llAddressDetailsLayout.visibility = View.VISIBLE
            prepaidBalanceLayout.visibility = View.GONE
            tvCreditCardDetails.visibility = View.VISIBLE
            if (fromCheckScan != null && !fromCheckScan!!) {
                // creditCardPaymentAmountLayout is hidden in both of these branches and in the
                // sufficient branch, so init never shows it.
                creditCardPaymentAmountLayout.visibility = View.GONE
                layoutView3.visibility = View.VISIBLE
            } else {
                creditCardPaymentAmountLayout.visibility = View.GONE
                layoutView3.visibility = View.GONE
            }
        } else {
            // A null sufficientFlag, which only happens with no arguments, also takes this
            // sufficient layout.
            llTotalAdjustment.visibility = View.VISIBLE
            llAccountBalance.visibility = View.GONE
            layoutPrepaidPaymentInfo.visibility = View.VISIBLE
            layoutPrepaidBalanceInfo.visibility = View.VISIBLE
            llAddressDetailsLayout.visibility = View.GONE
            tvCreditCardDetails.visibility = View.GONE
            // This relies on setPaymentMethodsContainer having run above. The backing field is
            // lateinit, so reading it any earlier throws.
            getPaymentMethodsContainer().visibility = View.GONE
            creditCardPaymentAmountLayout.visibility = View.GONE
            layoutView3.visibility = View.GONE
            balanceAfterPaymentDetails.visibility = View.GONE
        }
        // These arguments fill the billing address and the prepaid balance shown below.
        prepaidBalance = arguments?.getString("pptlBalance")
        firstName = arguments?.getString("pptlFirstName")
        lastName = arguments?.getString("pptlLastName")
        address = arguments?.getString("pptlAddress")
        city = arguments?.getString("pptlCity")
        zipCode = arguments?.getString("pptlZipCode")
        state = arguments?.getString("pptlState")
        arguments?.getString("paymentAmount")
        // These card details are not shown on this screen; they are kept for the request builders
        // below, and a missing key leaves null in the request.
        ccCardType = arguments?.getString("cccardType")
        ccExpMonth = arguments?.getString("ccexpMonth")
        ccExpYear = arguments?.getString("ccexpYear")
        ccMiddleName = arguments?.getString("ccMiddleName")
        addressLine2 = arguments?.getString("ccAddressLine2")
        country = arguments?.getString("country")
        emailReceipt = arguments?.getString("emailReceipt")
        cellPhone = arguments?.getString("cellPhone")
        fromTollViolation = arguments?.getString("fromTollViolation")
        ccSecurityCode = arguments?.getString("ccsecurityCode")
        accountNumber = arguments?.getString("accountNumber")
        cardHolderNumber = arguments?.getString("cardHolderNum")
        // A missing key reads as false, so rowId is read below only when the sender sets this
        // flag.
        fromExistingCard = arguments?.getBoolean("fromExistingCard")
        vehiclesList = arguments?.getParcelableArrayList("vehiclesList")
        // from must be set before addViolationViews runs below, because that method picks its list
        // from it.
        from = arguments?.getString("From")
        loginType = arguments?.getString("loginType")
        // When the arguments carry no password, the static PptlLoginFragment.password is used
        // instead.
        password = arguments?.getString("password") ?: PptlLoginFragment.password
        accountName = arguments?.getString("accountName")
        // == true turns the nullable Bundle read into a plain Boolean, so having no arguments
        // means false.
        isGooglePay = arguments?.getBoolean("isGooglePay") == true
        // Either spelling of the key, isPaypal or isPayPal, turns PayPal on.
        isPayPal = arguments?.getBoolean("isPaypal") == true || arguments?.getBoolean("isPayPal") == true
        paypalNonce = arguments?.getString("paypalNonce")
        paypalEmail = arguments?.getString("paypalEmail")
        paypalPayerId = arguments?.getString("paypalPayerId")
        paypalLastName = arguments?.getString("paypalLastName")
        paypalFirstName = arguments?.getString("paypalFirstName")
        arguments?.getString("balanceAfterPayment")
        tollBills = arguments?.getParcelableArrayList("tollBillListC")
        if (selectedPaymentType != null) {
            // bankAccountNumber must be non-null when selectedPaymentType is set, because !!
            // throws otherwise.
            if (selectedPaymentType?.bankAccountNumber?.length!! >= 4) {
                selectedPaymentType?.bankAccountNumber?.let { bankAccountNumber ->
                    val lastFourStart = bankAccountNumber.length - 4
                    selectedPaymentType?.bankAccountNumber?.substring(lastFourStart)
                }
            }
        }
        if (cardHolderNumber != null && cardHolderNumber!!.length >= 4) {
            cardHolderNumber!!.substring(cardHolderNumber!!.length - 4)
        }
        // The saved-bank branch below reads the same rowId key, so setting both flags gives the
        // same value.
        if (fromExistingCard == true) rowId = arguments?.getString("rowId")
        // The billing address shows for an existing bank, with its top divider. It is hidden for
        // check scan. For any other source it shows without the divider.
        if (fromExistingBank == true) {
            rowId = arguments?.getString("rowId")
            llAddressDetails.visibility = View.VISIBLE
            view.findViewById<CMTextView>(R.id.tv_billing_address).visibility = View.VISIBLE
            layoutViewTopBillingAddress.visibility = View.VISIBLE
        } else if (fromCheckScan == true) {
            llAddressDetails.visibility = View.GONE
            view.findViewById<CMTextView>(R.id.tv_billing_address).visibility = View.GONE
            layoutViewTopBillingAddress.visibility = View.GONE
        } else {
            llAddressDetails.visibility = View.VISIBLE
            view.findViewById<CMTextView>(R.id.tv_billing_address).visibility = View.VISIBLE
            layoutViewTopBillingAddress.visibility = View.GONE
        }

        if (addressLine2 != null && addressLine2 != "") {
            llAddressDetails.text = firstName + " " + lastName + "\n" + address + "," + addressLine2 + "," + city + "\n" + state + "-" + zipCode
        } else {
            llAddressDetails.text = firstName + " " + lastName + "\n" + address + "," + city + "\n" + state + "-" + zipCode
        }
        // Violation rows are added before account violations and toll bills, and all of them go
        // into llViolations. Their order on screen follows the order of these calls.
        // amountToBeAdded is read only when one of these lists exists, and stays null otherwise.
        if (disputeViolationList != null || tollBills != null || violationList != null || selectedInvoices != null) {
            addViolationViews()
            // Both reads take the same key, so when both kinds of list exist the second read
            // stores the same value again.
            amountToBeAdded = arguments?.getString("amountToBeAdded")
        }

        if (accountViolations != null) {
            addAccountViolationViews()
            amountToBeAdded = arguments?.getString("amountToBeAdded")
        }

        val isSufficientBalance = sufficientFlag == true
        // Both strings default to "0", so missing keys give 0 >= 0, which takes the count-at-limit
        // path. toInt throws NumberFormatException on non-numeric input.
        val disputeCountInt = disputeCount!!.toInt()
        val disputeLimitInt = disputeLimit!!.toInt()

        // The amounts are only parsed here; the parsed values are not used.
        if (isSufficientBalance) {
            if (disputeCountInt >= disputeLimitInt) {
                totalDeductAmount?.toDouble()
            } else {
                if (totalToll?.isEmpty() == true) {
                    if (totalNsfFees?.isEmpty() != true) totalNsfFees?.toDouble()!!
                } else if (totalNsfFees?.isEmpty() == true) {
                    totalToll?.toDouble()!!
                } else if (totalToll != null) {
                    totalToll!!.toDouble()
                    totalNsfFees?.toDouble()!!
                }
            }
        } else {
            if (disputeCountInt >= disputeLimitInt) {
                deductAmount?.toDouble()
            } else {
                if (totalToll?.isEmpty() == true) {
                    if (totalNsfFees?.isEmpty() != true) totalNsfFees?.toDouble()!!
                } else if (totalNsfFees?.isEmpty() == true) {
                    totalToll?.toDouble()!!
                } else if (totalToll != null) {
                    totalToll!!.toDouble()
                    totalNsfFees?.toDouble()!!
                }
            }
        }

        // The amount texts are filled after the row lists, so the amountToBeAdded read above is
        // ready for the insufficient balance-after figure.
        if (sufficientFlag == true) {
            tv_total_due.text = StringResources.getString("tollDue")
            tv_total_due_amount.text = formatCurrency(totalToll)

            tv_fee_due.text = StringResources.getString("feeDue")
            tv_fee_due_amount.text = formatCurrency(totalFees)

            tv_nsf_fee_due.text = StringResources.getString("nsfFeeDue")
            tv_nsf_fee_due_amount.text = formatCurrency(totalNsfFees)

            tv_additional_fee.text = StringResources.getString("additionalFundRequired")
            // A sufficient balance needs no extra funds, so this figure is fixed at 0.00, and its
            // row is hidden a few lines below in any case.
            tv_additional_fee_amount.text = formatCurrency("0.00")

            total_Amount_Due.text = StringResources.getString("totalAmountDue")

            paymentAmountTextView.text = StringResources.getString("pptl_prepaid_account_balance_")

            amountPaidFromPrepaidBalance.text = StringResources.getString("amountPaidFromPrepaidBalance")

            prePaidBalanceAfterPayment.text = StringResources.getString("prepaidBalanceAfterPayment")
            // In the sufficient layout, the prepaid account value and the balance-before figure
            // both show prepaidBalance.
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_value).text = formatCurrency(prepaidBalance)

            // This overrides the top billing-address divider set by the payment-source branch
            // above. A sufficient balance always hides it.
            layoutViewTopBillingAddress.visibility = View.GONE
            // In this layout the payment type is always the prepaid account balance caption. The
            // bank, check and card captions appear only in the insufficient branch.
            paymentTypeLevelvalue.text = StringResources.getString("sufficient_confirmation_prepaid_acc_bal")
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_value).text = accountNumber
            // The account number also gets a spoken form for screen readers. A null number is
            // passed on as an empty string.
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_value).contentDescription = AccessibilityUtils.toSpeakable(accountNumber ?: "")
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_label).text = StringResources.getString("pptl_prepaid_account_balance_")

            tv_rebill_threshold.text = StringResources.getString("rebill_threshold")
            tv_rebill_threshold_amount.text = formatCurrency(rebillThreshold)
            rebillAmountLayout.visibility = View.GONE
            rebillThresholdLayout.visibility = View.GONE
            layout_additional_fee_required.visibility = View.GONE

            tv_rebill_text_amount.text = StringResources.getString("rebill_amount")
            tv_rebill_amount.text = formatCurrency(rebillAmount)
            txtNote.visibility = View.GONE
            // A null agreeFullPayFlag also counts as not "Y", since nullable String.equals returns
            // false for null. The comparison ignores case. Without full pay, only tolls come off
            // the prepaid balance. For example, balance 50.00 minus tolls 12.50 passes "37.5" to
            // formatCurrency.
            if (!agreeFullPayFlag.equals("Y", true)) {
                layoutFeeDue.visibility = View.GONE
                layoutNsfFeeDue.visibility = View.GONE
                paymentAmountTextValue.text = formatCurrency(prepaidBalance)
                amountPaidFromPrepaidBalanceValue.text = formatCurrency(totalToll)
                val finalValue = parseCurrency(totalToll)
                prepaidBalanceAfterPaymentValue.text = formatCurrency((parseCurrency(prepaidBalance) - finalValue).toString())
                total_Amount_Due_Text.text = formatCurrency(totalToll)
            } else {
                // With full pay, the deducted total and the balance after payment come from the
                // arguments as given. Nothing is recomputed here.
                amountPaidFromPrepaidBalanceValue.text = formatCurrency(totalDeductAmount)
                paymentAmountTextValue.text = formatCurrency(prepaidBalance)
                total_Amount_Due_Text.text = formatCurrency(totalDeductAmount)
                prepaidBalanceAfterPaymentValue.text = formatCurrency(balanceAfterPayment)
            }
        } else if (arguments?.getString("From") == "pptl" || arguments?.getString("From") == "disputePPTL") {
            // The rebill rows, the additional-funds row and the note are made visible only here;
            // the sufficient branch hides them.
            rebillAmountLayout.visibility = View.VISIBLE
            rebillThresholdLayout.visibility = View.VISIBLE
            // This overrides the top billing-address divider set by the payment-source branch
            // above. An insufficient pptl or dispute payment always shows it.
            layoutViewTopBillingAddress.visibility = View.VISIBLE
            layout_additional_fee_required.visibility = View.VISIBLE

            txtNote.visibility = View.VISIBLE
            // A missing verifyNote gives null, and a TextView given null text shows nothing.
            txtNote.text = verifyNote?.let { parseHtml(it) }
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_value).text = formatCurrency(prepaidBalance)
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_value).text = accountNumber
            view.findViewById<CMTextView>(R.id.tv_prepaid_account_label).text = StringResources.getString("pptl_prepaid_account_balance")

            tv_total_due.text = StringResources.getString("tollDue")
            tv_total_due_amount.text = formatCurrency(totalToll)

            tv_fee_due.text = StringResources.getString("feeDue")
            tv_fee_due_amount.text = formatCurrency(totalFees)

            tv_nsf_fee_due.text = StringResources.getString("nsfFeeDue")
            tv_nsf_fee_due_amount.text = formatCurrency(totalNsfFees)

            tv_additional_fee.text = StringResources.getString("additionalFundRequired")
            // additionalFunds has no fallback, so a missing key passes null to formatCurrency.
            tv_additional_fee_amount.text = formatCurrency(additionalFunds)

            total_Amount_Due.text = StringResources.getString("totalAmountDue")
            // Total due here is deductAmount. The sufficient branch shows totalToll or
            // totalDeductAmount instead, depending on agreeFullPayFlag.
            total_Amount_Due_Text.text = formatCurrency(deductAmount)

            paymentAmountTextView.text = StringResources.getString("pptl_prepaid_account_balance_")

            amountPaidFromPrepaidBalance.text = StringResources.getString("amountPaidFromPrepaidBalance")
            // In this branch the amount paid from the balance is always totalDeductAmount,
            // whatever agreeFullPayFlag holds.
            amountPaidFromPrepaidBalanceValue.text = formatCurrency(totalDeductAmount)

            prePaidBalanceAfterPayment.text = StringResources.getString("prepaidBalanceAfterPayment")
            // The fee row is shown here first, so the dispute branch below is free to hide it
            // again. The last visibility set wins.
            layoutFeeDue.visibility = View.VISIBLE

            // The amount deducted depends on the source. For "disputePPTL" with agreeFullPayFlag
            // "Y", and for "pptl", it is tolls + fees + NSF fees. For "disputePPTL" without "Y",
            // it is tolls only, and the fee row is hidden again. For example, prepaid 10, amount
            // added 40, tolls 30, fees 5 and NSF 0 give 10 + 40 - 35 = 15.
            val total = if (arguments?.getString("From") == "disputePPTL") {
                if (agreeFullPayFlag.equals("Y", true)) {
                    parseCurrency(totalToll).plus(parseCurrency(totalFees)).plus(parseCurrency(totalNsfFees))
                        .also {
                            layoutFeeDue.visibility = View.VISIBLE
                        }
                } else {
                    parseCurrency(totalToll).also {
                        layoutFeeDue.visibility = View.GONE
                    }
                }
            } else {
                parseCurrency(totalToll).plus(parseCurrency(totalFees)).plus(parseCurrency(totalNsfFees))
            }
            // amountToBeAdded is null unless a violation, toll bill, invoice or account-violation
            // list was passed in.
            val adjustmentAmount = parseCurrency(amountToBeAdded)
            val prepaidTemp = parseCurrency(prepaidBalance)
            prepaidBalanceAfterPaymentValue.text =
                formatCurrency((prepaidTemp + adjustmentAmount - total).toString())

            tv_rebill_threshold.text = StringResources.getString("rebill_threshold")
            tv_rebill_threshold_amount.text = formatCurrency(rebillThreshold)
            tv_rebill_text_amount.text = StringResources.getString("rebill_amount")
            tv_rebill_amount.text = formatCurrency(rebillAmount)
            // Bank (ACH or existing bank) is checked before check scan, in the same order as
            // bindVerificationViews. Card is the fallback.
            if (isAch == true || fromExistingBank == true) {
                paymentTypeLevelvalue.text = StringResources.getString("bank_payment")
            } else if (fromCheckScan == true) {
                paymentTypeLevelvalue.text = StringResources.getString("check")
                // bindVerificationViews has already made this payment-method row visible for the
                // same flag, so this sets it again.
                view.findViewById<LinearLayout>(R.id.layout_payment_method).visibility = View.VISIBLE
            } else {
                // Google Pay and PayPal set none of the bank or check flags, so they get the card
                // caption unless one of those flags is also set.
                paymentTypeLevelvalue.text = StringResources.getString("pptl_credit_card_payment")
            }
        }

        // This replaces the violation label set in bindVerificationViews with the toll bill label.
        // Toll bill rows are appended after any violation rows.
        if (selectedInvoices != null || tollBills != null) {
            view.findViewById<CMTextView>(R.id.tv_violation_label).text = StringResources.getString("global_toll_bill(s)")
            addTollBillViews()
        }

        // This replaces the EditClickListener(0) set on the same view earlier in init, because a
        // view keeps only its last click listener. Moving this line above that one would bring
        // back the earlier handler.
        view.findViewById<CMTextView>(R.id.tv_violation_edit).setOnClickListener(PaymentVerificationClickListener(this, 3))
    }

    /**
     * This is the container for payment methods. It is hidden when the prepaid balance is
     * sufficient.
     */
    fun getPaymentMethodsContainer(): ViewGroup {
        return llPaymentMethods
    }

    /**
     * init calls this once with the container found in view1. Until then
     * getPaymentMethodsContainer throws, because the field is lateinit.
     */
    fun setPaymentMethodsContainer(container: ViewGroup) {
        llPaymentMethods = container
    }

    /**
     * The title depends on fromTollViolation: "Violation", "violation", "violationLogin" get the
     * violation confirmation, any other value, null too, the toll bill one. When vehiclesList is
     * non-empty, the HTML message adds the view/manage paragraph. A missing string key becomes "", and
     * String.format of "" yields "".
     */
    override fun onPaymentResult(
        selectedAmount: String?,
        receiptNumber: String?,
        plateNumber: String?,
        plateState: String?
    ) {
        if ("Violation" == fromTollViolation || "violation" == fromTollViolation || "violationLogin" == fromTollViolation) {
            // The two message forms differ only in the youCanViewManage paragraph. Without
            // vehicles, two extra br tags take its place, so the contact line keeps its spacing.
            val message = if (vehiclesList != null && vehiclesList!!.isNotEmpty()) {
                // String.format fills the pptlSuccessMsg pattern with the amount after
                // formatCurrency, and the violationNumber pattern with plateNumber.
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br>" +
                    (StringResources.json?.optString("youCanViewManage") ?: "") +
                    "<br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            } else {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br><br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            }
            // showSuccessMessage gets the title, the HTML message, the receipt details and
            // vehiclesList. The account number is this fragment's field, not a parameter.
            showSuccessMessage(
                StringResources.json?.optString("global_violation_resolution_confirmation") ?: "",
                message,
                selectedAmount,
                this.accountNumber,
                receiptNumber,
                plateNumber,
                vehiclesList,
                plateState
            )
        } else {
            // This branch builds exactly the same message; only the title key passed to
            // showSuccessMessage differs.
            val message = if (vehiclesList != null && vehiclesList!!.isNotEmpty()) {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br>" +
                    (StringResources.json?.optString("youCanViewManage") ?: "") +
                    "<br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            } else {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br><br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            }
            showSuccessMessage(
                StringResources.json?.optString("global_toll_bill_resolution_confirmation") ?: "",
                message,
                selectedAmount,
                this.accountNumber,
                receiptNumber,
                plateNumber,
                vehiclesList,
                plateState
            )
        }
    }

    /**
     * This builds the same messages as onPaymentResult, and the title is chosen from
     * fromTollViolation too.
     */
    override fun onDisputeDetails(
        selectedAmount: String?,
        receiptNumber: String?,
        plateNumber: String?,
        plateState: String?
    ) {
        // Unlike onPaymentResult, violationLogin is not matched here, so it gets the toll-bill
        // title.
        if ("Violation" == fromTollViolation || "violation" == fromTollViolation) {
            val message = if (vehiclesList != null && vehiclesList!!.isNotEmpty()) {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br>" +
                    (StringResources.json?.optString("youCanViewManage") ?: "") +
                    "<br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            } else {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br><br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            }
            showSuccessMessage(
                StringResources.json?.optString("global_violation_resolution_confirmation") ?: "",
                message,
                selectedAmount,
                this.accountNumber,
                receiptNumber,
                plateNumber,
                vehiclesList,
                plateState
            )
        } else {
            // Same message as the violation branch above; only the title key differs.
            val message = if (vehiclesList != null && vehiclesList!!.isNotEmpty()) {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br>" +
                    (StringResources.json?.optString("youCanViewManage") ?: "") +
                    "<br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            } else {
                String.format(StringResources.json?.optString("pptlSuccessMsg") ?: "", formatCurrency(selectedAmount)) +
                    "<br><br>" +
                    String.format(StringResources.json?.optString("violationNumber") ?: "", plateNumber) +
                    "</b><br></b><br><br><br>" +
                    (StringResources.json?.optString("contactNJEZPASS") ?: "")
            }
            showSuccessMessage(
                StringResources.json?.optString("global_toll_bill_resolution_confirmation") ?: "",
                message,
                selectedAmount,
                this.accountNumber,
                receiptNumber,
                plateNumber,
                vehiclesList,
                plateState
            )
        }
    }

    /**
     * Inflating with a null parent ignores the root's layout_* attributes. llViolations.addView
     * then applies its default layout params.
     */
    fun inflateTollBillItem(invoice: Parcelable?): View {
        // Each call inflates a new row, and the caller adds the returned view to llViolations.
        val inflater = LayoutInflater.from(mActivity)
        val itemView = inflater.inflate(R.layout.pptl_tollbill_item, null)
        val tollBillNumber = itemView.findViewById<CMTextView>(R.id.txt_tollbill_number)
        val amount = itemView.findViewById<CMTextView>(R.id.txt_amount)
        val status = itemView.findViewById<CMTextView>(R.id.txt_status)
        val upArrow = itemView.findViewById<CMImageView>(R.id.img_up_arrow)
        val downArrow = itemView.findViewById<CMImageView>(R.id.img_down_arrow)
        val payTollBillLayout = itemView.findViewById<LinearLayout>(R.id.ll_pay_toll_bill)
        val tollBillLayout = itemView.findViewById<LinearLayout>(R.id.toll_bill_layout)
        val totalBilledValue =
            itemView.findViewById<CMTextView>(R.id.txt_total_billed_value)
        val billDateValue = itemView.findViewById<CMTextView>(R.id.txt_bill_date_value)
        val dueDateValue = itemView.findViewById<CMTextView>(R.id.txt_due_date_value)
        val tollAmountValue = itemView.findViewById<CMTextView>(R.id.txt_toll_amount_value)
        val feeCMValue = itemView.findViewById<CMTextView>(R.id.txt_fee_value)
        val nsfFeeCMValue = itemView.findViewById<CMTextView>(R.id.txt_nsf_fee_value)
        val creditsValue = itemView.findViewById<CMTextView>(R.id.txt_credits_value)
        // These captions are set on every row, whatever model the invoice turns out to be.
        itemView.findViewById<CMTextView>(R.id.txt_total_billed).text = StringResources.getString("violation_total_billed")
        itemView.findViewById<CMTextView>(R.id.txt_bill_date).text = StringResources.getString("toll_bill_date")
        itemView.findViewById<CMTextView>(R.id.txt_toll_amount).text = StringResources.getString("pay_bill_toll_amount")
        itemView.findViewById<CMTextView>(R.id.txt_fee).text = StringResources.getString("pay_bill_fee")
        itemView.findViewById<CMTextView>(R.id.txt_nsf_fee).text = StringResources.getString("pay_bill_nsf_fee")
        itemView.findViewById<CMTextView>(R.id.txt_credits).text = StringResources.getString("global_credits_adjustments")
        downArrow.contentDescription = StringResources.getString("expand_arrow")
        upArrow.contentDescription = StringResources.getString("collapse_arrow")

        AccessibilityUtils.applyArrowAccessibility(upArrow, tollBillLayout)
        AccessibilityUtils.applyArrowAccessibility(downArrow, tollBillLayout)

        // Tapping the row passes its detail layout and both arrows to ArrowToggleListener with
        // kind 4; violation rows pass kind 3.
        tollBillLayout.setOnClickListener(ArrowToggleListener(payTollBillLayout, upArrow, downArrow, 4))

        // A null invoice also takes this branch, which reads it as GetInvoiceDetailsModel.Invoice.
        // The due-date caption is reused to label the license plate.
        if (invoice == null || invoice is GetInvoiceDetailsModel.Invoice) {
            itemView.findViewById<CMTextView>(R.id.txt_due_date).text = StringResources.getString("global_license_plate")
            val invoiceRecord = invoice as GetInvoiceDetailsModel.Invoice?
            if (invoiceRecord?.invoiceStatus.equals(StringResources.getString("global_unbilled"), false)) {
                // An unbilled record shows the to-be-billed caption instead of its number, and a
                // dash in the date, fee, total, NSF and plate fields. Status, amount, tolls and
                // credits are still filled after this.
                tollBillNumber.text = StringResources.getString("global_to_be_billed")
                billDateValue.text = "-"
                feeCMValue.text = "-"
                totalBilledValue.text = "-"
                nsfFeeCMValue.text = "-"
                dueDateValue.text = "-"
            } else {
                tollBillNumber.text = invoiceRecord?.invoiceNumber
                tollBillNumber.contentDescription = AccessibilityUtils.toSpeakable(invoiceRecord?.invoiceNumber ?: "")
                val invoiceDate = invoiceRecord?.invoiceDate
                if (!invoiceDate.isNullOrEmpty()) {
                    billDateValue.text = invoiceRecord?.invoiceDate
                } else {
                    billDateValue.text = "-"
                }
                if (!invoiceRecord?.invoiceDuedate.isNullOrEmpty()) {
                    dueDateValue.text = invoiceRecord?.licensePlateNumber
                    dueDateValue.contentDescription = AccessibilityUtils.toSpeakable(invoiceRecord?.licensePlateNumber ?: "")
                } else {
                    dueDateValue.text = "-"
                }
                // civilPenaltyFees fills the fee row and otherInvFees the NSF row. An empty or
                // null value shows a dash instead of going to formatCurrency.
                if (!invoiceRecord?.civilPenaltyFees.isNullOrEmpty()) {
                    feeCMValue.text = formatCurrency(invoiceRecord?.civilPenaltyFees)
                } else {
                    feeCMValue.text = "-"
                }
                if (!invoiceRecord?.otherInvFees.isNullOrEmpty()) {
                    nsfFeeCMValue.text = formatCurrency(invoiceRecord?.otherInvFees)
                } else {
                    nsfFeeCMValue.text = "-"
                }
                if (!invoiceRecord?.totalBilled.isNullOrEmpty()) {
                    totalBilledValue.text = formatCurrency(invoiceRecord?.totalBilled)
                } else {
                    totalBilledValue.text = "-"
                }
            }
            // getStatusLabel receives the raw status, unbilled rows included.
            status.text = getStatusLabel(invoiceRecord?.invoiceStatus)
            // totalAmountDue must be non-null, because !! throws otherwise. A negative amount is
            // shown in parentheses with the minus removed. For example, "-12.50" becomes "(" +
            // formatCurrency("12.50") + ")".
            if (invoiceRecord?.totalAmountDue!!.contains("-", false)) {
                amount.text = "(" + formatCurrency(
                    invoiceRecord?.totalAmountDue?.replace("-", "", false)
                ) + ")"
            } else {
                amount.text = formatCurrency(invoiceRecord?.totalAmountDue)
            }
            // Tolls and credits go to formatCurrency even when null or empty, unlike the
            // dash-guarded fields above.
            tollAmountValue.text = formatCurrency(invoiceRecord?.newTolls)
            creditsValue.text = formatCurrency(invoiceRecord?.amountPaid)
            // A row with tbViolation is shown in red. A row with neither tbViolation nor a
            // fileName is shown in black and made non-clickable.
            if (invoiceRecord?.tbViolation == true) {
                tollBillNumber.setTextColor(mActivity!!.getColor(R.color.red))
            } else if (!invoiceRecord?.fileName.isNullOrEmpty()) {
                tollBillNumber.paintFlags = tollBillNumber.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            } else {
                tollBillNumber.setTextColor(Color.parseColor("#000000"))
                tollBillNumber.isClickable = false
            }
        } else if (invoice is InvoiceDisputeCHomeModel.InvoicePayment) {
            itemView.findViewById<CMTextView>(R.id.txt_due_date).text = StringResources.getString("global_license_plate")
            val invoiceRecord = invoice
            // A null invoiceStatus does not match the unbilled caption, so it takes the else
            // branch.
            if (invoiceRecord.invoiceStatus.equals(StringResources.getString("global_unbilled"), false)) {
                tollBillNumber.text = StringResources.getString("global_to_be_billed")
                billDateValue.text = "-"
                feeCMValue.text = "-"
                totalBilledValue.text = "-"
                nsfFeeCMValue.text = "-"
                dueDateValue.text = "-"
            } else {
                tollBillNumber.text = invoiceRecord.invoiceNumber
                tollBillNumber.contentDescription = AccessibilityUtils.toSpeakable(invoiceRecord.invoiceNumber ?: "")
                val invoiceDate = invoiceRecord.invoiceDate
                if (!invoiceDate.isNullOrEmpty()) {
                    billDateValue.text = invoiceRecord.invoiceDate
                } else {
                    billDateValue.text = "-"
                }
                val plateNumber = invoiceRecord.licensePlateNumber
                if (!plateNumber.isNullOrEmpty()) {
                    dueDateValue.text = invoiceRecord.licensePlateNumber
                    dueDateValue.contentDescription = AccessibilityUtils.toSpeakable(invoiceRecord.licensePlateNumber ?: "")
                } else {
                    dueDateValue.text = "-"
                }
                if (!invoiceRecord.civilPenaltyFees.isNullOrEmpty()) {
                    feeCMValue.text = formatCurrency(invoiceRecord.civilPenaltyFees)
                } else {
                    feeCMValue.text = "-"
                }
                if (!invoiceRecord.otherInvFees.isNullOrEmpty()) {
                    nsfFeeCMValue.text = formatCurrency(invoiceRecord.otherInvFees)
                } else {
                    nsfFeeCMValue.text = "-"
                }
                if (!invoiceRecord.totalAmountDue.isNullOrEmpty()) {
                    totalBilledValue.text = formatCurrency(invoiceRecord.totalAmountDue)
                } else {
                    totalBilledValue.text = "-"
                }
            }
            status.text = getStatusLabel(invoiceRecord.invoiceStatus)
            // totalAmountDue must be non-null here, because !! throws otherwise. A negative amount
            // is shown in parentheses without the minus.
            if (invoiceRecord.totalAmountDue!!.contains("-", false)) {
                amount.text = "(" + formatCurrency(
                    invoiceRecord.totalAmountDue?.replace("-", "", false)
                ) + ")"
            } else {
                amount.text = formatCurrency(invoiceRecord.totalAmountDue)
            }
            tollAmountValue.text = formatCurrency(invoiceRecord.newTolls)
            creditsValue.text = formatCurrency(invoiceRecord.amountPaid)
            if (invoiceRecord.tbViolation == true) {
                tollBillNumber.setTextColor(mActivity!!.getColor(R.color.red))
            }
        }
        // Any other Parcelable type falls through both branches. It returns a row with only its
        // captions and arrows set, and its due-date caption left untouched.
        return itemView
    }

    /**
     * Three violation models are supported. Any other type returns the row with only its static
     * captions filled in.
     */
    fun inflateViolationItem(violation: Any): View {
        val inflater = LayoutInflater.from(mActivity)
        val itemView = inflater.inflate(R.layout.pptl_violation_item, null)
        val violationNumber = itemView.findViewById<CMTextView>(R.id.txt_violationbill_number)
        val amount = itemView.findViewById<CMTextView>(R.id.txt_violationbill_amount)
        val status = itemView.findViewById<CMTextView>(R.id.txt_status)
        val upArrow = itemView.findViewById<CMImageView>(R.id.img_up_arrow)
        val downArrow = itemView.findViewById<CMImageView>(R.id.img_down_arrow)
        val payViolationLayout = itemView.findViewById<LinearLayout>(R.id.ll_pay_violation_bill)
        val violationBillLayout = itemView.findViewById<LinearLayout>(R.id.violation_bill_layout)
        val totalBilledValue =
            itemView.findViewById<CMTextView>(R.id.txt_total_billed_value)
        val billDateValue = itemView.findViewById<CMTextView>(R.id.txt_bill_date_value)
        val timeValue = itemView.findViewById<CMTextView>(R.id.txt_time_value)
        val tollAmountValue = itemView.findViewById<CMTextView>(R.id.txt_toll_amount_value)
        val feeCMValue = itemView.findViewById<CMTextView>(R.id.txt_fee_value)
        val nsfFeeCMValue = itemView.findViewById<CMTextView>(R.id.txt_nsf_fee_value)
        itemView.findViewById<CMTextView>(R.id.txt_violation_bill_total_billed).text =
            StringResources.getString("violation_total_billed")
        itemView.findViewById<CMTextView>(R.id.txt_bill_date).text = StringResources.getString("violation_bill_date")
        itemView.findViewById<CMTextView>(R.id.txt_time).text = StringResources.getString("global_time")
        itemView.findViewById<CMTextView>(R.id.txt_toll_amount).text = StringResources.getString("pay_bill_toll_amount")
        itemView.findViewById<CMTextView>(R.id.txt_fee).text = StringResources.getString("pay_bill_fee")
        itemView.findViewById<CMTextView>(R.id.txt_nsf_fee).text = StringResources.getString("pay_bill_nsf_fee")
        downArrow.contentDescription = StringResources.getString("expand_arrow")
        upArrow.contentDescription = StringResources.getString("collapse_arrow")

        AccessibilityUtils.applyArrowAccessibility(upArrow, violationBillLayout)
        AccessibilityUtils.applyArrowAccessibility(downArrow, violationBillLayout)

        violationBillLayout.setOnClickListener(ArrowToggleListener(payViolationLayout, upArrow, downArrow, 3))

        // The branches test the type in order with is, so a record is drawn by the first model it
        // matches.
        if (violation is ViolationPaymentModel.ViolationPayment) {
            val violationRecord = violation
            violationNumber.text = violationRecord.violationNumber
            violationNumber.contentDescription = AccessibilityUtils.toSpeakable(violationRecord.violationNumber ?: "")
            // status is shown as sent, while toll-bill rows pass theirs through getStatusLabel.
            status.text = violationRecord.status
            val dateAndTime = violationRecord.dateAndTime
            if (dateAndTime != null) {
                // dateAndTime is split at the first space: text before it goes to the date and the
                // rest to the time. A value with no space gives index -1, and substring(0, -1)
                // throws StringIndexOutOfBoundsException.
                val index = dateAndTime.indexOf(' ')
                billDateValue.text = violationRecord.dateAndTime?.substring(0, index)
                timeValue.text = violationRecord.dateAndTime?.substring(index + 1)
            }
            val amountDue = violationRecord.amountDue
            // A null amountDue skips the parentheses and is passed to formatCurrency as null. A
            // negative value is shown in parentheses without the minus.
            if (amountDue != null && amountDue.contains("-", false)) {
                amount.text = "(" + formatCurrency(
                    violationRecord.amountDue?.replace("-", "", false)
                ) + ")"
            } else {
                amount.text = formatCurrency(violationRecord.amountDue)
            }
            // Total billed passes amountDue on unchanged, so a negative value reaches
            // formatCurrency with its minus, unlike the amount text above.
            totalBilledValue.text = formatCurrency(violationRecord.amountDue)
            tollAmountValue.text = formatCurrency(violationRecord.tollAmount)
            feeCMValue.text = formatCurrency(violationRecord.feeAmount)
            nsfFeeCMValue.text = formatCurrency(violationRecord.nsfAmount)
        } else if (violation is AccountViolationPaymentModel.ViolationPayment) {
            val violationRecord = violation
            violationNumber.text = violationRecord.violationNumber
            violationNumber.contentDescription = AccessibilityUtils.toSpeakable(violationRecord.violationNumber ?: "")
            status.text = violationRecord.status
            val dateAndTime = violationRecord.dateAndTime
            if (dateAndTime != null) {
                val index = dateAndTime.indexOf(' ')
                billDateValue.text = violationRecord.dateAndTime?.substring(0, index)
                timeValue.text = violationRecord.dateAndTime?.substring(index + 1)
            }
            val amountDue = violationRecord.amountDue
            if (amountDue != null && amountDue.contains("-", false)) {
                amount.text = "(" + formatCurrency(
                    violationRecord.amountDue?.replace("-", "", false)
                ) + ")"
            } else {
                amount.text = formatCurrency(violationRecord.amountDue)
            }
            totalBilledValue.text = formatCurrency(violationRecord.amountDue)
            tollAmountValue.text = formatCurrency(violationRecord.tollAmount)
            feeCMValue.text = formatCurrency(violationRecord.feeAmount)
            nsfFeeCMValue.text = formatCurrency(violationRecord.nsfAmount)
        } else if (violation is ViolationDisputeCHomeModel.ViolationPayment) {
            val violationRecord = violation
            violationNumber.text = violationRecord.violationNumber
            violationNumber.contentDescription = AccessibilityUtils.toSpeakable(violationRecord.violationNumber ?: "")
            status.text = violationRecord.status
            val dateAndTime = violationRecord.dateAndTime
            if (dateAndTime != null) {
                // The dispute model splits dateAndTime the same way, so a value without a space
                // throws here too.
                val index = dateAndTime.indexOf(' ')
                billDateValue.text = violationRecord.dateAndTime?.substring(0, index)
                timeValue.text = violationRecord.dateAndTime?.substring(index + 1)
            }
            // Unlike the other two models, this one requires a non-null amountDue, because !!
            // throws otherwise.
            if (violationRecord.amountDue!!.contains("-", false)) {
                amount.text = "(" + formatCurrency(
                    violationRecord.amountDue!!.replace("-", "", false)
                ) + ")"
            } else {
                amount.text = formatCurrency(violationRecord.amountDue)
            }
            totalBilledValue.text = formatCurrency(violationRecord.amountDue)
            tollAmountValue.text = formatCurrency(violationRecord.tollAmount)
            // This model exposes its fee as fee rather than feeAmount.
            feeCMValue.text = formatCurrency(violationRecord.fee)
            nsfFeeCMValue.text = formatCurrency(violationRecord.nsfAmount)
        }
        // An unknown type still returns an inflated row, so every element of a list adds exactly
        // one row.
        return itemView
    }

    /**
     * selectedInvoices takes precedence, and tollBills is used only when it is null. An empty list
     * gives size -1, so the loop body never runs. Rows keep the list order.
     */
    fun addTollBillViews() {
        if (selectedInvoices != null) {
            var i = 0
            // size is the last index, not the count, and the loop runs i from 0 through size
            // inclusive. For example, three invoices give size 2 and rows for indices 0, 1 and 2.
            val size = selectedInvoices!!.size - 1
            if (i <= size) {
                while (true) {
                    // Elements are passed on as they are; a null element reaches
                    // inflateTollBillItem as null.
                    llViolations.addView(inflateTollBillItem(selectedInvoices?.get(i)))
                    if (i == size) break
                    i++
                }
            }
        } else if (tollBills != null) {
            // Reached only when selectedInvoices is null. The same inclusive-index loop walks
            // tollBills.
            var i = 0
            val size = tollBills!!.size - 1
            if (i <= size) {
                while (true) {
                    llViolations.addView(inflateTollBillItem(tollBills?.get(i)))
                    if (i == size) break
                    i++
                }
            }
        }
    }

    /**
     * Rows are appended in list order, and an empty list adds nothing because size - 1 is -1.
     */
    fun addAccountViolationViews() {
        // Copying the field to a local lets Kotlin smart-cast it to non-null for the loop.
        val violations = accountViolations
        if (violations != null) {
            var i = 0
            val size = violations.size - 1
            if (i <= size) {
                while (true) {
                    // Each element goes to inflateViolationItem as Any, which picks how to draw it
                    // by its type.
                    llViolations.addView(inflateViolationItem(violations[i]))
                    if (i == size) break
                    i++
                }
            }
        }
    }

    /**
     * The list is chosen by the case-sensitive from value, matching how init stored it. Rows keep
     * list order, and an empty list adds nothing.
     */
    fun addViolationViews() {
        // A null from does not match and falls through to violationList, because nullable
        // String.equals returns false for null.
        if (from.equals("disputePPTL", false)) {
            val violations = disputeViolationList
            if (violations != null) {
                var i = 0
                val size1 = violations.size - 1
                if (i <= size1) {
                    while (true) {
                        llViolations.addView(inflateViolationItem(violations[i]))
                        if (i == size1) break
                        i++
                    }
                }
            }
        } else {
            // Every other from value, pptl and null included, uses violationList; init filled that
            // list in exactly those cases.
            val violations = violationList
            if (violations != null) {
                var i = 0
                val size1 = violations.size - 1
                if (i <= size1) {
                    while (true) {
                        llViolations.addView(inflateViolationItem(violations[i]))
                        if (i == size1) break
                        i++
                    }
                }
            }
        }
    }

    /**
     * This sets every static caption. It must run after email is bound and after the
     * payment-source flags are read. The payment-type text follows the same precedence as init:
     * bank first, then check, then card.
     */
    fun bindVerificationViews(view: View) {
        // The violation label gets a trailing colon here. init replaces it, without a colon, when
        // toll bills or invoices exist.
        view.findViewById<CMTextView>(R.id.tv_violation_label).text = StringResources.getString("global_violation(s)") + ":"
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.getString("pptl_payment_verification")
        view.findViewById<CMTextView>(R.id.txt_info).text = StringResources.getString("sufficient_confirmation_string1")
        view.findViewById<CMTextView>(R.id.tv_violation_edit).text = StringResources.getString("global_edit")
        view.findViewById<CMTextView>(R.id.tv_account_balance_info_label).text =
            StringResources.getString("sufficient_confirmation_account_info")
        view.findViewById<CMTextView>(R.id.tv_account_balance_info_edit).text = StringResources.getString("global_edit")
        val accountNumberLabel = view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_label)
        accountNumberLabel.text = StringResources.getString("sufficient_confirmation_accountNumber")
        // The account-number label is visible in every flow. Its value is set only in init's
        // sufficient and insufficient pptl branches.
        accountNumberLabel.visibility = View.VISIBLE
        view.findViewById<CMTextView>(R.id.tv_payment_balance_info_label).text =
            StringResources.getString("sufficient_confirmation_payment_info")
        view.findViewById<CMTextView>(R.id.tv_adjust_amount_label).text =
            StringResources.getString("sufficient_confirmation_amount_paid_from")
        view.findViewById<CMTextView>(R.id.tv_payment_amount_label).text = StringResources.getString("pptl_login_payment_amount")
        view.findViewById<CMTextView>(R.id.tv_balance_after_payment_label).text =
            StringResources.getString("pptl_balance_after_adjustment")
        view.findViewById<CMTextView>(R.id.tv_payment_type_label).text =
            StringResources.getString("sufficient_confirmation_payment_type")
        val noteLabel = view.findViewById<CMTextView>(R.id.txt_note)
        val finalString = StringResources.getString("sufficient_confirmation_final_string")
        // The upper-cased submit label, in the default locale, is highlighted inside the final
        // note. It must match its spelling in that note for highlightText to find it.
        val submitLabel = StringResources.getString("globaL_submit").uppercase(Locale.getDefault())
        // highlightText gets black from mActivity, the whole note and the label to mark.
        // mActivity!! throws if the fragment has no activity yet.
        noteLabel.text = highlightText(mActivity!!.getColor(R.color.colorBlack), finalString, submitLabel)
        // The button shows the same key without upper-casing, so its case can differ from the
        // label highlighted in the note.
        view.findViewById<CMButton>(R.id.btn_submit).text = StringResources.getString("globaL_submit")
        view.findViewById<CMTextView>(R.id.btn_cancel).text = StringResources.getString("global_cancel")
        view.findViewById<CMTextView>(R.id.tv_balance_after_adjustment).text =
            StringResources.getString("sufficient_confirmation_amount_after_payment")
        view.findViewById<CMTextView>(R.id.tv_billing_address).text = StringResources.getString("pptl_billing_address")
        // email is only the caption view; the address itself goes into emailAddress in init.
        email.text = StringResources.getString("global_email_address")

        if (isAch == true || fromExistingBank == true) {
            view.findViewById<CMTextView>(R.id.tv_credit_payment).text = StringResources.getString("bank_account_payment")
            view.findViewById<CMTextView>(R.id.tv_credit_payment).visibility = View.VISIBLE
        } else if (fromCheckScan == true) {
            // Check scan hides the credit-payment caption and shows the payment-method row with
            // the check caption instead.
            view.findViewById<CMTextView>(R.id.tv_credit_payment).visibility = View.GONE
            view.findViewById<CMTextView>(R.id.tv_payment_method_text).text = StringResources.getString("payment_method")
            view.findViewById<CMTextView>(R.id.tv_payment_method_value).text = StringResources.getString("check")
            view.findViewById<LinearLayout>(R.id.layout_payment_method).visibility = View.VISIBLE
        } else {
            view.findViewById<CMTextView>(R.id.tv_credit_payment).visibility = View.VISIBLE
            view.findViewById<CMTextView>(R.id.tv_credit_payment).text = StringResources.getString("pptl_credit_card_payment")
        }
    }

    /**
     * The PPTL request source over this screen's repository, picked the way the other PPTL submits
     * pick it. Null before onCreate, and then nothing is sent.
     */
    private fun pptlActions(): PptlPaymentActions? {
        // Every submit shows its progress dialog before calling this. With no presenter the dialog
        // still appears, but no request goes out.
        val holder = presenter ?: return null
        return when (DataSource.REMOTE) {
            DataSource.REMOTE -> RemotePptlDataSource(holder.store)
            DataSource.LOCAL -> LocalPptlDataSource()
        }
    }

    /** Logged-in disputes use the account action, guest disputes the public one. */
    private fun disputeAction(): String = if (SessionHolder.enabled) "acctDisputeUsingPptlBalance" else "DisputeUsingPptlBalance"

    /** The amount to pay on top of the balance, without "$" and separators. */
    private fun extraAmount(): String = AppUtils.stripCurrencySymbols(amountToBeAdded.toString().replace("$", ""))

    /** Dispute confirmation ([method]: the scenario's API method) paid with PayPal. */
    fun submitDisputeWithPayPal(
        method: String, vehicles: VehicleLisDispute?, violations: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoices: InvoiceDisputeCHomeModel.InvoiceListPayment?, agreeFullPay: String?
    ) {
        showProgressDialog()
        // The values are matched by position, so their order must follow the
        // RequestDisputeWithPaypal constructor. Several slots hold fixed strings such as Confirm,
        // Y and paypal, and country fills two slots. The action is set afterwards with apply, from
        // the session.
        val request = DisputeUsingPptlBalanceModel.RequestDisputeWithPaypal(
            BuildConfig.API_KEY_HEADER, loginType, password, "Confirm", emailReceipt, accountName, accountNumber,
            agreeFullPay, extraAmount(), address, addressLine2, city, state, country, zipCode, "Y", paypalNonce,
            paypalEmail, paypalPayerId, country, "PayPalAccount", "", paypalLastName, paypalFirstName, "", "",
            "paypal", vehicles, violations, invoices
        ).apply { action = disputeAction() }
        pptlActions()?.disputeWithPaypal(method, request)
    }

    /** Dispute confirmation paid with the Google Pay card token in [cardHolderNumber]. */
    fun submitDisputeWithGPay(
        method: String, vehicles: VehicleLisDispute?, violations: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoices: InvoiceDisputeCHomeModel.InvoiceListPayment?, agreeFullPay: String?
    ) {
        showProgressDialog()
        // Card values come from the fields read in init. cardHolderNumber fills the card-number
        // slot, and the pptl name and address are the billing details.
        val request = DisputeUsingPptlBalanceModel.RequestDisputeWithGPay(
            BuildConfig.API_KEY_HEADER, loginType, password, "Confirm", emailReceipt, accountName, accountNumber,
            agreeFullPay, extraAmount(), "Y", ccCardType, cardHolderNumber, ccExpMonth, ccExpYear, ccSecurityCode,
            firstName, ccMiddleName, lastName, address, addressLine2, city, state, country, zipCode,
            vehicles, violations, invoices
        ).apply { action = disputeAction() }
        pptlActions()?.disputeWithGPay(method, request)
    }

    /** Dispute confirmation paid with the saved card [rowId]. Both confirmations carry the session, as PptlPaymentBaseFragment's do. */
    fun submitDisputeWithSavedCard(
        accountName: String?, accountNumber: String?, emailReceipt: String?, loginType: String?, password: String?,
        agreeFullPay: String?, vehicles: VehicleLisDispute?, violations: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoices: InvoiceDisputeCHomeModel.InvoiceListPayment?, method: String, amount: String?, rowId: String?,
        securityCode: String?, firstName: String?, middleName: String?, lastName: String?, addressLine1: String?,
        addressLine2: String?, city: String?, state: String?, country: String?, zipCode: String?
    ) {
        showProgressDialog()
        // Unlike the wallet requests, the saved-card and new-card disputes take every value as a
        // parameter. They send AppConfig.serviceId instead of the API key header.
        val request = DisputeUsingPptlBalanceModel.RequestDisputeConfirmExistingCard(
            accountName, accountNumber, "", "", "", "Confirm", emailReceipt, loginType, password,
            AppConfig.serviceId, agreeFullPay, vehicles, violations, invoices, amount, rowId, securityCode,
            firstName, middleName, lastName, addressLine1, addressLine2, city, state, country, zipCode
        ).apply { action = disputeAction() }
        pptlActions()?.disputeConfirmExistingCard(method, request)
    }

    /** Dispute confirmation paid with a newly entered card. */
    fun submitDisputeWithNewCard(
        accountName: String?, accountNumber: String?, emailReceipt: String?, loginType: String?, password: String?,
        agreeFullPay: String?, vehicles: VehicleLisDispute?, violations: ViolationDisputeCHomeModel.ViolationListPayment?,
        invoices: InvoiceDisputeCHomeModel.InvoiceListPayment?, method: String, amount: String?, cardType: String?,
        cardNumber: String?, expMonth: String?, expYear: String?, securityCode: String?, firstName: String?,
        middleName: String?, lastName: String?, addressLine1: String?, addressLine2: String?, city: String?,
        state: String?, country: String?, zipCode: String?
    ) {
        showProgressDialog()
        // Same layout as the saved-card request, with card type, number and expiry in place of
        // rowId.
        val request = DisputeUsingPptlBalanceModel.RequestDisputeConfirm(
            accountName, accountNumber, "", "", "", "Confirm", emailReceipt, loginType, password,
            AppConfig.serviceId, agreeFullPay, vehicles, violations, invoices, amount, cardType, cardNumber,
            expMonth, expYear, securityCode, firstName, middleName, lastName, addressLine1, addressLine2, city,
            state, country, zipCode
        ).apply { action = disputeAction() }
        pptlActions()?.disputeConfirm(method, request)
    }

    /** The violations and toll bills paid for, as the insufficient-balance requests carry them. */
    @Suppress("UNCHECKED_CAST")
    private fun insufficientViolations() = violationList?.let {
        // Generic types are erased at run time, so this cast does not inspect the elements. A null
        // violationList gives null.
        PayUsingPPTLInSufficientPayBalanceModel.ViolationListPayment(it as MutableList<ViolationPaymentModel.ViolationPayment>)
    }

    /**
     * Invoices are sent only when there is no violation list, so an insufficient request never
     * carries both.
     */
    private fun insufficientInvoices() = if (violationList == null) selectedInvoices?.let {
        PayUsingPPTLInSufficientPayBalanceModel.GetInvoiceDetailsPPTlModel(it)
    } else null

    /**
     * A null vehiclesList is still wrapped, so every insufficient request carries a
     * PPTLVehicleList object.
     */
    @Suppress("UNCHECKED_CAST")
    private fun insufficientVehicles() =
        PayUsingPPTLInSufficientPayBalanceModel.PPTLVehicleList(vehiclesList as List<Vehicle>?)

    /** Balance too low: the balance plus the rest with PayPal. */
    fun submitPptlInsufficientPayPal() {
        showProgressDialog()
        // The action is payUsingPptlBalance whatever the session, unlike the disputes. extraAmount
        // fills two slots, and country again fills two.
        val request = PayUsingPPTLInSufficientPayBalanceModel.RequestWithPayPal(
            loginType, password, extraAmount(), "Y", paypalNonce, paypalEmail, paypalPayerId, country,
            "PayPalAccount", "", paypalLastName, paypalFirstName, "", "", "paypal", "pay",
            BuildConfig.API_KEY_HEADER, insufficientViolations(), insufficientInvoices(), extraAmount(), address,
            addressLine2, city, state, country, zipCode, emailReceipt, cellPhone, insufficientVehicles()
        ).apply { action = "payUsingPptlBalance" }
        pptlActions()?.payInsufficientWithPaypal(request)
    }

    /** Balance too low: the balance plus the rest with the Google Pay card token. */
    fun submitPptlInsufficientGPay() {
        showProgressDialog()
        // emailReceipt and cellPhone each fill two slots. The card values are the fields read in
        // init and are null wherever their argument was missing.
        val request = PayUsingPPTLInSufficientPayBalanceModel.RequestWithGPay(
            loginType, password, extraAmount(), emailReceipt, cellPhone, "Y", "pay", BuildConfig.API_KEY_HEADER,
            insufficientViolations(), insufficientInvoices(), extraAmount(), ccCardType, cardHolderNumber, ccExpMonth,
            ccExpYear, ccSecurityCode, firstName, ccMiddleName, lastName, address, addressLine2, city, state, country,
            zipCode, emailReceipt, cellPhone, insufficientVehicles()
        ).apply { action = "payUsingPptlBalance" }
        pptlActions()?.payInsufficientWithGPay(request)
    }

    /** Balance too low: the balance plus the rest with the saved card [rowId]. */
    fun submitPptlInsufficientSavedCard() {
        showProgressDialog()
        // Only rowId and the security code point at the card; no card number or expiry is sent.
        val request = PayUsingPPTLInSufficientPayBalanceModel.RequestWithSavedCard(
            loginType, password, "pay", BuildConfig.API_KEY_HEADER, insufficientViolations(), insufficientInvoices(),
            extraAmount(), rowId, ccSecurityCode, firstName, ccMiddleName, lastName, address, addressLine2, city,
            state, country, zipCode, emailReceipt, cellPhone, insufficientVehicles()
        ).apply { action = "payUsingPptlBalance" }
        pptlActions()?.payInsufficientWithSavedCard(request)
    }

    /** Balance too low: the balance plus the rest with a newly entered card. */
    fun submitPptlInsufficientPayment() {
        showProgressDialog()
        // The new-card request carries the full card fields read in init, with cardHolderNumber as
        // the number.
        val request = PayUsingPPTLInSufficientPayBalanceModel.Request(
            loginType, password, "pay", BuildConfig.API_KEY_HEADER, insufficientViolations(), insufficientInvoices(),
            extraAmount(), ccCardType, cardHolderNumber, ccExpMonth, ccExpYear, ccSecurityCode, firstName,
            ccMiddleName, lastName, address, addressLine2, city, state, country, zipCode, emailReceipt, cellPhone,
            insufficientVehicles()
        ).apply { action = "payUsingPptlBalance" }
        pptlActions()?.payInsufficientBalance(request)
    }

    /** A payment or dispute went through: Home refreshes later, and the success screen shows. */
    private fun paymentDone(amount: String?, email: String?, violationNo: String?, transactionId: String?) {
        // paymentSucceeded sits in the companion object, so setting it here is seen by every
        // instance of this class.
        paymentSucceeded = true
        // The four values land in onPaymentResult by position: the email as receiptNumber, the
        // violation number as plateNumber and the transaction id as plateState. The
        // violationNumber pattern there is therefore filled with the violation number. orEmpty
        // turns each null into an empty string first.
        onPaymentResult(amount.orEmpty(), email.orEmpty(), violationNo.orEmpty(), transactionId.orEmpty())
    }

    /**
     * Response fields come first, and the screen's emailId fills in when the response has no
     * email.
     */
    override fun onPayBalanceSuccess(response: PayUsingPPTLBalanceModel.PresentationModel, xFlag: String?) =
        paymentDone(response.amountDeductPreBalance, response.emailId ?: emailId, response.violationNo, response.transactionId)

    /**
     * The sufficient and insufficient responses are not asked for an email, so the screen's
     * emailId is always used.
     */
    override fun onSufficientPayBalanceSuccess(response: PayUsingPPTLSufficientPayBalanceModel.PresentationModel) =
        paymentDone(response.amountDeductPreBalance, emailId, response.violationNo, response.transactionId)

    override fun onInsufficientPayBalance(model: PayUsingPPTLInSufficientPayBalanceModel.PresentationModel) =
        paymentDone(model.amountDeductPreBalance, emailId, model.violationNo, model.transactionId)

    /**
     * Both account-pay callbacks map the response the same way.
     */
    override fun onAccountPayBalanceResult(response: AccountPayUsingPptlBalanceModel.PresentationModel) =
        paymentDone(response.amountDeductPreBalance, response.emailId ?: emailId, response.violationNo, response.transactionId)

    override fun onAccountPayBalanceSuccess(response: AccountPayUsingPptlBalanceModel.PresentationModel) =
        paymentDone(response.amountDeductPreBalance, response.emailId ?: emailId, response.violationNo, response.transactionId)

    /**
     * Dispute confirmations end in the same paymentDone as payments. The title then comes from
     * onPaymentResult's fromTollViolation check, which also matches violationLogin.
     */
    override fun onDisputeConfirmSuccess(response: DisputeUsingPptlBalanceModel.PresentationModel) =
        paymentDone(response.amountDeductPreBalance, response.emailId ?: emailId, response.violationNo, response.transactionId)

    /**
     * Errors go straight to handleErrorResponse and leave paymentSucceeded as it was.
     */
    override fun onPayBalanceError(errorResponce: NzError.ErrorResponce?) = handleErrorResponse(errorResponce)
    override fun onSufficientPayError(errorResponce: NzError.ErrorResponce?) = handleErrorResponse(errorResponce)
    override fun onAccountPayError(errorResponce: NzError.ErrorResponce?) = handleErrorResponse(errorResponce)
    override fun onDisputeConfirmError(errorResponce: NzError.ErrorResponce?) = handleErrorResponse(errorResponce)

    /**
     * Within this class only paymentDone assigns paymentSucceeded, and always to true.
     */
    companion object {
        const val INITIAL_VALUE: Int = 0
        /** Set once a payment from the prepaid balance went through; the Home screen then refreshes. */
        @JvmField var paymentSucceeded: Boolean? = false
    }
}
