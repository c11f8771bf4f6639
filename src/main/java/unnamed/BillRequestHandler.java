package unnamed;

import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.entities.paybill.DownLoadViolationInvoicePDFModel;
import com.rentatro.njezpass.entities.paybill.GetEscalatedViolationsModel;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.entities.paybill.InvoiceInquiryModel;
import com.rentatro.njezpass.entities.paybill.OpenTollViolationImageModel;
import com.rentatro.njezpass.entities.paybill.OpenViolationImageListModel;

/**
 * The toll-bill and violation requests of the bill screens (guest pay-bill, violations, AVRP
 * plans, notice PDFs and photos). The remote source (AppState) sends them to the server; the
 * local one (MockViolationService) answers a few with fixed data. Results go to the source's
 * ResponseListener, tagged with the RequestType ordinal.
 */
public interface BillRequestHandler {
    void getTollBillDetails(GetTollBillDetails.Request request);

    void downloadInvoicePdf(DownLoadViolationInvoicePDFModel.Request requestModel);

    void openTollViolationImage(OpenTollViolationImageModel.Request requestModel);

    void getInvoiceDetails(GetInvoiceDetailsModel.Request request);

    /** Toll bill (invoice) number and plate: opens a guest toll-bill session. */
    void inquireInvoice(InvoiceInquiryModel.Request request);

    void getViolationDetails(GetViolationDetailsModel.Request request);

    void validateAvrpViolations(AvrpViolationsValidateReq.AvrpViolationsValidateReq request);

    void getEscalatedViolations(GetEscalatedViolationsModel.Request requestModel);

    /** Violation number and plate: opens a guest violation session. */
    void getInvoiceInquiry(InvoiceInquiryModel.Request requestModel);

    void downLoadViolationInvoicePDF(DownLoadViolationInvoicePDFModel.Request requestModel);

    void getAccountRelatedViolationDetails(GetViolationDetailsModel.Request request);

    void signInAvrp(AvrpSignInModel.AvrpSignInRequest requestModel);

    void loadDynamicCache(DynamicCacheModel.Request request);

    void openViolationImageList(OpenViolationImageListModel.Request requestModel);

    void openViolationImage(OpenTollViolationImageModel.Request requestModel);

    void logOut(LogOutModel.Request requestModel);

    void getViolationImageList(OpenViolationImageListModel.Request requestModel);

    void getTollViolationImage(OpenTollViolationImageModel.Request requestModel);
}
