/*
 * Callback pair: a result with an ApiResponse and an int, or an error.
 */
package unnamed;

public interface ResultErrorListener {
	
	void onResult(ApiResponse response, int required);
	
	void onError(Throwable throwable);

}
