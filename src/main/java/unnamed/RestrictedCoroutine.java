/*
 * Base for continuations that may only run without a coroutine context. The constructor rejects
 * any non-null owner whose context is not EmptyCoroutineContext, and getContext always reports
 * EmptyCoroutineContext.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

public abstract class RestrictedCoroutine extends kotlin.coroutines.jvm.internal.BaseContinuationImpl {
   public RestrictedCoroutine(Continuation owner) {
      super(owner);
      if (owner != null && owner.getContext() != EmptyCoroutineContext.INSTANCE) {
         ErrorUtils.fail("Coroutines with restricted suspension must have EmptyCoroutineContext");
         throw null;
      }
   }

    @Override
    public final CoroutineContext getContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
