/*
 * Loads FAQ data from the loadStaticCache endpoint, passing this as the result listener so the
 * reply returns to onResult and onError. A failed transport becomes an error response for
 * onFailure. A successful one is still checked with ErrorUtils.isIgnorableCode before onSuccess,
 * and thrown errors go straight to ErrorUtils.handleError with the callback.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.faqs.GetFaqModel;

import java.util.logging.Logger;

public final class RemoteFaqDataSource extends ApiClientBase implements FaqRequestHandler, ResultErrorListener {

    public FaqApiCallback callback;

    @Override
    public void requestFaqs(GetFaqModel.Request request) {
        invokeWithRequest("loadStaticCache", request, RequestType.GET_FAQS, this);
    }

    /**
     * The callback is read once per reply. When it is null, success and transport failure are
     * dropped, while a non-ignorable status still goes to ErrorUtils.notifyErrorResponse.
     */
    @Override
    public void onResult(ApiResponse result, int requestType) {
        final FaqApiCallback listener = callback;
        if (result.rawResponse.successful) {
            ViewUtils.logInfo(RemoteFaqDataSource.class, "faq success..");
            final Object response = result.body;
            BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) response;
            final String statusCode = baseResponse.getStatusCode();
            if (!ErrorUtils.isIgnorableCode(statusCode)) {
                ErrorUtils.notifyErrorResponse(baseResponse, requestType, listener);
                return;
            } else {
                if (listener != null) {
                    listener.onSuccess(requestType, response);
                }
            }

        } else {
            final NzError.ErrorResponce error =
                    ViewUtils.toErrorResponse("faq fail..",
                            result, Logger.getLogger(RemoteFaqDataSource.class.getName()), result);

            if (listener != null)
                listener.onFailure(error, requestType);
        }
    }

    @Override
    public void onError(Throwable t) {
        ErrorUtils.handleError(callback, t);
    }

}
