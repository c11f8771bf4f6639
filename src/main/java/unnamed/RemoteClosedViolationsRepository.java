/*
 * fetchClosedViolations registers this object as the listener, so the answer comes back to
 * onResult with CLOSED_VIOLATIONS as requestType. onResult checks in a fixed order. An HTTP
 * failure returns after onFailure, then a non-ignorable status code returns after
 * notifyErrorResponse, and only after both checks does onSuccess run.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;
import com.rentatro.njezpass.entities.common.NzError;

import java.util.logging.Logger;

/**
 * Sends the closed-violations request (getClosedViolationDetails) for a date range and page, and
 * reports the answer, or the error, to presenter as CLOSED_VIOLATIONS.
 */
public final class RemoteClosedViolationsRepository extends ApiClientBase implements ClosedViolationsRepository, ResultErrorListener {
    /** May be null; results are then dropped. */
    public ResponseListener presenter;

    @Override
    public void fetchClosedViolations(ClosedViolationsModel.ClosedViolationsRequest closedViolationsRequest) {
        invokeWithRequest("getClosedViolationDetails", closedViolationsRequest, RequestType.CLOSED_VIOLATIONS, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        // One read of the field serves every branch, so a change during the call cannot give the
        // branches different listeners.
        ResponseListener listener = this.presenter;
        if (!response.meta.success) {
            NzError.ErrorResponce error = ViewUtils.logFailure("fail..", response,
                    Logger.getLogger(RemoteClosedViolationsRepository.class.getName()), response);
            if (listener != null) {
                listener.onFailure(error, requestType);
            }
            return;
        }
        // The body is cast to BaseModel.BaseResponse without a type check, and onSuccess receives
        // the cast body.
        BaseModel.BaseResponse body = (BaseModel.BaseResponse) response.body;
        if (!ErrorUtils.isIgnorableCode(body.getStatusCode())) {
            ErrorUtils.notifyErrorResponse(body, requestType, listener);
            return;
        }
        if (listener != null) {
            listener.onSuccess(requestType, body);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // handleError receives presenter without a check, null included.
        ErrorUtils.handleError(presenter, throwable);
    }
}
