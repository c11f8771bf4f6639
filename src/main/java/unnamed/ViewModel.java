package unnamed;

import java.util.Collection;
import java.util.Iterator;

/**
 * Holds a registry of closeables that are closed when {@link #closeAll()} is called.
 */
public abstract class ViewModel {
  /**
   * This instance's closeable registry, emptied by {@link #closeAll()}.
   */
  public final CloseableRegistry closeables = new CloseableRegistry();

  public final void closeAll() {
    CloseableRegistry registry = closeables;
    // cleared is set before the lock is taken, so a second call closes nothing again but still
    // reaches onCleared.
    if (registry != null && !registry.cleared) {
      registry.cleared = true;
      synchronized (registry.lock) {
        for (AutoCloseable closeable : (Collection<AutoCloseable>) registry.keyedCloseables.values()) {
          CloseableRegistry.close(closeable);
        }
        Iterator iterator = registry.closeables.iterator();
        while (iterator.hasNext()) {
          CloseableRegistry.close((AutoCloseable) iterator.next());
        }
        registry.closeables.clear();
      }
    }
    // This runs on every call, including repeat calls.
    onCleared();
  }

  /**
   * Called at the end of {@link #closeAll()}, after the registered closeables have been closed.
   */
  public void onCleared() {}
}
