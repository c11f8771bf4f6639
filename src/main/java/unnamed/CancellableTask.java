/*
 * Describes a cancellable task that exposes its parent, a done flag, an okhttp Request and two
 * Connection values.
 */
package unnamed;

import okhttp3.Connection;
import okhttp3.Request;

public interface CancellableTask {
    CancellableTask getParent();
    Request getState();
    boolean isDone();
    void cancel();
    Connection getRequest();
    Connection getResponse();
}
