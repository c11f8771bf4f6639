/*
 * Sends check upload and payment validation requests through the base API client and routes their
 * outcomes to an optional CheckRepository listener. Each request passes an operation name, a
 * request type and this object as the result callback, so onResult and onError receive the
 * outcome. Successful responses pass their body and request code to onSuccess; failed ones are
 * logged and passed to showError.
 */
package unnamed;

import com.rentatro.njezpass.entities.checkscan.CheckPaymentValidation;
import com.rentatro.njezpass.entities.checkscan.UploadCheck;
import com.rentatro.njezpass.entities.common.NzError;

import java.util.logging.Logger;

public final class RemoteCheckProcessing extends ApiClientBase implements CheckProcessing, ResultErrorListener {

    public CheckRepository listener;

    @Override
    public final void uploadCheck(UploadCheck.Request request) {

        this.invokeWithRequest("uploadCheck", request, RequestType.UPLOAD_IMAGES_CHECK_SCAN, this);
    }


      @Override
      public final void submitPaymentValidation(CheckPaymentValidation.Request request) {

        this.invokeWithRequest("checkPaymentValidation", request, RequestType.IMAGE_VALIDATION_CHECK_SCAN, this);
}

    @Override
    public void onResult(ApiResponse response, int requestCode) {
        // The listener is read once, so both branches use the same reference; when it is null the
        // outcome is only logged.
        CheckRepository checkRepository = listener;
        if (response.meta.success) {
            ViewUtils.logInfo(RemoteCheckProcessing.class, "onResponse success..");
             if(checkRepository != null)
            checkRepository.onSuccess(requestCode, response.body);
        } else {
            // Response error
            NzError.ErrorResponce errorResponse = ViewUtils.logError("onResponse fail..", response, Logger.getLogger(RemoteCheckProcessing.class.getName()), response);
            // Forwards the error response built from the failed response, together with its
            // request code.
            if(checkRepository != null)
            checkRepository.showError(errorResponse, requestCode);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        Logger.getLogger(RemoteCheckProcessing.class.getName()).warning("onFailure.." + throwable.getMessage());
        // listener may be null here, and ErrorUtils.handleError receives it as is.
        ErrorUtils.handleError(listener, throwable);
    }
}
