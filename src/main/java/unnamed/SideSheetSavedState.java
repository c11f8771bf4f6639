/*
 * Keeps a side sheet behaviour's int state across state saving. writeToParcel writes it after the
 * parent's data, and the parcel constructor reads it back in that same order. The behaviour-based
 * constructor starts from an empty parent state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetSavedState extends BaseSavedState {
   public static final Parcelable.Creator<SideSheetSavedState> CREATOR = new ParcelableCreator(8);
   public final int state;

   public SideSheetSavedState(Parcel parcel, ClassLoader loader) {
      super(parcel, loader);
      // This read must follow the parent's read, matching the write order, or the wrong int is
      // restored.
      this.state = parcel.readInt();
   }

   public SideSheetSavedState(SideSheetBehavior<?> behavior) {
      super(AbsSavedState.EMPTY_STATE);
      this.state = behavior.h;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      super.writeToParcel(parcel, flags);
      parcel.writeInt(this.state);
   }
}
