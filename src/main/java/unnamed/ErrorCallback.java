/*
 * Callback that receives a request together with the exception reported for it.
 */
package unnamed;

public interface ErrorCallback {
    void onError(CallbackRequest request, Exception exception);
}
