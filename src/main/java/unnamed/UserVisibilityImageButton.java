/*
 * ImageButton that records the visibility last set through setVisibility. setVisibilityInternal
 * with false changes visibility without updating that record.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public abstract class UserVisibilityImageButton extends ImageButton {
   /**
    * Starts at 0, which equals View.VISIBLE, until a visibility is recorded.
    */
   public int userSetVisibility;

   public UserVisibilityImageButton(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public final void setVisibilityInternal(int visibility, boolean userVisibility) {
      super.setVisibility(visibility);
      if (userVisibility) {
         this.userSetVisibility = visibility;
      }
   }

   public final int getUserSetVisibility() {
      return userSetVisibility;
   }

   @Override
   public void setVisibility(int visibility) {
      setVisibilityInternal(visibility, true);
   }
}
