/*
 * Holds a request for account access (an id, an accessor binder, an options object and two flags)
 * and flattens it into a Parcel as numbered fields 1 to 5. Equality looks only at the options and
 * at the accessor interface resolved from each side's binder, so two requests with different ids
 * or flags can still be equal. Writing opens a header, writes each field in number order, and
 * closes the header with the saved start offset.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class AccountAccessRequest extends AbstractParcelable {
    public static final Parcelable.Creator<AccountAccessRequest> CREATOR = new ParcelableCreatorFactory(16);
    public final int requestId;
    public final IBinder accountAccessor;
    /**
     * Compared first in equals and written as nested parcelable field 3 with the caller's flags.
     */
    public final NavigationEvent options;
    public final boolean forceRefresh;
    public final boolean allowDelegation;

    public AccountAccessRequest(int requestId, IBinder iBinder, NavigationEvent navigationEvent, boolean forceRefresh, boolean allowDelegation) {
        this.requestId = requestId;
        this.accountAccessor = iBinder;
        this.options = navigationEvent;
        this.forceRefresh = forceRefresh;
        this.allowDelegation = allowDelegation;
    }

    @Override
    public final boolean equals(Object object) {
        AccountAccessor otherAccessor;
        AccountAccessor ownAccessor;
        if (object == null) {
            return false;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof AccountAccessRequest)) {
            return false;
        }
        AccountAccessRequest accountAccessRequest = (AccountAccessRequest)object;
        // Options are compared before the binders; a null options field here throws
        // NullPointerException.
        if (!this.options.equals(accountAccessRequest.options)) {
            return false;
        }
        // Each binder is resolved the same way: a null binder gives a null accessor, an in-process
        // object is used directly, and anything else is wrapped in a proxy around the binder.
        IBinder ownBinder = this.accountAccessor;
        if (ownBinder == null) {
            ownAccessor = null;
        } else {
            int code = ProtocolConstants.code;
            IInterface iInterface = ownBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            ownAccessor = iInterface instanceof AccountAccessor ? (AccountAccessor)iInterface : new AccountAccessorProxy(ownBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        IBinder otherBinder = accountAccessRequest.accountAccessor;
        if (otherBinder == null) {
            otherAccessor = null;
        } else {
            int code = ProtocolConstants.code;
            IInterface iInterface = otherBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
            otherAccessor = iInterface instanceof AccountAccessor ? (AccountAccessor)iInterface : new AccountAccessorProxy(otherBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
        }
        // Compares the two accessors resolved above.
        return ObjectsUtil.equal(ownAccessor, otherAccessor);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start offset must reach writeHeaderEnd so the header can be closed around
        // every field written in between.
        int start = ParcelWriter.writeHeaderStart(parcel, 20293);
        // Each int or boolean field is preceded by its field number and the value 4, then written
        // as one int.
        ParcelWriter.writeIntPair(parcel, 1, 4);
        parcel.writeInt(this.requestId);
        ParcelWriter.writeBinderField(parcel, 2, this.accountAccessor);
        ParcelWriter.writeParcelableField(parcel, 3, this.options, flags);
        ParcelWriter.writeIntPair(parcel, 4, 4);
        // Booleans are stored as the int 1 for true and 0 for false.
        parcel.writeInt(this.forceRefresh ? 1 : 0);
        ParcelWriter.writeIntPair(parcel, 5, 4);
        parcel.writeInt(this.allowDelegation ? 1 : 0);
        ParcelWriter.writeHeaderEnd(parcel, start);
    }
}
