/*
 * Shows a confirmation screen for a violation resolution plan and, once the plan is set up, a
 * success page that summarizes it. init reads the plan, the sign-in request, the chosen payment
 * method and the billing details from the fragment arguments and writes them into the layout. It
 * also inflates one expandable row for each eligible violation. Ticking the confirmation box
 * enables submit, and unticking it disables submit. The server's answer arrives through
 * onAvrpPaymentPlanPresented, which builds an HTML summary and pushes a SuccessFragment, while
 * onInvoiceError hands failures to the host activity. On resume, pause and destroy, the clipboard
 * is overwritten with blank text.
 */
package unnamed

import unnamed.PaymentBaseFragment
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Overrides the layout hook, init and the plan and error callbacks declared by
 * PaymentBaseFragment.
 */
class AvrpPlanPaymentVerificationFragment : PaymentBaseFragment() {

    @JvmField var avrpResponse: AVRPResponse.AvrpResponse? = null
    /**
     * Filled from the "avrpReq" argument. dayOption is read as a 1-based index into
     * dayOptionsList, and monthlyPayment and paymentDuration are shown as they were entered.
     */
    @JvmField var avrpSignInRequest: AvrpSignInModel.AvrpSignInRequest? = null
    /**
     * Container that receives one inflated row for each eligible violation.
     */
    private lateinit var llViolations: LinearLayout
    private lateinit var txtTotalDue: CMTextView
    private lateinit var cardImage: ImageView
    private lateinit var tcCardRoutingNumber: CMTextView
    private lateinit var tcCardName: CMTextView
    private lateinit var tcCardNumber: CMTextView
    private lateinit var cbConfirm: CMCheckBox
    /**
     * Not private, so code outside this class can reach it; its enabled state follows the
     * confirmation checkbox.
     */
    lateinit var submitButton: CMButton
    /**
     * Saved payment method taken from the "selectedCardList" parcelable. When it is null, init
     * reads the payment details from separate argument keys instead.
     */
    @JvmField var selectedCards: PaymentMethodModel.Cards? = null
    /**
     * Comes from the "isACH" argument. True switches labels, icon and numbers to the bank account
     * fields, and false switches them to the card fields.
     */
    @JvmField var isAch = false
    @JvmField var isConfirmed = false
    /**
     * Read only in onAvrpPaymentPlanPresented, where its monthly payment, duration and account or
     * card number feed the success message; nothing in this class assigns it.
     */
    @JvmField var planSetUpRequest: AvrpPayment.AvrpPlanSetUpRequest? = null
    private lateinit var billingAddressDetails: CMTextView
    private lateinit var tv_billing_address_layout: LinearLayout
    private lateinit var emailAddress: CMTextView
    private lateinit var email: CMTextView
    /**
     * Billing details copied from the arguments in init. They build the address text and decide
     * whether the address block is visible.
     */
    private var firstName: String? = null
    private var lastName: String? = null
    private var city: String? = null
    private var zipCode: String? = null
    private var state: String? = null
    private var addressLine1: String? = null
    private var addressLine2: String? = null
    @JvmField var isLoaded = false

    /**
     * Layout inflated for this fragment; init binds its views by id.
     */
    override fun getResourceId(): Int = R.layout.fragment_avrp_plan_payment_verification

    /**
     * Runs with the inflated view. The bindings must come first, because every later step and
     * listener writes to these lateinit views, which throw if read before they are assigned.
     */
    override fun init(view: View) {

        llViolations = view.findViewById(R.id.ll_violations)
        txtTotalDue = view.findViewById(R.id.txt_total_due)
        cardImage = view.findViewById(R.id.img_card)
        tcCardRoutingNumber = view.findViewById(R.id.tv_routing_number)
        tcCardName = view.findViewById(R.id.tv_card_name)
        tcCardNumber = view.findViewById(R.id.tv_card_number)
        cbConfirm = view.findViewById(R.id.cb_vrp_verification)
        submitButton = view.findViewById(R.id.btn_submit)
        billingAddressDetails = view.findViewById(R.id.tv_billing_address_details)
        tv_billing_address_layout = view.findViewById(R.id.tv_billing_address_layout)
        email = view.findViewById(R.id.email)
        emailAddress = view.findViewById(R.id.emailAddress)

        //set string constants
        email.text = StringResources.m("global_email_address")
        // Each label comes from StringResources by key, many with ":" appended, so the shown text
        // follows the loaded string table rather than the XML.
        view.findViewById<CMTextView>(R.id.tv_violation_label).text = StringResources.m("global_violation(s)").plus(":")
        view.findViewById<CMTextView>(R.id.toolbar_title).text = StringResources.m("vrp_title_verification")
        view.findViewById<CMTextView>(R.id.txt_info).text = StringResources.m("sufficient_confirmation_string1")
        view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_label).apply {
            text = StringResources.m("sufficient_confirmation_accountNumber")
            visibility = View.VISIBLE
        }
        view.findViewById<CMTextView>(R.id.tv_payment).text = StringResources.m("payment").plus(":")
        view.findViewById<CMTextView>(R.id.tv_account_balance_info_label).text = StringResources.m("sufficient_confirmation_account_info")
        view.findViewById<CMTextView>(R.id.tv_violation_resolution_plan_label).text = StringResources.m("violation_resolution_plan").plus(":")
        view.findViewById<CMTextView>(R.id.tv_initial_payment_amount_label).text = StringResources.m("initial_payment_amount").plus(":")
        view.findViewById<CMTextView>(R.id.tv_payment_plan_amount_label).text = StringResources.m("payment_plan_amount").plus(":")
        view.findViewById<CMTextView>(R.id.tv_monthly_payment_amount_label).text = StringResources.m("monthly_payment_amount").plus(":")
        view.findViewById<CMTextView>(R.id.tv_payment_duration_label).text = StringResources.m("payment_duration").plus(":")
        view.findViewById<CMTextView>(R.id.tv_day_of_payment_label).text = StringResources.m("day_of_payment").plus(":")
        view.findViewById<CMTextView>(R.id.txt_note).text = StringResources.m("vrp_verification_conifrm_message")
        view.findViewById<CMButton>(R.id.btn_submit).text = StringResources.m("pay_bill_submit_payment")
        view.findViewById<CMTextView>(R.id.btn_cancel).text = StringResources.m("global_cancel")

        // When arguments is null none of these assignments run, and every field keeps its null or
        // false default.
        arguments?.let {
            // The casts are to nullable types, so a missing key leaves the field null instead of
            // throwing.
            avrpSignInRequest = it.getSerializable("avrpReq") as AvrpSignInModel.AvrpSignInRequest?
            avrpResponse = it.getSerializable("avrpResponse") as AVRPResponse.AvrpResponse?
            selectedCards = it.getParcelable("selectedCardList")
            isAch = it.getBoolean("isACH")
            firstName = it.getString("first_name")
            it.getString("middle_name")
            lastName = it.getString("last_name")
            addressLine1 = it.getString("address_line1")
            addressLine2 = it.getString("address_line2")
            it.getString("contry")
            city = it.getString("city")
            state = it.getString("state")
            zipCode = it.getString("zip_code")
            it.getString("zip_code_plus")
            emailAddress.text = it.getString("emailReceipt")
        }
        // Displays the localized label, then ": $", then the plan's total due as received.
        txtTotalDue.text = StringResources.m("total_due")
            .plus(": $")
            .plus(avrpResponse?.resolutionPlanDetails?.totalDue)
        // The account number and both amounts come straight from the server's plan details, with
        // no formatting applied.
        view.findViewById<CMTextView>(R.id.tv_prepaid_account_number_value).text = avrpResponse?.resolutionPlanDetails?.accountNumber
        view.findViewById<CMTextView>(R.id.tv_initial_payment_amount).text = avrpResponse?.resolutionPlanDetails?.prePlanAmt
        view.findViewById<CMTextView>(R.id.tv_payment_plan_amount).text = avrpResponse?.resolutionPlanDetails?.planAmt
        // The monthly payment and the duration come from the user's sign-in request, not from the
        // server response.
        view.findViewById<CMTextView>(R.id.tv_monthly_payment_amount).text = avrpSignInRequest?.monthlyPayment
        view.findViewById<CMTextView>(R.id.tv_payment_duration).text = "${avrpSignInRequest?.paymentDuration} ${StringResources.m("months")}"

        // dayOption is 1-based: a dayOption of "2" selects dayOptionsList[1]. The !! requires the
        // request to hold a dayOption.
        view.findViewById<CMTextView>(R.id.tv_day_of_payment).text = avrpResponse?.resolutionPlanDetails?.dayOptionsList?.get(avrpSignInRequest?.dayOption?.toInt()!!-1)?.dayOptionText

        cbConfirm.text = StringResources.m("vrp_cb_message")
        // Couples submit to the checkbox: checking sets enabled and clickable to true and calls
        // the button's enable(), and unchecking does the reverse with disable().
        cbConfirm.setOnCheckedChangeListener { _, isChecked ->
            submitButton.apply {
                isEnabled = isChecked
                isClickable = isChecked
                if (isEnabled) enable()
                else disable()
            }
        }

        view.findViewById<CMButton>(R.id.btn_submit).setOnClickListener {

            var cardNumber: String? = ""
            var bankAccount = ""

            if (isAch) {
                cardNumber = selectedCards?.bankAccountNumber
                bankAccount = StringResources.m("bank_account")
            }
            else {
                cardNumber = selectedCards?.cardNumber
                bankAccount = StringResources.m("credit_card")
            }

            val last4 = if(cardNumber?.isNotEmpty() == true ){  cardNumber.substring(cardNumber.length-4) } else ""

            var displayInfo = "${StringResources.m("monthly_payment_amount")}: <b>${AppUtils.formatCurrency(avrpResponse?.resolutionPlanDetails?.planAmt)}</b>" +
                    "<br> ${StringResources.m("payment_duration")}: <b>${avrpSignInRequest?.paymentDuration} ${StringResources.m("months")}</b>" +
                    "<br>${StringResources.m("day_of_payment")}: <b>${avrpResponse?.resolutionPlanDetails?.dayOptionsList?.get(avrpSignInRequest?.dayOption?.toInt()!!-1)?.dayOptionText}</b>"+
                    "<br>"
            val listOfVannumbers = avrpResponse?.resolutionPlanDetails?.eligibleViolations ?: listOf()
            var vanNumbers = ""
            listOfVannumbers.forEach {
                vanNumbers += "<br>${StringResources.m("violation_number") ?: ""}: <b>${it.violationNumber}</b>"
            }

            val errorMesssage = "<br>" +
                    "${StringResources.m("vrp_plan_setup_success_message")}<br><br>".format(
                        AppUtils.formatCurrency(avrpResponse?.resolutionPlanDetails?.prePlanAmt),
                        bankAccount,
                        last4,
                        "${avrpResponse?.resolutionPlanDetails?.payPlanNumber}<br>",
                        "<font color='#477DF7'>-</font>"
                    ) +
                    "${StringResources.m("vrp_plan_setup_success_message2")}<br><br>" +
                    displayInfo +vanNumbers+
                    "<br>"
            val fragment= SuccessFragment()
            fragment.arguments = Bundle().apply {
                putBoolean("hideGreenBox",true)
                putString("msgTitle", StringResources.m("violation_resolution_plan_confirmation"))
                putString("msgSubTitle", errorMesssage)
                putString("btnTitle", StringResources.m("global_ok"))
                putString("From","avrp")
            }
            mActivity?.addFragment(R.id.frameLayout, fragment, "SuccessMsgFragment", true)

        }

        // Cancel pops the activity's fragment back stack, which returns to the previous screen
        // without sending anything.
        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }
        // Submit sends the plan to the server (PlanSetupClickListener); its answer opens the confirmation.
        submitButton.setOnClickListener(PlanSetupClickListener(this, 0))

        // The billing heading and address text are filled only when a saved method is present and
        // marked as the primary card.
        if (selectedCards!=null && selectedCards?.primaryCard == true) {
            view.findViewById<CMTextView>(R.id.tv_billing_address).text =
                StringResources.m("pptl_billing_address")

            if (addressLine2 != null && addressLine2 != ""){
                billingAddressDetails.text = StringBuilder()
                    .append(firstName)
                    .append(" ")
                    .append(lastName)
                    .append("\n" )
                    .append(addressLine1)
                    .append(",")
                    .append(addressLine2)
                    .append("\n" )
                    .append(city)
                    .append(", ")
                    .append(state)
                    .append(" ")
                    .append(zipCode)
            } else {
                billingAddressDetails.text = StringBuilder()
                    .append(firstName)
                    .append(" ")
                    .append(lastName)
                    .append("\n" )
                    .append(addressLine1)
                    .append("\n" )
                    .append(city)
                    .append(", ")
                    .append(state)
                    .append(" ")
                    .append(zipCode)
            }
        }

        // The block is hidden only when all seven fields are null or empty. Any non-empty field
        // keeps it visible, even when the address text above was not filled.
        if(firstName.isNullOrEmpty() &&
            lastName.isNullOrEmpty() &&
            addressLine1.isNullOrEmpty() &&
            addressLine2.isNullOrEmpty() &&
            city.isNullOrEmpty() &&
            state.isNullOrEmpty() &&
            zipCode.isNullOrEmpty()){
            tv_billing_address_layout.visibility = View.GONE
        }else{
            tv_billing_address_layout.visibility = View.VISIBLE
        }

        when {
            // Without a saved method, the details come straight from argument keys. For ACH these
            // are the bank type, the masked account number and the routing number; otherwise they
            // are the masked card number and the card type.
            selectedCards == null -> {
                if (isAch) {
                    cardImage.setImageResource(R.drawable.ic_bank)
                    tcCardRoutingNumber.visibility = View.VISIBLE
                    tcCardName.text = arguments?.getString("achBankAccountType")
                    tcCardNumber.text =
                        AppUtils.maskAccountNumber(arguments?.getString("achBankAccountNumber")
                            .toString())
                    tcCardRoutingNumber.text =
                        "${StringResources.m("routing_number")}: ${arguments?.getString("achRoutingNumber")}"
                } else {
                    // The card number is masked and shown only when the arguments hold
                    // "cardHolderNum"; otherwise the number view keeps its layout text.
                    if (arguments != null){
                        val mCardNumber = requireArguments().getString("cardHolderNum")
                        if (mCardNumber != null){
                            val encryptedCardString = AppUtils.maskAccountNumber(mCardNumber)
                            tcCardNumber.text = encryptedCardString
                        }
                    }
                    tcCardName.text = arguments?.get("cardType")?.toString()
                }
            }
        else -> {
                // With a saved method, the same views are filled from its bank or card fields. The
                // bank icon and the routing line appear only for ACH.
                if (isAch) {
                    cardImage.setImageResource(R.drawable.ic_bank)
                    tcCardRoutingNumber.visibility = View.VISIBLE
                    tcCardName.text = selectedCards?.bankAccountType
                    tcCardNumber.text =
                        AppUtils.maskAccountNumber(selectedCards?.bankAccountNumber.toString())
                    tcCardRoutingNumber.text =
                        "${StringResources.m("routing_number")}: ${selectedCards?.bankRoutingNumber}"
                } else {
                    val mCardNumber = selectedCards?.cardNumber.toString()
                    AppUtils.encryptWithRsa(mCardNumber)
                    // Only the masked form of the number reaches the screen; the card type comes
                    // from the saved method.
                    tcCardNumber.text = AppUtils.maskAccountNumber(mCardNumber)
                    tcCardName.text = selectedCards?.cardType
                }
            }
        }

        // Rows are inflated and appended in list order; if the plan has no violation list, nothing
        // is added.
        avrpResponse?.resolutionPlanDetails?.eligibleViolations?.let { violationList ->
            for (lastIndex in violationList.indices) {
                val violation = violationList[lastIndex]

                // Inflated without a parent, so the row takes llViolations' default layout
                // parameters when addView runs below.
                val inflatedViolationView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.avrp_violation_item, null)
                val violationNo = inflatedViolationView.findViewById<CMTextView>(R.id.txt_violationbill_number)
                val violationAmount =
                    inflatedViolationView.findViewById<CMTextView>(R.id.txt_violationbill_amount)
                val violationStatus = inflatedViolationView.findViewById<CMTextView>(R.id.txt_status)
                val imgUpArrow =
                    inflatedViolationView.findViewById<CMImageView>(R.id.img_up_arrow)
                val imgDownArrow =
                    inflatedViolationView.findViewById<CMImageView>(R.id.img_down_arrow)
                val llThirdView =
                    inflatedViolationView.findViewById<LinearLayout>(R.id.ll_pay_violation_bill)
                val violationbillLayout =
                    inflatedViolationView.findViewById<LinearLayout>(R.id.violation_bill_layout)
                val txtTotalBilledValue =
                    inflatedViolationView.findViewById<CMTextView>(R.id.txt_total_billed_value)
                val txtBillDateValue =
                    inflatedViolationView.findViewById<CMTextView>(R.id.txt_bill_date_value)
                val txtTimeBillValue =
                    inflatedViolationView.findViewById<CMTextView>(R.id.txt_time_value)
                val txtToolBillValue =
                    inflatedViolationView.findViewById<CMTextView>(R.id.txt_toll_amount_value)
                val txtFeeValue = inflatedViolationView.findViewById<CMTextView>(R.id.txt_fee_value)
                val txtNsfFee = inflatedViolationView.findViewById<CMTextView>(R.id.txt_nsf_fee_value)
                // The detail-section labels are set from StringResources, in the same way as the
                // screen labels in init.
                inflatedViolationView.findViewById<CMTextView>(R.id.txt_violation_bill_total_billed).text =
                    StringResources.m("violation_total_billed")
                inflatedViolationView.findViewById<CMTextView>(R.id.txt_bill_date).text =
                    StringResources.m("violation_bill_date")
                inflatedViolationView.findViewById<CMTextView>(R.id.txt_time).text =
                    StringResources.m("global_time")
                inflatedViolationView.findViewById<CMTextView>(R.id.txt_toll_amount).text =
                    StringResources.m("pay_bill_toll_amount")
                inflatedViolationView.findViewById<CMTextView>(R.id.txt_fee).text =
                    StringResources.m("pay_bill_fee")
                val txtNsfFeeHeader = inflatedViolationView.findViewById<CMTextView>(R.id.txt_nsf_fee)
                txtNsfFeeHeader.text =
                    StringResources.m("pay_bill_nsf_fee")
                // Tapping the row header toggles the detail section through ViewUtils, which is
                // given both arrow images so they switch along with it.
                violationbillLayout
                    .setOnClickListener {
                        ViewUtils.animateAndExpandOrCollapseView(
                            llThirdView,
                            imgUpArrow,
                            imgDownArrow
                        )
                    }


                // The header shows the violation number and the status exactly as received.
                violationNo.text = violation.violationNumber
                violationStatus.text = violation.status

                // Negative amounts are shown without the sign, in parentheses
                if (violation.amountDue != null &&  violation.amountDue!!.contains("-",false)) {
                    // A dash anywhere in the string selects this branch, and every dash is
                    // removed. For example, "-12.50" is formatted from "12.50" and wrapped in
                    // parentheses.
                    violationAmount.text =
                        ("(" + AppUtils.formatCurrency(
                            violation.amountDue?.replace(
                                "-",
                                ""
                            )
                        ) + ")")

                } else {
                    violationAmount.text =
                        AppUtils.formatCurrency(violation.amountDue)

                }

                // The total billed detail formats the raw amountDue, so it keeps the sign that the
                // summary row drops.
                txtTotalBilledValue.text =
                    AppUtils.formatCurrency(violation.amountDue)
                txtToolBillValue.text =
                    AppUtils.formatCurrency(violation.tollAmount)
                txtFeeValue.text =
                    AppUtils.formatCurrency(violation.feeAmount)
                llViolations.addView(inflatedViolationView)
            }
        }
    }

    override fun onResume() {
        // Replaces the primary clip with a plain-text clip of two spaces, so whatever was copied
        // earlier is no longer on the clipboard while this screen is shown.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)
        super.onResume()
    }

    override fun onPause() {
        // Repeats the overwrite as the screen leaves the foreground, so text copied while it was
        // visible does not stay on the clipboard.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)
        super.onPause()
    }

    override fun onDestroy() {
        // Last overwrite before the fragment goes away, covering anything copied after the final
        // pause.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)
        super.onDestroy()
    }

    /**
     * Builds the success message from planSetUpRequest and the loaded plan details and shows it in
     * a SuccessFragment; the response adds only the reference number.
     */
    override fun onAvrpPaymentPlanPresented(response: AvrpPayment.AvrpPaymentPlanResponse) {
        // For ACH the bank account number is used, and otherwise the card number; only its last
        // four characters reach the message.
        val paymentType = if(isAch){planSetUpRequest?.bankAccountNumber.toString()}else{
            planSetUpRequest?.cccardNumber.toString()
        }
        // Localized payment-type label, which falls back to an empty string when stringsJson is
        // null.
        val payment = if(isAch){StringResources.stringsJson?.optString("bank_account") ?: ""}else{
            StringResources.stringsJson?.optString("credit_card") ?: ""
        }
        val eligibleViolations = avrpResponse?.resolutionPlanDetails.let {
                                                        it?.eligibleViolations
                                                            }
        var violationNumbers = ""
        // Each eligible violation adds "<br>label: <b>number</b>", so two violations give two
        // lines. The !! requires the list to be present.
        eligibleViolations!!.forEach {
            val violationNumberWithoutDashes = StringResources.stringsJson?.optString("violation_number") ?: ""
            violationNumbers += "<br>$violationNumberWithoutDashes: <b>${it.violationNumber.toString()}</b>"
        }
        // Monthly payment and duration come from planSetUpRequest, while the day text uses the
        // same 1-based dayOption lookup as init.
        val monthlyPayment = "<br>${StringResources.m("monthly_payment_amount")+": <b>${AppUtils.formatCurrency(planSetUpRequest?.monthlyPayment)}</b>"}"
        val paymentDuartion = "<br>${StringResources.m("payment_duration")+": <b>${planSetUpRequest?.paymentDuration} ${StringResources.m("months")}</b>"}"
        val dayPayment = "<br>${StringResources.m("day_of_payment")+": <b>${avrpResponse?.resolutionPlanDetails?.dayOptionsList?.get(avrpSignInRequest?.dayOption?.toInt()!!-1)?.dayOptionText}</b>"}<br>"

         // The template takes five arguments in this order: the formatted pre-plan amount, the
         // payment label, the last four digits, the plan number with a line break, and the
         // reference number in a colored font tag, or "-" when the response has none. The summary
         // lines, the violation numbers and the second success message follow.
         val errorMesssage = "<br>" + StringResources.m("vrp_plan_setup_success_message").format(
                        AppUtils.formatCurrency(avrpResponse?.resolutionPlanDetails?.prePlanAmt),
                        payment,
                        if (paymentType.isNotEmpty()) paymentType.substring(paymentType.length-4) else "",
                        "${avrpResponse?.resolutionPlanDetails?.payPlanNumber}<br>",
                        "<font color='#477DF7'>${response.refrenceNumber ?: "-"}</font>"
                    )+
                    "</b>"+monthlyPayment+paymentDuartion+dayPayment+violationNumbers+
                    "<br><br>"+StringResources.m("vrp_plan_setup_success_message2")

            StringResources.m("global_payment_resolution_confirmation")
            val fragment= SuccessFragment()
            val title = StringResources.m("violation_resolution_plan_confirmation")
            // The HTML summary goes under msgSubTitle, next to the localized title, the OK label,
            // "From" set to "avrp" and hideGreenBox set to true.
            fragment.arguments = Bundle().apply {
                putBoolean("hideGreenBox",true)
                putString("msgTitle", title)
                putString("msgSubTitle", errorMesssage)
                putString("btnTitle", StringResources.m("global_ok"))
                putString("From","avrp")
            }
            // Adds the success screen into frameLayout under the tag "SuccessMsgFragment"; nothing
            // happens if mActivity is null.
            mActivity?.addFragment(R.id.frameLayout, fragment, "SuccessMsgFragment", true)
    }

    /**
     * Error responses are passed unchanged to mActivity's showErrorResponse, and nothing is shown
     * if mActivity is null.
     */
    override fun onInvoiceError(responce: NzError.ErrorResponce) {
        mActivity?.showErrorResponse(responce)
    }
}
