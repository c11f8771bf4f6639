/*
 * Suspension frame for AppLogger.collect that keeps two saved locals, a label and the resumed
 * result; on resume it sets the sign bit of label and calls collect again with itself.
 */
package unnamed;

public final class CoroutineStep extends ContinuationBase {
   public AbortingCollector L$0;
   public StepState L$1;
   public int label;
   public Object result;

   public CoroutineStep(ParentContinuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return AppLogger.collect(null, this);
   }
}
