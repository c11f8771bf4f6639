/*
 * Trigger whose createTrigger ignores its key and value and returns a new Task3 with the same
 * fixed arguments on every call.
 */
package unnamed;

public final class DefaultSnapshotTrigger extends BaseTrigger {
   @Override
   public final Task3 createTrigger(String key, Object value) {
      return new Task3(null, true, 5);
   }

   public DefaultSnapshotTrigger(String name, TriggerContext context) {
      super(name, context);
   }
}
