/*
 * Each request method hands its model to an inherited invoke helper with a server action name, a
 * RequestType that tags the answer, and this instance as the callback, so every reply returns
 * through onResult or onError. invokeWithStringAndRequest is given a service URL;
 * invokeWithRequest is given none. onResult sorts replies three ways: a failed meta goes to
 * onFailure, a BaseResponse with a status code that ErrorUtils does not ignore goes to ErrorUtils,
 * and everything else reaches onSuccess with the raw body. Because isLoggedIn is static, the URL
 * picked by serviceUrl is whatever any screen stored last before the call.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.avrpSignup.AvrpViolationsValidateReq;
import com.rentatro.njezpass.entities.common.NzError;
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

import java.util.logging.Logger;

/**
 * The remote source of the bill and violation requests: sends each to the server and reports the
 * answer to dataSource. Guest calls go to the public service (ActionCodes.PUBLIC_URL); the calls
 * that depend on the sign-in state go to the account service (ActionCodes.ACCOUNT_URL) while
 * isLoggedIn is set. A body with a status code that is not a success code becomes an error.
 */
public final class AppState extends ApiClientBase implements BillRequestHandler, ResultErrorListener {
    /**
     * Set by the violation screens from the stored sign-in state before they send a request; read
     * at call time, so it is shared by every instance.
     */
    public static boolean isLoggedIn;

    /** Receives every result and error; may be null, and then they are dropped. */
    public ResponseListener dataSource;

    /**
     * This is evaluated at each call rather than stored, so changing isLoggedIn between two
     * requests sends them to different services.
     */
    private static String serviceUrl() {
        return isLoggedIn ? ActionCodes.ACCOUNT_URL : ActionCodes.PUBLIC_URL;
    }

    @Override
    public void getTollBillDetails(GetTollBillDetails.Request request) {
        // This call always goes to the public service, whatever isLoggedIn holds.
        invokeWithStringAndRequest("getTollBillDetails", ActionCodes.PUBLIC_URL, request, RequestType.GET_TOLL_BILL_DETAILS, this);
    }

    @Override
    public void downloadInvoicePdf(DownLoadViolationInvoicePDFModel.Request requestModel) {
        // No URL is passed here. The DOWNLOAD_VIOLATION_INVOICE_PDF tag is shared with
        // downLoadViolationInvoicePDF, so the listener cannot tell which of the two answered.
        invokeWithRequest("downLoadViolationInvoicePDF", requestModel, RequestType.DOWNLOAD_VIOLATION_INVOICE_PDF, this);
    }

    @Override
    public void openTollViolationImage(OpenTollViolationImageModel.Request requestModel) {
        // The action is "openTollBillImage", but the reply is tagged OPEN_VIOLATION_IMAGE, the
        // same tag used by openViolationImage and getTollViolationImage.
        invokeWithStringAndRequest("openTollBillImage", ActionCodes.PUBLIC_URL, requestModel, RequestType.OPEN_VIOLATION_IMAGE, this);
    }

    @Override
    public void getInvoiceDetails(GetInvoiceDetailsModel.Request request) {
        invokeWithStringAndRequest("getInvoiceDetails", ActionCodes.PUBLIC_URL, request, RequestType.GET_INVOICE_DETAILS, this);
    }

    @Override
    public void inquireInvoice(InvoiceInquiryModel.Request request) {
        // This sends the same action as getInvoiceInquiry but tags the reply INVOICE_INQUIRY, so
        // the listener can tell the two callers apart.
        invokeWithStringAndRequest("violationInvoiceInquiry", ActionCodes.PUBLIC_URL, request, RequestType.INVOICE_INQUIRY, this);
    }

    @Override
    public void getViolationDetails(GetViolationDetailsModel.Request request) {
        invokeWithStringAndRequest("getViolationDetails", ActionCodes.PUBLIC_URL, request, RequestType.GET_VIOLATION_DETAILS, this);
    }

    @Override
    public void validateAvrpViolations(AvrpViolationsValidateReq.AvrpViolationsValidateReq request) {
        // The action is shared with signInAvrp. Only this tag skips the status check in onResult,
        // so every validation reply, whatever its code, reaches onSuccess.
        invokeWithStringAndRequest("resolutionPlanSetup", serviceUrl(), request, RequestType.AVRP_VALIDATE_VIOLATIONS, this);
    }

    @Override
    public void getEscalatedViolations(GetEscalatedViolationsModel.Request requestModel) {
        invokeWithStringAndRequest("getTollBillDetails", serviceUrl(), requestModel, RequestType.GET_VIOLATION_DETAILS, this);
    }

    @Override
    public void getInvoiceInquiry(InvoiceInquiryModel.Request requestModel) {
        invokeWithStringAndRequest("violationInvoiceInquiry", ActionCodes.PUBLIC_URL, requestModel, RequestType.VIOIALTION_INVOICE_INQUIRY, this);
    }

    @Override
    public void downLoadViolationInvoicePDF(DownLoadViolationInvoicePDFModel.Request requestModel) {
        invokeWithStringAndRequest("downLoadViolationInvoicePDF", ActionCodes.PUBLIC_URL, requestModel, RequestType.DOWNLOAD_VIOLATION_INVOICE_PDF, this);
    }

    @Override
    public void getAccountRelatedViolationDetails(GetViolationDetailsModel.Request request) {
        invokeWithRequest("getAccountRelatedViolationDetails", request, RequestType.GET_ACCOUNT_RELATED_VIOLATIONS, this);
    }

    @Override
    public void signInAvrp(AvrpSignInModel.AvrpSignInRequest requestModel) {
        // The reply to the same action is status-checked here, so a code that is not ignorable
        // reaches the listener as a failure instead of a success.
        invokeWithStringAndRequest("resolutionPlanSetup", serviceUrl(), requestModel, RequestType.AVRP_SIGNIN, this);
    }

    @Override
    public void loadDynamicCache(DynamicCacheModel.Request request) {
        invokeWithRequest("loadDynamicCache", request, RequestType.DYNAMIC_CASHE, this);
    }

    @Override
    public void openViolationImageList(OpenViolationImageListModel.Request requestModel) {
        invokeWithStringAndRequest("openViolationImage", ActionCodes.PUBLIC_URL, requestModel, RequestType.OPEN_VIOLATION_IMAGE_LIST, this);
    }

    @Override
    public void openViolationImage(OpenTollViolationImageModel.Request requestModel) {
        invokeWithStringAndRequest("openViolationImage", ActionCodes.PUBLIC_URL, requestModel, RequestType.OPEN_VIOLATION_IMAGE, this);
    }

    @Override
    public void logOut(LogOutModel.Request requestModel) {
        // Log-off goes to the public service even while isLoggedIn is set.
        invokeWithStringAndRequest("logoffViolationInvoiceUser", ActionCodes.PUBLIC_URL, requestModel, RequestType.LOGOFF_VIOLATION_INVOICE_USER, this);
    }

    @Override
    public void getViolationImageList(OpenViolationImageListModel.Request requestModel) {
        invokeWithRequest("openViolationImage", requestModel, RequestType.OPEN_VIOLATION_IMAGE_LIST, this);
    }

    @Override
    public void getTollViolationImage(OpenTollViolationImageModel.Request requestModel) {
        invokeWithRequest("openViolationImage", requestModel, RequestType.OPEN_VIOLATION_IMAGE, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        // dataSource is read once, so the null checks and the deliveries below all use the same
        // listener.
        ResponseListener listener = this.dataSource;
        if (!response.meta.success) {
            // The failure is logged and turned into an error model before the listener is checked,
            // so it is logged even when nobody listens.
            NzError.ErrorResponce error = ViewUtils.logFailure("fail..", response, Logger.getLogger(AppState.class.getName()), response);
            if (listener != null) {
                listener.onFailure(error, requestType);
            }
            return;
        }
        // The body may be any type. Only a BaseResponse is inspected for a status code.
        Object body = response.body;
        // Notice PDFs and photos come back as a raw body with no status code of their own. The
        // plan validation answers every status to the screen, which asks to confirm on 1457.
        if (body instanceof BaseModel.BaseResponse
                && requestType != RequestType.AVRP_VALIDATE_VIOLATIONS.ordinal()
                && !ErrorUtils.isIgnorableCode(((BaseModel.BaseResponse) body).getStatusCode())) {
            // The return keeps the listener from receiving both an error and a success for one
            // reply.
            ErrorUtils.notifyErrorResponse((BaseModel.BaseResponse) body, requestType, listener);
            return;
        }
        if (listener != null) {
            // For example, a PDF or image body, a BaseResponse with an ignorable code, or any plan
            // validation reply lands here.
            listener.onSuccess(requestType, body);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // dataSource is passed as it stands, possibly null. Exceptions skip the status logic in
        // onResult entirely.
        ErrorUtils.handleError(dataSource, throwable);
    }
}
