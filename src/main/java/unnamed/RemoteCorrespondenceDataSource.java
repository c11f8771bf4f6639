/*
 * execute registers this object as the listener, so the server's answer arrives in onResult and
 * thrown failures arrive in onError. Results go to the public interactor field as it stands at
 * that moment.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.correspondence.GetCorrespondenceModel;

/**
 * Loads a page of the account's correspondence from the server ("correspondenceView") and
 * passes the answer, or the error, to the interactor.
 */
public final class RemoteCorrespondenceDataSource extends ApiClientBase implements RequestDataSource, ResultErrorListener {
    public CorrespondenceInteractor interactor;

    @Override
    public void execute(GetCorrespondenceModel.Request request) {
        invokeWithRequest("correspondenceView", request, RequestType.CORRESPONDENCE_VIEW, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        CorrespondenceInteractor handler = interactor;
        if (response.rawResponse.successful) {
            BaseModel.BaseResponse body = (BaseModel.BaseResponse) response.responseData;
            // A non-ignorable status code goes to notifyErrorResponse, even when the handler is
            // null, and no success call follows.
            if (!ErrorUtils.isIgnorableCode(body.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(body, requestType, handler);
            } else if (handler != null) {
                handler.onSuccess(requestType, body);
            }
        } else if (handler != null) {
            // An HTTP failure is not logged. The HTTP code becomes the error's first field as
            // text, so a 503 gives ErrorResponce("503", "", null, null, null).
            handler.onError(new NzError.ErrorResponce(String.valueOf(response.rawResponse.code), "", null, null, null), requestType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorUtils.handleError(interactor, throwable);
    }
}
