/*
 * Turns the replies that arrive through the ResponseListener callbacks into presentation models
 * and forwards them to the fragment held in view. Each callback reads view once and returns at
 * once if it is null. Otherwise it hides the progress dialog and only then dispatches on
 * requestType, the ordinal of a RequestType entry. The two private builders copy a server Response
 * field by field, while success branches with fewer fields build their models inline. view is the
 * only state, so it must be set before a request's reply arrives for that reply to reach a screen.
 */
package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLInSufficientPayBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel

/**
 * Handles the replies of the prepaid-balance (PPTL) requests that RemotePptlDataSource sends:
 * each reply becomes its presentation model and goes to the screen that sent it ([view]).
 * payUsingPptlBalance (validate, or pay from the balance / a saved bank account):
 * onPayBalanceSuccess; the sufficient-balance pay: onSufficientPayBalanceSuccess; the
 * insufficient-balance pays (card, wallet, new bank account, check): onInsufficientPayBalance;
 * accountPayUsingPptlBalance: onAccountPayBalanceResult for the balance check, onAccountPayBalanceSuccess
 * for a payment with a card; the dispute confirmations (scenarios 2 to 4): onDisputeConfirmSuccess.
 * Errors go to onPayBalanceError, onSufficientPayError, onAccountPayError or onDisputeConfirmError
 * by the same grouping. The progress dialog is hidden before the screen is told.
 */
class PptlRepository : ResponseListener {
    /**
     * Exposed as a plain JVM field with no getter or setter, so Java code can assign the screen
     * directly. While it is null, every reply is dropped.
     */
    @JvmField
    var view: PptlPaymentBaseFragment? = null

    override fun onSuccess(requestType: Int, response: Any?) {
        // Copied to a local so the nullable field is smart-cast once. With no screen attached, the
        // reply is ignored and no dialog is hidden.
        val view = view ?: return
        view.hideProgressDialog()
        // The when has no else branch. A requestType not listed here, such as a dispute scenario
        // other than 2 and 3, only hides the dialog and reaches no callback.
        when (requestType) {
            RequestType.PAY_USING_PPTL_BALANCE.ordinal -> {
                // The as cast throws if the reply is null or of another class. Each request type
                // must therefore be paired with the Response class its request parses into.
                val body = response as PayUsingPPTLBalanceModel.Response
                // The server message goes to the view as its xFlag argument, separately from the
                // built model.
                view.onPayBalanceSuccess(payBalanceModel(body), body.message)
            }
            RequestType.PAY_USING_PPTL_SUFFICIENT_PAY_BALANCE.ordinal -> {
                val body = response as PayUsingPPTLSufficientPayBalanceModel.Response
                // PresentationModel is an inner class here, so it is built through a new outer
                // model instance. Only these six reply fields are copied.
                view.onSufficientPayBalanceSuccess(PayUsingPPTLSufficientPayBalanceModel().PresentationModel().apply {
                    transactionId = body.transactionId
                    refrenceNumber = body.refrenceNumber
                    violationNo = body.violationNo
                    emailMessage = body.emailMessage
                    emailStatusCode = body.emailStatusCode
                    amountDeductPreBalance = body.amountDeductPreBalance
                })
            }
            RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE.ordinal -> {
                val body = response as PayUsingPPTLInSufficientPayBalanceModel.Response
                view.onInsufficientPayBalance(PayUsingPPTLInSufficientPayBalanceModel().PresentationModel().apply {
                    refrenceNumber = body.refrenceNumber
                    violationNo = body.violationNo
                    amountDeductPreBalance = body.amountDeductPreBalance
                    emailMessage = body.emailMessage
                    emailStatusCode = body.emailStatusCode
                    transactionId = body.transactionId
                })
            }
            // The plain account pay is routed to onAccountPayBalanceResult. The two card variants
            // below share the same builder but go to onAccountPayBalanceSuccess instead.
            RequestType.ACCOUNT_PAY_USING_PPTL_BALANCE.ordinal ->
                view.onAccountPayBalanceResult(accountPayModel(response as AccountPayUsingPptlBalanceModel.Response))
            RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_EXISITING_CARD.ordinal,
            RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_DIFFERENT_CARD.ordinal ->
                view.onAccountPayBalanceSuccess(accountPayModel(response as AccountPayUsingPptlBalanceModel.Response))
            RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_2.ordinal,
            RequestType.VIOLATION_DISPUTE_USING_PPTL_SCENARIO_3.ordinal -> {
                // Scenarios 2 and 3 both parse into ConfirmationResponseScenario2, so a change to
                // that reply shape affects both.
                val body = response as DisputeUsingPptlBalanceModel.ConfirmationResponseScenario2
                view.onDisputeConfirmSuccess(DisputeUsingPptlBalanceModel().PresentationModel().apply {
                    statusCode = body.statusCode
                    emailMessage = body.emailMessage
                    emailStatusCode = body.emailStatusCode
                    transactionId = body.transactionId
                    refrenceNumber = body.refrenceNumber
                    violationNo = body.violationNo
                    emailId = body.emailId
                    amountDeductPreBalance = body.amountDeductPreBalance
                    accountNumber = body.accountNumber
                })
            }
        }
    }

    /**
     * Error routing does not mirror onSuccess. The insufficient-balance pay error goes to
     * onPayBalanceError. Every type not listed, including ACCOUNT_PAY_USING_PPTL_BALANCE and every
     * dispute scenario, falls to onDisputeConfirmError.
     */
    override fun onFailure(error: NzError.ErrorResponce?, requestType: Int) {
        val view = view ?: return
        view.hideProgressDialog()
        when (requestType) {
            RequestType.PAY_USING_PPTL_BALANCE.ordinal,
            RequestType.PAY_USING_PPTL_INSUFFICIENT_PAY_BALANCE.ordinal -> view.onPayBalanceError(error)
            RequestType.PAY_USING_PPTL_SUFFICIENT_PAY_BALANCE.ordinal -> view.onSufficientPayError(error)
            RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_EXISITING_CARD.ordinal,
            RequestType.ACCOUNT_PAY_USING_PPTL_INSUFFICIENT_DIFFERENT_CARD.ordinal -> view.onAccountPayError(error)
            else -> view.onDisputeConfirmError(error)
        }
    }

    /** The call itself failed (no reply): the screen shows the error. */
    override fun onFailure(error: NzError.ErrorResponce?) {
        val view = view ?: return
        view.hideProgressDialog()
        // If mActivity is null, no error is shown. This overload has no requestType, so no
        // screen-specific error callback is made.
        view.mActivity?.showErrorResponse(error)
    }

    /**
     * Here PresentationModel is built without an outer instance, unlike the inline models above.
     */
    private fun payBalanceModel(body: PayUsingPPTLBalanceModel.Response) =
        PayUsingPPTLBalanceModel.PresentationModel().apply {
            paymentSessionId = body.paymentSessionId
            emailId = body.emailId
            vehicleValidationMsg = body.vehicleValidationMsg
            transactionId = body.transactionId
            refrenceNumber = body.refrenceNumber
            violationNo = body.violationNo
            amountDeductPreBalance = body.amountDeductPreBalance
            plateFoundInEZpassActMsg = body.plateFoundInEZpassActMsg
            isVehicleAdditionDisabled = body.isVehicleAdditionDisabled
            // Null lists are replaced, so the screen never receives a null card or vehicle list.
            // The vehicle fallback is a new mutable ArrayList, while the card fallback is
            // emptyList().
            creditCardListType = body.creditCardListType?.cardsList ?: emptyList()
            vehicle = body.vehicleList?.vehicle ?: arrayListOf()
            defaultAddress = body.defaultAddress
            // When the reply carries no balance details, none of the balance fields below are
            // assigned and each keeps the value PresentationModel starts with.
            body.pptlBalanceDetails?.let { details ->
                isSufficientFlag = details.isSufficientFlag
                pptlBalance = details.pptlBalance
                accountNumber = details.accountNumber
                primarypay = details.primarypay
                disputeLimit = details.disputeLimit
                disputeCount = details.disputeCount
                totalDeductAmount = details.totalDeductAmount
                totalToll = details.totalToll
                totalFees = details.totalFees
                totalNsfFees = details.totalNsfFees
                balanceAfterPayment = details.balanceAfterPayment
                isDisputeCLimitExceeded = details.isDisputeCLimitExceeded
                chargeBackFlag = details.chargeBackFlag
                achChargeBackFlag = details.achChargeBackFlag
                deductAmount = details.deductAmount
                replenishAmount = details.replenishAmount
                rebillThreshold = details.rebillThreshold
                nsfLock = details.nsfLock
                rebillAmount = details.rebillAmount
                additionalFunds = details.additionalFunds
                verifyNote = details.verifyNote
                accountAsvLockEnabled = details.accountAsvLockEnabled
            }
        }

    /**
     * Copies the same reply fields as payBalanceModel except paymentSessionId, primarypay and
     * accountAsvLockEnabled, which are not set here. It has the same null-list fallbacks and the
     * same skip when balance details are absent.
     */
    private fun accountPayModel(body: AccountPayUsingPptlBalanceModel.Response) =
        AccountPayUsingPptlBalanceModel().PresentationModel().apply {
            emailId = body.emailId
            vehicleValidationMsg = body.vehicleValidationMsg
            plateFoundInEZpassActMsg = body.plateFoundInEZpassActMsg
            isVehicleAdditionDisabled = body.isVehicleAdditionDisabled
            amountDeductPreBalance = body.amountDeductPreBalance
            transactionId = body.transactionId
            refrenceNumber = body.refrenceNumber
            violationNo = body.violationNo
            defaultAddress = body.defaultAddress
            creditCardListType = body.creditCardListType?.cardsList ?: emptyList()
            vehicle = body.vehicleList?.vehicle ?: arrayListOf()
            body.pptlBalanceDetails?.let { details ->
                isSufficientFlag = details.isSufficientFlag
                pptlBalance = details.pptlBalance
                accountNumber = details.accountNumber
                disputeLimit = details.disputeLimit
                disputeCount = details.disputeCount
                totalDeductAmount = details.totalDeductAmount
                totalToll = details.totalToll
                totalFees = details.totalFees
                totalNsfFees = details.totalNsfFees
                balanceAfterPayment = details.balanceAfterPayment
                isDisputeCLimitExceeded = details.isDisputeCLimitExceeded
                chargeBackFlag = details.chargeBackFlag
                achChargeBackFlag = details.achChargeBackFlag
                deductAmount = details.deductAmount
                replenishAmount = details.replenishAmount
                rebillThreshold = details.rebillThreshold
                nsfLock = details.nsfLock
                rebillAmount = details.rebillAmount
                additionalFunds = details.additionalFunds
                verifyNote = details.verifyNote
            }
        }
}
