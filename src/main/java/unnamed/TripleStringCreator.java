/*
 * Rebuilds ChequeInfo objects from a Parcel by reading three strings and then one value, in that
 * exact order, which must match the order they were written in.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        parcel.getClass();
        String first = parcel.readString();
        String second = parcel.readString();
        String third = parcel.readString();
        // Any value read that is not a Boolean, null included, is passed on as null.
        Object flag = parcel.readValue(Boolean.TYPE.getClassLoader());
        return new ChequeInfo(first, second, third, flag instanceof Boolean ? (Boolean) flag : null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ChequeInfo[i];
    }
}
