/*
 * Client-side binder proxy that asks a remote service to create a view. Each call writes two
 * wrapped objects around a name and an integer into a parcel and sends it with a transaction code.
 * It then reads the returned strong binder back as a BinderInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemoteViewProxy extends BinderProxy {
    public final BinderInterface newView(ObjectWrapper wrapper, String name, int contextProviderId, ObjectWrapper secondWrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(contextProviderId);
        ParcelUtils.writeWrapper(parcel, secondWrapper);
        // Code 2 selects the plain creation call. The reply parcel is recycled once the binder has
        // been read from it.
        Parcel res = transact(parcel, 2);
        BinderInterface view = ObjectWrapper.asInterface(res.readStrongBinder());
        res.recycle();
        return view;
    }

    public final BinderInterface newViewWithOptions(ObjectWrapper wrapper, String name, int contextProviderId, ObjectWrapper secondWrapper) throws RemoteException {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeWrapper(parcel, wrapper);
        parcel.writeString(name);
        parcel.writeInt(contextProviderId);
        ParcelUtils.writeWrapper(parcel, secondWrapper);
        // Same payload as newView, but sent with transaction code 3.
        Parcel res = transact(parcel, 3);
        BinderInterface view = ObjectWrapper.asInterface(res.readStrongBinder());
        res.recycle();
        return view;
    }

    public RemoteViewProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
