/*
 * Shows a read-only confirmation screen for a violation payment-plan payment and carries the
 * payment through to a success screen. init copies the arguments bundle into the public fields,
 * fills in the plan number, amount and billing address, and picks the payment-method views from
 * the ACH, PayPal, Google Pay and check-scan flags. Submit and cancel clicks go to
 * VerificationClickListener. Callbacks from PaymentBaseFragment continue the flow: a PayPal token
 * launches PaypalLaunchActivity through resultLauncher, returned intents carrying a token fill
 * PaymentMethodFragment's shared billing fields before generateGooglePayToken, onPaymentStatusB
 * submits the stored fields, and the success callbacks replace this screen with a SuccessFragment.
 * The clipboard is overwritten on resume, pause and destroy.
 */
package unnamed

import unnamed.PaymentBaseFragment
import android.annotation.SuppressLint
import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf

import com.rentatro.apollo.ui.CMButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

class AvrpVerificationFragment : PaymentBaseFragment() {

    @JvmField var cellPhone: String? = null
    @JvmField var checkScanDetails: CheckPaymentValidation.PresentationModel? = null
    @JvmField var ccSecurityCode: String? = null
    @JvmField var firstName: String? = null
    @JvmField var middleName: String? = null
    @JvmField var lastName: String? = null
    @JvmField var city: String? = null
    @JvmField var zipCode: String? = null
    @JvmField var state: String? = null
    @JvmField var country: String? = null
    @JvmField var expMonth: String? = null
    @JvmField var expYear: String? = null
    @JvmField var cardType: String? = null

    @JvmField var contactEmail: String? = null
    @JvmField var currentPhoneNumber: String? = null
    private var planId: String? = null
    /**
     * Both lists are passed unchanged to the two submit calls in onPaymentStatusB.
     */
    @JvmField var paymentPlanList: ViolationPaymentPlanModel.ViolationPaymentPlanList? = null
    @JvmField var resolutionPlanList: ViolationPaymentPlanModel.ViolationResolutionPlanList? = null

    /**
     * These start as empty lists, but init replaces them with the bundle's parcelable lists. They
     * become null when the bundle lacks those keys.
     */
    @JvmField var violationPlans: ArrayList<Parcelable>? = ArrayList()
    @JvmField var violationResPlans: ArrayList<Parcelable>? = ArrayList()
    @JvmField var amountDue: String? = null
    @JvmField var addressLine1: String? = null
    @JvmField var addressLine2: String? = null
    @JvmField var email: String? = null
    @JvmField var fromTollViolation: String? = null
    /**
     * These defaults stay in place only when the arguments are null. Otherwise init overwrites
     * most of them with getString, which returns null for a missing key.
     */
    @JvmField var landPhone: String? = ""
    @JvmField var achAccountType: String? = ""
    @JvmField var achAccountNumber: String? = ""
    @JvmField var achRoutingNumber: String? = ""
    @JvmField var cardHolderNum: String? = ""
    /**
     * saveCardFlag defaults to "N" but is replaced by the bundle value. A null value reaches the
     * submit call as "" through orEmpty.
     */
    @JvmField var saveCardFlag: String? = "N"
    @JvmField var surveyOptIn: String? = ""
    @JvmField var vehicleOwnerName: String? = ""
    @JvmField var planSelectedOption: String? = ""
    @JvmField var cardRowId: String? = ""
    /**
     * The flags are nullable Booleans and are always tested with == true, so a null flag acts like
     * false.
     */
    @JvmField var isAch: Boolean? = false
    @JvmField var isPayPal: Boolean? = false
    @JvmField var isCheckScan: Boolean? = false
    @JvmField var isGooglePay: Boolean? = false
    /**
     * fromSignUpSave is read only through isFromSignUpSaveTrue. init defaults it to true when the
     * "FromSignUpSave" key is absent.
     */
    private var fromSignUpSave: Boolean? = false
    @JvmField var isFromLoginViolations: Boolean? = false

    /**
     * yesFlag is passed as the first argument to both submit calls in onPaymentStatusB.
     */
    @JvmField val yesFlag = "Y"
    /**
     * These view references are bound in init. Reading any of them before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var tv_billing_address_layout: LinearLayout
    private lateinit var paymentAmountValue: CMTextView
    private lateinit var tvRoutingNumber: CMTextView
    private lateinit var planIdNumber: CMTextView
    private lateinit var billingAddressDetails: CMTextView
    private lateinit var paymentMethodValue: CMTextView
    private lateinit var tvCardName: CMTextView
    private lateinit var tvCardNumber: CMTextView
    private lateinit var cardImage: ImageView
    private lateinit var ll_paymentMethod: RelativeLayout
    private lateinit var ll_cardViewPayment: CardView
    private lateinit var ll_cardLayout: LinearLayout
    /**
     * Returns the layout resource that the base class uses for this screen.
     */
    override fun getResourceId(): Int = R.layout.fragment_avrp_verification

    /**
     * init binds the views, sets every label from StringResources, then loads the arguments.
     * Binding must come first, because the display code at the end of init writes into the
     * lateinit views.
     */
    @SuppressLint("SetTextI18n")
    override fun init(view: View) {
        // isGooglePay is reset first, so it stays false when there are no arguments and no earlier
        // value carries over.
        isGooglePay = false
        val llViolations = view.findViewById<LinearLayout>(R.id.ll_violations)
        val txtInfo = view.findViewById<CMTextView>(R.id.txt_info)
        val linearLayout = view.findViewById<LinearLayout>(R.id.ll_cc_checkout)
        cardImage = view.findViewById(R.id.img_card)
        tvCardName = view.findViewById(R.id.tv_card_name)
        tvCardNumber = view.findViewById(R.id.tv_card_number)
        paymentAmountValue = view.findViewById(R.id.tv_payment_edit)
        billingAddressDetails = view.findViewById(R.id.tv_billing_address_details)
        val btnSubmit = view.findViewById<CMButton>(R.id.btn_submit)
        val btnCancel = view.findViewById<CMTextView>(R.id.btn_cancel)
        tvRoutingNumber = view.findViewById(R.id.tv_routing_number)
        planIdNumber = view.findViewById(R.id.tv_violation_edit)
        ll_paymentMethod = view.findViewById(R.id.payment_method_layout)
        paymentMethodValue = view.findViewById(R.id.tv_payment_method_value)
        ll_cardViewPayment = view.findViewById(R.id.layout_vehicle_item)
        ll_cardLayout = view.findViewById(R.id.ll_cc_checkout)
        tv_billing_address_layout = view.findViewById(R.id.tv_billing_address_layout)
        view.findViewById<CMTextView>(R.id.tv_payment_method_text).text =
            StringResources.getString("payment_methods")
        if (cardHolderNum != null && cardHolderNum?.length!! >= 4) {
            cardHolderNum?.substring(cardHolderNum?.length!! - 4)
        }
        // Both buttons share one listener class. Code 0 is the submit button and code 1 is the
        // cancel button.
        view.findViewById<CMButton>(R.id.btn_submit).setOnClickListener(VerificationClickListener(this, 0))
        view.findViewById<CMTextView>(R.id.btn_cancel).setOnClickListener(VerificationClickListener(this, 1))

        view.findViewById<CMButton>(R.id.btn_submit).text = StringResources.getString("globaL_submit")
        view.findViewById<CMTextView>(R.id.btn_cancel).text = StringResources.getString("global_cancel")
        view.findViewById<CMTextView>(R.id.txt_info).text = StringResources.getString("avrp_ver_text_info")
        view.findViewById<CMTextView>(R.id.tv_violation_label).text =
            StringResources.getString("avrp_ver_paymentplan_number")
        view.findViewById<CMTextView>(R.id.tv_account_balance_info_label).text =
            StringResources.getString("avrp_ver_payment_information")
        view.findViewById<CMTextView>(R.id.tv_payment).text =
            StringResources.getString("avrp_ver_payment_amount")
        view.findViewById<CMTextView>(R.id.tv_violation_resolution_plan_label).text =
            StringResources.getString("pptl_billing_address")
        view.findViewById<CMTextView>(R.id.toolbar_title).text =
            StringResources.getString("pptl_payment_verification")

        // With null arguments, every field keeps its default, and the display steps below run on
        // those defaults.
        if (arguments != null) {
            // getBoolean returns false for a missing key, so each payment-type flag is false
            // unless the caller set it.
            isAch = true == requireArguments().getBoolean("isACH")
            isPayPal = true == requireArguments().getBoolean("isPayPal")
            isCheckScan = true == requireArguments().getBoolean("isCheckScan")
            isGooglePay = true == requireArguments().getBoolean("isGooglePay")
            surveyOptIn = requireArguments().getString("surveyOptIn")
            requireArguments().getString("chargeBackFlag")
            requireArguments().getString("chargeBackMsg")
            requireArguments().getString("achChargeBackFlag")
            firstName = requireArguments().getString("first_name")
            middleName = requireArguments().getString("middle_name")
            lastName = requireArguments().getString("last_name")
            addressLine1 = requireArguments().getString("address_line1")
            addressLine2 = requireArguments().getString("address_line2")
            country = requireArguments().getString("contry")
            city = requireArguments().getString("city")
            state = requireArguments().getString("state")
            cardType = requireArguments().getString("cardType")
            cardHolderNum = requireArguments().getString("cardHolderNum")
            ccSecurityCode = requireArguments().getString("ccsecurityCode")
            expMonth = requireArguments().getString("ccexpMonth")
            expYear = requireArguments().getString("ccexpYear")
            zipCode = requireArguments().getString("zip_code")
            requireArguments().getString("zip_code_plus")
            cellPhone = requireArguments().getString("cell_phone")
            email = requireArguments().getString("email")
            landPhone = requireArguments().getString("land_phone")
            vehicleOwnerName = requireArguments().getString("vehicleOwnerName")
            // contactEmail and email are both read from the same "email" key, so they start out
            // equal.
            contactEmail = requireArguments().getString("email")
            currentPhoneNumber = requireArguments().getString("currentPhoneNumber")
            achAccountType = requireArguments().getString("achBankAccountType")
            achAccountNumber = requireArguments().getString("achBankAccountNumber")
            achRoutingNumber = requireArguments().getString("achRoutingNumber")
            requireArguments().getString("achRetypeAccountNumber")
            amountDue = requireArguments().getString("amountDue")
            planId = requireArguments().getString("planIdNumber")
            planSelectedOption = requireArguments().getString("planSelectedOption")
            saveCardFlag = requireArguments().getString("saveCardFlag")
            // isFromLoginViolations falls back to false, whereas fromSignUpSave below falls back
            // to true.
            isFromLoginViolations = requireArguments().getBoolean("isFromLoginViolations", false)
            violationPlans = requireArguments().getParcelableArrayList("violationPlanList")
            violationResPlans = requireArguments().getParcelableArrayList("violationResPlanList")
            // The parcelable is cast to the nullable model type. A missing entry stays null, but
            // an entry of another type throws ClassCastException.
            checkScanDetails =
                requireArguments().getParcelable<Parcelable>("checkScanImageDetails") as CheckPaymentValidation.PresentationModel?
            requireArguments().getParcelableArrayList<Parcelable>("violationList")
            fromSignUpSave = requireArguments().getBoolean("FromSignUpSave", true)
            fromTollViolation = requireArguments().getString("fromTollViolation")
            cardRowId = requireArguments().getString("cardRowId")
        }
        // The plan number is shown exactly as received.
        planIdNumber.text = planId
        paymentAmountValue.text = AppUtils.formatCurrency(amountDue)
        // The second address line is added after a comma with no space. For example, "Ann", "Lee",
        // "12 Main St", "Apt 4", "Trenton", "NJ", "08608" gives "Ann Lee", then "12 Main St,Apt
        // 4", then "Trenton, NJ 08608" on three lines.
        if (addressLine2 != null && addressLine2 != "") {
            billingAddressDetails.text = "$firstName $lastName\n$addressLine1," + addressLine2 + "\n" + city + ", " + state + " " + zipCode
        } else {
            billingAddressDetails.text =
                "$firstName $lastName\n$addressLine1" + "\n" + city + ", " + state + " " + zipCode
        }
        // The address section is hidden only when all seven parts are null or empty. A single
        // non-empty part keeps it visible.
        if (firstName.isNullOrEmpty() && lastName.isNullOrEmpty() && addressLine1.isNullOrEmpty() && addressLine2.isNullOrEmpty() &&
            city.isNullOrEmpty() && state.isNullOrEmpty() && zipCode.isNullOrEmpty()
        ) {
            tv_billing_address_layout.visibility = GONE
        } else {
            tv_billing_address_layout.visibility = VISIBLE
        }

        // The ACH branch reads the bank values straight from the arguments, not from the fields.
        // It shows a bank icon, the account type, the masked account number and a routing-number
        // line.
        if (isAch == true) {
            cardImage.setImageResource(R.drawable.ic_bank)
            cardImage.visibility = VISIBLE
            ll_cardViewPayment.visibility = VISIBLE
            tvRoutingNumber.visibility = VISIBLE
            ll_cardLayout.visibility = VISIBLE
            tvCardName.text = arguments?.getString("achBankAccountType")
            tvCardNumber.text =
                AppUtils.maskAccountNumber(arguments?.getString("achBankAccountNumber").toString())
            tvRoutingNumber.text =
                StringResources.getString("routing_number") + ": " + arguments?.getString("achRoutingNumber")
        } else {
            // The card branch shows the masked card number only when "cardHolderNum" is present,
            // and uses the "cardType" argument as the card name.
            ll_cardViewPayment.visibility = VISIBLE
            ll_cardLayout.visibility = VISIBLE
            arguments?.getString("cardHolderNum")?.let { cardHolderNum ->
                val maskedCardNum: String = AppUtils.maskAccountNumber(cardHolderNum)
                tvCardNumber.text = maskedCardNum
            }
            tvCardName.text = arguments?.get("cardType").toString()
        }
        // The order of these checks sets precedence when several flags are true: PayPal wins over
        // Google Pay, which wins over check scan. Each of them hides the card layout chosen above
        // and shows the method-name row instead. When none is set, the ACH or card view stays as
        // configured.
        if (isPayPal == true) {
            ll_paymentMethod.visibility = VISIBLE
            ll_cardLayout.visibility = GONE
            paymentMethodValue.text = StringResources.getString("avrp_paypal")
        } else if (isGooglePay == true) {
            ll_paymentMethod.visibility = VISIBLE
            ll_cardLayout.visibility = GONE
            paymentMethodValue.text = StringResources.getString("global_gpay")
        } else if (isCheckScan == true) {
            ll_paymentMethod.visibility = VISIBLE
            ll_cardLayout.visibility = GONE
            paymentMethodValue.text = StringResources.getString("avrp_check")
        }
    }

    /**
     * Nothing happens without an activity, a token and a non-empty amount due. Otherwise the token
     * is stored in ActionCodes.paypalToken and sent with the amount to PaypalLaunchActivity.
     * Launching through resultLauncher routes its result to the callback registered below.
     */
    override fun onPaypalTokenPresented(model: PaypalTokenModel.PresentationModel) {
        if (mActivity != null && model.token != null) {
            if (!amountDue.isNullOrEmpty()) {
                ActionCodes.paypalToken = model.token
                val intent = Intent(activity, PaypalLaunchActivity::class.java).putExtra(
                    "paypalClientToken",
                    model.token
                ).putExtra("paypalAmount", AppUtils.stripCurrencySymbols(amountDue!!))
                resultLauncher.launch(intent)
            }
        }
    }

    /**
     * isGooglePay is set to true before submitting. Each string field passes through orEmpty, so a
     * null field arrives as "". The amount loses only its "$" characters, so "$1,025.00" becomes
     * "1,025.00" and the comma stays.
     */
    override fun onPaymentStatusB(response: String?) {
        isGooglePay = true
        // The account-violation submit is chosen only when fromTollViolation equals
        // "violationLogin" exactly, including case, because the second argument to equals turns
        // off ignoreCase. Any other value, null included, uses submitViolationPaymentPlan.
        if (fromTollViolation?.let { it.equals("violationLogin", false) } == true) {
            submitAccountViolationPayment(
                yesFlag,
                (amountDue?.replace("$", "", false)).orEmpty(),
                planSelectedOption.orEmpty(),
                addressLine1.orEmpty(),
                addressLine2.orEmpty(),
                city.orEmpty(),
                firstName.orEmpty(),
                lastName.orEmpty(),
                middleName.orEmpty(),
                state.orEmpty(),
                zipCode.orEmpty(),
                response.orEmpty(),
                cardType.orEmpty(),
                "0",
                "0",
                "0",
                cellPhone.orEmpty(),
                country.orEmpty(),
                email.orEmpty(),
                null,
                contactEmail.orEmpty(),
                currentPhoneNumber.orEmpty(),
                resolutionPlanList,
                paymentPlanList,
                ""
            )
        } else {
            // This path passes more of the stored data than the account path: vehicle owner, land
            // phone, save-card flag, login-violations flag and survey opt-in. Its argument order
            // also differs, with planSelectedOption moved after email.
            submitViolationPaymentPlan(
                yesFlag,
                (amountDue?.replace("$", "", false)).orEmpty(),
                addressLine1.orEmpty(),
                addressLine2.orEmpty(),
                city.orEmpty(),
                firstName.orEmpty(),
                lastName.orEmpty(),
                middleName.orEmpty(),
                state.orEmpty(),
                zipCode.orEmpty(),
                response.orEmpty(),
                cardType.orEmpty(),
                "0",
                "0",
                "0",
                cellPhone.orEmpty(),
                country.orEmpty(),
                email.orEmpty(),
                planSelectedOption.orEmpty(),
                paymentPlanList,
                vehicleOwnerName.orEmpty(),
                landPhone.orEmpty(),
                contactEmail.orEmpty(),
                currentPhoneNumber.orEmpty(),
                saveCardFlag.orEmpty(),
                isFromLoginViolations,
                surveyOptIn.orEmpty(),
                resolutionPlanList
            )
        }
    }

    /**
     * A null or empty response counts as a failure and shows the activity's payment error. Any
     * other response is used as the text highlighted in the success message.
     */
    override fun onPaymentCompleted(response: String?, cardTye: String) {
        if (response == null || response == "") {
            mActivity?.showPaymentError()
        } else {
            // isChatEnabled is set to true only around onBackPressed. This lets the back press pop
            // this screen before the success fragment is added, and leaves the flag false
            // afterwards.
            mActivity?.isChatEnabled = true
            mActivity?.onBackPressed()
            mActivity?.isChatEnabled = false
            val successMsgFragment = SuccessFragment()
            // The success arguments mark the source as "AVRPVerifications" and the screen as
            // "payment_success". The subtitle wraps the response in a colored font tag inside the
            // "avrp_payment_success1" template.
            successMsgFragment.arguments = bundleOf(
                Pair("hideGreenBox", true),
                Pair(
                    "msgTitle",
                    StringResources.getString("payment_successful")
                ),
                Pair(
                    "msgSubTitle",
                    if (!(fromTollViolation?.let {
                            it.equals(
                                "Home",
                                false
                            )
                        } == true) &&
                        !(fromTollViolation?.let {
                            it.equals(
                                "Transaction",
                                false
                            )
                        } == true)
                    ) {
                        // Every branch of the Home/Transaction and sign-up checks formats the same
                        // template with the same response. For example, with a template of
                        // "Confirmation %s", the response "ABC123" produces "Confirmation <font
                        // color=...>ABC123</font>" whatever fromTollViolation holds.
                        if (isFromSignUpSaveTrue()) String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                        ) else String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                        )
                    } else {
                        String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                        )
                    }
                ), Pair(
                    "btnTitle",
                    StringResources.getString("global_ok")
                ), Pair("From", "AVRPVerifications"),
                Pair("success_screen", "payment_success")
            )
            if (!(fromTollViolation?.let { it.equals("Home", false) } == true) && !(fromTollViolation?.let {
                    it.equals(
                        "Transaction",
                        false
                    )
                } == true)
            ) {
                // The same text also goes into subTitleOverride, so it is set both as an argument
                // and directly on the fragment.
                if (isFromSignUpSaveTrue()) successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                    )
                else successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                    )
            } else {
                successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>$response</font>"
                    )
            }
            // MainActivity shows the success fragment through showDetailsFragment. Any other host
            // activity adds it into R.id.frameLayout under the same tag.
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).showDetailsFragment(
                    successMsgFragment,
                    "SuccessMsgFragment",
                    true
                )
            } else {
                mActivity?.addFragment(
                    R.id.frameLayout,
                    successMsgFragment,
                    "SuccessMsgFragment",
                    true
                )
            }
        }
    }

    /**
     * Only the empty string stops this path. Any other value, null included, closes this screen
     * and opens the success fragment.
     */
    override fun onPaypalOrCheckScanPaymentSuccess(it: String?) {
        if (it != "") {
            mActivity?.isChatEnabled = true
            mActivity?.onBackPressed()
            mActivity?.isChatEnabled = false
            val successMsgFragment = SuccessFragment()
            // These arguments match onPaymentCompleted, except that "From" carries
            // fromTollViolation instead of a fixed source name.
            successMsgFragment.arguments = bundleOf(
                Pair("hideGreenBox", true),
                Pair(
                    "msgTitle",
                    StringResources.getString("payment_successful")
                ),
                Pair(
                    "msgSubTitle",
                    if (!(fromTollViolation?.let {
                            it.equals(
                                "Home",
                                false
                            )
                        } == true) &&
                        !(fromTollViolation?.let {
                            it.equals(
                                "Transaction",
                                false
                            )
                        } == true)
                    ) {
                        // As in onPaymentCompleted, every branch yields the same template filled
                        // with the highlighted response.
                        if (isFromSignUpSaveTrue()) String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                        ) else String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                        )
                    } else {
                        String.format(
                            StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                        )
                    }
                ), Pair(
                    "btnTitle",
                    StringResources.getString("global_ok")
                ), Pair("From", fromTollViolation),
                Pair("success_screen", "payment_success")
            )
            if (!(fromTollViolation?.let { it.equals("Home", false) } == true) && !(fromTollViolation?.let {
                    it.equals(
                        "Transaction",
                        false
                    )
                } == true)
            ) {
                // subTitleOverride receives the same formatted text as the msgSubTitle argument.
                if (isFromSignUpSaveTrue()) successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                    )
                else successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                    )
            } else {
                successMsgFragment.subTitleOverride =
                    String.format(
                        StringResources.getString("avrp_payment_success1"), "<font color='#477DF7'>${it}</font>"
                    )
            }

            // The success fragment is placed exactly as in onPaymentCompleted, depending on
            // whether the host is MainActivity.
            if (mActivity is MainActivity) {
                (mActivity as MainActivity).showDetailsFragment(
                    successMsgFragment,
                    "SuccessMsgFragment",
                    true
                )
            } else {
                mActivity?.addFragment(
                    R.id.frameLayout,
                    successMsgFragment,
                    "SuccessMsgFragment",
                    true
                )
            }
        }
    }

    /**
     * A failed PayPal or check-scan payment only pops this screen. No error is shown here.
     */
    override fun onPaypalOrCheckScanPaymentFailed() {
        mActivity?.onBackPressed()
    }

    /**
     * A null fromSignUpSave counts as false.
     */
    private fun isFromSignUpSaveTrue(): Boolean  {
        return  this@AvrpVerificationFragment.fromSignUpSave == true
    }

    /**
     * This handler also receives the results that resultLauncher forwards with request code 500.
     * The request code and result code are not examined, and only the presence of a token in the
     * data decides the path.
     */
    @Suppress("DEPRECATION")
    @SuppressLint("GestureBackNavigation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PaymentsUtil pulls the token out of the returned intent. Both the data and the token
        // must be non-null before the billing details are copied.
        val token = PaymentsUtil.getTokenFromIntent(data)
        if (data != null && token != null) {
            val paymentInfo = PaymentsUtil.getInfoFromIntent(data)
            // With org.json, optString yields "" for a missing key, so these blocks run whenever
            // paymentInfo is non-null. Card digits "1234" become "************1234".
            paymentInfo?.optString("cardDetails")?.let { cardDetails ->
                PaymentMethodFragment.accountNumberMasked = "************$cardDetails"
            }
            // The card network is written both to PaymentMethodFragment's shared field and to this
            // fragment's cardType, which onPaymentStatusB later submits.
            paymentInfo?.optString("cardNetwork")?.let { cardNetwork ->
                PaymentMethodFragment.cardType = cardNetwork
                cardType = cardNetwork
            }

            paymentInfo?.optJSONObject("billingAddress")?.let { jsonObject ->
                jsonObject.optString("name").run {
                    // The name is split on single spaces, and only the first two words are used.
                    // "Ann Marie Lee" gives first name "Ann" and last name "Marie". A name already
                    // stored and non-empty is kept.
                    val name = this.split(" ")
                    if (name.size > 1) {
                        PaymentMethodFragment.firstName =
                            PaymentMethodFragment.firstName.takeIf { !it.isNullOrEmpty() } ?: name[0]
                        PaymentMethodFragment.lastName =
                            PaymentMethodFragment.lastName.takeIf { !it.isNullOrEmpty() } ?: name[1]
                    } else {
                        // A single-word name goes whole into the first name, and the last name is
                        // left unchanged.
                        PaymentMethodFragment.firstName =
                            PaymentMethodFragment.firstName.takeIf { !it.isNullOrEmpty() } ?: jsonObject.optString("name")
                    }
                }
                // Address, city and state are upper-cased, but the postal code is copied as is.
                PaymentMethodFragment.addressLine1 = jsonObject.optString("address1").uppercase()
                PaymentMethodFragment.addressLine2 = jsonObject.optString("address2").uppercase()
                // Only "US" and "CA" are mapped, to "USA" and "CAN". Any other country code leaves
                // the previous shared country value in place.
                if (jsonObject.optString("countryCode").uppercase() == "US")
                    PaymentMethodFragment.country = "USA"
                if (jsonObject.optString("countryCode").uppercase() == "CA")
                    PaymentMethodFragment.country = "CAN"
                PaymentMethodFragment.city = jsonObject.optString("locality").uppercase()
                PaymentMethodFragment.state = jsonObject.optString("administrativeArea").uppercase()
                PaymentMethodFragment.zipCode = jsonObject.optString("postalCode")
                // zipCodePlus is cleared, because the returned address supplies only a postal
                // code.
                PaymentMethodFragment.zipCodePlus = null
            }

            // The return skips the back navigation below, so a successful token keeps this screen
            // open while it is processed.
            generateGooglePayToken(token)
            return
        }
        // When no token came back, the screen is left through onBackButtonClicked, but only if
        // PaymentMethodFragment.hideContactFields is set.
        if (PaymentMethodFragment.hideContactFields) onBackButtonClicked()
    }

    /**
     * The primary clip is replaced with two spaces labeled "simple text", so text copied earlier
     * is not left in the clipboard once this screen is destroyed.
     */
    override fun onDestroy() {
        // Clear called here...
        val clipboard = context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)
        super.onDestroy()
    }

    /**
     * The same overwrite runs when the screen pauses, before the base class's onPause.
     */
    override fun onPause() {

        val clipboard = context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)
        super.onPause()

    }

    /**
     * The same overwrite runs again on resume, before the base class's onResume.
     */
    override fun onResume() {
        // Clear called here...
        val clipboard = context?.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData = ClipData.newPlainText("simple text", "  ")
        clipboard.setPrimaryClip(clip)

        super.onResume()
    }

    /**
     * Registered as a property initializer so registration happens before the fragment is created,
     * as the activity result API requires. OK and CANCELED go to onActivityResult, which
     * ignores the request code 500; PayPal's approval (code 2) goes to MultiTaskDispatcher kind 0.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == RESULT_OK) {
            // Handle the successful result here
            if (result != null) {
                // The result data is forwarded so that onActivityResult can look for a payment
                // token in it.
                onActivityResult(500, RESULT_OK, result.data)
            }
        } else if (result.resultCode == RESULT_CANCELED) {
            // Handle any canceled result here
            if (result != null) {
                // Canceled results take the same path. Without a token, onActivityResult may
                // navigate back through hideContactFields.
                onActivityResult(500, RESULT_CANCELED, result.data)
            }
        } else if (result.resultCode == 2) {
            // PaypalLaunchActivity's approval (AppUtils.activeDialog): MultiTaskDispatcher kind 0 submits it.
            MultiTaskDispatcher(0, this).onActivityResult(result)
        }
    }
}
