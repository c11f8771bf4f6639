/*
 * Parcelable pair of key and value strings, written as a header-framed object with numbered
 * fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holding a key and a value.
 */
public final class KeyValueParcelable extends AbstractSafeParcelable {

    public static final Parcelable.Creator<KeyValueParcelable> CREATOR = new IndexedParcelCreator(26);

    //key
    public String key;

    //value
    public String value;

    public KeyValueParcelable() {

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The returned start position is needed by writeHeaderEnd to close the object, so the two
        // calls must bracket every field write.
        int objectStart = ParcelAndBarcodeUtils.writeHeaderStart(parcel, 20293);

        // Field ids 2 and 3 tag key and value; changing them changes the written layout.
        ParcelAndBarcodeUtils.writeStringField(parcel, 2, key);

        ParcelAndBarcodeUtils.writeStringField(parcel, 3, value);


        ParcelAndBarcodeUtils.writeHeaderEnd(parcel, objectStart);
    }
}
