/*
 * submitTwoFactor passes this object as the callback, so the server's reply comes back through
 * onResult and a thrown error through onError, both reporting to responseHandler.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest;

import java.util.logging.Logger;

/** Sends a two-factor request (updateAccountSettings) to the server; the answer goes to responseHandler as TWO_FACTOR_REQUEST. */
public final class RemoteTwoFactorRequest extends ApiClientBase implements TwoFactorApi, ResultErrorListener {
    /**
     * Called with no null check in onResult, so it must be set before any reply arrives.
     */
    public ResponseListener responseHandler;

    @Override
    public void submitTwoFactor(TwoFactorModelRequest.Request request) {
        invokeWithRequest("updateAccountSettings", request, RequestType.TWO_FACTOR_REQUEST, this);
    }

    @Override
    public void onResult(ApiResponse apiResponse, int requestType) {
        // An unsuccessful raw response reports failure without the body being read.
        if (!apiResponse.raw.successful) {
            responseHandler.onFailure(ViewUtils.logFailure("two factor fail..", apiResponse, Logger.getLogger(RemoteTwoFactorRequest.class.getName()), apiResponse), requestType);
            return;
        }
        BaseModel.BaseResponse body = (BaseModel.BaseResponse) apiResponse.body;
        // Only ignorable status codes reach onSuccess; all others go to the shared error notifier.
        if (!ErrorUtils.isIgnorableCode(body.getStatusCode())) {
            ErrorUtils.notifyErrorResponse(body, requestType, responseHandler);
            return;
        }
        responseHandler.onSuccess(requestType, body);
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorUtils.handleError(responseHandler, throwable);
    }
}
