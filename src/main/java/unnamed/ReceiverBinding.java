/*
 * Binding node that, on dispatch, forwards the event to its ReceiverHandler together with its
 * fixed action string and the value held by BindingBase.
 */
package unnamed;

public final class ReceiverBinding extends BindingBase {
   public final String action;
   public final ReceiverHandler receiver;

   public ReceiverBinding(BindingBase parent, Object value, ReceiverHandler receiver, String action) {
      super(parent, value);
      this.receiver = receiver;
      this.action = action;
   }

   @Override
   public final void dispatch(Object event) {
      this.receiver.handle(event, this.action, this.value);
   }
}
