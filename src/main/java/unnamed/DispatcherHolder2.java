/*
 * Holds one shared ConfigMessage, built once from the default listener with code 6.
 */
package unnamed;

public final class DispatcherHolder2 {

   public static final ConfigMessage DISPATCHER;

   static {
      TaskCompletionListener dispatcher = ListenerRegistry.defaultListener;
      DISPATCHER = new ConfigMessage(dispatcher, 6);
   }
}
