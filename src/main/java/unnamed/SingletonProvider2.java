/*
 * Supplies one shared ExperimentFlags2 object: it is built once per provider and wrapped by
 * Suppliers.ofInstance, so get returns that same object on every call.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonProvider2 implements Supplier {
    public static final SingletonProvider2 INSTANCE = new SingletonProvider2();
    public final Supplier holder;

    public SingletonProvider2() {
        ExperimentFlags2 experimentFlags = new ExperimentFlags2();
        this.holder = Suppliers.ofInstance(experimentFlags);
    }

    @Override
    public final Object get() {
        return (ExperimentFlags2) this.holder.get();
    }
}
