/*
 * Wraps a binder as an IInterface whose asBinder returns the same binder it was built with.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderProxy implements IInterface
{
    public final IBinder binder;
    
    public BinderProxy(final IBinder binder) {
        this.binder = binder;
    }
    
    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
