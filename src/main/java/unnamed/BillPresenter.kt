/*
 * Builds the bill and violation requests of ViolationInvoiceFragment, each with its action string,
 * and sends them through a BillRequestHandler made fresh by repository() for every call. Because
 * the `when` subject is the constant REMOTE, that handler is an AppState whose dataSource is this
 * presenter. The answers therefore come back to onSuccess or onError, tagged with a RequestType
 * ordinal. onSuccess wraps each answer in the matching presentation model and calls the screen's
 * callback. The progress dialog is hidden on every answer except a single violation photo.
 */
package unnamed

import com.rentatro.njezpass.entities.avrpSignup.AVRPResponse
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq
import com.rentatro.njezpass.entities.common.NzError
import com.rentatro.njezpass.entities.login.LogOutModel
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel
import com.rentatro.njezpass.entities.paybill.GetEscalatedViolationsModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel
import com.rentatro.njezpass.presentation.NJEZPassApplication
import okhttp3.ResponseBody

/**
 * The presenter of the bill and violation screens (ViolationInvoiceFragment): builds their
 * requests, sends them through the bill source, and routes each answer, by its RequestType, to
 * the screen's callback. dataSource is the listener the sources report to.
 */
class BillPresenter(val fragment: ViolationInvoiceFragment) : ResponseListener {

    /**
     * Returns the presenter itself, so whichever source repository() builds reports straight back
     * to onSuccess and onError here.
     */
    val dataSource: ResponseListener
        get() = this

    /** The source the requests go through: the server (REMOTE) or the fixed local data. */
    fun repository(): BillRequestHandler = when (DataSource.REMOTE) {
        DataSource.LOCAL -> MockViolationService().also { it.listener = dataSource }
        // No source is kept between requests; each call wires a new one to this presenter.
        DataSource.REMOTE -> AppState().also { it.dataSource = dataSource }
    }

    /** Toll bill number (inquireInvoice) or violation number (getInvoiceInquiry) with the plate. */
    fun inquire(number: String, licensePlate: String, isViolation: Boolean) {
        // Plate and number fill the first two slots; the plan number and email stay null for this
        // kind of inquiry.
        val request = InvoiceInquiryModel.Request(licensePlate, number, null, null, NJEZPassApplication.deviceId)
        request.action = "violationInvoiceInquiry"
        // Both kinds share the action "violationInvoiceInquiry"; only the handler method tells a
        // violation number from a toll bill number.
        if (isViolation) repository().getInvoiceInquiry(request) else repository().inquireInvoice(request)
    }

    /** A payment plan number with its email address. */
    fun inquirePaymentPlan(planNumber: String, email: String) {
        // The plan inquiry leaves plate and number null and goes through getInvoiceInquiry, the
        // same method as a violation number.
        val request = InvoiceInquiryModel.Request(null, null, planNumber, email, NJEZPassApplication.deviceId)
        request.action = "violationInvoiceInquiry"
        repository().getInvoiceInquiry(request)
    }

    fun getInvoiceDetails(serviceId: String?) {
        val request = GetInvoiceDetailsModel.Request(serviceId)
        request.action = "getInvoiceDetails"
        repository().getInvoiceDetails(request)
    }

    /** Guest violations of the inquiry's session, or (signed in) the account's violations. */
    fun getViolationDetails(serviceId: String?, isAccount: Boolean) {
        val request = GetViolationDetailsModel.Request(serviceId)
        if (isAccount) {
            request.action = "getAccountRelatedViolationDetails"
            repository().getAccountRelatedViolationDetails(request)
        } else {
            request.action = "getViolationDetails"
            repository().getViolationDetails(request)
        }
    }

    /** The transactions of one toll bill, or the violations of one escalated notice. */
    fun getBillDetails(isViolation: Boolean, invoiceNumber: String, sjtaAgency: String) {
        // A missing service id becomes "" and the request is still sent.
        val serviceId = AppConfig.serviceId ?: ""
        if (isViolation) {
            // Both branches carry the action "getTollBillDetails"; the boolean (true here, false
            // below) and the handler method are what differ.
            val request = GetEscalatedViolationsModel.Request("0", serviceId, true, invoiceNumber, sjtaAgency)
            request.action = "getTollBillDetails"
            repository().getEscalatedViolations(request)
        } else {
            val request = GetTollBillDetails.Request("0", serviceId, false, invoiceNumber, sjtaAgency)
            request.action = "getTollBillDetails"
            repository().getTollBillDetails(request)
        }
    }

    /** A notice PDF: signed in (account service) or guest (public service). */
    fun downloadPdf(pdfName: String, isAccount: Boolean) {
        val request = DownLoadViolationInvoicePDFModel.Request(pdfName, AppConfig.serviceId ?: "")
        request.action = "downLoadViolationInvoicePDF"
        if (isAccount) repository().downloadInvoicePdf(request) else repository().downLoadViolationInvoicePDF(request)
    }

    /** One photo of a toll bill transaction (isToll) or of a violation, guest or signed in. */
    fun openImage(index: String, laneTxId: String?, type: String?, number: String?, isToll: Boolean, isAccount: Boolean) {
        // The service id is passed as it is, null included, unlike the "" fallback of
        // getBillDetails and downloadPdf.
        val request = OpenTollViolationImageModel.Request(index, laneTxId, AppConfig.serviceId, type, number)
        // isToll is tested first, so a toll bill photo goes to openTollViolationImage even when
        // isAccount is also true.
        when {
            isToll -> {
                request.action = "openTollBillImage"
                repository().openTollViolationImage(request)
            }
            isAccount -> {
                request.action = "openViolationImage"
                repository().getTollViolationImage(request)
            }
            else -> {
                request.action = "openViolationImage"
                repository().openViolationImage(request)
            }
        }
    }

    fun validateViolations(request: AvrpViolationsValidateReq.AvrpViolationsValidateReq) {
        repository().validateAvrpViolations(request)
    }

    fun signIn(request: AvrpSignInModel.AvrpSignInRequest) {
        // An action the caller already set is kept; otherwise the login state at call time picks
        // the account or guest plan action.
        if (request.action == null) {
            request.action = if (AppState.isLoggedIn) "accountResolutionPlanSetup" else "resolutionPlanSetup"
        }
        repository().signInAvrp(request)
    }

    /** Ends the guest bill session on the server. */
    fun logOff(serviceId: String) {
        val request = LogOutModel.Request(serviceId)
        request.action = "logoffViolationInvoiceUser"
        repository().logOut(request)
    }

    override fun onSuccess(requestType: Int, response: Any?) {
        val view = fragment
        // The photo chain hides the progress dialog itself once the last photo is in.
        if (requestType != RequestType.OPEN_VIOLATION_IMAGE.ordinal) view.hideProgressDialog()
        // A request type not listed here is ignored, after the progress dialog has been hidden.
        when (requestType) {
            RequestType.INVOICE_INQUIRY.ordinal ->
                view.onInvoiceInquiryLoaded(InvoiceInquiryModel().PresentationModel().also {
                    // The response must be the type the source sends for this request; a null or
                    // any other object makes the cast throw.
                    it.response = response as InvoiceInquiryModel.Response
                })
            RequestType.VIOIALTION_INVOICE_INQUIRY.ordinal ->
                view.onInvoiceInquiryUpdated(InvoiceInquiryModel().PresentationModel().also {
                    it.response = response as InvoiceInquiryModel.Response
                })
            RequestType.GET_INVOICE_DETAILS.ordinal -> {
                val model = GetInvoiceDetailsModel().PresentationModel().also {
                    it.response = response as GetInvoiceDetailsModel.Response
                }
                // Stored on the application instance before the screen's callback runs, so the
                // stored copy is already set when onInvoiceDetailsLoaded is called.
                view.mActivity?.getApplicationInstance()?.invoiceDetailsPresentation = model
                view.onInvoiceDetailsLoaded(model)
            }
            // Guest and account violation lists share one model and one callback; the screen can't
            // tell them apart from this call.
            RequestType.GET_VIOLATION_DETAILS.ordinal, RequestType.GET_ACCOUNT_RELATED_VIOLATIONS.ordinal ->
                view.onViolationDetailsLoaded(GetViolationDetailsModel().PresentationModel().also {
                    it.response = response as GetViolationDetailsModel.Response
                })
            RequestType.GET_TOLL_BILL_DETAILS.ordinal ->
                view.onTollBillDetailsLoaded(GetTollBillDetails().PresentationModel().also {
                    it.response = response as GetTollBillDetails.Response
                })
            RequestType.DOWNLOAD_VIOLATION_INVOICE_PDF.ordinal ->
                view.onInvoicePdfDownloaded(DownLoadViolationInvoicePDFModel.PresentationModel().also {
                    // Only the body's byte stream is handed over; it is not read or closed here.
                    it.response = (response as ResponseBody).byteStream()
                })
            RequestType.OPEN_VIOLATION_IMAGE_LIST.ordinal ->
                view.onViolationImageListLoaded(OpenViolationImageListModel.PresentationModel().also {
                    it.violationImagesResponse = response as OpenViolationImageListModel.Response
                })
            RequestType.OPEN_VIOLATION_IMAGE.ordinal ->
                view.onTollImageOpened(OpenTollViolationImageModel.PresentationModel().also {
                    // Same stream hand-over as the PDF; this is the one type whose success leaves
                    // the progress dialog showing.
                    it.inputStream = (response as ResponseBody).byteStream()
                })
            RequestType.AVRP_VALIDATE_VIOLATIONS.ordinal ->
                view.onResolutionResponse(response as AVRPResponse.AvrpResponse)
            RequestType.AVRP_SIGNIN.ordinal ->
                view.onResolutionPlanResponse(response as AVRPResponse.AvrpResponse)
            // The response of the log-off is not used; the screen is only told that loading has
            // finished.
            RequestType.LOGOFF_VIOLATION_INVOICE_USER.ordinal -> view.onLoadFinished()
        }
    }

    override fun onError(error: NzError.ErrorResponce, requestType: Int) {
        fragment.hideProgressDialog()
        // Only a failed plan validation goes to onResolutionError; every other request type gets
        // the screen's general onError.
        if (requestType == RequestType.AVRP_VALIDATE_VIOLATIONS.ordinal) {
            fragment.onResolutionError(error)
        } else {
            fragment.onError(error)
        }
    }

    /**
     * An error without a request type always takes the general path: the progress dialog is hidden
     * and the error goes to onError.
     */
    override fun onError(error: NzError.ErrorResponce) {
        fragment.hideProgressDialog()
        fragment.onError(error)
    }
}
