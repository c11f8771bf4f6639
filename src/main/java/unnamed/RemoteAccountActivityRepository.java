/*
 * Each request method passes its model to invokeWithRequest with a server action name and a
 * RequestType, and registers this object as the listener. The answer comes back to onResult, which
 * sorts it into an HTTP failure, a server status error or a success. A thrown failure comes back
 * to onError instead. Every outcome goes to the public presenter field, which is set from outside
 * and read when the answer arrives, not when the request is sent.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.account.AccountActivityModel;
import com.rentatro.njezpass.entities.account.AddSecondaryUserModel;
import com.rentatro.njezpass.entities.account.GetSecondaryUserDetailsModel;
import com.rentatro.njezpass.entities.account.RemoveSecondaryUserModel;
import com.rentatro.njezpass.entities.account.SetSecondaryUserStatusModel;
import com.rentatro.njezpass.entities.common.NzError;

import java.util.logging.Logger;

/**
 * Sends the account-activity and secondary-user requests of the My Account tab to the server and
 * hands each answer, told apart by its RequestType ordinal, to the presenter.
 */
public final class RemoteAccountActivityRepository extends ApiClientBase implements SecondaryUserApi, ResultErrorListener {
    public AccountActivityPresenter presenter;

    @Override
    public final void addSecondaryUser(AddSecondaryUserModel.Request request) {
        invokeWithRequest("addSecondaryContactDetails", request, RequestType.ADD_SECONDARY_USER, this);
    }

    @Override
    public final void getSecondaryUserDetails(GetSecondaryUserDetailsModel.Request request) {
        invokeWithRequest("getSecondaryContactDetails", request, RequestType.GET_SECONDARY_USER, this);
    }

    @Override
    public final void setSecondaryUserStatus(SetSecondaryUserStatusModel.Request request) {
        invokeWithRequest("setSecondaryContactStatus", request, RequestType.SET_SECONDARY_USER_STATUS, this);
    }

    @Override
    public final void getAccountActivity(AccountActivityModel.Request request) {
        invokeWithRequest("getAccountHistoryList", request, RequestType.ACCOUNT_ACTIVITY, this);
    }

    @Override
    public final void removeSecondaryUser(RemoveSecondaryUserModel.Request request) {
        invokeWithRequest("removeSecondaryContactDetails", request, RequestType.REMOVE_SECONDARY_USER, this);
    }

    @Override
    public final void onResult(ApiResponse apiResponse, int requestType) {
        // The field is read once into a local, so the null check and the call act on the same
        // presenter.
        AccountActivityPresenter presenter = this.presenter;
        if (apiResponse.raw.isSuccessful) {
            ViewUtils.logInfo(RemoteAccountActivityRepository.class, "account activity success..");
            Object body = apiResponse.body;
            // A body from a successful HTTP call is taken to be a BaseModel.BaseResponse, and only
            // its status code decides between error and success.
            BaseModel.BaseResponse response = (BaseModel.BaseResponse) body;
            // A non-ignorable code stops here, so onSuccess is not called for it. The presenter is
            // passed to notifyErrorResponse even when it is null.
            if (!ErrorUtils.isIgnorableCode(response.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(response, requestType, presenter);
                return;
            }
            if (presenter != null) {
                presenter.onSuccess(requestType, body);
            }
        } else {
            // An HTTP failure becomes an ErrorResponce, which is logged under this class's logger
            // before it goes to onFailure.
            NzError.ErrorResponce errorResponce = ViewUtils.logFailure("account activity fail..", apiResponse, Logger.getLogger(RemoteAccountActivityRepository.class.getName()), apiResponse);
            if (presenter != null) {
                presenter.onFailure(errorResponce, requestType);
            }
        }
    }

    @Override
    public final void onError(Throwable throwable) {
        // Thrown failures go to handleError with the current presenter, which may be null.
        ErrorUtils.handleError(this.presenter, throwable);
    }
}
