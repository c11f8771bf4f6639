/*
 * Holds one shared CacheValue, created once inside an InstanceSupplier, and hands back that same
 * CacheValue on every call to get.
 */
package unnamed;

public final class CacheSupplier implements FlagProvider {
   public static final CacheSupplier INSTANCE = new CacheSupplier();
   public final InstanceSupplier supplier;

   public CacheSupplier() {
      CacheValue value = new CacheValue();
      this.supplier = new InstanceSupplier(value);
   }

   @Override
   public final Object get() {
      return (CacheValue) this.supplier.instance;
   }
}
