/*
 * Parcelable carrying a long, an int and a long, written as numbered fields between a header start
 * and a header end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LongIntLongParcelable extends AbstractSafeParcelable {
    public final long timestamp;
    public final int sequence;
    public final long duration;

    public LongIntLongParcelable(long timestamp, int sequence, long duration) {
        this.timestamp = timestamp;
        this.sequence = sequence;
        this.duration = duration;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is what writeHeaderEnd needs to close the header, so the two calls
        // must bracket every field write.
        int startPos = ParcelAndBarcodeUtils.writeHeaderStart(dest, 20293);
        // The second number matches the byte size of the value written next: 8 for each long and 4
        // for the int.
        ParcelAndBarcodeUtils.writeIntPair(dest, 1, 8); // field id 1 = timestamp
        dest.writeLong(timestamp);
        ParcelAndBarcodeUtils.writeIntPair(dest, 2, 4); // field id 2 = sequence
        dest.writeInt(sequence);
        ParcelAndBarcodeUtils.writeIntPair(dest, 3, 8); // field id 3 = duration
        dest.writeLong(duration);
        ParcelAndBarcodeUtils.writeHeaderEnd(dest, startPos);
    }

    public static final Parcelable.Creator<LongIntLongParcelable> CREATOR = new CreatorAdapter(24);
}
