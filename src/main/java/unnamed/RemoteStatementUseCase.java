/*
 * Sends statement list and statement download requests through invokeWithRequest, registering
 * itself as the result listener. It then routes each outcome to the handler held in view.
 * Downloads yield a byte stream, or an error built from a JSON body. Other requests pass through
 * an ErrorUtils status check first. Transport failures and thrown exceptions become errors.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.statements.DownLoadStatementModel;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;

import java.util.Objects;
import java.util.logging.Logger;

import org.json.JSONObject;

import okhttp3.ResponseBody;

public final class RemoteStatementUseCase extends ApiClientBase implements StatementUseCase, ResultErrorListener {
    /**
     * While null, the success and error callbacks made directly in this class are skipped.
     */
    public StatementResponseHandler view;

    @Override
    public void downLoadStatementCorrespondenceView(DownLoadStatementModel.Request dataGetInfo) {

        dataGetInfo.getDestinationFile();
        invokeWithRequest("downLoadStatementCorrespondenceView",dataGetInfo, RequestType.DOWNLOAD_STATEMENT,this);
    }

    @Override
    public void onResult(ApiResponse result, int requestType) {

        StatementResponseHandler presenter =view;
        if(result.rawResponse.successful){
            ViewUtils.logInfo(RemoteStatementUseCase.class, "statements success..");
            Object responseBody= result.responseData;
            // requestType is a RequestType ordinal, so only DOWNLOAD_STATEMENT takes the file
            // path, and every other type expects a BaseModel.BaseResponse.
            if (RequestType.DOWNLOAD_STATEMENT.ordinal() == requestType) {
                // Download responses are cast to ResponseBody; any other body type throws
                // ClassCastException here.
                ResponseBody body=(ResponseBody)responseBody;

                // String.valueOf turns a missing content type into the text "null", which fails
                // the JSON test and so counts as file content.
                String contentType = String.valueOf(body.contentType());
                // A JSON body on a download is reported as an error, not saved as a file. Only a
                // match of the media type, ignoring any parameters such as charset, counts, and
                // anything else goes to the success path as raw content.
                if(contentType.split(";")[0].trim().equalsIgnoreCase("application/json")){
                    JSONObject object = null;
                    try {
                        // body.string() consumes the body, and getString throws if statusCode or
                        // message is absent, which rethrow passes on unchanged.
                        object = new JSONObject(body.string());
                       String stattuscode = object.getString("statusCode");
                        String message = object.getString("message");
                        if(presenter!=null)
                            presenter.onErrorCode(new NzError.ErrorResponce(Objects.requireNonNull(stattuscode),Objects.requireNonNull(message),null,null, null),requestType);
                    } catch (Throwable e) {
                        throw rethrow(e);
                    }
                }else {
                    // The stream is passed on unread, so reading and closing it falls to the
                    // handler.
                    DownLoadStatementModel.Response data= new DownLoadStatementModel.Response(body.byteStream());
                    if(presenter!=null)
                        presenter.onSuccess(requestType,data);

                }
            }else{
                BaseModel.BaseResponse baseResponse= (BaseModel.BaseResponse)responseBody;

                // Only codes ErrorUtils deems ignorable count as success, and any other status
                // code is reported as an error despite the successful transport.
                if(!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())){
                    ErrorUtils.notifyErrorResponse(baseResponse,requestType, presenter);
                }else{
                    if(presenter!=null)
                        presenter.onSuccess(requestType,responseBody);
                }
            }
        }else{
            NzError.ErrorResponce errorResponce= ViewUtils. buildErrorResponse("statements fail..", result, Logger.getLogger(RemoteStatementUseCase.class.getName()), result);
            if(presenter!=null)
                presenter.onErrorCode(errorResponce,requestType);
        }
    }
    @Override
    public void statementView(GetStatementsModel.Request urlPostClass) {
        invokeWithRequest("statementView",urlPostClass, RequestType.STATEMENTVIEW, this);
    }
    @Override
    public void onError(Throwable exception) {
        ErrorUtils.handleError(view,exception);
    }

    // Rethrows any exception unchanged, without wrapping checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
