package unnamed;

public abstract class RestrictedCoroutine extends ContinuationImpl2 {
   public RestrictedCoroutine(Continuation owner) {
      super(owner);
      // Only a null owner or one with EmptyCoroutineContext is accepted. If fail returns, throw
      // null still aborts construction.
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
