package unnamed

import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.AccountPayUsingPptlBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLSufficientPayBalanceModel

/**
 * A screen that pays or disputes from the prepaid toll balance: the results PptlRepository hands
 * back for each kind of request (xFlag is the server's message). The dispute confirmations come
 * back through PptlPaymentBaseFragment's onDisputeConfirmSuccess / onDisputeConfirmError and the
 * insufficient-balance payments through BaseFragment's onInsufficientPayBalance.
 */
interface PptlPaymentView {
    fun onPayBalanceSuccess(response: PayUsingPPTLBalanceModel.PresentationModel, xFlag: String?)
    fun onSufficientPayBalanceSuccess(response: PayUsingPPTLSufficientPayBalanceModel.PresentationModel)
    fun onPayBalanceError(errorResponce: NzError.ErrorResponce?)
    fun onSufficientPayError(errorResponce: NzError.ErrorResponce?)
    fun onDisputePayBalanceSuccess(responce: DisputeUsingPptlBalanceModel.PresentationModel)
    fun onDisputePayError(errorResponce: NzError.ErrorResponce?)
    fun onAccountPayBalanceSuccess(response: AccountPayUsingPptlBalanceModel.PresentationModel)
    fun onAccountPayBalanceResult(response: AccountPayUsingPptlBalanceModel.PresentationModel)
    fun onAccountPayError(errorResponce: NzError.ErrorResponce?)
}
