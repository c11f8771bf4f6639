/*
 * Forwards a data source but wraps each collector in a StateUpdateCoroutine before the delegate
 * sees it; getData passes straight through to the delegate.
 */
package unnamed;

public final class DelegatingDataFlow implements DataSource {
   public final DataSource delegate;

   public DelegatingDataFlow(DataSource delegate) {
      this.delegate = delegate;
   }

   @Override
   public Object collect(DataFlow collector, SuspendContinuation continuation) {
      return this.delegate.collect(new StateUpdateCoroutine(collector, null, 0), continuation);
   }

   @Override
   public ContextAction getData() {
      return this.delegate.getData();
   }
}
