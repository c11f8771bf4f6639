/*
 * Keeps an animated drawable's tint in step with its state. During the animation the drawable gets
 * one fixed color for the current state set, and at the end the full tint list is put back.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

public final class TintAnimationCallback extends Animatable2.AnimationCallback {
   public final TintHolder state;

   public TintAnimationCallback(TintHolder state) {
      super();
      this.state = state;
   }

   @Override
   public final void onAnimationStart(Drawable drawable) {
      TintState config = this.state.config;
      ColorStateList tintList = config.tintList;
      if (tintList != null) {
         // When the color list has no entry for the state set, its default color is used.
         drawable.setTint(tintList.getColorForState(config.stateSet, tintList.getDefaultColor()));
      }

   }

   @Override
   public final void onAnimationEnd(Drawable drawable) {
      ColorStateList tintList = this.state.config.tintList;
      if (tintList != null) {
         // Putting back the whole list lets later state changes pick their colors again.
         drawable.setTintList(tintList);
      }

   }
}
