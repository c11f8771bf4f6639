package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a Retrofit call and reports its outcome to a ResultErrorListener, tagged with the request
 * type's ordinal: onResult(ApiResponse, type) for any HTTP answer, onError(Throwable) when the call
 * failed. Delivered on the thread Retrofit calls back on (the main thread, see ApiClientBase).
 */
public final class ApiCallDispatcher {
    private ApiCallDispatcher() {
    }

    @SuppressWarnings("unchecked")
    public static void enqueueAction(Call<?> call, final int requestType, final ResultErrorListener listener) {
        ((Call<Object>) call).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> c, Response<Object> response) {
                listener.onResult(ApiResponse.of(response), requestType);
            }

            @Override
            public void onFailure(Call<Object> c, Throwable t) {
                listener.onError(t);
            }
        });
    }

    public static void enqueue(Call<?> call, int requestType, ResultErrorListener listener) {
        enqueueAction(call, requestType, listener);
    }
}
