/*
 * Shows the payment summary: the amount due, a list of payment options and, for signed-in users,
 * their first saved card or bank account. It then sends the user on to the next payment screen.
 * init binds the views, copies the arguments bundle into fields and starts the saved-method load
 * through the presenter, whose listener calls back into onSuccess here. init also sets each
 * option's visibility from charge-back, plan, invoice and feature flags, and onResume can later
 * hide some of those views again. Every click handler writes its choice flags ("From",
 * "isGooglePay", "isACH", "isPayPal", "isCheckScan") into this fragment's own arguments bundle and
 * hands that bundle to a new PaymentMethodFragment.
 */
package unnamed

import android.content.Context
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.payment.InvoicePayment
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import unnamed.StringResources.getString
import unnamed.StringResources.labelsJson

class PayBillSummaryFragment : BaseFragment(), PaymentMethodsCallback {
    /**
     * Assigned only in onSuccess when a saved method exists, and read by the saved-method card's
     * click handler, which copies bankAccount onto it before passing it on.
     */
    lateinit var paymenttype: PaymentMethodModel.Cards
    lateinit var cardview: CardView
    lateinit var tcCardName: CMTextView
    lateinit var tcCardNumber: CMTextView
    lateinit var tcCardRoutingNumber: CMTextView
    lateinit var imgCard: CMImageView
    /**
     * Created in init with a listener whose callback is this fragment, so the loadPaymentMethods
     * result arrives in onSuccess.
     */
    var presenter: PaymentPresenter? = null
    lateinit var btnContinue: CMButton
    lateinit var llPPTL: LinearLayout
    /**
     * A value of "Y" in any letter case hides the prepaid-balance rows in init.
     */
    var isAVRP: String? = ""
    /**
     * In onResume, true hides the bank and prepaid-balance cards; navigateToPayNow also writes it
     * back into the arguments.
     */
    var capeMay: Boolean = false
    lateinit var llPayWithCard: LinearLayout
    lateinit var violationPayWithBank: LinearLayout
    lateinit var violationPayWithCheckScanning: LinearLayout
    lateinit var cardGooglePay: CardView
    lateinit var cardViolationPaypal: CardView
    lateinit var cardPPTL: CardView
    lateinit var cardbank: CardView
    lateinit var checkScanCard: CardView
    lateinit var tvAmount: CMTextView
    @JvmField
    var amountDue: String? = null
    /**
     * Read from the arguments, where a missing key gives false; navigateToPayNow writes its own
     * "displaySaveCardOption" value into the bundle independently of this field.
     */
    var displaySaveCardOption: Boolean? = false
    @JvmField
    var firstName: String? = ""
    @JvmField
    var lastName: String? = ""
    @JvmField
    var middleName: String? = ""
    @JvmField
    var addressLine1: String? = ""
    @JvmField
    var addressLine2: String? = ""
    @JvmField
    var zipCode: String? = ""
    @JvmField
    var zipCodePlus: String? = ""
    @JvmField
    var country: String? = ""
    @JvmField
    var city: String? = ""
    @JvmField
    var state: String? = ""
    /**
     * With "Y" in any letter case, init hides Google Pay, PayPal and card payment; either this or
     * achChargeBackFlag being "Y" shows chargeBackMsg in txtAchBankLockMessage.
     */
    var chargeBackFlag: String? = ""
    var achChargeBackFlag: String? = ""
    var chargeBackMsg: String? = ""
    /**
     * Passed with the payment-methods request in init.
     */
    var violationPlanId = ""
    lateinit var txtAchBankLockMessage: CMTextView
    /**
     * Only when this is true and the user is signed in does init load saved payment methods.
     */
    @JvmField
    var isComingFrom = false
    /**
     * "Y" in any letter case makes onResume hide the bank and check-scanning options.
     */
    var accountAsvLockEnabled: String? = null
    /**
     * True hides the prepaid-balance card, ahead of all other prepaid-balance checks.
     */
    var plateMVCSuspend = false
    /**
     * Falls back to "" when the argument is absent, and is forwarded by navigateToPayNow.
     */
    var isCapeMayorSJTAAgency = ""
    @JvmField
    var isBankAccount: Boolean = false
    var tollBillId: String? = null
    /** "Y" keeps Google Pay hidden even where it is available (TaggedDelegate kind 10). */
    @JvmField var googlePayHiddenFlag: String? = null

    override fun getResourceId(): Int {
        return R.layout.fragment_pay_bill_summary
    }

    /**
     * Reads arguments first, because the later visibility checks and the load request use the
     * fields filled from them.
     */
    override fun init(view: View) {
        tvAmount = view.findViewById(R.id.txt_checkout_amount)
        btnContinue = view.findViewById(R.id.btn_continue)
        llPayWithCard = view.findViewById(R.id.ll_pay_with_card)
        violationPayWithBank = view.findViewById(R.id.violation_pay_with_eCheck)
        violationPayWithCheckScanning = view.findViewById(R.id.violation_pay_with_checkscanning)
        cardGooglePay = view.findViewById(R.id.card_google_pay)
        cardPPTL = view.findViewById(R.id.card_pptl)
        cardViolationPaypal = view.findViewById(R.id.card_violation_paypal)
        llPPTL = view.findViewById(R.id.ll_pptl)
        cardbank = view.findViewById(R.id.card_pay_with_bank)
        checkScanCard = view.findViewById(R.id.check_scan_card)
        cardview = view.findViewById(R.id.layout_vehicle_item)
        imgCard = view.findViewById(R.id.img_card)
        tcCardName = view.findViewById(R.id.tv_card_name)
        tcCardNumber = view.findViewById(R.id.tv_card_number)
        tcCardRoutingNumber = view.findViewById(R.id.tv_routing_number)
        txtAchBankLockMessage = view.findViewById(R.id.txt_ach_bank_lock_message)

        // The listener keeps this fragment as its callback, so onSuccess is called on this
        // instance.
        presenter = PaymentPresenter().also {
            it.listener = PaymentPresenterListener().also { listener -> listener.callback = this }
        }
        val bundle = arguments
        // When a key is absent, getString returns null, which replaces the "" defaults; the later
        // equals("Y", true) checks treat null as not "Y".
        bundle?.let {
            amountDue = it.getString("amountDue")
            arguments?.getString("surveyOptIn")
            arguments?.getString("vehicleOwnerName")
            isAVRP = it.getString("isAVRP")
            arguments?.getBoolean("FromSignUpSave", true)
            chargeBackFlag = arguments?.getString("chargeBackFlag")
            chargeBackMsg = arguments?.getString("chargeBackMsg")
            achChargeBackFlag = arguments?.getString("achChargeBackFlag")
            arguments?.getBoolean("isFromLoginViolations")
            arguments?.getString("fromTollViolation")
            arguments?.getString("planSelectedOption")
            arguments?.getParcelableArrayList<Parcelable>("violationPlanList")
            arguments?.getParcelableArrayList<Parcelable>("violationResPlanList")
            arguments?.getString("planIdNumber")
            tollBillId = arguments?.getString("email")
            arguments?.getString("phone")
            displaySaveCardOption = arguments?.getBoolean("displaySaveCardOption")
            firstName = arguments?.getString("first_name")
            lastName = arguments?.getString("last_name")
            middleName = arguments?.getString("middle_name")
            addressLine1 = arguments?.getString("address_line1")
            addressLine2 = arguments?.getString("address_line2")
            zipCode = arguments?.getString("zip_code")
            zipCodePlus = arguments?.getString("zip_code_plus")
            country = arguments?.getString("contry")
            city = arguments?.getString("city")
            state = arguments?.getString("state")
            // Boolean keys fall back to false when absent, or to the default given explicitly.
            isComingFrom = it.getBoolean("isComingFrom", false)
            violationPlanId = (it.getString("violationPlanId") as String?).toString()
            capeMay = it.getBoolean("capeMay")
            accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
            plateMVCSuspend = it.getBoolean("plateMVCSuspend")
            isCapeMayorSJTAAgency = arguments?.getString("isCapeMayorSJTAAgency") ?: ""
        }

        // Login state comes from the "is_logged_in" flag in the "EzPassPref" preferences,
        // defaulting to false.
        val sharedPref = mActivity!!.getSharedPreferences(
            "EzPassPref",
            Context.MODE_PRIVATE
        )
        val isLoggedIn =
            sharedPref.getBoolean("is_logged_in", false)

        if(isLoggedIn && isComingFrom) {
            // The progress dialog is hidden again in onSuccess.
            showProgressDialog()
            presenter?.loadPaymentMethods(AppConfig.PAYMENT_METHODS,violationPlanId)
        }

        tvAmount.text = AppUtils.formatCurrency(amountDue)
        view.findViewById<TextView>(R.id.txt_primary_eCheck).setAccessibilityDelegate(TextAccessibilityDelegate(2))
        view.findViewById<TextView>(R.id.txt_primary).setAccessibilityDelegate(TextAccessibilityDelegate(2))
        view.findViewById<CMTextView>(R.id.toolbar_title).text = getString("payment_summary")
        view.findViewById<CMTextView>(R.id.txt_checkout_payment_title).text = getString("payment_amount")
        btnContinue.text = getString("global_continue")
        view.findViewById<CMTextView>(R.id.txt_pptl).text = getString("pptl_prepaid_balance")
        view.findViewById<CMTextView>(R.id.txt_primary).text = getString("pay_bill_credit_debit_card")
        view.findViewById<CMTextView>(R.id.txt_primary_eCheck).text = getString("account_pay_with_echeck")
        view.findViewById<CMTextView>(R.id.txt_primary_checkscanning).text = getString("account_pay_with_check_scanning")
        view.findViewById<CMTextView>(R.id.txt_select_payment_method).text = getString("pay_bill_select_the_payment")
        cardGooglePay.contentDescription = getString("googlepay_button_content_description")
        cardViolationPaypal.contentDescription= getString("paypal_button_content_description")

        // Compared ignoring case, so "y" also hides the prepaid-balance rows.
        if (isAVRP.equals("Y", true)) {
            llPPTL.visibility = View.GONE
            cardPPTL.visibility = View.GONE
            tvAmount.text = AppUtils.formatCurrency(amountDue)
        }

        // Google Pay is offered only when the dynamic page data sets digitalWallet to "Y"; the
        // readiness check reports back through the TaggedDelegate, and otherwise the Google Pay
        // card is hidden at once.
        if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) {
            PaymentsUtil.initPaymentSdk(mActivity)
            PaymentsUtil.isReadyToPay(TaggedDelegate(10, this))
        } else {
            cardGooglePay.visibility = View.GONE
        }


        // Clears the other payment-kind flags so that a choice made earlier on this screen does
        // not carry over in the shared bundle.
        llPayWithCard.setOnClickListener {
            arguments?.putString("From", "CardPayment")
            arguments?.putBoolean("isGooglePay", false)
            arguments?.putBoolean("isPayPal", false)
            arguments?.putBoolean("isACH", false)
            arguments?.putBoolean("isCheckScan", false)

                      replaceFragment(
                          R.id.frameLayout, PaymentMethodFragment().also {
                              it.arguments = this.arguments
                          }, "AddCardAccountDetailsFragment", true
                      )
        }

        violationPayWithBank.setOnClickListener {
            Log.v("isBankFlow", "TRue")
            arguments?.putBoolean("isGooglePay", false)
            arguments?.putBoolean("isACH", true)
            arguments?.putBoolean("isPayPal", false)
            arguments?.putBoolean("isCheckScan", false)
            // Forwards FromSignUpSave as the save-account option, and an absent key counts as
            // true.
            arguments?.putBoolean("displaySaveAccountOption", arguments?.getBoolean("FromSignUpSave", true) == true)
            arguments?.putString("from", AppConstants.ACH_PAYMENT_FLOW)
            val paymentFragment = PaymentMethodFragment()
            paymentFragment.arguments = arguments
            replaceFragment(R.id.frameLayout,paymentFragment,AppConstants.FRAGMENT_ADD_CARD_BANK_ACCOUNT_DETAILS, true)


        }

        // With a saved bank account, the handler goes through goToAmountScreen with From set to
        // "CheckScanning". Without one, it opens the payment screen directly in the check-scanning
        // flow.
        violationPayWithCheckScanning.setOnClickListener {
            Log.v("isCheckScanningFlow", "TRue")
            if(isBankAccount == true)
            {
                goToAmountScreen() {
                    arguments?.putString("From", "CheckScanning")
                    arguments?.putBoolean("isGooglePay", false)
                    arguments?.putBoolean("isACH", false)
                    arguments?.putBoolean("isPayPal", false)
                    arguments?.putBoolean("isCheckScan", true)
                }
            }else {

                arguments?.putBoolean("isGooglePay", false)
                arguments?.putBoolean("isACH", false)
                arguments?.putBoolean("isPayPal", false)
                arguments?.putBoolean("isCheckScan", true)
                arguments?.putString("from", AppConstants.CHECK_SCANING_PAYMENT_FLOW)
                replaceFragment(
                    R.id.frameLayout, PaymentMethodFragment().also {
                        it.arguments = this.arguments
                    }, "GooglePayFragment", true
                )
            }
        }


        cardGooglePay.setOnClickListener {
            navigateToPayNow(true)
        }

        // A saved bank account opens the ACH flow with the saved method attached, and a saved card
        // goes through goToAmountScreen. Either way paymenttype must already have been set by
        // onSuccess.
        cardview.setOnClickListener {
            val isACH = isBankAccount

        if(it.id == cardview.id && isACH) {
            showProgressDialog()

            paymenttype.bankAccount =isBankAccount
            replaceFragment(
                R.id.frameLayout, PaymentMethodFragment().also {
                    it.arguments = this.arguments
                    it.arguments?.putParcelable("paymentMethod", paymenttype)
                    it.arguments?.putBoolean("isPayPal", false)
                    it.arguments?.putString("from", AppConstants.ACH_PAYMENT_FLOW)

                }, "AccountDetailsACHFragment", true
            )
        }
            else{
            goToAmountScreen(){
                arguments?.putParcelable("paymentMethod", paymenttype)
            }
            }


        }

        // PayPal clears only the Google Pay flag, so any "isACH" or "isCheckScan" value already in
        // the bundle stays as it is.
        cardViolationPaypal.setOnClickListener {
            goToAmountScreen(){
                arguments?.putString("From", "PayPal")
                arguments?.putBoolean("isGooglePay", false)
                arguments?.putBoolean("isPayPal", true)
            }
        }

        // Stays null when "tollBillList" is absent, and then the loop below is skipped.
        val invoiceListPaymentX = arguments?.getParcelableArrayList<InvoicePayment.InvoicePaymentX>("tollBillList")?.let {
            InvoicePayment.InvoiceListPaymentX(
                it
            )
        }

        // Any invoice that is not a violation hides the prepaid balance option
        var hasNonViolationInvoice = false
        if (invoiceListPaymentX?.invoicePayment != null) {
            // Only an explicit false counts, so a null tbViolation is ignored. Example: with flags
            // true, null, false, the loop stops at the third invoice and sets the flag.
            for (i in invoiceListPaymentX.invoicePayment.indices) {
                if (invoiceListPaymentX.invoicePayment[i].tbViolation == false) {
                    hasNonViolationInvoice = true
                    break
                }
            }
        }
        // Checks run in order: a non-violation invoice or a suspended plate comes first, then a
        // violation plan or dispute section B. Only when neither applies is the card shown and
        // given its click handler.
        if (hasNonViolationInvoice || plateMVCSuspend) {
            cardPPTL.visibility = View.GONE
        } else if (arguments?.getString("fromTollViolation") == "violationPlan" || arguments?.getBoolean("DisputeSectionB") == true) {
            cardPPTL.visibility = View.GONE
        } else {
            cardPPTL.visibility = View.VISIBLE
            cardPPTL.setOnClickListener {
                goToAmountScreen(){            arguments?.putString("From", "PPTL")
                }
            }
        }
        // The else branch re-shows these options, with Google Pay still gated on the digitalWallet
        // setting.
        if (chargeBackFlag.equals("Y", true)) {
            cardGooglePay.visibility = View.GONE
            cardViolationPaypal.visibility = View.GONE
            llPayWithCard.visibility = View.GONE
        } else {
            if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) {
                cardGooglePay.visibility = View.VISIBLE
            }
            cardViolationPaypal.visibility = View.VISIBLE
            llPayWithCard.visibility = View.VISIBLE
        }

        // The message is shown when either charge-back flag is "Y"; chargeBackMsg may be null if
        // the argument was absent.
        if (achChargeBackFlag.equals("Y", true) || chargeBackFlag.equals("Y", true)
        ) {
            txtAchBankLockMessage.text = chargeBackMsg
            txtAchBankLockMessage.visibility = View.VISIBLE
        } else {
            txtAchBankLockMessage.visibility = View.GONE
        }
        // When the CHECK_SCAN feature is on, the check-scanning row shows and checkScanCard is
        // hidden. When it is off, only the row is hidden, and checkScanCard keeps its layout
        // visibility.
        if (AccessibilityUtils.isEnabled(FeatureFlag.CHECK_SCAN)) {
            violationPayWithCheckScanning.visibility = View.VISIBLE
            checkScanCard.visibility = View.GONE
        } else {
            violationPayWithCheckScanning.visibility = View.GONE
        }

    }

    /**
     * Shows only the first entry of cardsList; a null response, a missing list or an empty list
     * hides the saved-method card.
     */
    override fun onSuccess(response: PaymentMethodsHierarchyModel.Response?) {
        hideProgressDialog()
        if (response?.creditCardListType != null && !response.creditCardListType?.cardsList.isNullOrEmpty()) {
            val card = response.creditCardListType?.cardsList!![0]
            paymenttype = PaymentMethodModel.Cards(
                card.bankAccount,
                card.bankAccountNumber,
                card.bankAccountType,
                card.bankRoutingNumber,
                card.cardNumber,
                card.cardType,
                card.expMonth,
                card.expYear,
                card.firstName,
                card.lastName,
                card.middleName,
                card.paymentSeqNumber,
                card.primaryCard,
                card.rowId,
                "",

            )
            cardview.visibility = View.VISIBLE

            paymenttype.cardNumber = card.cardNumber
            paymenttype.lastName = card.lastName
            paymenttype.firstName = card.firstName
            paymenttype.rowId = card.rowId
            paymenttype.paymentSeqNumber = card.paymentSeqNumber
            paymenttype.cardType = card.cardType
            paymenttype.expMonth = card.expMonth
            paymenttype.expYear = card.expYear
            // Non-null assertion: a null bankAccount on the first entry throws here, before the
            // view is filled in.
            isBankAccount = card.bankAccount!!
            if (card.bankAccount == true) {
                imgCard.setImageResource(R.drawable.ic_bank)
                tcCardName.text = card.bankAccountType
                tcCardNumber.text = card.bankAccountNumber
                // When labelsJson is null, the text starts with ": ", for example ": 021000021".
                tcCardRoutingNumber.text = (labelsJson?.optString("routing_number") ?: "") + ": " + card.bankRoutingNumber
                tcCardRoutingNumber.visibility = View.VISIBLE
            } else {
                imgCard.setImageDrawable(mActivity!!.getDrawable(R.drawable.paynow_icon))
                tcCardRoutingNumber.visibility = View.GONE
                tcCardName.text = card.cardType
                tcCardNumber.text = card.cardNumber
            }
        } else {
            cardview.visibility = View.GONE
        }
    }

    /**
     * This runs on every resume, so it overrides the visibility that init gave to cardPPTL and the
     * check-scanning row.
     */
    override fun onResume() {
        super.onResume()

        // The bank option is offered only when the ACH charge-back flag and the ASV lock are not
        // "Y" and AppUtils.errorCodeLabel is not "N", each compared ignoring case. Otherwise both
        // the bank and check-scanning rows are hidden.
        if (!achChargeBackFlag.equals("Y", true) && !accountAsvLockEnabled.equals("Y", true)
            && !AppUtils.errorCodeLabel.equals("N", true)
        ) {
            // In the capeMay branch, violationPayWithBank keeps whatever visibility it already
            // had.
            if (capeMay) {
                cardbank.visibility = View.GONE
                cardPPTL.visibility = View.GONE
            } else {
                    cardbank.visibility = View.VISIBLE
                    violationPayWithBank.visibility = View.VISIBLE
            }
        } else {
            violationPayWithBank.visibility = View.GONE
            violationPayWithCheckScanning.visibility = View.GONE
        }
    }

    /**
     * Runs setUp on the shared arguments, then opens the next step: the prepaid-balance sign-in
     * (or, signed in, its vehicle step) for "PPTL", else the payment screen.
     */
    fun goToAmountScreen(setUp: () -> Unit) {
        // setUp runs first, so the "From" value it writes is the one checked next.
        setUp()
        if (arguments?.getString("From") == "PPTL") {
            // The view property can be null if the fragment's view has been destroyed.
            PayBillSummaryClickListener(this, 5).onClick(view)
        } else {
            replaceFragment(R.id.frameLayout, PaymentMethodFragment().also { it.arguments = arguments }, "PayNowFragment", true)
        }
    }

    /**
     * from is true for Google Pay and false for card payment. Save-card is switched off only for
     * Google Pay under a violation plan: for example, "violationPlan" with true puts false, while
     * "violationPlan" with false puts true.
     */
    fun navigateToPayNow(from : Boolean) {
        val paymentFragment = PaymentMethodFragment()
        if (this.arguments?.getString("fromTollViolation") == "violationPlan" && from
        )
            arguments?.putBoolean("displaySaveCardOption", false)
        else
            arguments?.putBoolean("displaySaveCardOption", true)
                    // Both "isGooglePay" and "From" follow from, so the next screen can tell
                    // Google Pay apart from card payment.
                    arguments?.putBoolean("isGooglePay", from)
        if(from) {
            arguments?.putString("From", "GooglePay")
        }else{
            arguments?.putString("From", "CardPayment")
        }
            arguments?.putBoolean("isPayPal", false)
            arguments?.putBoolean("isACH", false)
            arguments?.putBoolean("isCheckScan", false)
            // Forwards the Cape May fields so the payment screen receives them even when the
            // incoming bundle lacked them.
            arguments?.putBoolean("capeMay", capeMay)
            arguments?.putString("isCapeMayorSJTAAgency", isCapeMayorSJTAAgency)
        paymentFragment.arguments = this.arguments
        replaceFragment(
            R.id.frameLayout,paymentFragment,"PayNowFragment", true
        )
    }
}
