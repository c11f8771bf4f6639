/*
 * Animation callback whose kind picks both its behavior and the type of target. Kind 0 expects a
 * SwitchHolder, kind 1 a SwitchView, and other kinds a BaseSeekBarHelper whose host is a
 * SwitchView. run makes the track visible for kinds 0 and 1. cancel restores or hides the track,
 * then detaches and clears the animator.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import java.util.WeakHashMap;

public final class SwitchTaskRunnable extends AnimationListener {
   public final int kind;
   public final Object target;

   public SwitchTaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void cancel() {
      switch(this.kind) {
      case 0:
         SwitchView holderView = ((SwitchHolder)this.target).view;
         holderView.track.setAlpha(1.0F);
         holderView.animator.setListener(null);
         holderView.animator = null;
         return;
      case 1:
         SwitchView switchView = (SwitchView)this.target;
         switchView.track.setAlpha(1.0F);
         switchView.animator.setListener(null);
         switchView.animator = null;
         return;
      default:
         SwitchView hostView = (SwitchView)((BaseSeekBarHelper)this.target).host;
         // 8 is View.GONE. An open popup is dismissed; otherwise the track's parent is asked to
         // reapply insets.
         hostView.track.setVisibility(8);
         PopupWindow popup = hostView.popup;
         if (popup != null) {
            popup.dismiss();
         } else if (hostView.track.getParent() instanceof View) {
            View parent = (View)hostView.track.getParent();
            WeakHashMap tags = ViewCompatHolder.tags;
            parent.requestApplyInsets();
         }

         // The animator is cleared after the track is reset, and the content root then reapplies
         // insets.
         hostView.track.resetState();
         hostView.animator.setListener(null);
         hostView.animator = null;
         View contentRoot = hostView.contentRoot;
         WeakHashMap rootTags = ViewCompatHolder.tags;
         contentRoot.requestApplyInsets();
      }
   }

   @Override
   public void run() {
      switch(this.kind) {
      case 0:
         ((SwitchHolder)this.target).view.track.setVisibility(0);
         return;
      case 1:
         SwitchView switchView = (SwitchView)this.target;
         switchView.track.setVisibility(0);
         if (switchView.track.getParent() instanceof View) {
            View parent = (View)switchView.track.getParent();
            WeakHashMap tags = ViewCompatHolder.tags;
            parent.requestApplyInsets();
         }

         return;
      default:
      }
   }
}
