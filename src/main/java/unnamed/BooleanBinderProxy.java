/*
 * Proxy that asks a remote binder one yes-or-no question through a single transaction.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BooleanBinderProxy extends BinderProxyBase implements FlagService {
    public BooleanBinderProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
    
    public final boolean isEnabled() throws RemoteException {
        // Sends transaction code 7 with the base request and reads one int reply; any non-zero
        // value means enabled, and the reply parcel is recycled after reading.
        final Parcel reply = this.transact(this.newRequest(), 7);
        final int flags = ParcelUtils.flags;
        final boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }
}
