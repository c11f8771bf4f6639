/*
 * A single-method callback that receives one result object.
 */
package unnamed;

public interface ResultCallback2 {
    void onResult(Object input);
}
