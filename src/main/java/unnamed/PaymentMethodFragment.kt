/*
 * Takes a payment in three pager steps (address, card or bank account, checkout) and then submits
 * it or hands it to another screen. onCreate copies the screen's arguments into the companion's
 * static fields. Each step reads those fields and writes back into them, so onCreate has to run
 * before any step's init, and a new pay-now screen resets what the last one left. The checkout
 * either builds a request from paymentFor and sends it through a PaymentRequestDispatcher, or
 * opens a verification screen with the details in a copied Bundle. Success callbacks from the
 * steps end in showConfirmation, and failure callbacks only drop the loading dialog and show the
 * error.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMDropDownView
import com.rentatro.apollo.ui.CMTextInput
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationListPayment
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationPayment
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.InvoicePayment
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox
import com.rentatro.njezpass.presentation.utils.customview.CMTextView
import com.rentatro.njezpass.presentation.utils.customview.CMViewPager
import com.rentatro.njezpass.presentation.utils.customview.CardTokenizerView

/**
 * The "pay now" screen: a three-step pager that takes the billing address ([AddressFormHolder]),
 * then the card or bank account ([BankAccountInfoFragment]), then shows the checkout with the
 * security code ([AvrpNavigationFragment]) and submits the payment. Google Pay, PayPal and check
 * scanning leave the pager after the address step. The payment's context (what is paid, the
 * amount, the chosen method, the entered details) is kept in the companion, where the steps and
 * the app's listeners read it.
 */
class PaymentMethodFragment : PaymentBaseFragment() {

    companion object {
        /**
         * Set in init from the current screen's layout. The steps move the pager through it
         * (currentItem 1 or 2), and updateLayout reads its page, so it always refers to the most
         * recently initialised pay-now screen.
         */
        @JvmField var viewPager: CMViewPager? = null

        /** Where the payment started ("From": pptl, disputePPTL, Home, ACH, PayPal ...). */
        @JvmField var fromScreen: String? = null
        /**
         * Falls back to fromScreen when no "sourceScreen" argument is given.
         */
        @JvmField var sourceScreen: String? = null
        /** What is paid ("fromTollViolation": tollBill, violation, violationLogin, violationPlan ...). */
        @JvmField var paymentFor: String? = null
        /**
         * Both bundles are the very Bundle passed as the screen's arguments, not copies. Writes
         * made through paymentBundle change the arguments themselves.
         */
        @JvmField var paymentBundle: Bundle? = null
        @JvmField var savedBundle: Bundle? = null

        /**
         * The first of four amount keys present in the arguments. See onCreate for the order.
         */
        @JvmField var amount: String? = null
        /**
         * The amount that the steps actually charge, show and pass on. Without its own argument it
         * equals amount.
         */
        @JvmField var amountToBeAdded: String? = null
        /**
         * Only the explicit "amountToBeAdded" argument, so it stays null when the amount came from
         * one of the other keys.
         */
        @JvmField var pptlAmount: String? = null
        @JvmField var replenishAmount: String? = null
        @JvmField var referenceId: String? = null
        @JvmField var planType: String? = null
        @JvmField var transactionId: String? = null
        @JvmField var accountNumber: String? = null
        /**
         * "Y" sends the checkout to the plan's payment verification screen instead of submitting
         * from here.
         */
        @JvmField var avrpFlag: String? = null
        /**
         * Holds the bank account type, taken from a saved method or from the account type
         * drop-down of the bank step.
         */
        @JvmField var paymentType: String? = null
        @JvmField var disputePptlSessionId: String? = null
        @JvmField var onDisputePptlScenario: String? = null
        @JvmField var agreeFullPayFlag: String? = null
        @JvmField var addVehicleFlag: String? = null
        @JvmField var invoiceStatus: String? = null
        @JvmField var disputeComments: String? = null
        @JvmField var timeZone: String? = null

        /**
         * Method flags read by every step. PayPal and Google Pay change where Continue leads, and
         * eCheck hides the card fields and the security code.
         */
        @JvmField var isGooglePay = false
        @JvmField var isPaypal = false
        @JvmField var isAch = false
        /**
         * True on the address and card pages and false on the checkout (onStepSelected).
         */
        @JvmField var isFirstStep = true
        /**
         * Follows the login state set in onCreate.
         */
        @JvmField var hideContactFields = false
        @JvmField var isGuestPayment: Boolean? = null
        @JvmField var isEmailNotPresent: Boolean? = null
        @JvmField var isFromPptlAddFunds: Boolean? = null
        @JvmField var isDisputeLimitExceeded: Boolean? = null
        /** The terms box of the checkout step. */
        @JvmField var cardNameView = false
        /**
         * "N" unless changed. onCreate puts it back to "N" for every new screen, and the new-card
         * and plan requests send it.
         */
        @JvmField var saveCardFlag: String? = "N"
        @JvmField var optInFlag: String? = null

        /** Billing and contact details from the address step. */
        @JvmField var firstName: String? = null
        @JvmField var middleName: String? = null
        @JvmField var lastName: String? = null
        @JvmField var addressLine1: String? = null
        @JvmField var addressLine2: String? = null
        @JvmField var city: String? = null
        @JvmField var state: String? = null
        @JvmField var zipCode: String? = null
        @JvmField var zipCodePlus: String? = null
        @JvmField var country: String? = null
        @JvmField var county: String? = null
        @JvmField var email: String? = null
        @JvmField var emailAddress: String? = null
        @JvmField var savedEmail: String? = null
        @JvmField var emailReceipt: String? = null
        @JvmField var cellPhone: String? = null
        @JvmField var phoneType: String? = null
        @JvmField var phoneDigits: String? = null
        @JvmField var currentEmailAddress: String? = null
        @JvmField var currentPhoneNumber: String? = null

        /** Card and bank details from the second step. */
        @JvmField var cardHolderNumber: String? = null
        /**
         * Filled together with cardHolderNumber when Google Pay returns a token.
         */
        @JvmField var cardHolderNum: String? = null
        @JvmField var accountNumberMasked: String? = null
        /**
         * Carries the card's expiry month, taken from a saved method's expMonth. The checkout
         * sends it as the month.
         */
        @JvmField var accountNumberEt: String? = null
        @JvmField var cardExpYear: String? = null
        @JvmField var cardExpiryMonth: String? = null
        @JvmField var cardExpiryYear: String? = null
        @JvmField var cardType: String? = null
        @JvmField var achRoutingNumber: String? = null
        @JvmField var achBankAccountNumber: String? = null
        @JvmField var selectedCard: PaymentMethodModel.Cards? = null
        /** Paid with the payment summary's saved method: no card or bank step. */
        @JvmField var isSavedMethod = false

        /**
         * Parcelable lists read in onCreate. The checkout reads its own bill, violation and plan
         * lists from paymentBundle as Serializable extras, partly under the same keys.
         */
        @JvmField var violationList: ArrayList<Parcelable>? = null
        @JvmField var disputeViolationList: ArrayList<Parcelable>? = null
        @JvmField var selectedInvoiceList: ArrayList<Parcelable>? = null
        @JvmField var disputeTollBills: ArrayList<Parcelable>? = null
        @JvmField var vehiclesList: ArrayList<Parcelable>? = null

        /**
         * One string key per pager page. The array's size (3) is also the total shown in the step
         * text.
         */
        private val stepKeys = arrayOf("payment_billing_address", "payment_card_details", "payment_checkout")

        /** Writes "step n of 3" of the pager's current step into [rootView]'s step text. */
        @JvmStatic
        fun updateLayout(rootView: View) {
            // Without a pager the text shows step 1. For example, on the card page (currentItem 1)
            // it shows the payment_card_details string followed by " 2 / 3".
            val step = viewPager?.currentItem ?: 0
            rootView.findViewById<TextView>(R.id.txt_step)?.text =
                StringResources.getString(stepKeys[step]) + " " + (step + 1) + " / " + stepKeys.size
        }

        /** Tag of the pay-now screen in the back stack. */
        const val FragmentTag = "PayNowFragment"

        /**
         * A new pay-now screen. The payment choice screen opens it for eCheck ("accountType"
         * "Banking": the bank account step) and for check scanning ("Checkscan").
         */
        @JvmStatic
        fun getInstance() = PaymentMethodFragment()

        /** A payment went through: the confirmation replaces the pay-now screen. */
        @JvmStatic
        fun showConfirmation(step: PaymentBaseFragment, reference: String?) {
            step.hideProgressDialog()
            // The reference is also kept in the companion's transactionId.
            transactionId = reference
            // The pay-now screen goes (its own back handling would only step its pager back).
            step.mActivity?.supportFragmentManager?.popBackStack()
            val success = SuccessFragment()
            // Starts from a bundle with hideGreenBox true; title, subtitle and button text are
            // added to it.
            val bundle = ViewLabelUtils.bundleOf("hideGreenBox", true)
            bundle.putString("msgTitle", StringResources.getString("payment_successful"))
            // The subtitle is the thank-you text, then the reference label, then the reference.
            // When no reference came back, it ends with an empty string.
            bundle.putString("msgSubTitle", StringResources.getString("global_thank_you_for_your_payment") +
                " " + StringResources.getString("payment_reference_number") + " " + (reference ?: ""))
            bundle.putString("btnTitle", StringResources.getString("global_ok"))
            // The account's violations: OK closes the payment and the list loads again (ConfirmationClickListener).
            bundle.putString("From", if (paymentFor == "violationLogin") paymentFor else fromScreen)
            bundle.putString("success_screen", "payment_success")
            success.arguments = bundle
            val host = step.mActivity
            // Inside MainActivity the confirmation opens as a details fragment. Any other host
            // adds it over R.id.frameLayout.
            if (host is MainActivity) host.showDetailsFragment(success, "SuccessFragment", true)
            else host?.addFragment(R.id.frameLayout, success, "SuccessFragment", true)
        }

        /** Amount text without "$" and ",". */
        fun plainAmount(value: String?): String? = value?.replace("$", "")?.replace(",", "")
    }

    /**
     * Created in init. onStepSelected and onActivityResult reach the live step instances through
     * its fragments list.
     */
    var pagerAdapter: PaymentStepsAdapter? = null

    override fun getResourceId(): Int = R.layout.fragment_payment_method

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments an empty Bundle is used, so every field below gets its default: null,
        // false or the fallbacks shown.
        val args = arguments ?: Bundle()
        // Both point at the arguments Bundle itself. The address step later stores the typed
        // details in it, and the checkout copies it for the verification screens.
        paymentBundle = args
        savedBundle = args
        // Either spelling of the key is accepted; "From" wins when both are present.
        fromScreen = args.getString("From") ?: args.getString("from")
        sourceScreen = args.getString("sourceScreen") ?: fromScreen
        paymentFor = args.getString("fromTollViolation")
        isGooglePay = args.getBoolean("isGooglePay", false)
        isPaypal = args.getBoolean("isPayPal", false)
        // eCheck comes either from the isACH flag or from accountType "Banking". A saved method
        // below can still switch it on or off.
        isAch = args.getBoolean("isACH", false) || args.getString("accountType") == "Banking"
        // A guest's pay-and-dispute goes the disputes' way (MultiTaskDispatcher 16 tells guest and account apart there).
        isGuestPayment = !isLoggedIn && paymentFor?.endsWith("DisputeB") != true
        // The first key present wins, in this order: amount, amountDue, paymentAmount,
        // amountDueNew. If none is present, amount stays null.
        amount = args.getString("amount") ?: args.getString("amountDue") ?: args.getString("paymentAmount") ?: args.getString("amountDueNew")
        amountToBeAdded = args.getString("amountToBeAdded") ?: amount
        pptlAmount = args.getString("amountToBeAdded")
        replenishAmount = args.getString("replenishAmount")
        // Without an "accountNumber" argument, the app-wide AppConfig.accountNumber is used.
        accountNumber = args.getString("accountNumber") ?: AppConfig.accountNumber
        referenceId = args.getString("referenceId")
        planType = args.getString("planType")
        avrpFlag = args.getString("isAVRP")
        isFromPptlAddFunds = args.getBoolean("isFromPPTLAddFunds", false)
        isDisputeLimitExceeded = args.getBoolean("isDisputeCLimitExceeded", false)
        onDisputePptlScenario = args.getString("onDisputePPTLScenario")
        agreeFullPayFlag = args.getString("agreeFullPayFlag")
        addVehicleFlag = args.getString("addVehicleFlag")
        disputePptlSessionId = args.getString("disputePPTLSessionId")
        invoiceStatus = args.getString("invoiceStatus")
        disputeComments = args.getString("comments")
        // A card chosen on an earlier screen. A saved "paymentMethod" below replaces it.
        selectedCard = args.getParcelable("selectedCardList")
        // The payment summary's saved method ("paymentMethod") is paid with as it is: the checkout follows the address.
        // It leaves the summary's arguments (this same Bundle), so another way to pay chosen there after Back is not it.
        val savedMethod = args.getParcelable<PaymentMethodModel.Cards>("paymentMethod").also { args.remove("paymentMethod") }
        // isSavedMethod makes Continue jump from the address straight to the checkout, page 2.
        isSavedMethod = savedMethod != null
        savedMethod?.let { saved ->
            selectedCard = saved
            // A saved bank account turns on eCheck even without the isACH flag, and a saved card
            // turns it off.
            isAch = saved.bankAccount == true
            paymentType = saved.bankAccountType
            achBankAccountNumber = saved.bankAccountNumber
            achRoutingNumber = saved.bankRoutingNumber
            cardType = saved.cardType
            cardHolderNumber = saved.cardNumber
            // The expiry month goes into accountNumberEt and the year into cardExpYear. These are
            // the two fields the checkout sends as month and year.
            accountNumberEt = saved.expMonth
            cardExpYear = saved.expYear
            // The masked number shown in the checkout summary is the bank account number for
            // eCheck and the card number otherwise.
            accountNumberMasked = if (isAch) saved.bankAccountNumber else saved.cardNumber
        }
        violationList = args.getParcelableArrayList("violationList")
        disputeViolationList = args.getParcelableArrayList("disputeViolationList")
        selectedInvoiceList = args.getParcelableArrayList("selectdInvoiceList")
        disputeTollBills = args.getParcelableArrayList("tollBillListC")
        vehiclesList = args.getParcelableArrayList("vehiclesList")
        // On a new screen made from the same arguments, details typed on an earlier visit come
        // back here. onContinue stored them under these very keys, including "contry".
        firstName = args.getString("first_name")
        middleName = args.getString("middle_name")
        lastName = args.getString("last_name")
        addressLine1 = args.getString("address_line1")
        addressLine2 = args.getString("address_line2")
        city = args.getString("city")
        state = args.getString("state")
        zipCode = args.getString("zip_code")
        zipCodePlus = args.getString("zip_code_plus")
        country = args.getString("contry")
        email = args.getString("email_address")
        cellPhone = args.getString("cell_phone")
        hideContactFields = isLoggedIn
        // These are reset for each new screen, since the companion outlives older pay-now screens:
        // first step, terms not accepted, card not saved.
        isFirstStep = true
        cardNameView = false
        saveCardFlag = "N"
    }

    override fun init(view: View) {
        view.findViewById<CMTextView>(R.id.toolbar_title)?.text = StringResources.getString("pay_now")
        val pager: CMViewPager = view.findViewById(R.id.viewPager)
        viewPager = pager
        // Swiping is off, so the page changes only when code sets currentItem: Continue, a Google
        // Pay token, a checked bank account, or Back.
        pager.setPagingEnabled(false)
        pagerAdapter = PaymentStepsAdapter(childFragmentManager)
        pager.adapter = pagerAdapter
        // Page changes are reported to StepPagerListener, which gets this screen and its root
        // view.
        pager.addOnPageChangeListener(StepPagerListener(this, view, 1))
        // Writes the step text once for the first page, before any page change happens.
        updateLayout(view)
        // The payment summary shows the loading dialog before it opens this screen with its saved method.
        hideProgressDialog()
    }

    /** Refreshes the step text for the page the pager shows. */
    fun refreshSteps() {
        // Does nothing while the screen has no view.
        view?.let { updateLayout(it) }
    }

    /** The pager moved to [position]: later steps start from the entered details again. */
    fun onStepSelected(position: Int) {
        // Pages 0 and 1 count as the first step; only the checkout (2) does not.
        isFirstStep = position <= 1
        val page = pagerAdapter?.fragments?.getOrNull(position)
        // The checkout page may exist before the earlier steps are filled in, so its summary is
        // rebuilt from the companion each time the pager shows it.
        if (page is AvrpNavigationFragment) page.showSummary()
    }

    /** Back goes one step back in the pager before it leaves the screen. */
    override fun onBackPressed(): Boolean {
        // Without a pager there is nothing to step back through, and true is returned at once.
        val pager = viewPager ?: return true
        if (pager.currentItem > 0) {
            // On the card or checkout page, Back moves one page down and returns false. On the
            // address page it returns true.
            pager.currentItem = pager.currentItem - 1
            return false
        }
        return true
    }

    /** Google Pay's answer (request code 991) goes to the address step that asked for it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result goes to the address step, index 0 of the adapter's list. That step's own
        // onActivityResult keeps only Google Pay's request code.
        pagerAdapter?.fragments?.get(0)?.onActivityResult(requestCode, resultCode, data)
    }

    /** The three steps of the pager, in order. */
    class PaymentStepsAdapter(fm: FragmentManager) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_SET_USER_VISIBLE_HINT) {
        /**
         * The three steps are made once per adapter, and getItem hands out these same objects.
         * Their order matches stepKeys and the page numbers used by the steps.
         */
        val fragments: ArrayList<PaymentBaseFragment> =
            arrayListOf(AddressFormHolder(), BankAccountInfoFragment(), AvrpNavigationFragment())

        /**
         * Always 3 with the list above.
         */
        override fun getCount(): Int = fragments.size
        override fun getItem(position: Int): Fragment = fragments[position]
    }

    /**
     * Step 1: billing name, address and contact details. Continue stores them in the companion
     * and leads to the card or bank step, or hands over to Google Pay, PayPal or check scanning.
     */
    class AddressFormHolder : PaymentBaseFragment() {
        /**
         * One flag per required field, going by how init seeds them: isFirstNameValid for the
         * first name, isEmailValid for the last name, isAddressValid for the first address line,
         * isCityValid for the city and isLoaded for the zip code.
         */
        @JvmField var isFirstNameValid = false
        @JvmField var isEmailValid = false
        @JvmField var isAddressValid = false
        @JvmField var isCityValid = false
        @JvmField var isLoaded = false
        /**
         * True only for a logged-in user whose payment is "violationDisputeB". Set in init.
         */
        @JvmField var isAccountDispute = false
        /** Set once a drop-down of the form has been picked (ErrorCallbackAdapter). */
        @JvmField var isDirty = false
        @JvmField var scrollView: ScrollView? = null
        @JvmField var countryDropDown: CMDropDownView? = null
        @JvmField var stateDropDown: CMDropDownView? = null
        @JvmField var firstNameInput: CMTextInput? = null
        @JvmField var middleNameInput: CMTextInput? = null
        @JvmField var lastNameInput: CMTextInput? = null
        @JvmField var addressLine1Input: CMTextInput? = null
        @JvmField var addressLine2Input: CMTextInput? = null
        @JvmField var cityInput: CMTextInput? = null
        /** The zip code input. */
        @JvmField var emailInput: CMTextInput? = null
        /** The email input. */
        @JvmField var emailInput2: CMTextInput? = null
        @JvmField var cellPhoneInput: CMTextInput? = null
        /** The second phone input. */
        @JvmField var confirmAccountInput: CMTextInput? = null
        @JvmField var continueButton: CMButton? = null

        /** The PayPal window's answer: MultiTaskDispatcher 16 pays with the approval it left. */
        val paypalLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            MultiTaskDispatcher(16, this) as ActivityResultCallback<ActivityResult>)

        override fun getResourceId(): Int = R.layout.layout_payment_address

        override fun init(view: View) {
            // Decided on every init, after onCreate has set paymentFor.
            isAccountDispute = isLoggedIn && paymentFor == "violationDisputeB"
            scrollView = view.findViewById(R.id.scrollView)
            firstNameInput = view.findViewById(R.id.et_firstName)
            middleNameInput = view.findViewById(R.id.et_middle_name)
            lastNameInput = view.findViewById(R.id.et_lastName)
            addressLine1Input = view.findViewById(R.id.et_address_line_1)
            addressLine2Input = view.findViewById(R.id.et_address_line_2)
            cityInput = view.findViewById(R.id.et_city)
            emailInput = view.findViewById(R.id.et_zipcode)
            emailInput2 = view.findViewById(R.id.et_email)
            cellPhoneInput = view.findViewById(R.id.et_primary_phone)
            confirmAccountInput = view.findViewById(R.id.et_secondary_phone)
            countryDropDown = view.findViewById(R.id.dd_country)
            stateDropDown = view.findViewById(R.id.dd_state)
            continueButton = view.findViewById(R.id.btn_continue)

            firstNameInput?.setLabel(StringResources.getString("global_first_name"))
            middleNameInput?.setLabel(StringResources.getString("global_middle_initial"))
            lastNameInput?.setLabel(StringResources.getString("global_last_name"))
            addressLine1Input?.setLabel(StringResources.getString("global_address_line_1"))
            addressLine2Input?.setLabel(StringResources.getString("global_address_line_2"))
            cityInput?.setLabel(StringResources.getString("global_city"))
            emailInput?.setLabel(StringResources.getString("global_zip_code"))
            emailInput2?.setLabel(StringResources.getString("global_email_address"))
            cellPhoneInput?.setLabel(StringResources.getString("global_cell_phone"))
            confirmAccountInput?.setLabel(StringResources.getString("global_land_phone"))
            countryDropDown?.setLabel(StringResources.getString("global_country"))
            stateDropDown?.setLabel(StringResources.getString("global_state"))
            continueButton?.text = StringResources.getString("global_continue")

            // Country and state options come from the dynamic page data. Without that data these
            // drop-downs get no options here.
            DropDownData.dynamicPageLoad?.let { page ->
                countryDropDown?.setHashMap(AppUtils.parseToReversedMap(page.countryList))
                stateDropDown?.setHashMap(AppUtils.parseToReversedMap(page.stateList))
            }
            // Country defaults to "USA" when none was passed in or entered earlier. A state is
            // preselected only when one is known.
            countryDropDown?.setSelectedValue(country ?: "USA")
            state?.let { stateDropDown?.setSelectedValue(it) }
            // Fields already in the companion (from the arguments or an earlier Continue) fill the
            // form again.
            firstName?.let { firstNameInput?.setText(it) }
            middleName?.let { middleNameInput?.setText(it) }
            lastName?.let { lastNameInput?.setText(it) }
            addressLine1?.let { addressLine1Input?.setText(it) }
            addressLine2?.let { addressLine2Input?.setText(it) }
            city?.let { cityInput?.setText(it) }
            zipCode?.let { emailInput?.setText(it) }
            email?.let { emailInput2?.setText(it) }
            cellPhone?.let { cellPhoneInput?.setText(it) }

            // Every text input except the middle initial gets a FormFieldTextWatcher, including
            // the optional second address line and both phones.
            listOf(firstNameInput, lastNameInput, addressLine1Input, addressLine2Input, cityInput, emailInput,
                emailInput2, cellPhoneInput, confirmAccountInput).forEach { input ->
                input?.editText?.addTextChangedListener(FormFieldTextWatcher(this, input))
            }
            // Because the flags are seeded from the stored details, a form filled on an earlier
            // visit opens with Continue already enabled.
            isFirstNameValid = !firstName.isNullOrEmpty()
            isEmailValid = !lastName.isNullOrEmpty()
            isAddressValid = !addressLine1.isNullOrEmpty()
            isCityValid = !city.isNullOrEmpty()
            isLoaded = !zipCode.isNullOrEmpty()
            continueButton?.setOnClickListener { onContinue() }
            // Runs once so Continue starts disabled when any required field is empty.
            updateContinueButton()
        }

        /** Continue is enabled once name, street, city and zip code are filled in. */
        fun updateContinueButton() {
            // All five flags must be true; a single empty required field keeps Continue disabled.
            if (isFirstNameValid && isEmailValid && isAddressValid && isCityValid && isLoaded) {
                continueButton?.enable()
            } else {
                continueButton?.disable()
            }
        }

        private fun onContinue() {
            // The typed values replace the companion's values, including empty strings for fields
            // left blank.
            firstName = firstNameInput?.getText()?.toString()
            middleName = middleNameInput?.getText()?.toString()
            lastName = lastNameInput?.getText()?.toString()
            addressLine1 = addressLine1Input?.getText()?.toString()
            addressLine2 = addressLine2Input?.getText()?.toString()
            city = cityInput?.getText()?.toString()
            zipCode = emailInput?.getText()?.toString()
            // State and country come from the drop-downs' selected values, not from typed text.
            state = stateDropDown?.getSelectedValue()
            country = countryDropDown?.getSelectedValue()
            // county gets the country value and emailReceipt the email, for the requests and
            // verification screens that read those names.
            county = country
            email = emailInput2?.getText()?.toString()
            emailReceipt = email
            // Only the digits of the cell phone are kept, so "(123) 456-7890" becomes
            // "1234567890". The type is fixed to CELL.
            cellPhone = cellPhoneInput?.getText()?.toString()?.filter { it.isDigit() }
            phoneType = "CELL"
            // A blank email is recorded here for the later steps.
            isEmailNotPresent = email.isNullOrEmpty()
            // These writes go into the screen's own arguments Bundle, or into a throwaway one when
            // paymentBundle is null. The details therefore come back in onCreate and travel with
            // every later copy of paymentBundle.
            val args = paymentBundle ?: Bundle()
            args.putString("first_name", firstName)
            args.putString("middle_name", middleName)
            args.putString("last_name", lastName)
            args.putString("address_line1", addressLine1)
            args.putString("address_line2", addressLine2)
            args.putString("city", city)
            args.putString("state", state)
            args.putString("contry", country)
            args.putString("zip_code", zipCode)
            args.putString("email_address", email)
            args.putString("cell_phone", cellPhone)
            // The first matching route wins: PayPal, then Google Pay, then check scanning, and
            // otherwise the pager.
            when {
                // PayPal first needs a client token from the server at ApiConstants.baseUrl.
                // onPaypalTokenPresented then opens the PayPal window.
                isPaypal -> fetchPaypalClientToken(ApiConstants.baseUrl)
                isGooglePay -> {
                    // Without an activity, Continue does nothing for Google Pay. The amount is
                    // sent without "$" and ",", or as "0" when none is known.
                    PaymentsUtil.mainActivity = mActivity ?: return
                    PaymentsUtil.requestPayment(plainAmount(amountToBeAdded) ?: "0")
                }
                // Check scanning is chosen by the isCheckScan argument or by accountType
                // "Checkscan". The scan screen gets a copy of the updated arguments.
                args.getBoolean("isCheckScan", false) || args.getString("accountType") == "Checkscan" -> {
                    val fragment = CheckScanFragment()
                    fragment.arguments = Bundle(args)
                    openNext(fragment, "CheckScanFragment")
                }
                else -> viewPager?.currentItem = if (isSavedMethod) 2 else 1
            }
        }

        /** The payment with PayPal's approval (MultiTaskDispatcher 16) went through. */
        override fun onPaypalOrCheckScanPaymentSuccess(retCode: String?) = showConfirmation(this, retCode)

        /**
         * A failure of a call started from this step removes the loading dialog and shows the
         * server's error.
         */
        override fun onPaymentError(response: NzError.ErrorResponce?) {
            hideProgressDialog()
            mActivity?.showErrorResponse(response)
        }

        /** The PayPal client token starts the PayPal window for the amount of this payment. */
        override fun onPaypalTokenPresented(presentation: PaypalTokenModel.PresentationModel) {
            hideProgressDialog()
            // The token is also kept in ApiConstants.paypalToken, besides going to the PayPal
            // window as an extra.
            ApiConstants.paypalToken = presentation.token
            val intent = Intent(mActivity, PaypalLaunchActivity::class.java)
            intent.putExtra("paypalClientToken", presentation.token)
            // The same plain amount as for Google Pay. It is null here when no amount was passed
            // in.
            intent.putExtra("paypalAmount", plainAmount(amountToBeAdded))
            paypalLauncher.launch(intent)
        }

        /** Google Pay's card data is turned into a card token by the tokenizer service. */
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            super.onActivityResult(requestCode, resultCode, data)
            // Only an accepted Google Pay answer with data is handled. A cancel, or another
            // request code, passes through with nothing done.
            if (requestCode == PaymentsUtil.LOAD_PAYMENT_DATA_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
                val info = PaymentsUtil.getInfoFromIntent(data)
                cardType = info?.optString("cardNetwork")
                // Twelve asterisks plus the card details text; "1234" becomes "************1234".
                // The checkout summary shows it after the card network.
                accountNumberMasked = "************" + (info?.optString("cardDetails") ?: "")
                // A missing Google Pay token is passed on as an empty string.
                generateGooglePayToken(PaymentsUtil.getTokenFromIntent(data) ?: "")
            }
        }

        /** The Google Pay card token: the checkout step pays with it. */
        override fun onPaymentStatusB(ret: String?) {
            hideProgressDialog()
            // The tokenizer's result takes the card number's place in both card fields, and the
            // card step is skipped.
            cardHolderNumber = ret
            cardHolderNum = ret
            viewPager?.currentItem = 2
        }

        /**
         * Inside MainActivity the next screen opens as a details fragment. Elsewhere it replaces
         * the content of R.id.frameLayout.
         */
        private fun openNext(fragment: Fragment, tag: String) {
            val host = mActivity
            if (host is MainActivity) host.showDetailsFragment(fragment, tag, true)
            else replaceFragment(R.id.frameLayout, fragment, tag, true)
        }
    }

    /**
     * Step 2: the card (through the card tokenizer) or, for eCheck, the bank account, plus the
     * contact phone. Submit keeps the card in the companion and moves on to the checkout; a bank
     * account is first checked by the server (validateACH).
     */
    class BankAccountInfoFragment : PaymentBaseFragment() {
        /**
         * accountValid follows the bank fields (eCheck) and isCardNumberValid the card token.
         * updateSubmitButtonState reads whichever matches isAch.
         */
        @JvmField var accountValid = false
        @JvmField var isCardNumberValid = false
        @JvmField var presentationModel: ProfileModel.PresentationModel? = null
        @JvmField var cardTokenizerView: CardTokenizerView? = null
        @JvmField var cardNumberInput: CMTextInput? = null
        @JvmField var cardTypeDropDown: CMDropDownView? = null
        @JvmField var cardLayoutView: View? = null
        @JvmField var routingInput: CMTextInput? = null
        @JvmField var bankAccountInput: CMTextInput? = null
        @JvmField var submitButton: CMButton? = null
        @JvmField var saveCardCheckBox: CMCheckBox? = null
        /**
         * Bound in init; none of these may be read before init has run.
         */
        lateinit var mPrimaryPhoneEt: CMTextInput
        lateinit var tvBankCellPhoneIdError: TextView
        lateinit var cardNumberErrorView: TextView
        lateinit var monthDropDown: CMDropDownView
        lateinit var yearDropDown: CMDropDownView
        lateinit var bankAccountTypeDropDown: CMDropDownView

        override fun getResourceId(): Int = R.layout.layout_payment_card_details

        override fun init(view: View) {
            // The logged-in profile's presentation model, taken from the application instance. It
            // is null without an activity or profile.
            presentationModel = mActivity?.getApplicationInstance()?.presentationModel
            cardLayoutView = view.findViewById(R.id.layout_card)
            val bankLayout = view.findViewById<View>(R.id.layout_bank)
            cardTokenizerView = view.findViewById(R.id.et_card_number)
            cardNumberInput = view.findViewById(R.id.et_card_number_encrypted)
            cardNumberErrorView = view.findViewById(R.id.tv_card_error)
            cardTypeDropDown = view.findViewById(R.id.dd_card_type)
            monthDropDown = view.findViewById(R.id.dd_month)
            yearDropDown = view.findViewById(R.id.dd_year)
            routingInput = view.findViewById(R.id.et_routing_number)
            bankAccountInput = view.findViewById(R.id.et_account_number)
            bankAccountTypeDropDown = view.findViewById(R.id.dd_account_type)
            mPrimaryPhoneEt = view.findViewById(R.id.et_primary_phone)
            tvBankCellPhoneIdError = view.findViewById(R.id.tv_cell_phone_error)
            saveCardCheckBox = view.findViewById(R.id.cb_save_card)
            submitButton = view.findViewById(R.id.btn_submit)

            cardTypeDropDown?.setLabel(StringResources.getString("payment_card_type"))
            monthDropDown.setLabel(StringResources.getString("payment_method_month"))
            yearDropDown.setLabel(StringResources.getString("payment_method_year"))
            routingInput?.setLabel(StringResources.getString("payment_routing_number"))
            bankAccountInput?.setLabel(StringResources.getString("payment_account_number"))
            bankAccountTypeDropDown.setLabel(StringResources.getString("payment_account_type"))
            mPrimaryPhoneEt.setLabel(StringResources.getString("global_cell_phone"))
            saveCardCheckBox?.text = StringResources.getString("payment_save_card")
            submitButton?.text = StringResources.getString("global_continue")
            DropDownData.dynamicPageLoad?.let { page ->
                cardTypeDropDown?.setHashMap(AppUtils.parseToReversedMap(page.cardTypeList))
                bankAccountTypeDropDown.setHashMap(AppUtils.parseToReversedMap(page.achTypeList))
            }
            monthDropDown.setHashMap(AppUtils.getMonthOptions())
            yearDropDown.setHashMap(AppUtils.getYearOptions())
            // The phone kept from the address step fills this step's phone field.
            cellPhone?.let { mPrimaryPhoneEt.setText(it) }

            // eCheck shows only the bank layout and watches its two number fields. A card shows
            // the tokenizer layout instead.
            if (isAch) {
                cardLayoutView?.visibility = View.GONE
                bankLayout?.visibility = View.VISIBLE
                routingInput?.editText?.addTextChangedListener(AchFieldWatcher())
                bankAccountInput?.editText?.addTextChangedListener(AchFieldWatcher())
            } else {
                cardLayoutView?.visibility = View.VISIBLE
                bankLayout?.visibility = View.GONE
                // The tokenizer page is the English or the Spanish one, going by the app language.
                cardTokenizerView?.setHTMLFileName(
                    if (LanguageUtils.isEnglish()) "tokenization_add_card_prod.html" else "tokenization_add_card_prod_es.html"
                )
                // Every token event re-checks Submit. A null or empty token marks the card as not
                // valid again.
                cardTokenizerView?.setTokenReceivedListener { token ->
                    isCardNumberValid = !token.isNullOrEmpty()
                    updateSubmitButtonState()
                }
            }
            // The save option needs both the displaySaveCardOption argument and a logged-in user.
            val showSave = paymentBundle?.getBoolean("displaySaveCardOption", false) == true
            saveCardCheckBox?.visibility = if (showSave && isLoggedIn) View.VISIBLE else View.GONE
            saveCardCheckBox?.setOnCheckedChangeListener(CheckedChangeDispatcher(7, this))
            mPrimaryPhoneEt.editText.addTextChangedListener(PhoneTextWatcher(this))
            // Submit is handled by CardActionListener with this step and the value 1.
            submitButton?.setOnClickListener(CardActionListener(this, 1))
            // Both flags start false, so Submit starts disabled until a token or valid bank
            // numbers arrive.
            updateSubmitButtonState()
        }

        /** Submit is enabled with a card token, or for eCheck with a routing and account number. */
        fun updateSubmitButtonState() {
            // Only the flag of the active method counts; a valid bank entry does not enable Submit
            // on the card layout.
            val ready = if (isAch) accountValid else isCardNumberValid
            if (ready) submitButton?.enable() else submitButton?.disable()
        }

        /**
         * Asks the server to check the bank account (validateACH) before the checkout: amount,
         * account type, routing and account number, save flag, row id, payment session and
         * account number, in validateAchPayment's order.
         */
        fun addAchAccount(amount: String, accountType: String, routing: String?, account: String?, saveFlag: String,
                          rowId: String?, paymentSessionId: String?, accountNo: String?) {
            // Null routing, account, row id, session or account number are sent as empty strings.
            validateAchPayment(amount, accountType, routing ?: "", account ?: "", saveFlag, rowId ?: "",
                paymentSessionId ?: "", accountNo ?: "")
        }

        /** validateACH accepted the bank account: on to the checkout. */
        override fun onPaymentComplete() {
            hideProgressDialog()
            // The mask is made from the account number typed in this step, and the checkout
            // summary shows it.
            accountNumberMasked = AppUtils.maskAccountNumber(achBankAccountNumber ?: "")
            viewPager?.currentItem = 2
        }

        /**
         * A rejected validateACH removes the loading dialog, shows the server's error and leaves
         * the pager on the bank step.
         */
        override fun onPlanError(response: NzError.ErrorResponce?) {
            hideProgressDialog()
            mActivity?.showErrorResponse(response)
        }

        /** Keeps the routing and account number in the companion while they are typed. */
        inner class AchFieldWatcher : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Each change in either field rereads both numbers and the account type, so the
                // stored type is whatever was picked when a number was last typed.
                achRoutingNumber = routingInput?.getText()?.toString()
                achBankAccountNumber = bankAccountInput?.getText()?.toString()
                paymentType = bankAccountTypeDropDown.getSelectedValue()
                // The routing number must be exactly 9 characters and the account number at least
                // 4. Routing "123456789" with account "1234" passes; an 8-character routing number
                // fails.
                accountValid = (achRoutingNumber?.length ?: 0) == 9 && (achBankAccountNumber?.length ?: 0) >= 4
                updateSubmitButtonState()
            }
        }
    }

    /**
     * Step 3: the checkout. Shows what is paid, with which method and how much, takes the card's
     * security code and the terms box, then submits the payment for what the screen was opened
     * for and shows the confirmation.
     */
    class AvrpNavigationFragment : PaymentBaseFragment() {
        @JvmField var cvvInput: CMTextInput? = null
        @JvmField var termsCheckBox: CMCheckBox? = null
        @JvmField var payButton: CMButton? = null
        @JvmField var summaryText: CMTextView? = null

        override fun getResourceId(): Int = R.layout.layout_payment_checkout

        /**
         * Views come from the checkout layout. The security code input shows the CVV info through
         * CvvInfoClickListener.
         */
        override fun init(view: View) {
            cvvInput = view.findViewById(R.id.et_cvv)
            termsCheckBox = view.findViewById(R.id.cb_terms)
            payButton = view.findViewById(R.id.btn_paynow)
            summaryText = view.findViewById(R.id.txt_checkout_summary)
            cvvInput?.setLabel(StringResources.getString("payment_security_code"))
            cvvInput?.setDrawableClickListener(CvvInfoClickListener(this))
            // The security code is asked only for a typed or saved card, not for eCheck or Google
            // Pay.
            cvvInput?.visibility = if (isAch || isGooglePay) View.GONE else View.VISIBLE
            cvvInput?.editText?.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                // Every change to the security code re-checks the Pay button.
                override fun afterTextChanged(s: android.text.Editable?) = updateButtonState()
            })
            termsCheckBox?.text = StringResources.getString("payment_terms_agree")
            // updateButtonState takes the terms state from the companion's cardNameView.
            termsCheckBox?.setOnCheckedChangeListener(CheckedChangeDispatcher(6, this))
            payButton?.text = StringResources.getString("pay_now")
            payButton?.setOnClickListener { submitPayment() }
            // The summary is built here and again whenever the pager selects this page.
            showSummary()
            updateButtonState()
        }

        /** Amount, method and billing name of the payment, as entered in the earlier steps. */
        fun showSummary() {
            // The method label is the bank account text, the Google Pay text, the card type, or
            // the generic credit card text when no type is known.
            val method = when {
                isAch -> StringResources.getString("bank_account")
                isGooglePay -> StringResources.getString("global_gpay")
                else -> cardType ?: StringResources.getString("credit_card")
            }
            // With amountToBeAdded "$1,250.00", type "VISA" and mask "************1234", the
            // summary has three lines. They are the formatted 1250.00, "VISA ************1234",
            // and whichever of first and last name are present, joined by a space.
            summaryText?.text = listOfNotNull(
                AppUtils.formatCurrency(plainAmount(amountToBeAdded) ?: "0"),
                "$method ${accountNumberMasked ?: ""}".trim(),
                listOfNotNull(firstName, lastName).joinToString(" ")
            ).joinToString("\n")
        }

        /** Pay is enabled once the terms are accepted and, for a typed card, the security code is in. */
        fun updateButtonState() {
            val cvv = cvvInput?.getText()?.toString().orEmpty()
            // "12" keeps Pay disabled, while "123" or "1234" enables it once the terms are
            // accepted. eCheck and Google Pay skip the length test.
            val cvvOk = isAch || isGooglePay || cvv.length in 3..4
            if (cardNameView && cvvOk) payButton?.enable() else payButton?.disable()
        }

        private fun submitPayment() {
            // The amount without "$" and ",", or "0" when none is known.
            val amountValue = plainAmount(amountToBeAdded) ?: "0"
            val cvv = cvvInput?.getText()?.toString().orEmpty()
            // Prepaid-balance, PPTL dispute and plan sign-up payments are not sent from here.
            // Their verification screens get the details and the security code instead.
            if (fromScreen == "pptl" || fromScreen == "disputePPTL" || fromScreen == "AVRPSIGNUP") {
                openPptlVerification(cvv)
                return
            }
            // A resolution plan's amount goes to the plan's payment verification screen, which sends it.
            if (avrpFlag == "Y") {
                // Checked only after the PPTL routes, so a PPTL payment with avrpFlag "Y" still
                // goes to the PPTL verification.
                openAvrpVerification(cvv)
                return
            }
            // Card fields of a typed, saved or Google Pay card, with empty strings in place of
            // nulls. Month and year come from accountNumberEt and cardExpYear.
            val card = cardHolderNumber ?: ""
            val month = accountNumberEt ?: ""
            val year = cardExpYear ?: ""
            val type = cardType ?: ""
            // paymentFor picks the request. Every branch that sends sets the server action on the
            // request first.
            when (paymentFor) {
                "tollBill" -> {
                    // The bills are read as a Serializable list under "tollBillList". A missing
                    // value, or one of another type, gives an empty list.
                    @Suppress("UNCHECKED_CAST")
                    val bills = paymentBundle?.getSerializable("tollBillList") as? ArrayList<InvoicePayment.InvoicePaymentX> ?: arrayListOf()
                    // eCheck sends the bank details with the billing name as holder and returns,
                    // so the card request below is never built.
                    if (isAch) {
                        val achRequest = InvoicePayment.RequestInvoiceWithACH(AppConfig.serviceId, amountValue, "Y", paymentType,
                            achBankAccountNumber, achRoutingNumber, holderName(), email, cellPhone, "", currentEmailAddress,
                            currentPhoneNumber, optInFlag, InvoicePayment.InvoiceListPaymentX(bills), false)
                        achRequest.action = "InvoicePayment"
                        send { it.submitInvoiceWithAch(achRequest) }
                        return
                    }
                    val request = InvoicePayment.Request(amountValue, addressLine1, addressLine2, city, firstName, lastName,
                        middleName, state, zipCode, card, type, month, year, cvv, cellPhone, country, email,
                        InvoicePayment.InvoiceListPaymentX(bills), AppConfig.serviceId, "", currentEmailAddress,
                        currentPhoneNumber, optInFlag, false, false)
                    // Google Pay payments are marked with digitalWalletFlag "Y". Their card number
                    // is the Google Pay token.
                    if (isGooglePay) request.digitalWalletFlag = "Y"
                    request.action = "InvoicePayment"
                    send { it.submitInvoicePayment(request) }
                }
                "violation" -> {
                    // The violations come from the Serializable "violationList" extra, with an
                    // empty list when it is missing.
                    @Suppress("UNCHECKED_CAST")
                    val violations = paymentBundle?.getSerializable("violationList") as? ArrayList<ViolationPaymentModel.ViolationPayment> ?: arrayListOf()
                    if (isAch) {
                        val achRequest = ViolationPaymentModel.RequestViolationWithACH(AppConfig.serviceId, amountValue, "Y",
                            paymentType, achBankAccountNumber, achRoutingNumber, holderName(), email, cellPhone, "",
                            currentEmailAddress, currentPhoneNumber, optInFlag, ViolationPaymentModel.ViolationListPayment(violations))
                        achRequest.action = "ViolationPayment"
                        send { it.submitViolationWithACH(achRequest) }
                        return
                    }
                    val request = ViolationPaymentModel.Request(amountValue, addressLine1, addressLine2, city, firstName,
                        lastName, middleName, state, zipCode, card, type, month, year, cvv, cellPhone, country, email,
                        AppConfig.serviceId, ViolationPaymentModel.ViolationListPayment(violations), currentEmailAddress,
                        currentPhoneNumber, optInFlag)
                    // Same Google Pay marking and action pattern as the toll bill branch.
                    if (isGooglePay) request.digitalWalletFlag = "Y"
                    request.action = "ViolationPayment"
                    send { it.submitViolation(request) }
                }
                "violationPlan" -> {
                    // A payment toward payment plans carries the plans and the chosen amount option.
                    @Suppress("UNCHECKED_CAST")
                    val plans = paymentBundle?.getSerializable("violationPlanList") as? ArrayList<ViolationPaymentPlanModel.ViolationPaymentPlan> ?: arrayListOf()
                    // Resolution plans come from "violationResPlanList" the same way, with an
                    // empty list as fallback.
                    @Suppress("UNCHECKED_CAST")
                    val resolutionPlans = paymentBundle?.getSerializable("violationResPlanList") as? ArrayList<ViolationPaymentPlanModel.ViolationResolutionPlan> ?: arrayListOf()
                    // Empty plan lists are sent as null, not as empty wrappers. The amount option
                    // comes from "planSelectedOption" and the save flag from saveCardFlag.
                    val request = ViolationPaymentPlanModel.Request(paymentBundle?.getString("isAVRP"), amountValue, addressLine1,
                        addressLine2, city, firstName, lastName, middleName, state, zipCode, card, type, month, year, cvv, cellPhone,
                        country, email, paymentBundle?.getString("planSelectedOption"), AppConfig.serviceId,
                        if (plans.isEmpty()) null else ViolationPaymentPlanModel.ViolationPaymentPlanList(plans), "", holderName(),
                        currentEmailAddress, currentPhoneNumber, saveCardFlag, optInFlag,
                        if (resolutionPlans.isEmpty()) null else ViolationPaymentPlanModel.ViolationResolutionPlanList(resolutionPlans))
                    if (isGooglePay) request.digitalWalletFlag = "Y"
                    request.action = "ViolationPaymentPlan"
                    send { it.submitViolationPlan(request) }
                }
                "violationLogin" -> {
                    // An account's violations come from the Serializable "accountViolationList"
                    // extra.
                    @Suppress("UNCHECKED_CAST")
                    val violations = paymentBundle?.getSerializable("accountViolationList") as? ArrayList<AccountViolationPaymentModel.ViolationPayment> ?: arrayListOf()
                    if (isAch) {
                        // The account eCheck request goes through payViolationWithAch, not through
                        // send.
                        payViolationWithAch(AccountViolationPaymentModel.RequestAccountViolationWithACH("N", AppConfig.serviceId,
                            amountValue, "", "Y", paymentType, achBankAccountNumber, achRoutingNumber, holderName(), email, cellPhone,
                            "", currentEmailAddress, currentPhoneNumber, optInFlag, AccountViolationPaymentModel.ViolationListPayment(violations), null, null))
                        return
                    }
                    // In the request's order (AccountViolationPaymentModel.Request), the violations after the e-mail.
                    submitAccountViolationPayment("N", amountValue, "", addressLine1, addressLine2, city, firstName, lastName,
                        middleName, state, zipCode, card, type, month, year, cvv, cellPhone, country, email,
                        AccountViolationPaymentModel.ViolationListPayment(violations), currentEmailAddress, currentPhoneNumber, null, null, null)
                }
                // Pay and dispute by card: the dispute's verification screen shows the payment and sends it.
                "violationDisputeB", "invoiceDisputeB" -> {
                    // Pay and dispute by bank account: the checkout is its verification, the dispute goes from here.
                    if (isAch && paymentFor == "violationDisputeB") {
                        // The Parcelable list read in onCreate is treated as a list of
                        // ViolationPayment.
                        @Suppress("UNCHECKED_CAST")
                        val request = ViolationPayAndDisputeBModel.RequestViolationDisputeBWithACH(AppConfig.serviceId, invoiceStatus,
                            disputeComments, amountValue, "Y", paymentType, achBankAccountNumber, achRoutingNumber, holderName(), email,
                            cellPhone, "", optInFlag, currentEmailAddress, currentPhoneNumber,
                            ViolationListPayment(disputeViolationList as List<ViolationPayment>?))
                        // The action follows PaymentRequestDispatcher.useAccountEndpoint:
                        // "acctViolationDisputeB" when it is set, otherwise "ViolationDisputeB".
                        request.action = if (PaymentRequestDispatcher.useAccountEndpoint) "acctViolationDisputeB" else "ViolationDisputeB"
                        send { it.submitViolationDisputeWithAch(request) }
                        return
                    }
                    // Only the invoice dispute reaches this eCheck branch, because the violation
                    // dispute returned above.
                    if (isAch) {
                        // The invoices are the Parcelable list under "disputeInvoiceList" in
                        // paymentBundle.
                        val request = InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithACH(AppConfig.serviceId, invoiceStatus,
                            disputeComments, amountValue, "Y", paymentType, achBankAccountNumber, achRoutingNumber, holderName(), email,
                            cellPhone, "", optInFlag, currentEmailAddress, currentPhoneNumber,
                            InvoiceListPayment(paymentBundle?.getParcelableArrayList("disputeInvoiceList")))
                        request.action = "InvoiceDisputeB"
                        send { it.submitInvoiceDisputeWithAch(request) }
                        return
                    }
                    // Works on a copy, so the card details added for the verification screen do
                    // not land in paymentBundle.
                    val bundle = Bundle(paymentBundle ?: Bundle())
                    mapOf("amount" to amountValue, "addressLine1" to addressLine1, "addressLine2" to addressLine2, "city" to city,
                        "firstName" to firstName, "lastName" to lastName, "middleName" to middleName, "state" to state,
                        "zipcode" to zipCode, "cardHolderNum" to card, "cardType" to type, "cardExpiryMonth" to month,
                        "cardExpiryYear" to year, "cvv" to cvv, "cellPhone" to cellPhone, "county" to country,
                        "disputeComments" to paymentBundle?.getString("comments"), "email" to email,
                        "currentEmailAddress" to currentEmailAddress, "currentPhoneNumber" to currentPhoneNumber,
                        "surveyOptIn" to optInFlag).forEach { bundle.putString(it.key, it.value) }
                    // A card dispute goes to TollDisputeVerificationFragment, which replaces the
                    // frameLayout content. The card's security code travels in its Bundle under
                    // "cvv".
                    replaceFragment(R.id.frameLayout, TollDisputeVerificationFragment().also { it.arguments = bundle }, "TollDisputeVerificationFragment", true)
                }
                // A balance increase: a bank account goes as an eCheck, a card in PaymentNewCard.Request's order.
                else -> if (isAch) PayBankWithNewEcheck.Request(AppConfig.serviceId, amountValue, "Y", paymentType, achRoutingNumber,
                    achBankAccountNumber, saveCardFlag, null, null, null, accountNumber)
                    .let { request -> request.action = "paymentVerificationCreditCard"; send { it.submitNewEcheckRequest(request) } }
                else submitNewCardPayment(addressLine1 ?: "", addressLine2 ?: "", card, type, city ?: "", country ?: "", month,
                    year, firstName ?: "", lastName ?: "", middleName ?: "", saveCardFlag ?: "N", cvv, state ?: "", amountValue,
                    "N", zipCode ?: "", "", "")
            }
        }

        /**
         * A payment from the prepaid balance (or a dispute paid from it) with the rest paid by this
         * method, or a resolution plan's first payment: the PPTL (or the plan's) verification screen
         * shows it and sends it, with the method's details under the keys that screen reads.
         */
        private fun openPptlVerification(cvv: String) {
            // A copy of paymentBundle, so the added card and address keys stay out of this
            // screen's arguments.
            val bundle = Bundle(paymentBundle ?: Bundle())
            bundle.putString("From", fromScreen)
            bundle.putString("amountToBeAdded", amountToBeAdded)
            bundle.putBoolean("isGooglePay", isGooglePay)
            bundle.putBoolean("isPayPal", isPaypal)
            bundle.putBoolean("isACH", isAch)
            // isSufficientFlag is always false on this path.
            bundle.putBoolean("isSufficientFlag", false)
            // The card type goes under both "cccardType" and "cardType".
            bundle.putString("cccardType", cardType)
            bundle.putString("cardType", cardType)
            bundle.putString("cardHolderNum", cardHolderNumber)
            bundle.putString("ccexpMonth", accountNumberEt)
            bundle.putString("ccexpYear", cardExpYear)
            bundle.putString("ccsecurityCode", cvv)
            bundle.putString("achBankAccountType", paymentType)
            bundle.putString("achBankAccountNumber", achBankAccountNumber)
            bundle.putString("achRoutingNumber", achRoutingNumber)
            // Billing details are renamed to the pptl and cc keys read by the verification
            // screens.
            bundle.putString("pptlFirstName", firstName)
            bundle.putString("ccMiddleName", middleName)
            bundle.putString("pptlLastName", lastName)
            bundle.putString("pptlAddress", addressLine1)
            bundle.putString("ccAddressLine2", addressLine2)
            bundle.putString("pptlCity", city)
            bundle.putString("pptlState", state)
            bundle.putString("pptlZipCode", zipCode)
            bundle.putString("country", country)
            bundle.putString("emailReceipt", emailReceipt)
            bundle.putString("cellPhone", cellPhone)
            // "AVRPSIGNUP" opens the plan's payment verification; "pptl" and "disputePPTL" open
            // the PPTL one. Both use the same Bundle and tag.
            val verification = if (fromScreen == "AVRPSIGNUP") AvrpPlanPaymentVerificationFragment() else PptlPaymentVerificationFragment()
            verification.arguments = bundle
            val host = mActivity
            if (host is MainActivity) host.showDetailsFragment(verification, "PPTLPaymentVerificationFragment", true)
            else host?.addFragment(R.id.frameLayout, verification, "PPTLPaymentVerificationFragment", true)
        }

        /** The plan's payment verification with the method's details under the keys that screen reads. */
        private fun openAvrpVerification(cvv: String) {
            // Also a copy of paymentBundle, with only the method's details added.
            val bundle = Bundle(paymentBundle ?: Bundle())
            // A null card type is put as empty text. cardRowId is the row id of the selected or
            // saved card, and null when neither exists.
            mapOf("cardType" to cardType.orEmpty(), "cardHolderNum" to cardHolderNumber, "ccexpMonth" to accountNumberEt,
                "ccexpYear" to cardExpYear, "ccsecurityCode" to cvv, "achBankAccountType" to paymentType,
                "achBankAccountNumber" to achBankAccountNumber, "achRoutingNumber" to achRoutingNumber,
                "cardRowId" to selectedCard?.rowId).forEach { bundle.putString(it.key, it.value) }
            bundle.putBoolean("isACH", isAch)
            val verification = AvrpVerificationFragment().also { it.arguments = bundle }
            val host = mActivity
            // As in the PPTL case, MainActivity shows it as a details fragment, and another host
            // adds it over R.id.frameLayout.
            if (host is MainActivity) host.showDetailsFragment(verification, "avrpVerificationsFragment", true)
            else host?.addFragment(R.id.frameLayout, verification, "AVRPVerificationsFragment", true)
        }

        /** The billing name, as the bank account's holder. */
        private fun holderName() = listOfNotNull(firstName, lastName).joinToString(" ")

        private fun send(call: (PaymentRequestDispatcher) -> Unit) {
            // The loading dialog is shown before the request goes out. The callbacks below remove
            // it.
            showProgressDialog()
            val bridge = paymentBridge ?: return
            // A fresh dispatcher for each payment. Its listener is the bridge's responseHandler,
            // the same wiring PaymentBridge uses.
            call(PaymentRequestDispatcher().also { it.listener = bridge.responseHandler })
        }

        /** A payment went through: the confirmation replaces the pay-now screen. */
        override fun onPaymentStatusA(viol: String?, ret: String?) = showConfirmation(this, viol)

        /**
         * The result text of the request becomes the reference on the confirmation.
         */
        override fun onPaymentStatusC(result: String?, errorString: String?) = showConfirmation(this, result)

        override fun onPaymentStatusE(result: String?, errorString: String?) = showConfirmation(this, result)

        /**
         * A failure without details only drops the loading dialog, and the checkout stays open for
         * another try.
         */
        override fun onPaymentFailed() {
            hideProgressDialog()
        }

        /**
         * A server error removes the loading dialog and shows the error. The user stays on the
         * checkout.
         */
        override fun onPaymentError(response: NzError.ErrorResponce?) {
            hideProgressDialog()
            mActivity?.showErrorResponse(response)
        }

    }
}
