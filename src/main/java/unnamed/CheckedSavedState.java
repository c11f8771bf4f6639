/*
 * Extends a view's saved state with a checked flag, which writeToParcel appends as one byte after
 * the base state; CREATOR rebuilds instances from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckedSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckedSavedState> CREATOR = new y6(1);
    public boolean checked;

    public CheckedSavedState(Parcel parcel) {
        super(parcel);
    }

    public CheckedSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // Writes 1 for true and 0 for false.
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
