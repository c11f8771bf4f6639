/*
 * Click handler bound to a SideSheetBehavior and a target state. Each click passes that state to
 * the sheet's v and returns true to report the click as handled.
 */
package unnamed;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetClickListener implements ClickListener2 {
   public final SideSheetBehavior sheet;
   public final int state;

   public SideSheetClickListener(SideSheetBehavior sheet, int state) {
      this.sheet = sheet;
      this.state = state;
   }

   @Override
   public boolean onClick(View view) {
      this.sheet.v(this.state);
      return true;
   }
}
