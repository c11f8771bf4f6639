package unnamed;

import com.rentatro.njezpass.entities.common.NzError;

/**
 * Receives the outcome of a server call: the parsed body with its RequestType ordinal, or the
 * error. The code names each outcome under several method names; they are one method each, so an
 * implementation overrides one name of each group and the others lead to it:
 * success: onSuccess / onResponse / onResult; server error: onFailure / onError / onErrorWithCode /
 * onErrorCode (with the request type); transport failure: onFailure / onError (error only).
 */
public interface ResponseListener {
    default void onSuccess(int requestType, Object response) {
        onResponse(requestType, response);
    }

    default void onResponse(int requestType, Object response) {
        onResult(requestType, response);
    }

    default void onResult(int requestType, Object response) {
        onSuccess(requestType, response);
    }

    default void onFailure(NzError.ErrorResponce error, int requestType) {
        onErrorWithCode(error, requestType);
    }

    default void onErrorWithCode(NzError.ErrorResponce error, int requestType) {
        onErrorCode(error, requestType);
    }

    default void onErrorCode(NzError.ErrorResponce error, int requestType) {
        onError(error, requestType);
    }

    default void onError(NzError.ErrorResponce error, int requestType) {
        onFailure(error, requestType);
    }

    default void onFailure(NzError.ErrorResponce error) {
        onError(error);
    }

    default void onError(NzError.ErrorResponce error) {
        onFailure(error);
    }
}
