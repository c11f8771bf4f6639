/*
 * Sends a ServiceRequest across a Binder by writing it into a parcel obtained from the base class
 * and then transacting that parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteServiceProxy extends BinderProxyBase implements RemoteService {
    @Override
    public final void send(ServiceRequest request) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.write(parcel, request);
        transact(parcel);
    }

    public RemoteServiceProxy(final IBinder binder, final String s, final int n) {
        super(binder, s, n);
    }
}
