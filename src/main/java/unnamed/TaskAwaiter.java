/*
 * Turns a Play Services Task into its result value, with failures reported as IOException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

public interface TaskAwaiter {
   Object awaitResult(Task task) throws IOException;
}
