/*
 * Logging contract with separate entry points for rejected executions, errors with an exception,
 * and formatted info and warning messages, plus a name.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

public interface Logger5 {
   void logRejected(RejectedExecutionException exception);

   void logError(String message, Exception exception);

   String getName();

   void logInfo(String format, Object... args);

   void logWarning(String format, Object... args);
}
