/*
 * Single-method hook an implementer uses to hear that some work has finished.
 */
package unnamed;

public interface Callback {
    void onComplete();
}
