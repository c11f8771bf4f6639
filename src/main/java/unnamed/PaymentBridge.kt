package unnamed

import com.rentatro.njezpass.entities.checkscan.RequestWithCheckScanning
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel
import com.rentatro.njezpass.entities.payment.InvoicePayment
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel

/**
 * A payment screen's link to the server: holds the screen's response handler and sends the
 * check-scanning and PayPal pay-and-dispute requests that screens hand it, each through a
 * PaymentRequestDispatcher whose listener is that handler.
 */
class PaymentBridge {

    lateinit var responseHandler: PaymentResponseHandler

    private fun dispatcher() = PaymentRequestDispatcher().also { it.listener = responseHandler }

    fun submitOneTimePaymentWithCheckScanning(request: RequestWithCheckScanning.RequestOneTimePaymentWithCheckScanning) {
        request.action = "paymentVerificationCreditCard"
        dispatcher().submitOneTimePaymentWithCheckScanning(request)
    }

    fun submitInvoiceWithCheckScanning(request: InvoicePayment.RequestInvoiceWithCheckScanning) {
        request.action = "InvoicePayment"
        dispatcher().submitInvoiceWithCheckScanning(request)
    }

    fun submitViolationWithCheckScanning(request: ViolationPaymentModel.RequestViolationWithCheckScanning) {
        request.action = "ViolationPayment"
        dispatcher().submitViolationWithCheckScanning(request)
    }

    /** Pay-and-dispute of violations with a scanned check; [action] is the guest or account operation. */
    fun submitPayment(action: String, request: ViolationPayAndDisputeBModel.RequestViolationDisputeBWithCheckScanning) {
        request.action = action
        dispatcher().submitViolationDisputeWithCheckScanning(request)
    }

    fun submitInvoiceDisputeWithCheckScanning(request: InvoicePayAndDisputeBModel.RequestInvoiceDisputeBWithCheckScanning) {
        request.action = "InvoiceDisputeB"
        dispatcher().submitInvoiceDisputeWithCheckScanning(request)
    }

    /** Pay-and-dispute of violations with a PayPal nonce; [action] is the guest or account operation. */
    fun sendDispute(action: String, request: ViolationPayAndDisputeBModel.RequestViolationDisputeWithPaypal) {
        request.action = action
        dispatcher().submitViolationDisputeWithPaypal(request)
    }
}
