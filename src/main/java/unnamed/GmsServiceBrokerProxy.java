/*
 * Binder client proxy for a single remote call: getService writes the interface token, the
 * callbacks as a strong binder and the request into a fresh Parcel, transacts it on the held
 * IBinder, then checks the reply, recycling both parcels even on failure.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return remote;
    }

    public final void getService(ServiceCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                parcelObtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcelObtain.writeStrongBinder(callbacks);
                // The 1 marks the request as present, the usual prefix before a non-null
                // parcelable argument.
                parcelObtain.writeInt(1);
                ParcelableCreator.writeToParcel(request, parcelObtain, 0);
                remote.transact(46, parcelObtain, parcelObtain2, 0);
                // Rethrows any exception the remote side wrote into the reply; flags 0 make
                // transact wait for that reply.
                parcelObtain2.readException();
            } finally {
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException pass through unwrapped, though getService
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
