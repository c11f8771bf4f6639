/*
 * Shows a payment summary for an amount due, picks the method to pay with, and hands off to a
 * selection screen, PayPal or a success screen. Flags from the profile and the fragment arguments
 * decide which wallets appear and whether a primary bank account is chosen automatically.
 * showPaymentMethods applies those rules to a loaded method list, and showSelectedCard fills the
 * summary for one card or account. With no suitable method, for secondary users, or on the
 * add-funds path, control moves to a PaymentSelectionFragment, whose selectedCard and dataLoaded
 * onResume reads back. Success callbacks build a SuccessFragment message, and onPaymentComplete
 * sends a credit card verification request.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.DynamicPageLoad
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel
import com.rentatro.njezpass.entities.payment.PayBankAccountWithEcheck
import com.rentatro.njezpass.entities.payment.PaymentMethodData
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaymentModel
import com.rentatro.njezpass.entities.payment.PaypalNonceModel
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.PaymentBaseFragment
import unnamed.DataSource as DataSourceType
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

/**
 * Overrides the presenter callbacks of PaymentBaseFragment (token, payment methods, payment,
 * nonce, replenishment, errors) and turns each into a change on this screen or a navigation step.
 */
class CreditCardCheckoutFragment : PaymentBaseFragment()  {

    /**
     * Bound in init and hidden whenever chargeBackFlag is "Y", both in init and again on every
     * onResume.
     */
    lateinit var cardPaypal: CardView
    var gpayButton: RelativeLayout? = null
    /**
     * Wraps the summary of the chosen method. init hides it, and only showPaymentMethods makes it
     * visible again. Code that may run before init guards it with isInitialized, because reading
     * an unbound lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var layoutFullView: LinearLayout
    /**
     * Set by showPaymentMethods when it picks the primary bank account, and by the card branch of
     * showSelectedCard. onPaymentComplete uses its rowId when the selection screen holds no card
     * with a rowId.
     */
    @JvmField var selectedCard: PaymentMethodModel.Cards? = null
    lateinit var cardGooglePay: CardView
    /**
     * Starts as "" and is overwritten from the profile in init, so it can become null. A "Y" hides
     * PayPal and Google Pay. In showPaymentMethods it also hides the summary instead of showing a
     * card.
     */
    @JvmField var chargeBackFlag: String? = ""
    /**
     * When "Y", showPaymentMethods will not pick the first entry automatically, even if it is a
     * primary bank account.
     */
    var achChargeBackFlag: String? = ""
    /**
     * Kept as display text, so it may carry "$" and "," separators. verifyCreditCardPayment and
     * the PayPal launch strip those before the value is sent.
     */
    @JvmField var amountDue: String? = null
    var toolbarTitle: CMTextView? = null
    var amountText: CMTextView? = null
    var editIcon: CMTextView? = null
    lateinit var tvCancel: CMTextView
    lateinit var btnPayNow: CMButton
    /**
     * Replaced by the loaded cardsList in showPaymentMethods and passed to the selection screen as
     * "paymentTypeList" by openPaymentSelection.
     */
    var paymentTypeList: List<PaymentMethodModel.Cards> = ArrayList()
    lateinit var img_card: CMImageView
    lateinit var tcCardName: CMTextView
    lateinit var tcCardNumber: CMTextView
    var expirationText: CMTextView? = null
    @JvmField var cvvInput: CMTextInput? = null
    @JvmField var zipInput: CMTextInput? = null
    lateinit var tcCardRoutingNumber: CMTextView
    /**
     * Filled from the "enteredAmount" argument. When isAVRP is "Y", init shows this instead of
     * amountDue.
     */
    @JvmField var enteredAmount: Double? = 0.0
    /**
     * Last method list that had at least one entry. onResume shows it again while
     * AppUtils.asvSuccessType is "N".
     */
    var paymentModel: PaymentMethodModel.PresentationModel? = null
    /**
     * A "Y" from the profile blocks automatic primary bank selection in showPaymentMethods.
     */
    var asvLockFlag:String? = null
    @JvmField var isAVRP: String? = ""
    /**
     * Set once in onCreate. When true, onCreate skips managePaymentMethods, and every onResume
     * opens a new selection screen.
     */
    var fromAddFunds: Boolean = false

    /**
     * Registered as a property initializer, so it runs when the fragment is constructed. The
     * platform requires registration before the fragment is created. The activity result is passed
     * to a MultiTaskDispatcher built with this fragment.
     */
    val paypalLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiTaskDispatcher(18, this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    /**
     * Only the exact, case-sensitive value "violationLogin" switches init to the violation layout,
     * which hides Cancel and uses a different title.
     */
    var tollViolationFlag: String? = ""
    /**
     * True only while showPaymentMethods has picked the first entry as the primary bank account.
     * Each other selection path resets it to false.
     */
    @JvmField var primaryBankSelected: Boolean = false
    /**
     * The selection screen this fragment opened last. onResume reads its selectedCard and
     * dataLoaded to show what the user picked there.
     */
    @JvmField var paymentSelectionFragment: PaymentSelectionFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "== true" comparison turns missing arguments or a missing key into false.
        fromAddFunds = arguments?.getBoolean("fromPPTLAddFunds") == true
        // Secondary users get the selection screen from init, and the add-funds path gets it from
        // onResume. Both skip managePaymentMethods here.
        if (!AppConfig.secondaryUserFlag.equals("Y", ignoreCase = true) && !fromAddFunds) {
            managePaymentMethods()
        }
    }

    /**
     * Binds every view, then applies the arguments, the profile flags and the wallet settings.
     * Because it assigns all lateinit views, any method that touches them must run after it or
     * check isInitialized first.
     */
    override fun init(view: View) {
        val applicationInstance = mActivity?.applicationInstance
        val profileData: ProfileModel.PresentationModel? = applicationInstance?.profileModel
        // Throws if the fragment is not attached to an activity.
        // The shared logged-in state is refreshed from preferences on every init. A missing key
        // means logged out.
        PaymentRequestDispatcher.useAccountEndpoint = mActivity!!.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getBoolean("is_logged_in", false)
        // With no profile these three flags become null. Kotlin's String?.equals returns false for
        // null, so null is treated the same as "not Y".
        chargeBackFlag = profileData?.chargeBackFlag
        achChargeBackFlag = profileData?.achChargeBackFlag
        asvLockFlag = profileData?.accountAsvLockEnabled
        cardGooglePay = view.findViewById<CardView>(R.id.card_google_pay)
        cardPaypal = view.findViewById<CardView>(R.id.card_paypal)
        gpayButton = view.findViewById(R.id.btn_gpay)
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        amountText = view.findViewById(R.id.txt_checkout_amount)
        editIcon = view.findViewById<CMTextView>(R.id.txt_edit_icon)
        // The edit icon is forced visible here and again on every onResume.
        editIcon?.visibility = View.VISIBLE
        if (editIcon != null) {
            editIcon!!.contentDescription = StringResources.getValueForResId("select_different_payment_method_cd")
        }

        editIcon?.accessibilityDelegate = ActionAccessibilityDelegate(2)

        view.findViewById<LinearLayout>(R.id.ll_layout)
        layoutFullView = view.findViewById<LinearLayout>(R.id.layoutFullView)
        view.findViewById<CardView>(R.id.layout_vehicle_item)
        btnPayNow = view.findViewById<CMButton>(R.id.btn_payNow)
        tvCancel = view.findViewById<CMTextView>(R.id.txt_cancel)
        img_card = view.findViewById<CMImageView>(R.id.img_card)
        tcCardName = view.findViewById<CMTextView>(R.id.tv_card_name)
        tcCardNumber = view.findViewById<CMTextView>(R.id.tv_card_number)
        expirationText = view.findViewById<CMTextView>(R.id.txt_expiration)
        cvvInput = view.findViewById<CMTextInput>(R.id.txt_cvv_code)
        zipInput = view.findViewById<CMTextInput>(R.id.txt_zip_code)
        tcCardRoutingNumber = view.findViewById<CMTextView>(R.id.tv_routing_number)
        toolbarTitle?.text = StringResources.getValueForResId("payment_summary")
        tvCancel.accessibilityDelegate = ActionAccessibilityDelegate(2)

        // Hidden until showPaymentMethods decides whether there is a method to show.
        layoutFullView.visibility = View.GONE
        cardPaypal.contentDescription =
            StringResources.getValueForResId("paypal_button_content_description")

        cvvInput?.setEndIconContentDescription(StringResources.getValueForResId("info_text"))
        btnPayNow.text = StringResources.getValueForResId("pay_bill_pay_now")
        tvCancel.text = StringResources.getValueForResId("global_cancel")
        cvvInput?.setLabel(StringResources.getValueForResId("global_cvv_code"))
        zipInput?.setLabel(StringResources.getValueForResId("billing_zipcode"))

        // Read arguments passed to the fragment
        val bundle = arguments
        if (bundle != null) {
            amountDue = bundle.getString("amountDue")

            bundle.getString("violationNum")
            tollViolationFlag = bundle.getString("fromTollViolation")
            bundle.getParcelableArrayList<Parcelable>("accountViolationList")

            bundle.getParcelableArrayList<PaymentMethodModel.Cards>("cardsList")

            isAVRP = bundle.getString("isAVRP")
            // Bundle.getDouble returns 0.0 when the key is absent, so enteredAmount is never null
            // after this line.
            enteredAmount = bundle.getDouble("enteredAmount")
            arguments?.getBoolean("isOneTimePayment", true)

            arguments?.getParcelable<PaymentMethodModel.Cards>("paymentType")
        }
        // The comparison is case-sensitive, so "ViolationLogin" takes the normal branch.
        if (tollViolationFlag != null && tollViolationFlag.equals(
                "violationLogin",
                ignoreCase = false
            )
        ) {
            tvCancel.visibility = View.GONE
            val txt_checkout_payment_title: CMTextView =
                view.findViewById<CMTextView>(R.id.txt_checkout_payment_title)
            txt_checkout_payment_title.text =
                StringResources.getValueForResId("violation_amount_due")
        } else {
            val txt_checkout_payment_title: CMTextView =
                view.findViewById<CMTextView>(R.id.txt_checkout_payment_title)
            txt_checkout_payment_title.text =
                StringResources.getValueForResId("payment_amount")
        }
        // Shows amountDue first, then overrides it for AVRP. For example, isAVRP "y" with
        // enteredAmount 25.5 shows the plain text "25.5", without a currency symbol.
        amountText?.text = amountDue
        if (isAVRP.equals("Y", ignoreCase = true)) {
            amountText?.text = enteredAmount.toString()
        }
        // Exact match on "CAN". Canadian postal codes mix letters and digits, so they get text
        // input capped at six characters. Every other country gets numeric input capped at five
        // digits.
        var isCanada: Boolean = profileData?.country.equals("CAN", ignoreCase = false)
        if (isCanada) {
            zipInput?.setInputType(InputType.TYPE_CLASS_TEXT)
            zipInput?.setMaxLength(6)
        } else {
            zipInput?.setMaxLength(5)
            zipInput?.setInputType(InputType.TYPE_CLASS_NUMBER)
        }
        // Each clickable view gets its own CheckoutClickListener, told apart by the integer passed
        // with this fragment.
        view.findViewById<View>(R.id.layout_vehicle_item).setOnClickListener(CheckoutClickListener(this, 0))
        view.findViewById<View>(R.id.txt_edit_icon).setOnClickListener(CheckoutClickListener(this, 1))
        view.findViewById<View>(R.id.txt_cancel).setOnClickListener(CheckoutClickListener(this, 2))
        view.findViewById<View>(R.id.btn_payNow).setOnClickListener(CheckoutClickListener(this, 3))

        // These watchers are created with this fragment, and the zip watcher also gets the
        // profile. updatePayButtonState acts only on cvvCleared and zipCleared.
        cvvInput?.inputEditText?.addTextChangedListener(CvvTextWatcher(this))
        zipInput?.inputEditText?.addTextChangedListener(ZipTextWatcher(this, profileData))
        // The password variation masks the CVV digits while keeping the numeric keypad.
        cvvInput?.inputEditText?.setInputType(
            InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        )

        cvvInput?.setDrawableClickListener(TypedCallbackHolder(8, this))
        val dynamicPageLoad: DynamicPageLoad? = DropDownData.dynamicPageLoad
        // The payment SDK is started and readiness is queried only when the digital wallet setting
        // is "Y" and there is no chargeback.
        if ("Y".equals(dynamicPageLoad?.digitalWallet, ignoreCase = true) && !chargeBackFlag.equals("Y", ignoreCase = true)) {
            PaymentsUtil.initPaymentSdk(mActivity)
            PaymentsUtil.isReadyToPay(MultiPurposeCallback(9, this))
        }
        cardGooglePay.setOnClickListener(CheckoutClickListener(this, 4))

        cardPaypal.setOnClickListener(CheckoutClickListener(this, 5))
        // Secondary users skip the summary and go straight to selection with their profile details
        // pre-filled.
        if (AppConfig.secondaryUserFlag.equals("Y", ignoreCase = true)) {
            hideCardsAndOpenSelection()
        }
        // Google Pay follows the digital wallet setting, while PayPal and the Google Pay button
        // are shown whenever there is no chargeback.
        if (chargeBackFlag.equals("Y", true)) {
            gpayButton?.visibility = View.GONE
            cardPaypal.visibility = View.GONE
            cardGooglePay.visibility = View.GONE
        } else {
            cardPaypal.visibility = View.VISIBLE
            cardGooglePay.visibility = if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) View.VISIBLE else View.GONE
            gpayButton?.visibility = View.VISIBLE
        }
    }

    /**
     * Reapplies the selection state on each return to this screen, because the user may come back
     * from PaymentSelectionFragment with a different method picked.
     */
    override  fun onResume() {
        super.onResume()
        editIcon?.visibility = View.VISIBLE

        // When asvSuccessType is "N", showPaymentMethods skips the automatic bank pick, so the
        // stored list is shown again with a card instead.
        if (AppUtils.asvSuccessType.equals("N", ignoreCase = true)) {
            if (paymentModel != null)
                showPaymentMethods(paymentModel!!)
        }

        // On the add-funds path, every resume builds a new selection screen, with Google Pay
        // hidden, and shows it on top.
        if (fromAddFunds) {
            paymentSelectionFragment = PaymentSelectionFragment()

            val bundle = Bundle()
            bundle.putString("amountDue", amountDue)
            bundle.putString("From", arguments?.getString("From"))
            bundle.putBoolean("hideGooglePay", true)
            paymentSelectionFragment?.arguments = bundle

            if (mActivity is MainActivity) {
                val mainActivity = mActivity as MainActivity
                mainActivity.showDetailsFragment(
                    paymentSelectionFragment!!,
                    "PaymentSelectionFregment",
                    true
                )
            } else {
                mActivity?.addFragment(
                    R.id.frameLayout,
                    paymentSelectionFragment!!,
                    "PaymentSelectionFregment",
                    true
                )
            }
        } else {
            // dataLoaded is cleared before the card is shown, so the same pick from the selection
            // screen is applied only once.
            if (paymentSelectionFragment != null && paymentSelectionFragment!!.dataLoaded) {
                if (paymentSelectionFragment!!.selectedCard != null) {
                    paymentSelectionFragment!!.dataLoaded = false
                    showSelectedCard(paymentSelectionFragment!!.selectedCard!!)

                }
            }
        }


        // Runs on every resume, so any CVV already typed is cleared and cvvCleared goes back to
        // false.
        updateCvvLength()
        // A primary bank account picked on the selection screen is applied again here regardless
        // of dataLoaded. Bank accounts need no CVV or zip, so Pay Now is enabled directly.
        if (paymentSelectionFragment?.selectedCard != null && paymentSelectionFragment?.selectedCard?.bankAccount == true && paymentSelectionFragment?.selectedCard?.primaryCard == true) {
            primaryBankSelected = false
            paymentSelectionFragment?.dataLoaded = false
        showSelectedCard(paymentSelectionFragment?.selectedCard!!)
            img_card.setImageDrawable(mActivity!!.getDrawable( R.drawable.ic_bank_home) )
            tcCardName.text = paymentSelectionFragment?.selectedCard?.bankAccountType?.let {
                AppUtils.findAchTypeLabel(
                    it
                )
            }
            tcCardNumber.text = paymentSelectionFragment?.selectedCard?.bankAccountNumber
            tcCardNumber.contentDescription = AccessibilityUtils.toSpokenDigits(AccessibilityUtils.normalizeNumber(tcCardNumber.text.toString()));
            tcCardRoutingNumber.text =
                StringResources.getValueForResId("routing_number") + ": " + paymentSelectionFragment?.selectedCard?.bankRoutingNumber

            expirationText?.visibility = View.GONE
            cvvInput?.visibility = View.GONE
            zipInput?.visibility = View.GONE
            tcCardRoutingNumber.visibility = View.VISIBLE

            btnPayNow.enable()
        } else if ( paymentSelectionFragment?.selectedCard!= null && paymentSelectionFragment?.selectedCard?.bankAccount == false) {
            primaryBankSelected = false
            img_card.setImageDrawable(mActivity!!.getDrawable( R.drawable.paynow_icon))
            expirationText?.visibility = View.VISIBLE
            cvvInput?.visibility = View.VISIBLE
            zipInput?.visibility = View.VISIBLE
            tcCardRoutingNumber.visibility = View.GONE
            btnPayNow.disable()
        }
        // Repeats the wallet visibility rule from init, so a chargeback flag also hides the
        // wallets after returning from another screen.
        if (chargeBackFlag.equals("Y",true)) {
            cardGooglePay.visibility = View.GONE
            cardPaypal.visibility = View.GONE
        } else {
            cardGooglePay.visibility = if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) View.VISIBLE else View.GONE
            cardPaypal.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the CVV length from the displayed card name: "AMEX", in any letter case, allows 4
     * digits and every other name allows 3. Any typed CVV is then cleared and cvvCleared is reset,
     * so the user must enter a CVV again for the current card. zipCleared is left unchanged.
     */
    fun updateCvvLength() {
        if (tcCardName.text.toString().equals("AMEX", true)) {
            cvvInput?.setMaxLength(4)
        } else {
            cvvInput?.setMaxLength(3)
        }
        if (cvvInput?.inputEditText != null && cvvInput?.inputEditText?.text!=null) {
            val text = cvvInput?.inputEditText?.text
            if (text != null && text.length>0) {
                cvvInput?.setText("")
                cvvCleared = false
            }
        }
    }
    /**
     * Pops the top back stack entry, then opens the selection screen filled with the user's name,
     * address and contacts. If this fragment has no arguments, nothing is opened after the pop.
     */
    fun openPaymentSelectionWithProfile() {
        // FragmentManager.popBackStack throws IllegalStateException after the state has been
        // saved, so the pop is skipped then.
        if (mActivity?.supportFragmentManager != null && mActivity?.supportFragmentManager?.isStateSaved != true) {
            mActivity?.supportFragmentManager?.popBackStack()
        }
        val applicationInstance = mActivity?.applicationInstance
        val profileData = applicationInstance?.profileModel

        val paymentSelectionFragment = PaymentSelectionFragment()
        if (arguments != null) {
            // requireArguments returns this fragment's own Bundle. The keys below are therefore
            // written into it, and the same Bundle object becomes the new fragment's arguments.
            val bundle = requireArguments()
            bundle.putString("amountDue", amountDue)
            bundle.putString("isAVRP", isAVRP)
            bundle.putBoolean("displaySaveCardOption", true)
            bundle.putString("From", arguments?.getString("From"))

            // Splits ZIP+4. For example "12345-6789" gives zip_code "12345" and zip_code_plus
            // "6789", while "12345" alone gives an empty zip_code_plus.
            val addressArray: List<String>? = profileData?.zipCode?.split("-")
            // A secondary user's own name is sent instead of the account holder's name.
            if (AppConfig.secondaryUserFlag.equals("Y", ignoreCase = true)) {
                bundle.putString("first_name", profileData?.secondaryUserFirstName)
                bundle.putString("middle_name", "")
                bundle.putString("last_name", profileData?.secondaryUserLastName)
            } else {
                bundle.putString("first_name", profileData?.firstName)
                bundle.putString("middle_name", "")
                bundle.putString("last_name", profileData?.lastName)
            }
            bundle.putString("address_line1", profileData?.addressLine1)
            bundle.putString("address_line2", profileData?.addressLine2)
            bundle.putString("contry", profileData?.country)
            bundle.putString("city", profileData?.city)
            bundle.putString("state", profileData?.state)
            bundle.putString("zip_code", addressArray?.get(0)?.trim())
            bundle.putString("zip_code_plus", if ((addressArray?.size ?: 0) > 1) addressArray?.get(1)?.trim() else "")
            bundle.putString("cell_phone", profileData?.phoneNumberCell)
            bundle.putString("email_address", profileData?.emailAddress)

            paymentSelectionFragment.arguments = bundle
            if (mActivity is MainActivity) {
                val mainActivity = mActivity as MainActivity
                mainActivity.showDetailsFragment(
                    paymentSelectionFragment,
                    "PaymentSelectionFragment",
                    true
                )
            } else {
                // Unlike openPaymentSelection, this path replaces the current fragment rather than
                // adding the selection screen on top of it.
                replaceFragment(
                    R.id.frameLayout,
                    paymentSelectionFragment,
                    "PaymentSelectionFragment",
                    true
                )
            }
        }
    }

    /**
     * Opens the selection screen on top of this one, reusing all of this fragment's arguments plus
     * the current amount and method list. Google Pay and PayPal are hidden there. The new instance
     * is stored so onResume can read the user's pick back.
     */
    fun openPaymentSelection() {
        paymentSelectionFragment = PaymentSelectionFragment()
        val bundle = Bundle()
        bundle.putAll(arguments)
        bundle.putString("amountDue", amountDue)
        bundle.putString("isAVRP", isAVRP)
        // The amount is always put here, because the field is non-null after init reads it with
        // getDouble.
        if (enteredAmount != null) {
            bundle.putDouble("enteredAmount", enteredAmount!!)
        }
        bundle.putString("From", arguments?.getString("From"))
        bundle.putBoolean("hideGooglePay", true)
        bundle.putBoolean("hidePayPal", true)
        bundle.putParcelableArrayList("paymentTypeList", paymentTypeList as ArrayList<out Parcelable>)
        paymentSelectionFragment?.arguments = bundle
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            mainActivity.showDetailsFragment(
                paymentSelectionFragment!!,
                "PaymentSelectionFregment",
                true
            )
        } else {
            mActivity?.addFragment(
                R.id.frameLayout,
                paymentSelectionFragment!!,
                "PaymentSelectionFregment",
                true
            )
        }
    }

    /**
     * showPaymentMethods and onPaymentError can call this before init has bound the views. The
     * isInitialized check keeps that from throwing.
     */
    fun hideCardsAndOpenSelection() {
        if (::layoutFullView.isInitialized) {
            layoutFullView.visibility = View.GONE
        }
        openPaymentSelectionWithProfile()
    }

    override fun getResourceId(): Int {
        return R.layout.fragment_paybill_cc_checkout
    }

    /**
     * Fills the summary for one method. Bank accounts show type, number and routing number, hide
     * expiry, CVV and zip, and enable Pay Now. Cards show type, number and expiry and require CVV
     * and zip. The bank branch takes its labels from paymentSelectionFragment?.selectedCard rather
     * than from the argument, and leaves this.selectedCard unchanged.
     */
    fun showSelectedCard(selectedCard: PaymentMethodModel.Cards) {

        if(selectedCard.bankAccount == true) {
            img_card.setImageDrawable(
                mActivity!!.getDrawable(
                    R.drawable.ic_bank_home
                )
            )
            tcCardName.text = paymentSelectionFragment?.selectedCard?.bankAccountType?.let {
                AppUtils.findAchTypeLabel(
                    it
                )
            }
            tcCardNumber.text = paymentSelectionFragment?.selectedCard?.bankAccountNumber
            tcCardRoutingNumber.text =
                StringResources.getValueForResId("routing_number")+": "+paymentSelectionFragment?.selectedCard?.bankRoutingNumber
            expirationText?.visibility = View.GONE
            cvvInput?.visibility = View.GONE
            zipInput?.visibility = View.GONE
            tcCardRoutingNumber.visibility = View.VISIBLE
            btnPayNow.enable()
        } else {
            this.selectedCard = selectedCard
            tcCardName.text = selectedCard.cardType
            tcCardNumber.text = selectedCard.cardNumber
            // Single-digit months are zero-padded, so month 3 shows as "03/" followed by expYear.
            val expMonth = selectedCard.expMonth.toString()
                expirationText?.text = StringResources.getValueForResId("global_expiration") + " " +
                        (if (expMonth.length == 1) "0" + expMonth else expMonth) +
                                "/" + selectedCard.expYear

            if (expirationText != null) {
                var expDate = (if (expMonth.length == 1) "0" + expMonth else expMonth) +
                        "/" + selectedCard.expYear
                try {
                    // The spoken description parses "MM/yyyy" and reformats it as the full month
                    // name and year in the default locale. If parsing fails, the exception is
                    // swallowed and the numeric "MM/yyyy" text is read instead.
                    val inputFormat: DateFormat = SimpleDateFormat("MM/yyyy")
                    val outputFormat = SimpleDateFormat("MMMM yyyy")
                    val inputDate: Date = inputFormat.parse(expDate)
                    val outputDateStr: String = outputFormat.format(inputDate).toString()
                    expDate = outputDateStr
                } catch (pe: Exception) {
                }
                expirationText?.contentDescription = StringResources.getValueForResId("global_expiration") + " " +  expDate
            }

            // Must run after tcCardName is set, since the CVV length is chosen from the displayed
            // card name.
            updateCvvLength()
            img_card.setImageDrawable(mActivity!!.getDrawable(R.drawable.paynow_icon))
            expirationText?.visibility = View.VISIBLE
            cvvInput?.visibility = View.VISIBLE
            zipInput?.visibility = View.VISIBLE
            tcCardRoutingNumber.visibility = View.GONE
        }
        // Both branches end here, so the card or account number is always read aloud as separate
        // digits.
        tcCardNumber.contentDescription = AccessibilityUtils.toSpokenDigits(AccessibilityUtils.normalizeNumber(tcCardNumber.text.toString()));
    }

    /**
     * Pay Now for a card depends on these two flags. updateCvvLength resets cvvCleared to false.
     */
    @JvmField var cvvCleared = false
    @JvmField var zipCleared = false

    /**
     * Enables Pay Now only when both flags are true. Any other combination disables it.
     */
    fun updatePayButtonState() {
        if (cvvCleared && zipCleared) {
            btnPayNow.enable()
        } else {
            btnPayNow.disable()
        }
    }

    /**
     * Starts PayPal only when the token is non-empty, amountDue is non-empty and the fragment
     * still has an activity. Otherwise the call does nothing. The token is also stored in
     * ActionCodes.paypalClientToken, and the amount is sent with currency symbols stripped.
     */
    override fun onPaypalTokenPresented(model: PaypalTokenModel.PresentationModel)  {
        val token = model.token
        if (token != null && token.isNotEmpty()) {
            if (!amountDue.isNullOrEmpty()) {

                val activity = this.activity
                if (activity != null) {
                    ActionCodes.paypalClientToken = model.token ?: ""

                    val intent: Intent = Intent(activity, PaypalLaunchActivity::class.java)
                        .putExtra("paypalClientToken", model.token)
                        .putExtra(
                            "paypalAmount",
                            AppUtils.stripCurrencySymbols(amountDue)
                        )

                    paypalLauncher.launch(intent)
                }
            }
        }
    }

    /**
     * A newly loaded list starts with no automatic bank pick, and showPaymentMethods sets the flag
     * again if its rules allow it.
     */
    override fun onPaymentMethodsPresented(model: PaymentMethodModel.PresentationModel) {
        primaryBankSelected = false
        showPaymentMethods(model)
    }

    /**
     * Chooses what to show from a method list. With an empty list, no non-bank card, or views not
     * yet bound, it falls back to the selection screen or returns. If the first entry is a primary
     * bank account and no ACH chargeback, ASV lock or ASV "N" applies, that account is used.
     * Otherwise the card from AppUtils.findNonBankAccountCard is shown, unless chargeBackFlag is
     * "Y", which hides the summary. For example, [primary bank, card] picks the bank, while [card,
     * primary bank] shows the card.
     */
    fun showPaymentMethods(paymentMethods: PaymentMethodModel.PresentationModel?) {

        // A null or empty list returns before paymentModel is stored, so onResume keeps showing
        // the previous list.
        if (paymentMethods == null || paymentMethods.cardsList.isNullOrEmpty()) {
            hideCardsAndOpenSelection()
            return
        }
        this.paymentModel = paymentMethods
        // Publishes the list through PaymentMethodData before any views are touched, so that
        // happens even when init has not run.
        PaymentMethodData.setPaymentMethods(paymentMethods)
        paymentTypeList = paymentMethods.cardsList ?: emptyList()
        if (::layoutFullView.isInitialized) {
            var bankAccountType = paymentMethods.cardsList?.let {
                it.find { card -> card.bankAccount == true }
            }
            if (bankAccountType != null) {
                layoutFullView.visibility = View.VISIBLE
                // Only the first entry is checked. A primary bank account anywhere else in the
                // list is not picked automatically.
                if (paymentMethods.cardsList!![0].bankAccount == true
                    && paymentMethods.cardsList!![0].primaryCard == true
                    && !achChargeBackFlag.equals("Y", ignoreCase = true)
                    && !asvLockFlag.equals("Y", ignoreCase = true)
                    && !AppUtils.asvSuccessType.equals("N", ignoreCase = true)
                ) {
                    primaryBankSelected = true
                    selectedCard = paymentMethods.cardsList!![0]
                    selectedCard?.rowId = paymentMethods.cardsList!![0].rowId
                    val bankAccountType: String? =
                        paymentMethods.cardsList!![0].bankAccountType?.let {
                            AppUtils.findAchTypeLabel(
                                it
                            )
                        }
                    tcCardName.text = bankAccountType
                    tcCardNumber.text =
                        paymentMethods.cardsList!![0].bankAccountNumber
                    tcCardNumber.contentDescription = AccessibilityUtils.toSpokenDigits(AccessibilityUtils.normalizeNumber(tcCardNumber.text.toString()));
                    tcCardRoutingNumber.text =
                        StringResources.getValueForResId("routing_number") + ": " + paymentMethods.cardsList!![0].bankRoutingNumber

                    expirationText?.visibility = View.GONE
                    cvvInput?.visibility = View.GONE
                    zipInput?.visibility = View.GONE
                    tcCardRoutingNumber.visibility = View.VISIBLE
                    layoutFullView.visibility = View.VISIBLE
                    btnPayNow.enable()
                } else {
                    // A list that holds only bank accounts ends at the selection screen, with the
                    // summary hidden.
                    val cardType = AppUtils.findNonBankAccountCard(paymentMethods.cardsList)

                    if (cardType == null) {
                        layoutFullView.visibility = View.GONE
                        openPaymentSelectionWithProfile()
                        return
                    } else {
                        // With a chargeback the function returns here, before primaryBankSelected
                        // is reset on the next lines.
                        if ("Y".equals(chargeBackFlag,true)) {
                            layoutFullView.visibility = View.GONE
                            return
                        }
                        val cardType = AppUtils.findNonBankAccountCard(paymentMethods.cardsList)
                        cardType?.let {
                            layoutFullView.visibility = View.VISIBLE
                            showSelectedCard(it)
                        }
                    }
                    primaryBankSelected = false
                }
            } else {
                // This branch handles lists with no bank account, and it shows the first non-bank
                // card unless chargeBackFlag is "Y".
                val cardType = paymentMethods.cardsList?.let { AppUtils.findNonBankAccountCard(it) }

                if (cardType == null) {
                    layoutFullView.visibility = View.GONE
                    openPaymentSelectionWithProfile()
                    primaryBankSelected = false
                    return
                } else {
                    val cardType = AppUtils.findNonBankAccountCard(paymentMethods.cardsList)

                    if ("Y".equals(chargeBackFlag,true)) {
                        layoutFullView.visibility = View.GONE
                        return
                    }

                    cardType?.let {
                        layoutFullView.visibility = View.VISIBLE
                        showSelectedCard(it)
                    }
                }
            }
        }
    }

    /**
     * Shows the success screen after a payment. The subtitle in the arguments joins its first two
     * parts with "\n\n", while subTitleOverride uses HTML "<br><br>". Both wrap the response's
     * transactionId in bold font tags.
     */
    override fun onPaymentPresented(model: PaymentModel.PresentationModel) {

        val fragmentDialog = SuccessFragment()
        val bundle = Bundle()

        bundle.putBoolean("hideGreenBox", true)
        bundle.putString("msgTitle", StringResources.getValueForResId("payment_successful"))

        bundle.putString(
            "msgSubTitle",
            StringResources.getValueForResId("payment_success_description") +
                    "\n\n" + StringResources.getValueForResId("payment_success_description1") +
                    "<b><font color='#477DF7'>" + model.response?.transactionId + "</font></b>." +
                    "<br><br>" + StringResources.getValueForResId("payment_success_description2")
        )
        bundle.putString("success_screen", "payment_success")
        bundle.putString("From", arguments?.getString("From"))
        fragmentDialog.arguments = bundle

        fragmentDialog.subTitleOverride = StringResources.getValueForResId("payment_success_description") +
                "<br><br>" + StringResources.getValueForResId("payment_success_description1") +
                "<b><font color='#477DF7'>" + model.response?.transactionId + "</font></b>." +
                "<br><br>" + StringResources.getValueForResId("payment_success_description2")
        // MainActivity shows the success screen as a details fragment. Any other host replaces the
        // current fragment.
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            mainActivity.showDetailsFragment(fragmentDialog, "SuccessMsgFragment", true)
        } else {
            replaceFragment(
                R.id.frameLayout,
                fragmentDialog,
                "SuccessMsgFragment",
                true
            )
        }
    }

    /**
     * Runs only when the nonce result carries a non-empty transactionId. It first goes back one
     * step, with isChatEnabled set to true only for the duration of that onBackPressed call. Then
     * it adds a success screen whose "From" is fixed to "paypalSuccess".
     */
    override fun onPaypalNoncePresented(model: PaypalNonceModel.PresentationModel)  {
        val transId = model.transactionId
        if (transId != null && transId != "") {
            mActivity?.isChatEnabled = true
            mActivity?.onBackPressed()
            mActivity?.isChatEnabled = false

            val fragmentDialog = SuccessFragment()
            val bundle = Bundle()

            bundle.putBoolean("hideGreenBox", true)
            bundle.putString("msgTitle", StringResources.getValueForResId("payment_successful"))

            // The email-missing message is used only when sourceScreen is set, is neither "Home"
            // nor "Transaction" (compared case-sensitively), and isEmailNotPresent is true.
            if (PaymentMethodFragment.sourceScreen != null && !PaymentMethodFragment.sourceScreen.equals("Home", ignoreCase = false) && !PaymentMethodFragment.sourceScreen
                    .equals("Transaction", ignoreCase = false) && PaymentMethodFragment.isEmailNotPresent == true
                ) {
                bundle.putString(
                    "msgSubTitle",
                    StringResources.getValueForResId("payment_SuccessEmail_NotPresent_Message") +
                            "\n\n" + StringResources.getValueForResId("payment_success_description1") +
                            "<b><font color='#477DF7'>" + model.transactionId + "</font></b>." +
                            "<br><br>" + StringResources.getValueForResId("payment_success_description2")
                )
            } else {
                bundle.putString(
                    "msgSubTitle",
                    StringResources.getValueForResId("payment_success_description") +
                            "\n\n" + StringResources.getValueForResId("payment_success_description1") +
                            "<b><font color='#477DF7'>" + model.transactionId + "</font></b>." +
                            "<br><br>" + StringResources.getValueForResId("payment_success_description2")
                )
            }
            bundle.putString("btnTitle", StringResources.getValueForResId("global_ok"))
            bundle.putString("From", "paypalSuccess")
            bundle.putString("success_screen", "payment_success")
            fragmentDialog.arguments = bundle


            // Same condition as for the arguments. Here the override pads the transaction id with
            // spaces inside the font tag.
            if (PaymentMethodFragment.sourceScreen != null && !PaymentMethodFragment.sourceScreen.equals("Home", ignoreCase = false) && !PaymentMethodFragment.sourceScreen
                    .equals("Transaction", ignoreCase = false) && PaymentMethodFragment.isEmailNotPresent == true
            ) {
                fragmentDialog.subTitleOverride = StringResources.getValueForResId("payment_SuccessEmail_NotPresent_Message") +
                        "<br><br>" + StringResources.getValueForResId("payment_success_description1") +
                        "<b><font color='#477DF7'> " + model.transactionId + " </font></b>." +
                        "<br><br>" + StringResources.getValueForResId("payment_success_description2")
            } else {
                fragmentDialog.subTitleOverride = StringResources.getValueForResId("payment_success_description") +
                        "<br><br>" + StringResources.getValueForResId("payment_success_description1") +
                        "<b><font color='#477DF7'> " + model.transactionId + " </font></b>." +
                        "<br><br>" + StringResources.getValueForResId("payment_success_description2")
            }
            if (mActivity is MainActivity) {
                val mainActivity = mActivity as MainActivity
                mainActivity.showDetailsFragment(fragmentDialog, "SuccessMsgFragment", true)
            } else {
                // A non-MainActivity host adds the success screen on top instead of replacing,
                // unlike the other success callbacks.
                this.mActivity?.addFragment(
                    R.id.frameLayout,
                    fragmentDialog,
                    "SuccessMsgFragment",
                    true
                )
            }
        }
    }

    /**
     * Same success screen as onPaymentPresented, but it uses the model's own transactionId and
     * also sets an OK button title.
     */
    override fun onReplenishmentPresented(model: AccountReplenishmentModel.PresentationModel)  {
        val fragmentDialog = SuccessFragment()
        val bundle = Bundle()

        bundle.putBoolean("hideGreenBox", true)
        bundle.putString("msgTitle", StringResources.getValueForResId("payment_successful"))

        bundle.putString(
            "msgSubTitle",
            StringResources.getValueForResId("payment_success_description") +
                    "\n\n" + StringResources.getValueForResId("payment_success_description1") +
                    "<b><font color='#477DF7'>" + model.transactionId + "</font></b>." +
                    "<br><br>" + StringResources.getValueForResId("payment_success_description2")
        )
        bundle.putString("btnTitle", StringResources.getValueForResId("global_ok"))
        bundle.putString("From", arguments?.getString("From"))
        bundle.putString("success_screen", "payment_success")
        fragmentDialog.arguments = bundle


        fragmentDialog.subTitleOverride = StringResources.getValueForResId("payment_success_description") +
                "<br><br>" + StringResources.getValueForResId("payment_success_description1") +
                "<b><font color='#477DF7'>" + model.transactionId + "</font></b>." +
                "<br><br>" + StringResources.getValueForResId("payment_success_description2")
        if (mActivity is MainActivity) {
            val mainActivity = mActivity as MainActivity
            mainActivity.showDetailsFragment(fragmentDialog, "SuccessMsgFragment", true)
        } else {
            replaceFragment(
                R.id.frameLayout,
                fragmentDialog,
                "SuccessMsgFragment",
                true
            )
        }
    }

    /**
     * The error response is ignored. The user is sent back to the selection screen to choose a
     * method.
     */
    override fun onPaymentError(responce: NzError.ErrorResponce?) {
        hideCardsAndOpenSelection()
    }

    /**
     * Shows the error and sets Pay Now from sessionRetryAllowed. Only "N", in any case, disables
     * it, and a null response or flag leaves it enabled.
     */
    override fun onPlanError(responce: NzError.ErrorResponce?)  {
        hideProgressDialog()
        mActivity?.showErrorResponse(responce)
        if (responce?.sessionRetryAllowed.equals("N", ignoreCase = true)) {
            btnPayNow.disable()
        } else {
            btnPayNow.enable()
        }
    }

    /**
     * Prefers the rowId of the method picked on the selection screen and falls back to this
     * fragment's selectedCard, which may also be null.
     */
    override fun onPaymentComplete()  {
        val cardRowID = paymentSelectionFragment?.selectedCard?.rowId
        if (cardRowID != null) {
            verifyCreditCardPayment(paymentSelectionFragment?.selectedCard?.rowId)
        } else {
            verifyCreditCardPayment(selectedCard?.rowId)
        }
    }

    /**
     * Strips "$" and "," from amountDue, so "$1,234.50" becomes "1234.50". It then sends a
     * verification request for the given method row through the bridge's response handler.
     */
    fun verifyCreditCardPayment(cardRowID: String?) {
        val amountValue = amountDue?.replace("$", "")?.replace(",", "")
        showProgressDialog()
        val bridge = paymentBridge
        if (bridge != null) {
            // The request is built only when AppConfig.accountId is set, and nothing is submitted
            // without it.
            val response = AppConfig.accountId?.let {
                PayBankAccountWithEcheck.Request(it, amountValue, cardRowID)
            }
            // The verification request always goes through the remote data source
            val dataSource: PaymentRequestHandler = when (DataSourceType.REMOTE) {
                // Each handler reports to bridge.responseHandler, so the results return to this
                // fragment's presenter callbacks.
                DataSourceType.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }
                DataSourceType.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }
            }
            if (response != null) {
                // The action name is set on the request before submission, so the request goes out
                // tagged as a credit card verification.
                response.action = "paymentVerificationCreditCard"
                dataSource.submitBankAccountWithEcheck(response)
            }
        }
    }
}
