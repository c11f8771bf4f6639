/*
 * Saved state that carries, besides the superclass state, a map from string keys to Bundles and
 * round-trips it through a Parcel. The writer emits the entry count, then the keys as a String
 * array, then the Bundles as a typed array in the same index order. The Parcel constructor reads
 * those three in that order, so writer and reader must stay in step.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends BaseSavedState {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator(4);
    public final KeyedArrayMap states;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.states = new KeyedArrayMap(0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.states + "}";
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        KeyedArrayMap map = this.states;
        int count = map.size;
        parcel.writeInt(count);
        String[] keys = new String[count];
        Bundle[] bundles = new Bundle[count];
        // Keys and bundles go into parallel arrays by index, so keys[n] always pairs with
        // bundles[n].
        for (int index = 0; index < count; index++) {
            keys[index] = (String) map.keyAt(index);
            bundles[index] = (Bundle) map.valueAt(index);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(bundles, 0);
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        int count = parcel.readInt();
        // Both arrays are presized with the count read first, because readStringArray and
        // readTypedArray fill an existing array of matching length.
        String[] keys = new String[count];
        parcel.readStringArray(keys);
        Bundle[] bundles = new Bundle[count];
        parcel.readTypedArray(bundles, Bundle.CREATOR);
        this.states = new KeyedArrayMap(count);
        for (int index = 0; index < count; index++) {
            this.states.put(keys[index], bundles[index]);
        }
    }
}
