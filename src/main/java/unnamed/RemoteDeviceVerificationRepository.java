package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;

import java.util.logging.Logger;

/**
 * Sends the legacy device-verification request (action "requestVerificationCode", answer as
 * RequestType.DEV_VERIFY to responseHandler). APIService declares no such call, so the request can
 * only go out once the interface names it; nothing in the app starts this flow.
 */
public final class RemoteDeviceVerificationRepository extends ApiClientBase implements DeviceVerificationRepository, ResultErrorListener {
    public ResponseListener responseHandler;

    @Override
    public void requestVerificationCode(DeviceVerificationModel.Request request) {
        request.setAction("requestVerificationCode");
        invokeWithRequest("requestVerificationCode", request, RequestType.DEV_VERIFY, this);
    }

    @Override
    public void onResult(ApiResponse apiResponse, int requestType) {
        if (!apiResponse.raw.successful) {
            responseHandler.onFailure(ViewUtils.logFailure("verification fail..", apiResponse, Logger.getLogger(RemoteDeviceVerificationRepository.class.getName()), apiResponse), requestType);
            return;
        }
        BaseModel.BaseResponse body = (BaseModel.BaseResponse) apiResponse.body;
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
