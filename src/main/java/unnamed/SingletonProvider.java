/*
 * Shared Guava supplier whose get always returns the one ExperimentFlags object created when the
 * singleton was built.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SingletonProvider implements Supplier {

    public static final SingletonProvider instance = new SingletonProvider();
    public final Supplier delegate = Suppliers.ofInstance(new ExperimentFlags());

    @Override
    public final Object get() {
        return (ExperimentFlags) delegate.get();
    }


}
