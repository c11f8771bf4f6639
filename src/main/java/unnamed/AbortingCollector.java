/*
 * Records the first value a flow emits and then stops the collection. Each call to emit stores the
 * value in the shared holder and throws AbortFlowException tagged with this collector, which ends
 * collection after one value.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortingCollector implements kotlinx.coroutines.flow.FlowCollector {
   public final kotlin.jvm.internal.Ref.ObjectRef holder;
   public final int mode;

   public AbortingCollector(kotlin.jvm.internal.Ref.ObjectRef holder, int mode) {
      super();
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
      switch (this.mode) {
      case 0:
         this.holder.element = value;
         throw new AbortFlowException(this);
      default:
         this.holder.element = value;
         throw new AbortFlowException(this);
      }
   }
}
