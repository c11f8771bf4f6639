package unnamed;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.transactions.TransactionModel;

/**
 * Loads a page of the account's toll transactions from the server ("getTransactionList") and
 * passes the answer, or the error, to the response handler.
 */
public final class RemoteTransactionSource extends ApiClientBase implements TransactionDataSource, ResultErrorListener {
    public TransactionResponseHandler responseHandler;

    @Override
    public void fetchData(TransactionModel.Request request) {
        invokeWithRequest("getTransactionList", request, RequestType.TRANSACTION_LIST, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestType) {
        TransactionResponseHandler handler = responseHandler;
        if (response.rawResponse.successful) {
            BaseModel.BaseResponse body = (BaseModel.BaseResponse) response.responseData;
            // Status codes marked ignorable are a success; all others go through the shared
            // error notifier.
            if (!ErrorUtils.isIgnorableCode(body.getStatusCode())) {
                ErrorUtils.notifyErrorResponse(body, requestType, handler);
            } else if (handler != null) {
                handler.onSuccess(requestType, body);
            }
        } else if (handler != null) {
            handler.onError(new NzError.ErrorResponce(String.valueOf(response.rawResponse.code), "", null, null, null), requestType);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        ErrorUtils.handleError(responseHandler, throwable);
    }
}
