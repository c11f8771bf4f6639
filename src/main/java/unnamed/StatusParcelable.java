/*
 * Parcelable that carries an integer code and a message. writeToParcel brackets the fields between
 * a header start and end, writing the code as field 2 and the message as field 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StatusParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusParcelable> CREATOR = new CreatorAdapter(22);
    public int code;
    public String message;

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int iWriteHeaderStart = ParcelAndBarcodeUtils.writeHeaderStart(dest, 20293);
        int i = this.code;
        ParcelAndBarcodeUtils.writeIntPair(dest, 2, 4);
        dest.writeInt(i);
        ParcelAndBarcodeUtils.writeStringField(dest, 3, this.message);
        // Must come after every field and receive the position returned by the header start call.
        ParcelAndBarcodeUtils.writeHeaderEnd(dest, iWriteHeaderStart);
    }
}
