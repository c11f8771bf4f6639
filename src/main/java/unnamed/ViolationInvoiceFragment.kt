package unnamed

import android.os.Bundle
import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel

/**
 * Base of the toll-bill and violation screens. It holds the bill presenter (created in onCreate),
 * the requests those screens send through it, and the callbacks its answers arrive in; a screen
 * overrides the callbacks it shows. The progress dialog is hidden before each callback runs.
 */
abstract class ViolationInvoiceFragment : BaseFragment() {

    var presenter: BillPresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BillPresenter(this)
    }

    /** A notice PDF of the signed-in account. */
    fun downloadInvoicePdf(pdfName: String) {
        showProgressDialog()
        presenter?.downloadPdf(pdfName, true)
    }

    /** A notice PDF of a guest bill session. */
    fun downloadViolationPdf(pdfName: String) {
        showProgressDialog()
        presenter?.downloadPdf(pdfName, false)
    }

    /** Loads the invoices of the guest toll-bill session ("serviceId" argument). */
    fun loadInvoiceDetails() {
        showProgressDialog()
        presenter?.getInvoiceDetails(arguments?.getString("serviceId") ?: AppConfig.serviceId)
    }

    /** Ends the guest toll-bill session; onLoadFinished follows. */
    fun logOffInvoiceUser() {
        showProgressDialog()
        presenter?.logOff(AppConfig.serviceId ?: "")
    }

    /** Checks the selected violations for a resolution plan; onResolutionResponse follows. */
    fun submitViolationsValidation(request: AvrpViolationsValidateReq.AvrpViolationsValidateReq?) {
        request ?: return
        showProgressDialog()
        presenter?.validateViolations(request)
    }

    /** Starts the resolution plan (signed in, or with the account's username and password). */
    fun submitResolutionPlanSignIn(request: AvrpSignInModel.AvrpSignInRequest?) {
        request ?: return
        showProgressDialog()
        presenter?.signIn(request)
    }

    fun openTollBillImage(index: String, laneTxId: String?, invoiceNumber: String?) {
        presenter?.openImage(index, laneTxId, null, invoiceNumber, true, false)
    }

    fun openViolationImage(index: String, laneTxId: String?, type: String?, violationNumber: String?) {
        presenter?.openImage(index, laneTxId, type, violationNumber, false, false)
    }

    fun openLoginViolationImage(index: String, laneTxId: String?, type: String?, violationNumber: String?) {
        presenter?.openImage(index, laneTxId, type, violationNumber, false, true)
    }

    /** A one-button message dialog. */
    fun displayNotificarionsMessage(title: String?, message: String, isError: Boolean) {
        val host = mActivity ?: return
        host.showDialog(host, title, message, StringResources.getString("global_ok"),
            if (isError) AlertType.ERROR else AlertType.INFO, null)
    }

    /** Leaves the bill screens for the home of the session (login for a guest, the account home). */
    fun launchHomeActivity() {
        mActivity?.finish()
    }

    open fun onInvoiceInquiryLoaded(response: InvoiceInquiryModel.PresentationModel) {}

    open fun onInvoiceInquiryUpdated(response: InvoiceInquiryModel.PresentationModel) {}

    open fun onInvoiceDetailsLoaded(pModel: GetInvoiceDetailsModel.PresentationModel) {}

    open fun onViolationDetailsLoaded(model: GetViolationDetailsModel.PresentationModel) {}

    open fun onTollBillDetailsLoaded(model: GetTollBillDetails.PresentationModel) {}

    open fun onInvoicePdfDownloaded(presentationModel: DownLoadViolationInvoicePDFModel.PresentationModel) {}

    open fun onViolationImageListLoaded(model: OpenViolationImageListModel.PresentationModel) {}

    open fun onTollImageOpened(model: OpenTollViolationImageModel.PresentationModel) {}

    open fun onResolutionResponse(response: AVRPResponse.AvrpResponse) {}

    open fun onResolutionPlanResponse(response: AVRPResponse.AvrpResponse?) {}

    open fun onLoadFinished() {}

    open fun onResolutionError(responce: NzError.ErrorResponce) {
        mActivity?.showErrorResponse(responce)
    }

    open fun onError(responce: NzError.ErrorResponce?) {
        mActivity?.showErrorResponse(responce)
    }
}
