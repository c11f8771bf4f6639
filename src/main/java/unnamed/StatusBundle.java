/*
 * Parcelable holding a status code and a Bundle of extras, written in a field-numbered layout
 * inside an object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class StatusBundle extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StatusBundle> CREATOR = new ParcelCreator(23);

    public final int statusCode;
    public final Bundle extras;

    public StatusBundle(int i, Bundle bundle) {
        new Bundle();
        this.statusCode = i;
        this.extras = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int headerPosition = ParcelAndBarcodeUtils.beginObjectHeader(parcel, 20293);
        // Field 2 is the status code, announced by a header with size 4 and followed by the raw
        // int. Field 3 is the extras Bundle. finishObjectHeader then closes the object opened at
        // headerPosition.
        ParcelAndBarcodeUtils.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.statusCode);
        ParcelAndBarcodeUtils.writeBundle(parcel, 3, this.extras);
        ParcelAndBarcodeUtils.finishObjectHeader(parcel, headerPosition);
    }
}
