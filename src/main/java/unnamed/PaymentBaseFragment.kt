/*
 * Base fragment for payment screens: it builds typed request models from form values, tags each
 * with a server action name, and passes it to a payment service whose listener is a
 * PaymentResponseHandler bound to this fragment. onCreate must run first, because it reads the
 * logged-in flag and creates paymentBridge, and every submit method returns early while
 * paymentBridge is null. Each submit method shows the progress dialog first. Within these methods
 * hideProgressDialog is called only when AppConfig.accountId is null and no request is built. The
 * many empty open methods are hooks that subclasses override to react to results and errors.
 */
package unnamed

import android.content.Context
import android.os.Bundle

import com.rentatro.njezpass.entities.avrpSignup.AvrpPayment
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.InvoiceListPayment
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.entities.payment.AccountReplenishmentModel
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.DeleteCardModelHierarchy
import com.rentatro.njezpass.entities.payment.GPayTokenizationModel
import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.PaymentModel
import com.rentatro.njezpass.entities.payment.PaymentNewCard
import com.rentatro.njezpass.entities.payment.PaypalNonceModel
import com.rentatro.njezpass.entities.payment.PaypalTokenModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentPlanModel

abstract class PaymentBaseFragment : BaseFragment(), ProgressView, PopCurrentable {

    /**
     * Created in onCreate and read by every submit method; while it is null those methods stop
     * right after showing the progress dialog.
     */
    var paymentBridge: PaymentBridge? = null

    /**
     * Read once in onCreate from the "EzPassPref" preferences under "is_logged_in", defaulting to
     * false, and not refreshed later in this class.
     */
    var isLoggedIn = false

    companion object{
        @JvmField var pendingFlag = false
        @JvmField var sessionFlag = false
        /** Whether the bank account or card saved last was made the primary payment method. */
        @JvmField var isPrimarySelected = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mActivity!! throws if the host activity reference is not yet set when onCreate runs.
        val sharedPref = mActivity!!.getSharedPreferences("EzPassPref",
            Context.MODE_PRIVATE
        )
        isLoggedIn = sharedPref.getBoolean("is_logged_in", false)

        paymentBridge = PaymentBridge()

        // The handler is attached before its fragment is set, and each service created below
        // receives bridge.responseHandler as its listener, which links every request back to this
        // fragment instance.
        paymentBridge!!.responseHandler = PaymentResponseHandler()

        paymentBridge!!.responseHandler.fragment = this

    }

    /**
     * Hides the dialog before popping the activity's back stack; if the fragment is detached,
     * activity is null and nothing is popped.
     */
    override fun resetFragmentStack() {
        hideProgressDialog()
        activity?.supportFragmentManager?.popBackStack()
    }

    override fun popCurrent() {
        // Delegates to the host activity's back handling, so the result depends on that activity
        // rather than on this fragment.
        mActivity?.onBackPressed()
    }

    /**
     * Submits a credit card payment with a new card
     */
    fun submitNewCardPayment(billId: String, creditCardNumber: String, cardVarificationCode: String,
        cardHolderName: String, creditCardExYear: String, creditCardObIEX: String, creditCardType: String,
        cardHolderAdd: String, creditCardExMonth: String, city: String, state: String, zCode: String,
        country: String, accountNumber : String, futureUse: String, payType: String,
        tokenNumber: String, encMerchantCode: String , rePaymentType: String) {

        // The dialog is shown before the paymentBridge check, so it is already visible when that
        // check returns early.
        showProgressDialog()

        val bridge = paymentBridge ?: return

        var request : PaymentNewCard.Request? = null

        // The request is built only when an account id is present; otherwise request stays null
        // and the else branch at the end hides the dialog without sending anything.
        if (AppConfig.accountId != null) {
            request = PaymentNewCard.Request(
                billId, creditCardNumber, cardVarificationCode,
                cardHolderName, creditCardExYear, creditCardObIEX,
                creditCardType, cardHolderAdd, creditCardExMonth,
                city, state, zCode, country, AppConfig.accountId!!, accountNumber, futureUse,
                payType, tokenNumber, encMerchantCode, rePaymentType
            )
        }

        // PaymentMethodFragment.isGooglePay is a flag held outside this class; when it is set, the
        // request is marked with digitalWalletFlag "Y". The safe call makes this a no-op when no
        // request was built.
        if(PaymentMethodFragment.isGooglePay) {
            request?.digitalWalletFlag = "Y"
        }

        // The when is given the constant DataSource.REMOTE, so the REMOTE branch is taken: a
        // PaymentRequestDispatcher is created with the bridge's response handler as its listener.
        // The same selection is repeated in every submit method below.
        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        if (request != null) {
            // New-card payments are sent with the action "paymentVerificationCreditCard", the same
            // action verifyCreditCardWithNonce uses.
            request.action = "paymentVerificationCreditCard"

            service.submitNewCard(request)
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Sends the payment request for paying a violation
     */
    fun submitAccountViolationPayment(
        isVerify : String?, disputeResolutionId : String?, violationNumber : String?,
        psSelectFlag : String?, vioBillRefNbr : String?, privateFlag : String?, townCode : String?,
        licensePlate : String?, state : String?, sourceCode : String?, expMonth : String?,
        payType : String?, ccNumber : String?, encryptedMerchantId : String?, expYear : String?,
        securityCode : String?, shortName : String?, isViolPayPlan : String?, optionFlag : String?,
        paymentList : AccountViolationPaymentModel.ViolationListPayment?, isViolResolutionPlan: String?,
        violationResolutionNbr: String?,
        planList : ViolationPaymentPlanModel.ViolationResolutionPlanList?,
        paymentPlanList : ViolationPaymentPlanModel.ViolationPaymentPlanList?,
        tokenId: String? ) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        var request : AccountViolationPaymentModel.Request? = null

        // Every nullable form value is passed through unchanged; only the account id is required,
        // and it comes from AppConfig rather than from the caller.
        if (AppConfig.accountId != null) {
            request = AccountViolationPaymentModel.Request(
                isVerify, disputeResolutionId, violationNumber,
                psSelectFlag, vioBillRefNbr, privateFlag, townCode,
                licensePlate, state, sourceCode, expMonth,
                payType, ccNumber, encryptedMerchantId, expYear,
                securityCode, shortName, isViolPayPlan, optionFlag,
                AppConfig.accountId!!, paymentList, isViolResolutionPlan,
                violationResolutionNbr, planList, paymentPlanList, tokenId
            )
        }

        if(PaymentMethodFragment.isGooglePay) {
            request?.digitalWalletFlag = "Y"
        }

        /**
         * when is Violation Resolution is Y then submit action is AccountViolationPaymentPlan
         */
        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return }
            }

        // The exact string "Y" selects the plan action. A null request makes this comparison
        // false, so it falls through to the null check below. For example, "Y" sends
        // AccountViolationPaymentPlan, while "N", "y" or null send AccountViolationPayment. Both
        // branches call the same service method.
        if (request?.isViolResolutionPlan == "Y") {

            request!!.action = "AccountViolationPaymentPlan"

            service.submitAccountViolationPayment(request)

        } else if (request != null) {

            request.action = "AccountViolationPayment"

            service.submitAccountViolationPayment(request)
        } else {
            hideProgressDialog()
        }

    }

    /**
     * Sends the payment plan request for paying a violation
     */
    fun submitViolationPaymentPlan(
        isVerify : String?, disputeResolutionId : String?, violationNumber : String?,
        psSelectFlag : String?, vioBillRefNbr : String?, privateFlag : String?, townCode : String?,
        editViolCount : String?, state : String?, sourceCode : String?, expMonth : String?,
        payType : String?, ccNumber : String?, encryptedMerchantId : String?, expYear : String?,
        securityCode : String?, shortName : String?, isViolPayPlan : String?, optionFlag : String?,
        paymentPlanList : ViolationPaymentPlanModel.ViolationPaymentPlanList?,
        tokenId: String? , isAutoReload : String?, isEnableAutoReload : String?,
        bankingRoutingNbr : String? , bankingNameAccNbr : String? ,
        enableManageAutoReload : Boolean?, plateNumber: String?,
        planList : ViolationPaymentPlanModel.ViolationResolutionPlanList?) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        var request: ViolationPaymentPlanModel.Request? = null

        // Unlike the plain violation payment, this request carries auto-reload and banking fields
        // and no payment list.
        if (AppConfig.accountId != null) {
            request = ViolationPaymentPlanModel.Request(
                isVerify, disputeResolutionId, violationNumber,
                psSelectFlag, vioBillRefNbr, privateFlag, townCode,
                editViolCount, state, sourceCode, expMonth,
                payType, ccNumber, encryptedMerchantId, expYear,
                securityCode, shortName, isViolPayPlan, optionFlag,
                AppConfig.accountId!!, paymentPlanList, isAutoReload,
                tokenId, isEnableAutoReload, bankingRoutingNbr, bankingNameAccNbr,
                plateNumber, planList
            )
        }

        if(PaymentMethodFragment.isGooglePay) {
            request?.digitalWalletFlag = "Y"
        }

        /** when manage auto reload is enabled then submit action is AccountViolationPaymentPlan */

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        if (request != null) {
            // Because enableManageAutoReload is a nullable Boolean, comparing it with true treats
            // null like false. True sends "AccountViolationPaymentPlan" through
            // submitViolationPlanRequest; false or null send "ViolationPaymentPlan" through
            // submitViolationPlan, a different service method.
            if (enableManageAutoReload == true) {

                request.action = "AccountViolationPaymentPlan"
                service.submitViolationPlanRequest(request)

            } else {
                request.action = "ViolationPaymentPlan"
                service.submitViolationPlan(request)
            }
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Sends the payment request for paying a violation with ACH
     */
    fun payViolationWithAch(
        request : AccountViolationPaymentModel.RequestAccountViolationWithACH
    ) {
        // The ACH, check-scanning and PayPal variants receive a request the caller has already
        // built. They check no account id and set no digital-wallet flag, and setting action
        // changes the caller's own object.
        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The choice of action follows the same exact "Y" rule as submitAccountViolationPayment,
        // but the request is never null here, so there is no path that hides the dialog.
        if (request.isViolResolutionPlan == "Y") {

            request.action = "AccountViolationPaymentPlan"

            service.submitAccountViolationWithAch(request)

        } else {

            request.action = "AccountViolationPayment"

            service.submitAccountViolationWithAch(request)
        }
    }

    /**
     * Sends the payment plan request for a violation with ACH
     */
    fun requestViolationPlanWithAch(
        request : ViolationPaymentPlanModel.RequestViolationPlanWithACH
    ) {
        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // Plan requests use the single action "ViolationPaymentPlan", whatever their
        // resolution-plan flag holds.
        request.action = "ViolationPaymentPlan"
        service.submitViolationPlanWithAch(request)
    }

    /**
     * Sends the payment request for paying a violation with Check Scanning
     */
    fun payViolationWithScanning(
        request : AccountViolationPaymentModel.RequestAccountViolationWithCheckScanning
    ) {
        showProgressDialog()
        val bridge = paymentBridge ?: return
        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The action is chosen by the same "Y" rule as the ACH variant; both branches call
        // submitAccountViolationWithCheckScanning.
        if (request.isViolResolutionPlan == "Y") {
            request.action = "AccountViolationPaymentPlan"
            service.submitAccountViolationWithCheckScanning(request)
        } else {
            request.action = "AccountViolationPayment"
            service.submitAccountViolationWithCheckScanning(request)
        }
    }

    /**
     * Sends the payment plan request for a violation with Check Scanning
     */
    fun requestViolationPlanWithScanning(
        request : ViolationPaymentPlanModel.RequestViolationPlanWithCheckScanning
    ) {
        showProgressDialog()
        val bridge = paymentBridge ?: return
        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }
        request.action = "ViolationPaymentPlan"
        service.submitViolationPlanWithCheckScanning(request)
    }

    /**
     * Sends the payment request for paying a violation with PayPal
     */
    fun payViolationWithPaypal(
        request : AccountViolationPaymentModel.RequestAccountViolationWithPaypal
    ) {
        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The action is chosen by the same "Y" rule; both branches call
        // submitAccountViolationWithPaypal.
        if (request.isViolResolutionPlan == "Y") {

            request.action = "AccountViolationPaymentPlan"
            service.submitAccountViolationWithPaypal(request)

        } else {

            request.action = "AccountViolationPayment"
            service.submitAccountViolationWithPaypal(request)
        }

    }

    /**
     * Sends the payment plan request for a violation with PayPal
     */
    fun requestViolationPlanWithPaypal(
        request : ViolationPaymentPlanModel.RequestViolationPlanWithPaypal
    ) {
        showProgressDialog()
        val bridge = paymentBridge ?: return
        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }
        request.action = "ViolationPaymentPlan"
        service.submitViolationPlanWithPaypal(request)
    }

    open fun onAccountError(responce: NzError.ErrorResponce) { }

    open fun onViolationPaymentStatus(
        retCode: String,
        retMsg: String
    ) { }

    open fun onViolationPaymentPlanStatus(
        retCode: String,
        retMsg: String
    ) { }

    open fun onPaymentStatusA(
        viol: String?,
        ret: String?
    ) { }

    open fun onPaymentStatusB(ret: String?) { }

    /**
     * By default this forwards to onPaymentCompleted and turns a null error into an empty string,
     * so overrides of onPaymentCompleted always receive a non-null cardTye.
     */
    open fun onPaymentStatusC(result: String?, errorString: String?) { onPaymentCompleted(result, errorString ?: "") }

    open fun onPaymentFailed() { }

    open fun onPaymentStatusE(result: String?, errorString: String?) { }

    open fun onPaypalOrCheckScanPaymentSuccess(retCode: String?) { }

    open fun onPaypalOrCheckScanPaymentFailed() {}

    open fun onPaymentComplete() {}

    open fun onPaymentDone() {}

    open fun onPaymentCompleted(response: String?, cardTye: String) {}

    open fun onReplenishmentPresented(replenishmentModel : AccountReplenishmentModel.PresentationModel) {}

    /**
     *  Requests the PayPal client token from the server
     */
    fun fetchPaypalClientToken(key : String) {
        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The token request is built from a fixed literal with no account id, so it is sent even
        // when AppConfig.accountId is null.
        val request = PaypalTokenModel.Request(
            "ENU"
        )

        request.action = "getPaypalClientToken"

        // The key travels as a separate argument to the service and is not stored in the request
        // model.
        service.submitPaypalToken(key, request)

    }

    open fun onPaypalTokenPresented(presentation : PaypalTokenModel.PresentationModel) {}

    /**
     * Sends the PayPal nonce payment request
     */
    fun verifyCreditCardWithNonce(key : String, request: PaypalNonceModel.Request) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The nonce request is supplied by the caller; only its action is set here, to the same
        // value the new-card payment uses.
        request.action = "paymentVerificationCreditCard"

        service.submitPaypalNonce(key, request)
    }

    open fun onPaypalNoncePresented(noncePresentation : PaypalNonceModel.PresentationModel) {}

    /**
     *  Requests a payment token from the server for Google Pay data
     */
    fun generateGooglePayToken(envKey : String) {
        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The tokenization request combines a fixed type literal with the caller's envKey and does
        // not depend on the account id.
        val request = GPayTokenizationModel.Request(
            "EC_GOOGLE_PAY",
            envKey
        )

        request.action = "generateTokenFromGPayData"

        service.submitGPayTokenization(request)
    }

    /** API call for viewing the stored payment methods */
    fun managePaymentMethods() {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The mode string "view" in the request separates this call from deletePaymentCard, which
        // sends the same action with "delete".
        val request = if (AppConfig.accountId != null) {
            PaymentMethodModel.Request(
                AppConfig.accountId!!,
                "view"
            )
        } else null

        if (request != null) {
            request.action = "managePaymentMethods"

            service.submitPaymentMethod(request)
        } else {
            hideProgressDialog()
        }
    }

    open fun onPaymentMethodsPresented(paymentMethodModel : PaymentMethodModel.PresentationModel) {}

    /** API call for deleting a stored payment method */
    fun deletePaymentCard(id: String) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        // The card id comes first, followed by the "delete" mode and the account id. The action
        // matches managePaymentMethods, but the request goes through a different service method,
        // submitDeleteCardHierarchy.
        val request = if (AppConfig.accountId != null) {
            DeleteCardModelHierarchy.Request(
                id,
                "delete",
                AppConfig.accountId!!
            )
        } else null

        if (request != null) {
            request.action = "managePaymentMethods"

            service.submitDeleteCardHierarchy(request)
        } else {
            hideProgressDialog()
        }
    }

    /** API call for validating ACH payment */
    fun validateAchPayment(ptechRoute: String?, ptechAcc: String?, ptechAccType: String?, newEcheckAccNick: String?,
                           creditCardObIEX: String?, payType: String?, futureUse: String?, primaryCardCheck: String?) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        // The request is built before the service is chosen; the order does not matter, because
        // neither step sends anything until submitNewEcheckPayment. The literal "Y" and the null
        // argument are fixed positions in PayBankWithNewEcheck.Request and are not taken from the
        // caller.
        val request = if (AppConfig.accountId != null) {
            PayBankWithNewEcheck.Request(
                AppConfig.accountId!!,
                ptechRoute, "Y", ptechAcc, ptechAccType, newEcheckAccNick, creditCardObIEX, null,
                payType, futureUse, primaryCardCheck
            )
        } else null

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        if (request != null) {
            request.action = "validateACH"

            service.submitNewEcheckPayment(request)
        } else {
            hideProgressDialog()
        }
    }

    /**
     * Sends the payment request for paying and disputing an Invoice
     */
    fun submitInvoiceDispute(
        isVerify : String, disputeResolutionId : String, violationNumber : String,
        billSelectFlag : String, invoiceNbr : String, privateFlag : String, townCode : String,
        editViolCount : String, state : String, sourceCode : String, expMonth : String,
        payType : String, ccNumber : String, encryptedMerchantId : String, expYear : String,
        securityCode : String, shortName : String, statementNo : String,
        isInvOptForDispute: String, vidContactGrade: String, vidContactNbr: String,
        invList : InvoiceListPayment?, extendedDueDate: String) {

        showProgressDialog()

        val bridge = paymentBridge ?: return

        var request : InvoicePayAndDisputeBModel.Request? = null

        // Every parameter here is non-null, unlike the violation methods, but the request still
        // depends on AppConfig.accountId and stays null without it.
        if (AppConfig.accountId != null) {
            request = InvoicePayAndDisputeBModel.Request(
                isVerify, disputeResolutionId, violationNumber,
                billSelectFlag, invoiceNbr, privateFlag, townCode,
                editViolCount, state, sourceCode, expMonth,
                payType, ccNumber, encryptedMerchantId, expYear,
                securityCode, shortName, statementNo, isInvOptForDispute,
                AppConfig.accountId!!, invList,
                vidContactGrade, vidContactNbr, extendedDueDate
            )
        }

        if(PaymentMethodFragment.isGooglePay) {
            request?.digitalWalletFlag = "Y"
        }

        val service =
            when (DataSource.REMOTE) { DataSource.LOCAL -> LocalPaymentRequestHandler().also { it.listener = bridge.responseHandler }; DataSource.REMOTE -> PaymentRequestDispatcher().also { it.listener = bridge.responseHandler }; else -> { ErrorReporter.reportUnhandledCase(); return}
            }

        if (request != null) {
            // Invoice pay-and-dispute requests use the action "InvoiceDisputeB", whatever the
            // dispute flag holds.
            request.action = "InvoiceDisputeB"
            service.submitInvoicePayAndDispute(request)
        } else {
            hideProgressDialog()
        }

    }

    /**
     * Error and presentation hooks are empty by default, so a subclass that does not override them
     * ignores that result.
     */
    open fun onPaymentError(response: NzError.ErrorResponce?) {}

    open fun onPlanError(response: NzError.ErrorResponce?) {}

    open fun onAvrpPaymentPlanPresented(response: AvrpPayment.AvrpPaymentPlanResponse) {}

    open fun onInvoicePresented(invPresentation : InvoiceInquiryModel.PresentationModel) {}

    open fun onInvoiceError(responce: NzError.ErrorResponce) {}

    open fun onPaymentPresented(paymentModel: PaymentModel.PresentationModel) {}

}
