/*
 * Both requests hit the same endpoint with the same action, so only the RequestType tells the
 * callback which one answered. Replies return through onResult and thrown errors through onError.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.verifyEmailPhone.VerifyEmailPhoneModel;

/**
 * Sends the sign-up e-mail security code requests ("FTAccountSignupEmailVerify": send a code,
 * verify a code) and hands the answers to the callback.
 */
public final class RequestDispatcher extends ApiClientBase implements VerifyListener, ResultErrorListener {
    public VerifyEmailPhoneCallback callback;

    @Override
    public void onVerifyRequest(VerifyEmailPhoneModel.Request request) {
        // The action is set here, so callers need not set it themselves.
        request.setAction("FTAccountSignupEmailVerify");
        invokeWithRequest("FTAccountSignupEmailVerify", request, RequestType.VERIFY_EMAIL_PHONE, this);
    }

    @Override
    public void onResendRequest(VerifyEmailPhoneModel.Request request) {
        request.setAction("FTAccountSignupEmailVerify");
        invokeWithRequest("FTAccountSignupEmailVerify", request, RequestType.SEND_CODE_EMAIL_PHONE, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        VerifyEmailPhoneCallback handler = callback;
        // callback is read once above, and a null callback means the outcome is silently dropped.
        if (response.rawResponse.successful) {
            BaseModel.BaseResponse body = (BaseModel.BaseResponse) response.responseData;
            // Ignorable status codes are a success for handler.onResult; any other code goes to
            // notifyErrorResponse, which gets the handler even if it is null.
            if (!ErrorUtils.isIgnorableCode(body.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(body, requestType, handler);
            } else if (handler != null) {
                handler.onResult(requestType, body);
            }
        } else if (handler != null) {
            // The error code is the raw response code as text, so 500 becomes "500", with an empty
            // message.
            handler.onErrorCode(new NzError.ErrorResponce(String.valueOf(response.rawResponse.code), "", null, null, null), requestType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorUtils.handleError(callback, throwable);
    }
}
