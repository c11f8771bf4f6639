/*
 * Sends terms-and-conditions and PDF-download requests and routes each result back to the
 * TermsCallback. onResult first checks the raw response's success flag. A successful PDF download
 * wraps the body's byte stream, other successful results pass through a status-code check, and
 * failures become an error response built from the raw response. Thrown errors go to ErrorUtils
 * instead. When the callback is null, results are dropped.
 */
package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionPDFModel;
import com.rentatro.njezpass.entities.termsandconditions.TermsAndConditionsModel;

import java.util.logging.Logger;

import okhttp3.ResponseBody;

public final class TermsPresenter extends ApiClientBase implements TermsApi, ResultErrorListener {

    public TermsCallback callback;

    public TermsPresenter(TermsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void downloadPdfFile(TermsAndConditionPDFModel.Request request) {
        request.getDestinationFile();
        invokeWithString("downLoadPdfFile", request.getUrl(), RequestType.DOWNLOAD_PDF_FILE, this);
    }

    @Override
    public final void loadTermsAndConditions(TermsAndConditionsModel.Request termsAndConditionsRequest) {
        invokeWithRequest("loadStaticCache", termsAndConditionsRequest, RequestType.TERMS_AND_CONDITIONS, this);
    }

    @Override
    public final void onError(Throwable th) {
        ErrorUtils.handleError(this.callback, th);
    }

    @Override
    public final void onResult(ApiResponse apiResponse, int requestType) {
        TermsCallback termsCallback = this.callback;
        if (apiResponse.raw.successful) {
            ViewUtils.logDebug(TermsPresenter.class, "terms success..");
            Object responseData = apiResponse.body;
            // requestType is compared with an enum ordinal, so callers must pass the ordinal of
            // the RequestType that was sent.
            if (RequestType.DOWNLOAD_PDF_FILE.ordinal() == requestType) {
                // A successful download with no body ends here without calling the callback.
                if (responseData != null) {
                    TermsAndConditionPDFModel.Response response = new TermsAndConditionPDFModel.Response(((ResponseBody) responseData).byteStream());
                    if (termsCallback != null) {
                        termsCallback.onResponse(requestType, response);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            }
            // Every non-PDF result is cast to BaseResponse, so those requests must answer with
            // that type.
            BaseModel.BaseResponse baseResponse = (BaseModel.BaseResponse) responseData;
            // A status code that is not ignorable is reported as an error even though the raw
            // response succeeded; only ignorable codes reach onResponse.
            if (!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(baseResponse, requestType, termsCallback);
                return;
            } else {
                if (termsCallback != null) {
                    termsCallback.onResponse(requestType, responseData);
                    return;
                }
                return;
            }
        }
        NzError.ErrorResponce errorResponce = ViewUtils.buildErrorResponse("terms fail..", apiResponse, Logger.getLogger(TermsPresenter.class.getName()), apiResponse);
        if (termsCallback != null) {
            termsCallback.onErrorWithCode(errorResponce, requestType);
        }
    }
}
