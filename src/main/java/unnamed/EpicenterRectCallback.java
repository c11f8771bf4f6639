/*
 * Supplies a fixed rectangle as a transition's epicenter. Kind 0 returns it unchanged, and any
 * other kind returns null when the rectangle is empty, so no empty area is reported.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
   public final int kind;
   public final Rect epicenter;

   public EpicenterRectCallback(int kind, Rect epicenter) {
      this.kind = kind;
      this.epicenter = epicenter;
   }

   @Override
   public final Rect onGetEpicenter(Transition transition) {
      int kind = this.kind;
      Rect rect = this.epicenter;
      switch(kind) {
      case 0:
         return rect;
      default:
         return rect.isEmpty() ? null : rect;
      }
   }
}
