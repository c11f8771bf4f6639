/*
 * Passes a binder, a descriptor and a width unchanged to BinderProxyBase and adds nothing of its
 * own.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy extends BinderProxyBase {
    public ServiceBinderProxy(IBinder binder, String descriptor, int width) {
        super(binder, descriptor, width);
    }
}
