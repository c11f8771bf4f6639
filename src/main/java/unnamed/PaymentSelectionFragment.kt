/*
 * Lets the user pick how to pay an amount. The choices are a saved card or bank account, a new
 * card, Google Pay, PayPal, eCheck or check scanning, each shown or hidden by flags from the
 * arguments and the signed-in profile. onCreate may call managePaymentMethods. init reads the
 * arguments, which override profile flags in the pptl, disputePPTL and AVRPSIGNUP flows, then sets
 * visibility and wires clicks; showCardList and onPaymentMethodsPresented fill the card container
 * through createCardView. Tapping a card runs updateCardSelection, which keeps at most one view
 * selected and enables Continue, and Continue hands the choice to PaymentMethodFragment. The
 * PayPal path runs from client token to PaypalLaunchActivity, then nonce, verification and
 * SuccessFragment, and it reads static state on PaymentMethodFragment that the eCheck and
 * check-scan clicks write.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.rentatro.apollo.ui.CMButton
import com.rentatro.apollo.ui.CMCenteredIconButton
import com.rentatro.ezpassnj.R
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.common.DropDownData
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.payment.PaymentMethodData
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaypalNonceModel
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.userprofile.ProfileModel
import com.rentatro.njezpass.presentation.base.MainActivity
import com.rentatro.njezpass.presentation.modules.account.PaypalLaunchActivity
import com.rentatro.njezpass.presentation.utils.customview.CMImageView
import com.rentatro.njezpass.presentation.utils.customview.CMTextView

/**
 * Overrides PaymentBaseFragment callbacks (payment methods, PayPal token and nonce, plan errors,
 * payment completion) and builds the Bundles for the next screens from its own fields.
 */
class PaymentSelectionFragment : PaymentBaseFragment() {

    @JvmField var paymentAmount: String? = null
    @JvmField var accountNumber: String?= null
    @JvmField var agreeFullPayFlag: String?= null
    @JvmField var onDisputePPTLScenario: String?= null
    /**
     * Nullable, so it is always read as disputeLimitExceeded == true, which makes null count as
     * false.
     */
    @JvmField var disputeLimitExceeded:Boolean?=false
    @JvmField var tollBillList: ArrayList<Parcelable>? = null
    private var profileData: ProfileModel.PresentationModel? = null
    /**
     * Starts from the profile and is replaced by the 'chargeBackFlag' argument in the pptl,
     * disputePPTL and AVRPSIGNUP flows. An exact 'Y' drops non-bank cards in showCardList, and 'Y'
     * in any case hides PayPal, Google Pay and the new-card option in init.
     */
    private var chargeBackFlag: String? = null
    /**
     * Assigned in onCreate and again in init, where the arguments win in argument-driven flows. An
     * exact 'Y' hides saved bank accounts in showCardList and the eCheck card.
     */
    private var achChargeBackFlag: String? = null
    @JvmField var emailId: String?=null
    @JvmField var paymentTypeList: ArrayList<Parcelable>? = null
    /**
     * Set only by onPaymentMethodsPresented when its list is non-empty; onResume rebuilds the card
     * views from it.
     */
    private var paymentMethodData: PaymentMethodModel.PresentationModel? = null
    /**
     * 'Y' in any case hides bank-account entries, in showCardList and in createCardView, and also
     * hides the eCheck card.
     */
    private var accountAsvLockEnabled: String? = null
    @JvmField var disputePptlSessionId :String?=""

    private var cardsContainer: ViewGroup? = null
    private var continueButton: CMButton? = null

    lateinit var cardGooglePay: CardView
    private var googlePayLayout: RelativeLayout? = null
    /**
     * Starts at 0 and becomes null only when onPaymentMethodsPresented receives a null cardsList.
     * While it is null, openPayNowFragment omits displaySaveCardOption.
     */
    private var cardsCount: Int? = 0
    private var isSubmitPressed: Boolean = false
    private var toolbarTitle: CMTextView? = null
    private var payWithDifferentCardLayout: LinearLayout? = null
    private var payWithEcheckLayout: LinearLayout?=null
    private var payWithCheckScanLayout: LinearLayout?=null
    private var payWithBankCardView:CardView?=null
    private var payWithCheckScanCard:CardView?=null
    @JvmField var amountDue: String? = null
    @JvmField var amountToBeAdded: String? = null
    @JvmField var fromPptlAddFunds = false
    @JvmField var sourceFlow: String? = null
    @JvmField var requestSource: String? = null
    @JvmField var addVehicleFlag : String?=null
    /**
     * Comes from the 'cardsList' argument, or from the AVRP response in that flow, and is fed to
     * showCardList.
     */
    private var cardsList: List<PaymentMethodModel.Cards>? = null
    @JvmField var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null
    @JvmField var vehiclesList: ArrayList<Parcelable>? = null
    /**
     * Assigned only when updateCardSelection turns a view on. The Continue click checks it for
     * null, and onPaymentComplete forwards it.
     */
    @JvmField var selectedCard: PaymentMethodModel.Cards? = null
    /** Set when a card was picked here for the checkout screen that opened this one. */
    @JvmField var dataLoaded = false
    /**
     * Holds the last view updateCardSelection handled, whether it ended up selected or not. It
     * lets the next tap on another card clear the earlier highlight.
     */
    private var selectedCardView: View? = null
    private lateinit var payPalCardView: CardView

    override fun getResourceId(): Int {
        return R.layout.fragment_payment_selection
    }


    /**
     * Launches the PayPal screen only when an activity is attached, the model has a token and
     * amountDue is non-empty.
     */
    override fun onPaypalTokenPresented(model: PaypalTokenModel.PresentationModel) {
        mActivity?.let {
            model.token?.let { token ->
                val paypalAmount = amountDue ?: return
                if (paypalAmount.isNotEmpty()) {
                    // The token is kept in ApiConstants.paypalToken and is also passed as an extra
                    // to PaypalLaunchActivity.
                    ApiConstants.paypalToken = token
                    val launchIntent = Intent(activity, PaypalLaunchActivity::class.java).apply {
                        putExtra("paypalClientToken", token)
                        putExtra("paypalAmount", AppUtils.stripCurrencySymbols(paypalAmount))
                    }
                    // The outcome of this launch arrives in resultLauncher, which passes the nonce
                    // to sendNonce.
                    resultLauncher.launch(launchIntent)
                }
            }
        }
    }

    /**
     * PayPal approved the payment: its nonce pays the amount due (paymentVerificationCreditCard),
     * billed to the profile's address, with the payer's details PayPal gave back.
     */
    private fun sendNonce(nonce: String?) {
        // The billing address comes from the app-wide profile, not from defaultAddress, even in
        // flows that carry one.
        val profile = mActivity?.getApplicationInstance()?.presentationModel
        // activeDialog supplies the payer fields, and its nonce is used when the result extra is
        // null.
        val payer = AppUtils.activeDialog
        // Every missing profile or payer value becomes an empty string. zipcode1 keeps only the
        // text before the first dash, so '12345-6789' sends '12345', and a zip with no dash is
        // sent whole.
        val request = PaypalNonceModel.Request(
            serviceId = AppConfig.serviceId ?: "",
            transactionAmount = AppUtils.stripCurrencySymbols(amountDue ?: ""),
            addressline1 = profile?.addressLine1 ?: "",
            addressline2 = profile?.addressLine2 ?: "",
            city = profile?.city ?: "",
            state = profile?.state ?: "",
            country = profile?.country ?: "",
            zipcode1 = profile?.zipCode?.substringBefore("-") ?: "",
            paypalFlag = "Y",
            paypalNonce = nonce ?: payer?.nonce ?: "",
            paypalEmail = payer?.email ?: "",
            paypalPayerId = payer?.payerId ?: "",
            paypalCountryCode = "USD",
            paypalType = "PayPalAccount",
            paypalLastName = payer?.lastName ?: "",
            paypalFirstName = payer?.firstName ?: ""
        )
        verifyCreditCardWithNonce(ApiConstants.baseUrl, request)
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the fragment is created. Only RESULT_OK with a data Intent forwards the 'paypalNonce'
     * extra; a cancelled PayPal screen changes nothing.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    sendNonce(data.getStringExtra("paypalNonce"))
                }
            }
        }


    /**
     * Opens PaymentMethodFragment for a new card (isGooglePay false) or for Google Pay (true). It
     * starts from a copy of the arguments, then writes amount, origin and billing keys. The
     * billing source depends on the flow: defaultAddress for pptl, disputePPTL and AVRPSIGNUP, and
     * the app profile otherwise.
     */
    fun openPayNowFragment(isGooglePay: Boolean) {
        var zipCodeSplit: List<String>? = null
        val obj = mActivity?.getApplicationInstance()?.presentationModel
        val fragment = PaymentMethodFragment()
        val accountDetailBundle = Bundle()
        // Copying the arguments first keeps every incoming key, and the puts below overwrite keys
        // with the same name.
        accountDetailBundle.putAll(arguments)

        // The match is exact and case-sensitive, so a value such as 'PPTL' takes the else branch.
        if (sourceFlow.equals("pptl", ignoreCase = false)
            || sourceFlow.equals("disputePPTL", ignoreCase = false)) {
            accountDetailBundle.putString("amountDue", arguments?.getString("amountToBeAdded"))
            accountDetailBundle.putString("From", sourceFlow)
            accountDetailBundle.putBoolean("isGooglePay", isGooglePay)
            accountDetailBundle.putString("first_name", defaultAddress?.firstName)
            accountDetailBundle.putString("last_name", defaultAddress?.lastName)
            accountDetailBundle.putString("middle_name", defaultAddress?.middleInitial)
            accountDetailBundle.putString("address_line1", defaultAddress?.addressLine1)
            accountDetailBundle.putString("address_line2", defaultAddress?.addressLine2)
            accountDetailBundle.putString("contry", defaultAddress?.country)
            accountDetailBundle.putBoolean("fromExistingCard", false)
            accountDetailBundle.putString("city", defaultAddress?.city)
            accountDetailBundle.putString("addVehicleFlag", addVehicleFlag)
            accountDetailBundle.putString("state", defaultAddress?.state)
            accountDetailBundle.putString("zip_code", defaultAddress?.zipCode)
            accountDetailBundle.putString("zip_code_plus", defaultAddress?.zipPlus)
            accountDetailBundle.putBoolean("isDisputeCLimitExceeded",disputeLimitExceeded==true)
            accountDetailBundle.putString("email_address", emailId)
            if(!vehiclesList.isNullOrEmpty())
            accountDetailBundle.putParcelableArrayList("vehiclesList", vehiclesList)
        } else {
            accountDetailBundle.putString("amountDue", amountDue)
            accountDetailBundle.putString("From", arguments?.getString("From"))
        }

        // This second branch runs after the first. Outside AVRPSIGNUP, its amountDue and From
        // values therefore replace whatever the first branch wrote under those keys.
        if (requestSource.equals("AVRPSIGNUP", ignoreCase = false)) {
            accountDetailBundle.putString("amountDue", amountDue)
            accountDetailBundle.putString("From", requestSource)
            accountDetailBundle.putString("first_name", defaultAddress?.firstName)
            accountDetailBundle.putString("last_name", defaultAddress?.lastName)
            accountDetailBundle.putString("middle_name", defaultAddress?.middleInitial)
            accountDetailBundle.putString("address_line1", defaultAddress?.addressLine1)
            accountDetailBundle.putString("address_line2", defaultAddress?.addressLine2)
            accountDetailBundle.putString("contry", defaultAddress?.country)
            accountDetailBundle.putBoolean("fromExistingCard", false)
            accountDetailBundle.putString("city", defaultAddress?.city)
            accountDetailBundle.putString("addVehicleFlag", addVehicleFlag)
            accountDetailBundle.putString("state", defaultAddress?.state)
            accountDetailBundle.putString("zip_code", defaultAddress?.zipCode)
            accountDetailBundle.putString("zip_code_plus", defaultAddress?.zipPlus)
            accountDetailBundle.putBoolean("isDisputeCLimitExceeded",disputeLimitExceeded==true)
        } else {
            accountDetailBundle.putString("amountDue", amountDue)
            accountDetailBundle.putString("From", arguments?.getString("From"))
        }
        // These four keys are set on every path, so values copied from the arguments under the
        // same keys never reach the next screen.
        accountDetailBundle.putBoolean("isFromPPTLAddFunds", false)
        accountDetailBundle.putString("accountNumber", accountNumber)
        accountDetailBundle.putBoolean("isACH", false)
        accountDetailBundle.putBoolean("isCheckScan", false)

        // The vehicle and toll lists are added only when they are non-empty, leaving any copied
        // argument value in place otherwise.
        if(sourceFlow.equals("disputePPTL", ignoreCase = false)) {
            if(!vehiclesList.isNullOrEmpty())
            accountDetailBundle.putParcelableArrayList("vehiclesList", vehiclesList)
            if(!tollBillList.isNullOrEmpty())
            accountDetailBundle.putParcelableArrayList("tollBillListC", tollBillList)
            accountDetailBundle.putString("onDisputePPTLScenario", onDisputePPTLScenario)
            accountDetailBundle.putString("agreeFullPayFlag", agreeFullPayFlag)
        }
        // True whenever cardsCount is non-null, including 0; only a null card list from
        // onPaymentMethodsPresented leaves the key unset.
        if (cardsCount != null)
            accountDetailBundle.putBoolean("displaySaveCardOption", true)

        zipCodeSplit = obj?.zipCode?.split("-")

        // Only outside the three argument-driven flows do the billing fields come from the
        // signed-in profile.
        if (!(sourceFlow.equals("pptl", ignoreCase = false)
                    || sourceFlow.equals("disputePPTL", ignoreCase = false)
                    || requestSource.equals("AVRPSIGNUP", ignoreCase = false))) {
            accountDetailBundle.putBoolean("isGooglePay", isGooglePay)

            // With secondary users enabled ('Y' in any case), the name is the secondary user's;
            // the middle name is always sent empty.
            val isSecondaryUser = AppConfig.secondaryUserEnabled.equals("Y", ignoreCase = true)
            if (isSecondaryUser){
                accountDetailBundle.putString("first_name", obj?.secondaryUserFirstName)
                accountDetailBundle.putString("last_name", obj?.secondaryUserLastName)
                accountDetailBundle.putString("middle_name", "")
            }else{
                accountDetailBundle.putString("first_name", obj?.firstName)
                accountDetailBundle.putString("middle_name", "")
                accountDetailBundle.putString("last_name", obj?.lastName)
            }

            paymentTypeList?.let {
                accountDetailBundle.putParcelableArrayList("paymentTypeList", it)
            }
            accountDetailBundle.putString("address_line1", obj?.addressLine1)
            accountDetailBundle.putString("address_line2", obj?.addressLine2)
            accountDetailBundle.putString("contry", obj?.country)
            accountDetailBundle.putBoolean("fromExistingCard", false)
            accountDetailBundle.putString("city", obj?.city)
            accountDetailBundle.putString("state", obj?.state)
            // The split is on '-'. '12345-6789' gives zip_code '12345' and zip_code_plus '6789',
            // '12345' gives an empty plus, and a null profile zip puts null for zip_code and ''
            // for the plus.
            accountDetailBundle.putString("zip_code", zipCodeSplit?.getOrNull(0)?.trim())
            accountDetailBundle.putString("zip_code_plus", zipCodeSplit?.getOrNull(1)?.trim() ?: "")
            accountDetailBundle.putString("cell_phone", obj?.phoneNumberCell)
            accountDetailBundle.putString("email_address", obj?.emailAddress)
        }
        fragment.arguments = accountDetailBundle
        // A MainActivity host shows the screen through showDetailsFragment; any other host
        // replaces frameLayout. Both use the tag 'PayNowFragment'.
        if (mActivity is MainActivity) {
            (mActivity as MainActivity).showDetailsFragment(
                fragment, "PayNowFragment", true
            )
        } else {
            replaceFragment(
                R.id.frameLayout,
                fragment,
                "PayNowFragment",
                true
            )
        }
    }



    /**
     * A non-null, non-empty transactionId is taken as a finished PayPal payment. null or '' does
     * nothing, so the user stays on this screen.
     */
    override fun onPaypalNoncePresented(model: PaypalNonceModel.PresentationModel) {
        model.transactionId?.let {transactionId->
            if (transactionId != "") {
                // Chat is enabled only for the back press that leaves this screen, and is switched
                // off again before the success screen is built.
                mActivity?.isChatEnabled = true
                mActivity?.onBackPressed()
                mActivity?.isChatEnabled = false
                val eCheckSuccessFragment = SuccessFragment()
                val b = Bundle()
                b.putBoolean("hideGreenBox", true)
                b.putString("msgTitle", StringResources.getString("payment_successful"))

                // Static state on PaymentMethodFragment picks the text. A set sourceScreen that is
                // neither 'Home' nor 'Transaction', with isEmailNotPresent true, gives the
                // email-not-present wording. For example, after the eCheck click writes '' and
                // true that wording is used, and after the check-scan click writes 'Home' it is
                // not.
                if (PaymentMethodFragment.sourceScreen != null
                    && !PaymentMethodFragment.sourceScreen.equals("Home", ignoreCase = false)
                    && !PaymentMethodFragment.sourceScreen.equals("Transaction", ignoreCase = false)
                    && PaymentMethodFragment.isEmailNotPresent == true) {
                    val messageSubTitleEmailNotPresent
                            = StringResources.getString("payment_SuccessEmail_NotPresent_Message")

                    // The subtitle mixes a plain newline with HTML tags that bold and colour the
                    // transaction id.
                    b.putString("msgSubTitle", "$messageSubTitleEmailNotPresent\n\n${StringResources.getString("payment_success_description1")}<b><font color='#477DF7'>${transactionId}</font></b>.<br><br>${StringResources.getString("payment_success_description2")}")
                } else {
                    b.putString("msgSubTitle", "${StringResources.getString("payment_success_description")}\n\n${StringResources.getString("payment_success_description1")}<b><font color='#477DF7>${transactionId}</font></b>.<br><br>${StringResources.getString("payment_success_description2")}")
                }


                b.putString("btnTitle", StringResources.getString("global_ok"))
                b.putString("From", "paypalSuccess")
                b.putString("success_screen", "payment_success")
                eCheckSuccessFragment.arguments = b

                // The same test runs again to fill subTitleOverride, which repeats the text with
                // <br><br> in place of the newline and spaces around the id.
                if (PaymentMethodFragment.sourceScreen != null
                    && !PaymentMethodFragment.sourceScreen.equals("Home", ignoreCase = false)
                    && !PaymentMethodFragment.sourceScreen.equals("Transaction", ignoreCase = false)
                    && PaymentMethodFragment.isEmailNotPresent == true) {
                    val messageSubTitleEmailNotPresent
                            = StringResources.getString("payment_SuccessEmail_NotPresent_Message")
                    eCheckSuccessFragment.subTitleOverride = "$messageSubTitleEmailNotPresent<br><br>${StringResources.getString("payment_success_description1")}<b><font color='#477DF7'> ${transactionId} </font></b>.<br><br>${StringResources.getString("payment_success_description2")}"
                } else {
                    eCheckSuccessFragment.subTitleOverride = "${StringResources.getString("payment_success_description")}<br><br>${StringResources.getString("payment_success_description1")}<b><font color='#477DF7'> ${transactionId} </font></b>.<br><br>${StringResources.getString("payment_success_description2")}"
                }

                // Here the success screen is added on top through addFragment, not put in place of
                // frameLayout with replaceFragment.
                if (mActivity is MainActivity) {
                    (mActivity as MainActivity).showDetailsFragment(
                        eCheckSuccessFragment, "SuccessMsgFragment", true
                    )
                } else {
                    mActivity?.addFragment(
                        R.id.frameLayout,
                        eCheckSuccessFragment,
                        "SuccessMsgFragment",
                        true
                    )
                }
            }
        }
    }

    /**
     * Callback for the fetched payment methods. A non-empty list is stored and drawn; a null or
     * empty list hides both the container and Continue.
     */
    override fun onPaymentMethodsPresented(model: PaymentMethodModel.PresentationModel) {
        cardsCount = model.cardsList?.size
        if (!model.cardsList.isNullOrEmpty()) {

            paymentMethodData = model
            cardsContainer?.visibility = View.VISIBLE
            continueButton?.visibility = View.VISIBLE
            // The model is also stored through PaymentMethodData.setPaymentMethods, beyond this
            // fragment's own paymentMethodData.
            PaymentMethodData.setPaymentMethods(model)

            val cardsList = model.cardsList

            // Clear existing views in the container if needed
            cardsContainer?.removeAllViews()

            // Iterate through the cardsList
            for (i in cardsList!!.indices) {
                // Unlike showCardList, no chargeback filtering happens here. Only createCardView's
                // own bank-account test can hide an entry.
                val cards = cardsList[i]
                cardsContainer?.addView(createCardView(cards))
            }
        } else {
            cardsContainer?.visibility = View.GONE
            continueButton?.visibility = View.GONE
        }
    }

    /**
     * Builds one selectable row for a saved card or bank account. It fills the texts and icon,
     * sets the click and accessibility text, and may return the row hidden.
     */
    fun createCardView(cards: PaymentMethodModel.Cards): View {
        val inflater = LayoutInflater.from(mActivity)
        // The row is inflated without a parent, so the XML root's layout params are not applied;
        // addView on the container gives it default params.
        val cardView: View = inflater.inflate(R.layout.item_credit_card, null)

        // The tag keeps the card model on the row.
        cardView.tag = cards

        // Customize the card view based on the card data
        val ccNumber = cardView.findViewById<CMTextView>(R.id.tv_bank_name)
        val ccType = cardView.findViewById<CMTextView>(R.id.tv_account_number)
        val bankRoutingNumberText = cardView.findViewById<CMTextView>(R.id.tv_routing_number)
        val ccImage: AppCompatImageView = cardView.findViewById<CMImageView>(R.id.img_payment_type)

        cardView.isFocusable = true
        cardView.isClickable = true

        // A bank account is shown only when AppUtils.errorCodeLabel is not 'N' and the account
        // lock flag is not 'Y', both compared in any case.
        if(cards.bankAccount==true){
            if (!AppUtils.errorCodeLabel.equals("N", ignoreCase = true)
                && !accountAsvLockEnabled.equals("Y", ignoreCase = true)) {
                cardView.visibility=View.VISIBLE
                ccNumber.text = cards.bankAccountType?.let {
                    AppUtils.findAchTypeLabel(it)
                }
                ccType.text = cards.bankAccountNumber
                // The routing label comes from StringResources.config, or is empty when config is
                // null, giving for example ': 021000021' with no label.
                bankRoutingNumberText.text =  "${StringResources.config?.optString("routing_number") ?: ""}: ${cards.bankRoutingNumber}"
                ccImage.setImageDrawable(mActivity!!.getDrawable(R.drawable.ic_bank_home))
                ccImage.setImageResource(R.drawable.ic_bank)

                bankRoutingNumberText.visibility=View.VISIBLE

                cardView.setOnClickListener { updateCardSelection(it, cards) }

                // Account and routing numbers go through formatForSpeech and toAccessibleText, so
                // screen readers get the numbers in that spoken form.
                val tvNo = AccessibilityUtils.toAccessibleText(AccessibilityUtils.formatForSpeech(ccType.text.toString()))
                val routingNo = AccessibilityUtils.toAccessibleText(AccessibilityUtils.formatForSpeech(bankRoutingNumberText.text.toString()))
                cardView.setContentDescription("${ccNumber.text}, ${routingNo}, AccountNumber ${tvNo}")
            }else {
                // A hidden bank row is still returned and added to the container, only with GONE
                // visibility.
                cardView.visibility=View.GONE
            }
        }
        else{

            ccNumber.text = cards.cardType
            ccType.text = cards.cardNumber
            ccImage.setImageDrawable(mActivity!!.getDrawable(R.drawable.ic_credit_card))
            bankRoutingNumberText.visibility=View.GONE
            cardView.setOnClickListener { updateCardSelection(it, cards) }

            val tvNo = AccessibilityUtils.toAccessibleText(AccessibilityUtils.formatForSpeech(ccType.text.toString()))
            cardView.setContentDescription("${ccNumber.text}, Card Number ${tvNo}")

        }
        // Each row starts with the state description 'Not selected', and updateCardSelection
        // rewrites it on every tap.
        ViewCompat.setStateDescription(cardView, "Not selected")

        // The three texts are kept out of accessibility so the row is announced once, through its
        // own content description.
        cardView.findViewById<CMTextView>(R.id.tv_bank_name).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        cardView.findViewById<CMTextView>(R.id.tv_account_number).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        cardView.findViewById<CMTextView>(R.id.tv_routing_number).importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        ViewCompat.setAccessibilityDelegate(cardView, ClickableAccessibilityDelegate(1))
        return cardView
    }

    /**
     * Toggles the tapped row and clears any other selected row. Tapping A first selects A and
     * enables Continue. Tapping A again finds selectedCardView == A, flips it off and disables
     * Continue. Tapping B while A is on clears A, then turns B on.
     */
    fun updateCardSelection(view: View?, card: PaymentMethodModel.Cards?) {

        // Runs only when a different row was selected before; that row loses its selected state
        // and highlight.
        if (selectedCardView != null && selectedCardView != view) {
            selectedCardView?.isSelected = false
            // Hide the selected background for the previously selected card
            val previousSelected = selectedCardView?.findViewById<View>(R.id.selected_background)
            previousSelected?.visibility = View.GONE

            // The earlier row's state description becomes its content description followed by '
            // Not selected'.
            val tag = "${selectedCardView?.contentDescription} Not selected"

            ViewCompat.setStateDescription(selectedCardView!!, tag)
        }else if (view != null) {

            // Show the selected background for the clicked card
            val selected = view.findViewById<View>(R.id.selected_background)
            // Reached when nothing else was selected or the same row is tapped again. The
            // highlight shown here is hidden again below if the toggle turns the row off.
            selected?.visibility = View.VISIBLE
        }
        // Update the selected card
        selectedCardView = view

        if (view != null) {
            // isSelected is flipped rather than set, which is what lets a second tap on the same
            // row deselect it.
            view.isSelected = !view.isSelected
        }
        if (view != null && view.isSelected) {
            // Show the selected background for the clicked card
            view.findViewById<View>(R.id.selected_background)?.visibility = View.VISIBLE

            ViewCompat.setStateDescription(view, "")

            val llS = view.findViewById<LinearLayout>(R.id.llCard)
            val ele = view.findViewById<View>(R.id.selected_background).layoutParams

            if(llS!=null){
                // The highlight takes the measured height of the llCard row so it covers the whole
                // card. Without llCard, the layout height is left as it was.
                ele.height = llS.height
            }


            view.findViewById<View>(R.id.selected_background)?.setLayoutParams(ele)
            // Continue is enabled only here, when a row has just been turned on.
            continueButton?.enable()

            // selectedCard is written only on selection; the disable below is what blocks Continue
            // after a deselect.
            selectedCard= card
        }else{


            // Hide the selected background for the deselected card
            view?.findViewById<View>(R.id.selected_background)?.visibility = View.GONE

            if (view != null) {
                val contentDesc = "${view.contentDescription} ,Not selected"
                ViewCompat.setStateDescription(view, contentDesc)
            }

            // After any deselect, Continue is disabled even though selectedCard still holds the
            // last card.
            continueButton?.disable()
        }

        // The three texts are kept out of accessibility again after each change, so the row stays
        // a single announced item.
        view?.findViewById<CMTextView>(R.id.tv_bank_name)?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        view?.findViewById<CMTextView>(R.id.tv_account_number)?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO

        view?.findViewById<CMTextView>(R.id.tv_routing_number)?.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_NO
    }

    /**
     * Shows the error and decides whether Continue may be retried. sessionRetryAllowed 'N' in any
     * case disables it, while any other value, or a null response, enables it.
     */
    override fun onPlanError(responce: NzError.ErrorResponce?) {
        hideProgressDialog()
        mActivity?.showErrorResponse(responce)
        if (responce?.sessionRetryAllowed.equals("N", ignoreCase = true)) continueButton?.disable()
        else continueButton?.enable()
    }

    /**
     * Moves to PaymentMethodFragment with the selected saved card. The AVRPSIGNUP flow leaves
     * early through the listener instead.
     */
    override fun onPaymentComplete() {
        // A resolution plan goes on with the saved method to the plan's verification (PaymentSelectionClickListener kind 0).
        if (requestSource.equals("AVRPSIGNUP", ignoreCase = false)) return PaymentSelectionClickListener(this, 0).onClick(null)
        val fragment = PaymentMethodFragment()

        val bundle = Bundle()
        bundle.putAll(arguments)
        // The same selected card goes under both 'selectedCardList' and 'selectedPaymentType'.
        bundle.putParcelable("selectedCardList", selectedCard)
        bundle.putParcelable("selectedPaymentType", selectedCard)
        bundle.putBoolean("isFromPPTLAddFunds", fromPptlAddFunds)
        bundle.putString("From", sourceFlow)
        bundle.putString("paymentAmount", paymentAmount)
        bundle.putBoolean("fromExistfromExistingBankingCard", false)
        bundle.putBoolean("fromExistingBank", true)
        bundle.putBoolean("fromCheckScan",false)
        bundle.putString("rowId", selectedCard?.rowId)
        if(!vehiclesList.isNullOrEmpty())
           bundle.putParcelableArrayList("vehiclesList", vehiclesList)
        // Only one amount key is written, so an add-funds flow sends amountToBeAdded and every
        // other flow sends amountDue.
        if (fromPptlAddFunds) bundle.putString("amountToBeAdded", amountToBeAdded)
        else bundle.putString("amountDue", amountDue)

        // disputePPTL also forwards its scenario, flags and lists, with the lists added only when
        // they are non-empty.
        if(sourceFlow.equals("disputePPTL", ignoreCase = false)) {
            if(!vehiclesList.isNullOrEmpty())
            bundle.putParcelableArrayList("vehiclesList", vehiclesList)
            if(!tollBillList.isNullOrEmpty())
            bundle.putParcelableArrayList("tollBillListC", tollBillList)
            bundle.putString("onDisputePPTLScenario", onDisputePPTLScenario)
            bundle.putString("agreeFullPayFlag", agreeFullPayFlag)
            bundle.putString("addVehicleFlag", addVehicleFlag)
            bundle.putBoolean("isDisputeCLimitExceeded",disputeLimitExceeded==true)
        }

        fragment.arguments = bundle
        // Same navigation as openPayNowFragment, with the tag 'PayNowFragment'.
        if (mActivity is MainActivity) {
            (mActivity as MainActivity).showDetailsFragment(
                fragment, "PayNowFragment", true
            )
        } else {
            replaceFragment(
                R.id.frameLayout, fragment, "PayNowFragment", true
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key counts as false here.
        fromPptlAddFunds = arguments?.getBoolean("fromPPTLAddFunds") == true
        requestSource = arguments?.getString("From")
        // In pptl and disputePPTL, matched in any case, the ACH chargeback flag comes from the
        // arguments; otherwise it comes from the app profile.
        achChargeBackFlag = if (requestSource.equals("pptl", ignoreCase = true) || requestSource.equals("disputePPTL", ignoreCase = true))
            arguments?.getString("achChargeBackFlag") else mActivity?.getApplicationInstance()?.presentationModel?.achChargeBackFlag
        // managePaymentMethods is skipped for secondary users, add-funds, an exact 'Y' ACH
        // chargeback and AVRPSIGNUP. Those flows rely on the cards passed in the arguments
        // instead.
        if (!((AppConfig.secondaryUserEnabled.equals("Y", ignoreCase = true)) || fromPptlAddFunds ||
                    (achChargeBackFlag.equals("Y", ignoreCase = false))
                    || requestSource.equals("AVRPSIGNUP", ignoreCase = false))
        ) managePaymentMethods()
    }

    /**
     * initialize your view objects here.
     *
     * @param view fragment view
     */
    override fun init(view: View) {
        toolbarTitle = view.findViewById(R.id.toolbar_title)
        cardsContainer = view.findViewById(R.id.layout_payments_info)
        continueButton = view.findViewById(R.id.btn_continue)
        googlePayLayout = view.findViewById(R.id.btn_gpay)
        payWithDifferentCardLayout = view.findViewById(R.id.ll_pay_with_different_card)
        payWithBankCardView = view.findViewById(R.id.onetime_pay_with_bank_card)
        payWithEcheckLayout = view.findViewById(R.id.onetime_pay_with_bank_card_ll)
        payWithCheckScanCard = view.findViewById(R.id.pay_with_check_scanning_card)
        payWithCheckScanLayout = view.findViewById(R.id.pay_with_check_scanning_card_ll)
        val paypalButton: CMCenteredIconButton = view.findViewById(R.id.btn_paypal)
        toolbarTitle?.text = StringResources.config?.optString("payment_methods") ?: ""
        cardGooglePay = view.findViewById(R.id.card_google_pay)
        payPalCardView = view.findViewById(R.id.card_selection_paypal)
        val imgPaymentTypeCheckScan: AppCompatImageView = view.findViewById(R.id.img_payment_type_eCheck)
        requestSource = arguments?.getString("From")




        // The flags start from the signed-in profile; the arguments block below replaces them for
        // pptl, AVRPSIGNUP and disputePPTL.
        profileData = mActivity?.getApplicationInstance()?.presentationModel
        chargeBackFlag = profileData?.chargeBackFlag
        achChargeBackFlag = profileData?.achChargeBackFlag
        accountAsvLockEnabled = profileData?.accountAsvLockEnabled


        arguments?.let {
            sourceFlow = it.getString("From")
            requestSource=it.getString("From")
            amountToBeAdded = it.getString("amountToBeAdded")
            amountDue = it.getString("amountDue")
            cardsList = it.getParcelableArrayList("cardsList")
            paymentAmount = it.getString("paymentAmount")
            defaultAddress = it.getParcelable("defaultAddress")
            accountNumber= it.getString("accountNumber")
            val disputeCount= arguments?.getString("disputeCount")
            val disputeLimit= arguments?.getString("disputeLimit")
            val totalDeductAmount= arguments?.getString("totalDeductAmount")
            val totalToll= arguments?.getString("totalToll")
            val totalFees= arguments?.getString("totalFees")
            val totalNsfFees= arguments?.getString("totalNsfFees")
            val balanceAfterPayment= arguments?.getString("balanceAfterPayment")
            val deductAmount= arguments?.getString("deductAmount")
            val replenishAmount= arguments?.getString("replenishAmount")
            val rebillThreshold= arguments?.getString("rebillThreshold")
            val rebillAmount= arguments?.getString("rebillAmount")
            val isVehicleAdditionDisabled= arguments?.getString("isVehicleAdditionDisabled")
            val plateFoundInEZpassActMsg= arguments?.getString("plateFoundInEZpassActMsg")
            emailId = arguments?.getString("emailId")
            val pptlBalance= arguments?.getString("pptlBalance")
            paymentTypeList = arguments?.getParcelableArrayList("paymentTypeList")

            // In argument-driven flows, the chargeback, lock and vehicle values come from the
            // caller, and the passed cards are drawn at once with those flags.
            if (sourceFlow.equals("pptl", ignoreCase = true)
                || requestSource.equals("AVRPSIGNUP", ignoreCase = false)
                || sourceFlow.equals("disputePPTL", ignoreCase = true) ) {
                chargeBackFlag = it.getString("chargeBackFlag")
                achChargeBackFlag = it.getString("achChargeBackFlag")
                vehiclesList = it.getParcelableArrayList("vehiclesList")
                accountAsvLockEnabled = arguments?.getString("accountAsvLockEnabled")
                disputePptlSessionId= arguments?.getString("disputePPTLSessionId")

                showCardList(cardsList)

            }
            if (sourceFlow.equals("disputePPTL", ignoreCase = false)) {
                vehiclesList = it.getParcelableArrayList("vehiclesList")
                onDisputePPTLScenario = it.getString("onDisputePPTLScenario")
                agreeFullPayFlag= it.getString("agreeFullPayFlag")
                addVehicleFlag=it.getString("addVehicleFlag")
                // Bundle.getBoolean returns false for a missing key, so this is false rather than
                // null when the caller left it out.
                disputeLimitExceeded= arguments?.getBoolean("isDisputeCLimitExceeded")
                tollBillList=arguments?.getParcelableArrayList("tollBillListC")
            }
            if(requestSource.equals("AVRPSIGNUP", ignoreCase = false)) {

                // The !! makes a missing 'avrpResponse' throw here. The plan's prePlanAmt fills
                // both amountToBeAdded and amountDue, while paymentAmount takes planAmt.
                val avrpResponse = it.getSerializable("avrpResponse") as AVRPResponse.AvrpResponse?
                amountToBeAdded = avrpResponse!!.resolutionPlanDetails.prePlanAmt
                amountDue = avrpResponse.resolutionPlanDetails.prePlanAmt
                cardsList = avrpResponse.creditCardListType.cardsList
                paymentAmount = avrpResponse.resolutionPlanDetails.planAmt
                defaultAddress = avrpResponse.defaultAddress
                accountNumber= avrpResponse.resolutionPlanDetails.accountNumber

                showCardList(cardsList)
            }
        }

        view.findViewById<CMTextView>(R.id.txt_payment_default).text = StringResources.getString("payment_method_description")
        view.findViewById<CMTextView>(R.id.txt_primary).text = StringResources.getString("account_pay_with_a_different_card")
        view.findViewById<CMTextView>(R.id.txt_primary_eCheck).text = StringResources.getString("account_pay_with_echeck")
        view.findViewById<CMTextView>(R.id.txt_primary_checkscanning).text = StringResources.getString("account_pay_with_check_scanning")
        payPalCardView.contentDescription = StringResources.getString("paypal_button_content_description")

        // When any chargeback or lock flag is exactly 'Y', the matching chargeback message is
        // appended under the description as HTML. It is the profile entry found for 'One Time
        // Password'.
        if(chargeBackFlag.equals("Y", ignoreCase = false)
            ||achChargeBackFlag.equals("Y", ignoreCase = false)
            ||accountAsvLockEnabled.equals("Y", ignoreCase = false)) {
            val chargeBackMessage = profileData?.cbMessageList?.let {
                AppUtils.findChargeBackMessage("One Time Password", it)
            }
            if (!chargeBackMessage.isNullOrEmpty()) {
                val tvPrimary = view.findViewById<CMTextView>(R.id.txt_payment_default)
                val format = """${StringResources.getString("payment_method_description")} <br><br>$chargeBackMessage"""
                tvPrimary.text = AppUtils.parseHtml(format)
            }
        }

        continueButton?.text =  StringResources.getString("global_continue")

        // Clicks with no selected card do nothing, on top of the disabled state that
        // updateCardSelection manages.
        continueButton?.setOnClickListener {
            if (selectedCard != null) onPaymentComplete()
        }

        payWithDifferentCardLayout?.setOnClickListener { openPayNowFragment(false) }

        // The three option rows get clickable, focusable and described states so accessibility
        // services treat each one as a single button.
        payWithDifferentCardLayout?.let {
            val description = StringResources.getString("account_pay_with_a_different_card")
            it.isClickable = true
            it.isFocusable = true
            it.contentDescription = description
            ViewCompat.setAccessibilityDelegate(it, ClickableAccessibilityDelegate(0))
        }

        payWithEcheckLayout?.let {
            val description = StringResources.getString("account_pay_with_echeck")
            it.isClickable = true
            it.isFocusable = true
            it.contentDescription = description
            ViewCompat.setAccessibilityDelegate(it, ClickableAccessibilityDelegate(0))
        }

        payWithCheckScanLayout?.let {
            val description = StringResources.getString("account_pay_with_check_scanning")
            it.isClickable = true
            it.isFocusable = true
            it.contentDescription = description
            ViewCompat.setAccessibilityDelegate(it, ClickableAccessibilityDelegate(0))
        }

        // eCheck opens PaymentMethodFragment in banking mode and first writes its static
        // sourceScreen and isEmailNotPresent. onPaypalNoncePresented later reads those same
        // statics.
        payWithEcheckLayout?.setOnClickListener {
              PaymentMethodFragment.sourceScreen = ""
              PaymentMethodFragment.isEmailNotPresent = true
              val fragment = PaymentMethodFragment.getInstance()
              val checkScanEcheckBundle = Bundle()
              checkScanEcheckBundle.putAll(arguments)
                checkScanEcheckBundle.putBoolean("fromLogin", false)
                checkScanEcheckBundle.putBoolean("fromCheckScan", false)
                checkScanEcheckBundle.putString("accountType", "Banking")
                checkScanEcheckBundle.putString("source", "account")
                // The amount goes under 'amountDueNew', alongside whatever amountDue the copied
                // arguments held.
                checkScanEcheckBundle.putString("amountDueNew", amountDue)
              fragment.arguments = checkScanEcheckBundle

                if (mActivity is MainActivity) {
                    (mActivity as MainActivity).showDetailsFragment(
                        fragment, PaymentMethodFragment.FragmentTag, true
                    )
                } else {
                    replaceFragment(
                        R.id.frameLayout,
                        fragment,
                        PaymentMethodFragment.FragmentTag, true
                    )
                }
        }
        // Check scanning writes sourceScreen 'Home' and reuses PaymentMethodFragment in
        // 'Checkscan' mode with the payment type list.
        payWithCheckScanLayout?.setOnClickListener {
        PaymentMethodFragment.sourceScreen = "Home"
        val echeckFragment = PaymentMethodFragment.getInstance()
        val checkScanBundle = Bundle()
        checkScanBundle.putAll(arguments)
        checkScanBundle.putParcelableArrayList("paymentTypeList",paymentTypeList)
        checkScanBundle.putBoolean("fromCheckScan", true)
        checkScanBundle.putString("accountType", "Checkscan")
        checkScanBundle.putString("source", "payment")
        checkScanBundle.putString("amountDueNew", amountDue)
        echeckFragment.arguments = checkScanBundle

            if (mActivity is MainActivity) {
                (mActivity as MainActivity).showDetailsFragment(
                    echeckFragment, PaymentMethodFragment.FragmentTag, true
                )
            } else {
                replaceFragment(
                    R.id.frameLayout,
                    echeckFragment,
                    PaymentMethodFragment.FragmentTag, true
                )
            }
        }

        // Google Pay and 'pay with a different card' both open the new-card screen; only the
        // isGooglePay flag differs.
        cardGooglePay.setOnClickListener { openPayNowFragment(true) }

        // PayPal starts by calling fetchPaypalClientToken with the base URL; a token model is
        // handled in onPaypalTokenPresented.
        payPalCardView.setOnClickListener { fetchPaypalClientToken(ApiConstants.baseUrl) }

        val args = arguments
        // hideGooglePay hides the wallet option and skips the showCardList call in this block.
        if (args?.getBoolean("hideGooglePay") == true) {
            cardGooglePay.visibility = View.GONE
        } else {

            // Otherwise Google Pay is visible only when digitalWallet is 'Y' in any case.
            cardGooglePay.visibility = if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) View.VISIBLE else View.GONE
            val dynamicPageLoad = DropDownData.dynamicPageLoad
            // With the wallet on and outside add-funds, the payment SDK is started, and the card
            // list is drawn from the isReadyToPay callback rather than straight away.
            if ("Y".equals(dynamicPageLoad?.digitalWallet, ignoreCase = true) && !fromPptlAddFunds) {
                PaymentsUtil.initPaymentSdk(mActivity)
                PaymentsUtil.isReadyToPay { showCardList(cardsList) }
            }
            else
                showCardList(cardsList)
        }

        // A chargeback ('Y' in any case) removes every card-based option: PayPal, Google Pay and
        // pay with a different card.
        if(chargeBackFlag.equals("Y", ignoreCase = true))
        {
            payPalCardView.visibility=View.GONE
            cardGooglePay.visibility=View.GONE
            googlePayLayout?.visibility=View.GONE
            payWithDifferentCardLayout?.visibility=View.GONE
        }
        else {
            googlePayLayout?.visibility=View.VISIBLE
            // Without a chargeback, PayPal is shown unless hidePayPal is set, and the Google Pay
            // rule above is applied again.
            if (args?.getBoolean("hidePayPal") == true) payPalCardView.visibility =
                View.GONE
            else payPalCardView.visibility = View.VISIBLE
            if (args?.getBoolean("hideGooglePay") == true) cardGooglePay.visibility =
                View.GONE
            else cardGooglePay.visibility = if ("Y".equals(DropDownData.dynamicPageLoad?.digitalWallet, ignoreCase = true)) View.VISIBLE else View.GONE
            googlePayLayout?.visibility = View.VISIBLE
            payWithDifferentCardLayout?.visibility = View.VISIBLE
        }

        // The eCheck card needs no exact 'Y' ACH chargeback, no lock 'Y' in any case, and an
        // errorCodeLabel other than 'N'. These are the same tests createCardView and onResume use
        // for bank accounts.
        if((!achChargeBackFlag.equals("Y", ignoreCase = false))
            && !accountAsvLockEnabled.equals("Y", ignoreCase = true)
            && !AppUtils.errorCodeLabel.equals("N", ignoreCase = true)) {
            payWithBankCardView?.visibility = View.VISIBLE

            // Check scanning stays available unless the flag at CHECK_SCAN is present and not '1'
            val accessibilityFlags = AccessibilityUtils.accessibilityFlags
            // A flags string whose length equals the index counts as lacking the flag, since the
            // test is length > index. Null flags therefore also leave check scanning visible.
            val isPresent = !(accessibilityFlags != null
                    && accessibilityFlags.length > FeatureFlag.CHECK_SCAN.value
                    && '1' != accessibilityFlags[FeatureFlag.CHECK_SCAN.value])
            if(isPresent){
                payWithCheckScanCard?.visibility = View.VISIBLE}
            else {
                payWithCheckScanCard?.visibility = View.GONE
            }
        }
        else {
        payWithBankCardView?.visibility = View.GONE
        payWithCheckScanCard?.visibility = View.GONE
        }

        // The AVRPSIGNUP flow never offers PayPal or Google Pay.
        if(requestSource.equals("AVRPSIGNUP", ignoreCase = false)){
            payPalCardView.visibility = View.GONE
            cardGooglePay.visibility=View.GONE
            googlePayLayout?.visibility=View.GONE
        }
        if(requestSource.equals("AVRPSIGNUP", ignoreCase = false)){
            payWithCheckScanCard?.visibility = View.GONE
        }
        payWithCheckScanCard?.visibility = View.GONE
    }

    /**
     * Draws the given saved methods, filtering by the chargeback flags. For example, with
     * achChargeBackFlag exactly 'Y', the list [bank, card, entry with bankAccount null] draws only
     * the card. The null entry matches neither == true nor == false.
     */
    fun showCardList(creditCardList: List<PaymentMethodModel.Cards>?) {
        if (creditCardList != null) {
            // cardsCount counts every entry, including those filtered out below.
            cardsCount = creditCardList.size
            if (creditCardList.isNotEmpty()) {
                cardsContainer?.visibility = View.VISIBLE
                continueButton?.visibility = View.VISIBLE

                // The container is cleared before drawing, so the several calls init can make do
                // not stack duplicate rows.
                cardsContainer?.removeAllViews()
                // Iterate through the cardsList

                for (cardData in creditCardList.indices) {

                    // Bank entries need no exact 'Y' ACH chargeback and no lock 'Y' in any case;
                    // cards need no exact 'Y' chargeback.
                    if (creditCardList[cardData].bankAccount == true &&
                        !achChargeBackFlag.equals("Y", ignoreCase = false) &&
                        !accountAsvLockEnabled.equals("Y", ignoreCase = true)
                    ) {
                        val cards = creditCardList[cardData]
                        cardsContainer?.addView(createCardView(cards))
                    }

                    if (creditCardList[cardData].bankAccount == false &&
                        !chargeBackFlag.equals("Y", ignoreCase = false)
                    ) {
                        val cards = creditCardList[cardData]
                        cardsContainer?.addView(createCardView(cards))
                    }
                }
            }

        } else {
            // Only a null list hides the container and Continue. An empty non-null list sets
            // cardsCount to 0 and leaves both as they were.
            cardsContainer?.visibility = View.GONE
            continueButton?.visibility = View.GONE

        }
    }

    /**
     * Re-applies the eCheck visibility on every resume, using the same three tests as init.
     */
    override fun onResume() {
        super.onResume()
        // When bank payments are allowed, only the eCheck card is shown and the rows are left
        // untouched.
        if((!achChargeBackFlag.equals("Y", ignoreCase = false))
            && !accountAsvLockEnabled.equals("Y", ignoreCase = true)
            && !AppUtils.errorCodeLabel.equals("N", ignoreCase = true))
            payWithBankCardView?.visibility = View.VISIBLE
         else{
             // Otherwise, rows are rebuilt from paymentMethodData when a non-empty list was
             // fetched, and createCardView hides bank rows by its own test. Flows that skipped the
             // fetch keep their current rows.
             if (paymentMethodData!=null) {
                 if (!paymentMethodData?.cardsList.isNullOrEmpty()) {
                     val cardsList = paymentMethodData?.cardsList

                     // Clear existing views in the container if needed
                     cardsContainer?.removeAllViews()

                     // Iterate through the cardsList
                     for (i in cardsList!!.indices) {
                         val cards = cardsList[i]
                         cardsContainer?.addView(createCardView(cards))
                     }

                 }
             }

            payWithBankCardView?.visibility = View.GONE
        }
    }

}
