/*
 * Saved frame for a suspended collect call: invokeSuspend stores the resumed result, then
 * re-enters the owner's collect, passing this frame.
 */
package unnamed;

public final class ContinuationState extends ContinuationBase {

   public FlowOperator delegate;
   public Object result;
   public int label;
   public final FlowOperator owner;

   public ContinuationState(FlowOperator flowOperator, ContinuationHandle continuation) {
      super(continuation);
      this.owner = flowOperator;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
