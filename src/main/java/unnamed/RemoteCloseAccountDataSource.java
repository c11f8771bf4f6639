/*
 * closeAccount registers this object as the listener for the request, so the server's answer comes
 * back to onResult and a thrown failure to onError. Both read the public repository field at that
 * moment. A null repository drops success and HTTP failure, but it is still handed to the error
 * helpers.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel;
import com.rentatro.njezpass.entities.common.NzError;

import java.util.logging.Logger;

/**
 * Sends the close-account request (server action closeAccount) and hands the answer to the
 * screen's CloseAccountBridge.
 */
public final class RemoteCloseAccountDataSource extends ApiClientBase implements CloseAccountHandler, ResultErrorListener {
    public CloseAccountBridge repository;

    @Override
    public final void closeAccount(CloseAccountModel.Request request) {
        invokeWithRequest("closeAccount", request, RequestType.CLOSE_ACCOUNT, this);
    }

    @Override
    public final void onResult(ApiResponse apiResponse, int requestType) {
        CloseAccountBridge listener = this.repository;
        if (apiResponse.raw.isSuccessful) {
            ViewUtils.logInfo(RemoteCloseAccountDataSource.class, "close account success..");
            Object body = apiResponse.body;
            // A body from a successful HTTP call is cast to BaseModel.BaseResponse, and its status
            // code alone picks the branch: a non-ignorable code goes to notifyErrorResponse and
            // returns before onSuccess.
            BaseModel.BaseResponse response = (BaseModel.BaseResponse) body;
            if (!ErrorUtils.isIgnorableCode(response.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(response, requestType, listener);
                return;
            }
            if (listener != null) {
                listener.onSuccess(requestType, body);
            }
        } else {
            // The logged ErrorResponce goes to onFailure with the same requestType.
            NzError.ErrorResponce errorResponce = ViewUtils.logFailure("close account fail..", apiResponse, Logger.getLogger(RemoteCloseAccountDataSource.class.getName()), apiResponse);
            if (listener != null) {
                listener.onFailure(errorResponce, requestType);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        ErrorUtils.handleError(this.repository, throwable);
    }
}
