/*
 * Callback contract for handling an exception or a response, each returning a boolean.
 */
package unnamed;

public interface ErrorHandler {
    boolean handleException(Exception e);

    boolean handleResponse(ApiResponse response);
}
