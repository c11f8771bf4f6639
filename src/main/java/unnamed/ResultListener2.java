/*
 * Callback that receives the host activity when a result is delivered.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(CsBaseActivity hostActivity);
}
