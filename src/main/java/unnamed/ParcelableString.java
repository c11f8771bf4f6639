/*
 * A parcelable pair of strings. writeToParcel writes first and second as fields 2 and 3 inside an
 * object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableString extends AbstractParcelable
{
    public static final Parcelable.Creator<ParcelableString> CREATOR = new ParcelableCreator2(24);
    public String first;
    public String second;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {

        int beginObjectHeader = ParcelWriter.writeHeaderStart(parcel, 20293);

        ParcelWriter.writeStringField(parcel, 2, first);
        ParcelWriter.writeStringField(parcel, 3, second);

        // The position returned by writeHeaderStart must be passed back here to close that same
        // object.
        ParcelWriter.writeHeaderEnd(parcel, beginObjectHeader);
    }
}
