/*
 * Abstract named entry tied to an okhttp TaskQueue owner, with a timestamp that starts at -1;
 * subclasses supply computeDelay, and toString returns the name.
 */
package unnamed;

public abstract class NamedSlot {
   public final String name;
   public final boolean enabled;
   public okhttp3.internal.concurrent.TaskQueue owner;
   public long timestamp;

   public NamedSlot(String name) {
      this.name = name;
      this.enabled = true;
      this.timestamp = -1L;
   }

   public abstract long computeDelay();

   @Override
   public final String toString() {
      return this.name;
   }
}
