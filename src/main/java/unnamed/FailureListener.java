/*
 * Callback receiving a CodegenContext and the Exception of a failure.
 */
package unnamed;

public interface FailureListener {
    public void onFailure(CodegenContext description, Exception exception);
}
