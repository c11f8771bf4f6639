package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class AbortingCollector implements ValueCollector {
   public final RecyclerAdapter holder;
   public final int mode;

   public AbortingCollector(RecyclerAdapter holder, int mode) {
      super();
      this.mode = mode;
      this.holder = holder;
   }

   @Override
   public final Object emit(Object value, ContinuationHandle continuation) {
      // Both modes act the same: keep the value and abort, so the flow stops after its first
      // emission.
      switch (this.mode) {
      case 0:
         this.holder.value = value;
         throw new AbortFlowException(this);
      default:
         this.holder.value = value;
         throw new AbortFlowException(this);
      }
   }
}
