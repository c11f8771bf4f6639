/*
 * Creates threads from the platform default factory, wrapping each runnable in a ThreadTask with
 * argument 3 and giving every thread the same fixed name.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
   public final String threadName;

   public NamedThreadFactory(String name) {
      this.threadName = name;
   }

   @Override
   public final Thread newThread(Runnable runnable) {
      runnable = new ThreadTask(runnable, 3);
      Thread thread = this.defaultFactory.newThread(runnable);
      thread.setName(this.threadName);
      return thread;
   }
}
