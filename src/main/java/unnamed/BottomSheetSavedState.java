/*
 * Captures a bottom sheet behavior's peek height, state and three flags so they can be written to
 * a Parcel and read back later; booleans travel as ints, 1 for true and 0 for false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetSavedState extends BaseSavedState {
    public static final Parcelable.Creator<BottomSheetSavedState> CREATOR = new ParcelableCreator(1);
    public final boolean fitToContents;
    public final boolean hideable;
    public final int peekHeight;
    public final boolean skipCollapsed;
    public final int state;

    /**
     * Reads the fields after the superclass state, in exactly the order writeToParcel writes them;
     * reordering either side shifts every later value.
     */
    public BottomSheetSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        this.peekHeight = parcel.readInt();
        this.state = parcel.readInt();
        this.fitToContents = parcel.readInt() == 1;
        this.hideable = parcel.readInt() == 1;
        this.skipCollapsed = parcel.readInt() == 1;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.peekHeight);
        parcel.writeInt(this.state);
        parcel.writeInt(this.fitToContents ? 1 : 0);
        parcel.writeInt(this.hideable ? 1 : 0);
        parcel.writeInt(this.skipCollapsed ? 1 : 0);
    }

    /**
     * Copies the behavior's current values, with an empty superclass state.
     */
    public BottomSheetSavedState(BottomSheetBehavior bottomSheetBehavior) {
        super(AbsSavedState.EMPTY_STATE);
        this.peekHeight = bottomSheetBehavior.N;
        this.state = bottomSheetBehavior.e;
        this.fitToContents = bottomSheetBehavior.b;
        this.hideable = bottomSheetBehavior.I;
        this.skipCollapsed = bottomSheetBehavior.J;
    }
}
