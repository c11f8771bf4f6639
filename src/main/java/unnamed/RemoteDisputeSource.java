/*
 * Sends violation and invoice dispute requests through the inherited invokeWithStringAndRequest,
 * choosing the SANDBOX or PRODUCTION endpoint, and passes results to a ResponseListener. Most
 * submit and verify methods make one call. The two "with payment" entry points work differently:
 * they store user, contact and payment data in fields, upload the attached files one at a time,
 * and send the A1 dispute with the collected server file names only after the last upload.
 * onResult drives that loop. Each successful upload advances it and re-enters
 * submitViolationDisputeA1 or submitInvoiceDisputeA1, chosen by action. Progress lives in instance
 * fields, so one instance carries one upload sequence at a time.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.contactus.ContactUsModel;
import com.rentatro.njezpass.entities.dispute.DisputeUsingPptlBalanceModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeAModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.InvoiceDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.VerifyInvoiceDisputeBModel;
import com.rentatro.njezpass.entities.dispute.VerifyViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeAModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCAwayModel;
import com.rentatro.njezpass.entities.dispute.ViolationDisputeCHomeModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.logging.Logger;

public final class RemoteDisputeSource extends ApiClientBase implements DisputeSubmitter, ResultErrorListener {
    /**
     * onResult checks for null before calling this directly, but error notifications and onError
     * hand it on as it is.
     */
    public final ResponseListener listener;
    /**
     * After each upload, this picks which A1 flow continues; it is also copied onto the final
     * request.
     */
    public String action = "";
    public String ticketNumber;
    public String requestId;
    /**
     * Values are local file paths, uploaded in the order values() returns them; fileTypes uses
     * those same paths as keys for media type strings.
     */
    public HashMap filePaths;
    public HashMap fileTypes;
    public String email = "";
    public String phone = "";
    public String userName = "";
    public ViolationListPayment violationPayment;
    public InvoiceDisputeAModel.InvoiceListPayment invoicePayment;
    /**
     * Server-side names from successful uploads, in upload order, sent as the file list of the A1
     * request.
     */
    public final ArrayList uploadedFileNames;
    public String userId = "";
    /**
     * Position in filePaths.values() of the next file to upload; only a successful upload response
     * increases it.
     */
    public int uploadIndex;
    /**
     * Static, so it affects every instance. Only the violation C-away, violation B verify, PPTL,
     * violation A and violation A1 paths read it; the rest always use PRODUCTION.
     */
    public static boolean sandboxMode = false;

    public RemoteDisputeSource(ResponseListener listener) {
        super();

        this.listener = listener;
        this.uploadedFileNames = new ArrayList();
    }

    /**
     * filePaths must be non-null, because submitInvoiceDisputeA1 fails on a null map. An empty map
     * skips uploading and submits at once.
     */
    @Override
    public final void submitInvoiceDisputeWithPayment(String userId, HashMap filePaths, HashMap fileTypes, String userName, String phone, String email, String ticketNumber, String requestId, String action, InvoiceDisputeAModel.InvoiceListPayment invoicePayment) {
        this.userId = userId;
        this.filePaths = filePaths;
        this.fileTypes = fileTypes;
        this.userName = userName;
        this.phone = phone;
        this.email = email;
        this.ticketNumber = ticketNumber;
        this.requestId = requestId;
        this.invoicePayment = invoicePayment;
        this.action = action;
        this.submitInvoiceDisputeA1();
    }

    @Override
    public final void submitViolationCHomeDispute(String flowId, ViolationDisputeCHomeModel.Request request) {
        // The caller supplies the flow id, and this always goes to PRODUCTION.
        this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.VIOLATION_DISPUTE_HOME_C, this);
    }

    @Override
    public final void submitInvoiceCAwayDispute(String flowId, InvoiceDisputeCAwayModel.Request request) {
        this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.INVOICE_DISPUTE_AWAY_C, this);
    }

    @Override
    public final void submitViolationBDispute(ViolationDisputeBModel.Request requestModel) {
        String flowId1 = "ViolationDisputeB";
        this.invokeWithStringAndRequest(flowId1, ApiConstants.PRODUCTION, requestModel, RequestType.VIOLATION_DISP_B, this);
    }

    @Override
    public final void submitViolationCAwayDispute(String flowId, ViolationDisputeCAwayModel.Request request) {
        if (sandboxMode)
            this.invokeWithStringAndRequest(flowId, ApiConstants.SANDBOX, request, RequestType.VIOLATION_DISPUTE_AWAY_C, this);
        else
            this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.VIOLATION_DISPUTE_AWAY_C, this);
    }

    @Override
    public final void verifyViolationBDispute(VerifyViolationDisputeBModel.Request request) {
        if (sandboxMode) {
            String flowId = "ViolationDisputeB";
            this.invokeWithStringAndRequest(flowId, ApiConstants.SANDBOX, request, RequestType.VERI_VIOLATION_DISP_B, this);
        } else {
            String flowId = "ViolationDisputeB";
            this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.VERI_VIOLATION_DISP_B, this);
        }
    }

    @Override
    public final void submitInvoiceCHomeDispute(String flowId, InvoiceDisputeCHomeModel.Request request) {
        this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.INVOICE_DISPUTE_HOME_C, this);
    }

    @Override
    public final void submitInvoiceADispute(InvoiceDisputeAModel.Request request) {
        // This uses the VERI_INVOICE_DISPUTE_A1 type, while the post-upload submission uses
        // INVOICE_DISPUTE_A1, so listeners can tell the two apart by requestType.
        this.invokeWithStringAndRequest("InvoiceDisputeA1", ApiConstants.PRODUCTION, request, RequestType.VERI_INVOICE_DISPUTE_A1, this);
    }

    @Override
    public final void submitInvoiceBDispute(InvoiceDisputeBModel.Request requestModel) {
        String flowId1 = "InvoiceDisputeB";
        this.invokeWithStringAndRequest(flowId1, ApiConstants.PRODUCTION, requestModel, RequestType.INVOICE_DISP_B, this);
    }

    @Override
    public final void submitPptlBalanceDispute(String flowId, DisputeUsingPptlBalanceModel.Request request) {
        if (sandboxMode)
            this.invokeWithStringAndRequest(flowId, ApiConstants.SANDBOX, request, RequestType.VIOLATION_DISPUTE_USING_PPTL, this);
        else {
            this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.VIOLATION_DISPUTE_USING_PPTL, this);
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorUtils.handleError(listener, throwable);
    }

    /**
     * requestType is a RequestType ordinal. A successful body must be a BaseModel.BaseResponse,
     * because it is cast before its status code is checked.
     */
    @Override
    public final void onResult(ApiResponse xo, int requestType) {
        boolean successful = xo.meta.success;
        ResponseListener eventListener = this.listener;
        if (successful) {
            ViewUtils.log(RemoteDisputeSource.class, "success..");
            Object response = xo.body;
            BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) response;

            // A status code that is not ignorable is sent to the error path, except 1454 and 1453,
            // which reach the listener as normal responses.
            if (!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())) {
                if (!"1454".equals(baseResponse.getStatusCode()) && !"1453".equals(baseResponse.getStatusCode())) {
                    // For the two B dispute types, a null or empty code becomes a generic message
                    // with an empty code, so the listener always gets readable text.
                    if ((RequestType.VIOLATION_DISP_B.ordinal() == requestType || RequestType.INVOICE_DISP_B.ordinal() == requestType)
                            && (baseResponse.getStatusCode() == null || baseResponse.getStatusCode().length() == 0)) {
                        baseResponse.setMessage("Unable to process Dispute at this time.");
                        baseResponse.setStatusCode("");
                    }
                    ErrorUtils.notifyErrorResponse(baseResponse, requestType, eventListener);
                    return;
                }
                if (eventListener != null)
                    eventListener.onResponse(requestType, response);
            } else if (requestType == RequestType.UPLOAD_FILE.ordinal()) {
                String fileName = ((ContactUsModel.UploadResponse) response).getFileName();

                if (fileName != null)
                    this.uploadedFileNames.add(fileName);

                // The index must advance before re-entering. With two files, the first response
                // moves it to 1 and the second file uploads; the second moves it to 2, which
                // equals the count, so the dispute is sent.
                ++this.uploadIndex;
                // Any action other than the six listed leaves the sequence with no further call.
                String action = this.action;

                // Upload the next file, or send the dispute once every file is uploaded.
                if (ObjectUtils.areEqual(action, "ViolationDisputeA1") || ObjectUtils.areEqual(action, "ViolationDisputeA2") || ObjectUtils.areEqual(action, "acctViolationDisputeA1") || ObjectUtils.areEqual(action, "acctViolationDisputeA2"))
                    this.submitViolationDisputeA1();
                else if (ObjectUtils.areEqual(action, "InvoiceDisputeA1") || ObjectUtils.areEqual(action, "InvoiceDisputeA2"))
                    this.submitInvoiceDisputeA1();
            } else if (eventListener != null)
                eventListener.onResponse(requestType, response);
        } else {
            // When meta reports failure, the response is converted to an error object and passed
            // on with the same requestType.
            NzError.ErrorResponce error = ViewUtils.toErrorResponse("fail..", xo, Logger.getLogger(RemoteDisputeSource.class.getName()), xo);
            if (eventListener != null) {
                eventListener.onError(error, requestType);
            }
        }
    }

    /**
     * An unparseable fileType leaves the content type null instead of throwing. The file goes out
     * as the multipart part "fileUpload" under its own name.
     */
    public final void uploadFile(File file, String fileType) {
        okhttp3.MediaType contentType;

        try {
            contentType = okhttp3.MediaType.get(fileType);
        } catch (IllegalArgumentException ignored) {
            contentType = null;
        }

        okhttp3.RequestBody filePart = okhttp3.RequestBody.create(file, contentType);
        okhttp3.MultipartBody.Part uploadFile = okhttp3.MultipartBody.Part.createFormData("fileUpload", file.getName(), filePart);

        // The reply comes back to onResult tagged with the UPLOAD_FILE ordinal, and that is what
        // continues the loop.
        ApiCallDispatcher.enqueue(this.apiService.uploadFile(uploadFile), RequestType.UPLOAD_FILE.ordinal(), this);
    }

    /**
     * Same sequence as the invoice entry point, but it stores a violation payment and runs the
     * violation A1 loop.
     */
    @Override
    public final void submitViolationDisputeWithPayment(String userId, HashMap filePaths, HashMap fileTypes, String userName, String phone, String email, String ticketNumber, String requestId, String action, ViolationListPayment violationPayment) {
        this.userId = userId;
        this.filePaths = filePaths;
        this.fileTypes = fileTypes;
        this.userName = userName;
        this.phone = phone;
        this.email = email;
        this.ticketNumber = ticketNumber;
        this.requestId = requestId;
        this.violationPayment = violationPayment;
        this.action = action;

        this.submitViolationDisputeA1();
    }

    @Override
    public final void verifyInvoiceBDispute(VerifyInvoiceDisputeBModel.Request request) {
        this.invokeWithStringAndRequest("InvoiceDisputeB", ApiConstants.PRODUCTION, request, RequestType.VERI_INVOICE_DISP_B, this);
    }

    @Override
    public final void submitViolationADispute(ViolationDisputeAModel.Request request) {
        if (sandboxMode) {
            String flowId = "ViolationDisputeA1";
            this.invokeWithStringAndRequest(flowId, ApiConstants.SANDBOX, request, RequestType.VERI_VIOLATION_DISPUTE_A1, this);
        } else {
            String flowId = "ViolationDisputeA1";
            this.invokeWithStringAndRequest(flowId, ApiConstants.PRODUCTION, request, RequestType.VERI_VIOLATION_DISPUTE_A1, this);
        }
    }

    /**
     * One step of the violation upload loop: it uploads the file at uploadIndex while files
     * remain, and otherwise builds and sends the A1 request. onResult calls it again after every
     * successful upload.
     */
    public final void submitViolationDisputeA1() {

        Integer fileCount;
        countFiles:
        {
            HashMap filePaths = this.filePaths;

            // A map always yields a non-null boxed size, so fileCount is null only when filePaths
            // is null.
            if (filePaths != null) {
                fileCount = filePaths.size();

                if (fileCount != null)
                    break countFiles;
            }
            fileCount = null;
        }

        // With a null filePaths this throws NullPointerException before any upload starts.
        fileCount.getClass();
        if (this.uploadIndex < fileCount) {
            HashMap filePaths = this.filePaths;
            Collection filePathsValue = filePaths != null ? filePaths.values() : null;

            // The values are copied on every step. This works because a HashMap that is not
            // modified keeps the same iteration order, so uploadIndex refers to the same path each
            // time.
            ArrayList fileList = new ArrayList(filePathsValue);
            HashMap fileTypes = this.fileTypes;
            String fileType;

            // If fileTypes is null or has no type for this path, nothing is uploaded and no reply
            // arrives, so the sequence stops at this file.
            if (fileTypes != null) {
                fileType = (String) fileTypes.get(fileList.get(this.uploadIndex));

                if (fileType != null) {
                    String fileName = (String) fileList.get(this.uploadIndex);
                    File file = new File(fileName);
                    fileName = file.getName();
                    fileName.getClass();
                    this.uploadFile(file, fileType);
                }
            }
        } else {
            String phone = this.phone;
            String ticketNumber = this.ticketNumber;
            String requestId = this.requestId;
            String userName = this.userName;
            String email = this.email;
            String userId = this.userId;
            String apiKey = AppConfig.serviceId;
            ViolationListPayment violationPayment = this.violationPayment;
            ArrayList uploadFileName = this.uploadedFileNames;

            // The request combines the stored fields, AppConfig.serviceId and the names collected
            // from the uploads.
            BaseModel.BaseRequest request = new ViolationDisputeAModel.Request(phone, ticketNumber, requestId, userName, uploadFileName, email, userId, apiKey, violationPayment);

            // The action string, such as an A2 or acct variant, travels with the request even
            // though the flow id stays "ViolationDisputeA1".
            request.setAction(this.action);
            RequestType reqType = RequestType.VIOLATION_DISPUTE_A1;

            if (sandboxMode)
                this.invokeWithStringAndRequest("ViolationDisputeA1", ApiConstants.SANDBOX, request, reqType, this);
            else
                this.invokeWithStringAndRequest("ViolationDisputeA1", ApiConstants.PRODUCTION, request, reqType, this);

        }
    }

    /**
     * Follows the same steps as submitViolationDisputeA1. It differs in sending the invoice
     * payment and always using the PRODUCTION endpoint with INVOICE_DISPUTE_A1.
     */
    public final void submitInvoiceDisputeA1() {

        Integer fileCount;
        countFiles:
        {
            HashMap filePaths = this.filePaths;

            if (filePaths != null) {
                fileCount = filePaths.size();

                if (fileCount != null)
                    break countFiles;
            }
            fileCount = null;
        }

        // As in the violation loop, a null filePaths fails here.
        fileCount.getClass();
        if (this.uploadIndex < fileCount) {
            HashMap filePaths = this.filePaths;
            Collection filePathsVal = filePaths != null ? filePaths.values() : null;

            ArrayList fileList = new ArrayList(filePathsVal);
            HashMap fileTypes = this.fileTypes;
            String fileType;

            // A missing type map or path entry stops the loop here with no request sent.
            if (fileTypes != null) {
                fileType = (String) fileTypes.get(fileList.get(this.uploadIndex));

                if (fileType != null) {
                    String fileName = (String) fileList.get(this.uploadIndex);
                    File file = new File(fileName);
                    fileName = file.getName();
                    fileName.getClass();
                    this.uploadFile(file, fileType);
                }
            }
        } else {
            String phone = this.phone;
            String ticketNumber = this.ticketNumber;
            String requestId = this.requestId;
            String userName = this.userName;
            String email = this.email;
            String userId = this.userId;
            String apiKey = AppConfig.serviceId;
            InvoiceDisputeAModel.InvoiceListPayment invoicePayment = this.invoicePayment;
            ArrayList uploadFileName = this.uploadedFileNames;

            BaseModel.BaseRequest request = new InvoiceDisputeAModel.Request(phone, ticketNumber, requestId, userName, uploadFileName, email, userId, apiKey, invoicePayment);
            request.setAction(this.action);

            RequestType reqType = RequestType.INVOICE_DISPUTE_A1;

            // sandboxMode is not consulted, so invoice A1 submissions always reach PRODUCTION.
            this.invokeWithStringAndRequest("InvoiceDisputeA1", ApiConstants.PRODUCTION, request, reqType, this);
        }
    }
}
