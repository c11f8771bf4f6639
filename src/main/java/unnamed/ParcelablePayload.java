/*
 * Parcelable holder for two lists, a name, a description, an enabled flag and a token, written in
 * the safe-parcelable field layout. writeToParcel opens an object header, writes each field under
 * its numeric id, and closes the header with the start position it got back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelablePayload extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelablePayload> CREATOR = new ParcelableCreator(12);
    public ArrayList entries;
    public ArrayList tags;
    public String name;
    public String description;
    public boolean enabled;
    public String token;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int enabledValue = 0;
        int headerStart = ParcelAndBarcodeUtils.beginObjectHeader(parcel, 20293);
        ParcelAndBarcodeUtils.writeList(parcel, 2, this.tags);
        ParcelAndBarcodeUtils.writeString(parcel, 4, this.name);
        ParcelAndBarcodeUtils.writeString(parcel, 5, this.description);
        ParcelAndBarcodeUtils.writeList(parcel, 6, this.entries);
        if (this.enabled) {
            enabledValue = 1;
        }

        // A boolean goes out as a header for field 7 with size 4, then an int: 1 for true and 0
        // for false.
        ParcelAndBarcodeUtils.writeHeader(parcel, 7, 4);
        parcel.writeInt(enabledValue);
        ParcelAndBarcodeUtils.writeString(parcel, 8, this.token);
        ParcelAndBarcodeUtils.finishObjectHeader(parcel, headerStart);
    }
}
