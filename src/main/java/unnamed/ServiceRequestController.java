/*
 * Drives the contact-us and service-request calls and hands their results to a ResponseListener.
 * setRequestData stores the form, then submitNextRequest uploads the attachment files one at a
 * time; each upload result arrives in onResult, which records the returned file name, advances
 * uploadIndex and calls submitNextRequest again until every file is sent, then posts the
 * contact-us request with the collected names. Attachment downloads and the previous-request list
 * are single calls whose results also pass through onResult, which routes them by request type.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.contactus.ContactUsModel;
import com.rentatro.njezpass.entities.contactus.DownloadServiceRequestModel;
import com.rentatro.njezpass.entities.contactus.ServiceRequestModel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.logging.Logger;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class ServiceRequestController extends ApiClientBase implements ContactUsApi, ResultErrorListener {

    public final ResponseListener callback;

    /**
     * File names returned by successful uploads, in upload order; sent as the attachment list of
     * the contact-us request.
     */
    public final ArrayList uploadedFileIds;

    /**
     * Maps a file path to its MIME type string; may be null.
     */
    public HashMap mimeTypes;
    public String message;
    public String topic;
    public String email;
    public String name;
    /**
     * Only the values are read here, as the paths of the files to upload.
     */
    public HashMap fileNames;
    /**
     * Position of the next file to upload within fileNames.values(); also the count of upload
     * results handled so far.
     */
    public int uploadIndex;
    public String reference;
    public String category;
    public String subject;
    public String comments;

    /**
     * Static, so one value is shared by all instances; it is set on downloads, list requests and
     * the reference form, but not on the general contact form.
     */
    public static String language = "";

    @Override
    public void downloadSRAttachment(DownloadServiceRequestModel.Request request) {
        request.setLanguage(language);
        this.invokeWithRequest("downloadSRAttachment",
                request,
                RequestType.DOWNLOAD_SR_ATTACHMENT,
                this);
    }

    @Override
    public void getAccountSRList(ServiceRequestModel.Request request) {
        request.setLanguage(language);
        this.invokeWithRequest("getAccountSRList",
                request,
                RequestType.GET_VIEW_PREVIOUS_REQUESTS,
                this);
    }

    @Override
    public void onResult(ApiResponse result, int requestType) {
        try {
            ResponseListener listener = this.callback;
            if (result.meta.success) {
                ViewUtils.logInfo(ServiceRequestController.class, "contact us success..");
                Object body = result.body;
                // A download returns a raw body: a JSON content type means the server answered
                // with an error object instead of the file.
                if (RequestType.DOWNLOAD_SR_ATTACHMENT.ordinal() == requestType) {
                    ResponseBody responseBody = (ResponseBody) body;
                    // Only the media type before any parameters is compared, so "application/json;
                    // charset=utf-8" splits to "application/json" and takes the error path.
                    if (String.valueOf(responseBody.contentType()).split(";")[0].trim().equals("application/json")) {
                        JSONObject jsonObject = new JSONObject(responseBody.string());
                        String code = jsonObject.getString("statusCode");
                        String message = jsonObject.getString("message");
                        if (listener != null) {
                            Objects.requireNonNull(code);
                            Objects.requireNonNull(message);
                            (listener).onErrorWithCode(new NzError.ErrorResponce(code, message, null, null, null), requestType);
                        }
                    } else {
                        // Any other content type is treated as the attachment and passed on as a
                        // stream for the listener to read.
                        DownloadServiceRequestModel.Response response = new DownloadServiceRequestModel.Response(responseBody.byteStream());
                        if (listener != null) {
                            (listener).onResponse(requestType, (Object) response);
                        }
                    }
                } else {
                    BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) body;
                    // A status code that fails isIgnorableCode goes to notifyErrorResponse for
                    // every request type; for an upload this ends the chain, so no later file or
                    // contact-us request is sent.
                    if (ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())) {
                        if(requestType==RequestType.UPLOAD_FILE.ordinal()){
                            // A null file name is not recorded, but the index still advances, so
                            // the next file is uploaded anyway.
                            String fileId=((ContactUsModel.UploadResponse) body).getFileName();
                            if(fileId!=null) uploadedFileIds.add(fileId);
                            uploadIndex++;
                            submitNextRequest();
                        }else if(requestType==RequestType.CONTACT_US.ordinal()){
                            if(listener!=null) listener.onResponse(requestType,body);
                        }else if(requestType==RequestType.GET_VIEW_PREVIOUS_REQUESTS.ordinal()){
                            if(listener!=null) listener.onResponse(requestType,body);
                        }
                    } else {
                        ErrorUtils.notifyErrorResponse(baseResponse, requestType, listener);
                    }

                }
            } else {
                // A call that did not succeed builds its error from the result and passes it to
                // the listener, if there is one.
                NzError.ErrorResponce errorResponce = ViewUtils.createErrorResponse(
                        "contact us fail..",
                        result,
                        Logger.getLogger(ServiceRequestController.class.getName()),
                        result);
                if (listener != null) {
                    (listener).onErrorWithCode(errorResponce, requestType);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void setRequestData(String name, String email, HashMap fileNames, HashMap mimeTypes, String message, String topic, String reference, String category, String subject, String comments) {
        this.name=name;
        this.email=email;
        this.fileNames=fileNames;
        this.mimeTypes = mimeTypes;
        this.message = message;
        this.topic = topic;
        this.reference=reference;
        this.category=category;
        this.subject=subject;
        this.comments=comments;

        // Starts the chain; with an empty fileNames map it goes straight to the contact-us
        // request, and fileNames must not be null.
        submitNextRequest();
    }

    // Uploads the attachments one by one, then sends the contact-us request with the collected file ids.
    public void submitNextRequest() {
        // Example with two files: index 0 uploads the first, its result moves the index to 1 and
        // uploads the second, and the next result moves it to 2, which equals the size and sends
        // the contact-us request.
        if(fileNames.size()>uploadIndex){
            // The values list is rebuilt on every call, so the same index finds the same path only
            // while the map is not changed between uploads.
            ArrayList filePaths = new ArrayList<>(fileNames.values());
            // With no mimeTypes map, or no type for this path, the file is sent without a
            // media type.
            String mimeType=mimeTypes!=null ? (String) mimeTypes.get(filePaths.get(uploadIndex)) : null;
            File file=new File((String) filePaths.get(uploadIndex));
            MediaType mediaType = null;
            try {
                if(mimeType!=null) mediaType = MediaType.get(mimeType);
            } catch (IllegalArgumentException e) {
                // unparsable type: the file is sent without a media type
            }
            RequestBody fileBody = RequestBody.create(file, mediaType);
            // The part is named fileUpload and carries the last segment of the path as its file
            // name.
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("fileUpload",file.getName(),fileBody);
            // Passing this as the handler brings the response back to onResult as an UPLOAD_FILE
            // result.
            ApiCallDispatcher.enqueue(this.apiService.uploadFile(filePart), RequestType.UPLOAD_FILE.ordinal(), this);
        }else{
            // A null reference selects the general contact form with a topic; otherwise the
            // request carries subject, reference, category and comments.
            if(reference==null){
                ContactUsModel.Request request=new ContactUsModel.Request("",null, uploadedFileIds,null,null,message,null,email,name,topic,null);
                request.setAction("contactUs");
                this.invokeWithRequest("contactUs",request,RequestType.CONTACT_US,this);
            }else{
                ContactUsModel.Request request=new ContactUsModel.Request("",subject, uploadedFileIds,reference,category,message,comments,email,name,null,null);
                request.setLanguage(language);
                request.setAction("contactUs");
                this.invokeWithRequest("contactUs",request,RequestType.CONTACT_US,this);
            }
        }
    }

    public ServiceRequestController(ResponseListener callback) {
        super();
        this.callback = callback;
        uploadedFileIds=new ArrayList();
    }

    @Override
    public void onError(Throwable error) {

        // Transport failures are passed with the listener to handleError rather than through
        // onResult.
        ErrorUtils.handleError(callback, error);
    }

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
