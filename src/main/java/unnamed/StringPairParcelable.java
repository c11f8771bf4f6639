/*
 * Parcelable holding two strings, written as fields 2 and 3 inside an object header and rebuilt by
 * the IndexedParcelableCreator.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringPairParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<StringPairParcelable> CREATOR = new IndexedParcelableCreator(12);
    public String firstValue;
    public String secondValue;

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int i) {
        int headerPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeString(out, 2, this.firstValue);
        ParcelWriter.writeString(out, 3, this.secondValue);
        // Closes the header opened above, using the position that beginObjectHeader returned; the
        // field writes must sit between the two calls.
        ParcelWriter.finishObjectHeader(out, headerPosition);
    }
}
