/*
 * Finishes a sheet animation in one of two modes. Mode 0 ends a hide: it resets translations when
 * animations are enabled, makes the container gone, clears the running animator, runs any deferred
 * callback on its target and then clears both, and asks the root view to reapply insets. Any other
 * mode only clears the animator and requests a new layout.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class SideSheetHideListener extends AnimationListener {
   public final int mode;
   public final BottomSheetState sheet;

   public SideSheetHideListener(BottomSheetState sheet, int mode) {
      this.mode = mode;
      this.sheet = sheet;
   }

   @Override
   public void onAnimationEnd() {
      switch (this.mode) {
         case 0: {
            BottomSheetState state = this.sheet;
            if (state.animationsEnabled) {
               View contentView = state.contentView;
               if (contentView != null) {
                  contentView.setTranslationY(0.0F);
                  this.sheet.containerView.setTranslationY(0.0F);
               }
            }

            // 8 is View.GONE.
            this.sheet.containerView.setVisibility(8);
            this.sheet.containerView.setTransitioning(false);
            this.sheet.currentAnimator = null;
            BaseSeekBarHelper seekBarHelper = this.sheet.deferredCallback;
            if (seekBarHelper != null) {
               seekBarHelper.finish(this.sheet.deferredTarget);
               // Both deferred fields are cleared after finish, so the callback runs at most once
               // per stored pair.
               this.sheet.deferredTarget = null;
               this.sheet.deferredCallback = null;
            }

            View rootView = this.sheet.rootView;
            if (rootView != null) {
               WeakHashMap viewRegistry = ViewCompatHolder.viewRegistry;
               rootView.requestApplyInsets();
            }
            break;
         }
         default: {
            this.sheet.currentAnimator = null;
            this.sheet.containerView.requestLayout();
         }
      }

   }
}
