/*
 * Client-side stubs that marshal arguments into a Parcel, send it through the inherited transact
 * with a fixed transaction code per method, and unwrap the strong binder in the reply as a
 * BinderInterface. Each method writes the wrapped object first, then a string, then an int; the
 * versioned call writes its boolean as an int and then a long. The receiving side has to read the
 * values back in this same order. The reply parcel is recycled once its binder has been read.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class BinderProxy2 extends BinderProxyBase {
    public final BinderInterface getNamedUrl(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelUtils.write(obtainData, objectWrapper);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        // Transaction code 4 pairs this call with its handler on the remote side. Changing the
        // code or the write order breaks that pairing.
        Parcel transact = transact(obtainData, 4);
        BinderInterface unwrap = ObjectWrapper.asInterface(transact.readStrongBinder());
        // Recycling returns the reply parcel to the pool, so it must not be touched after this
        // line; only the unwrapped interface survives.
        transact.recycle();
        return unwrap;
    }

    public final BinderInterface getFilteredUrl(ObjectWrapper objectWrapper, String str, int i, ObjectWrapper objectWrapper2) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelUtils.write(obtainData, objectWrapper);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        ParcelUtils.write(obtainData, objectWrapper2);
        Parcel transact = transact(obtainData, 8);
        BinderInterface unwrap = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return unwrap;
    }

    public BinderProxy2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final BinderInterface getUrl(ObjectWrapper objectWrapper, String str, int i) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelUtils.write(obtainData, objectWrapper);
        obtainData.writeString(str);
        obtainData.writeInt(i);
        Parcel transact = transact(obtainData, 2);
        BinderInterface unwrap = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return unwrap;
    }

    public final BinderInterface getVersionedUrl(ObjectWrapper objectWrapper, String str, boolean z, long j) throws RemoteException {
        Parcel obtainData = obtainData();
        ParcelUtils.write(obtainData, objectWrapper);
        obtainData.writeString(str);
        // The boolean goes over the wire as int 1 or 0, so the reader must decode it from an int
        // before reading the long.
        obtainData.writeInt(z ? 1 : 0);
        obtainData.writeLong(j);
        Parcel transact = transact(obtainData, 7);
        BinderInterface unwrap = ObjectWrapper.asInterface(transact.readStrongBinder());
        transact.recycle();
        return unwrap;
    }
}
