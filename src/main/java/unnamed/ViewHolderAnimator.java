/*
 * Holds a preview view, a quality check and flags, and resets the preview's animation state.
 * resetAnimation clears the running animation, hides the animated view, detaches the pending
 * animation's listener and requests a redraw.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

public class ViewHolderAnimator {
    public final QualityCheck qualityCheck;
    public final int flags;
    public final PreviewView previewView;
    public boolean finished;

    public ViewHolderAnimator(PreviewView previewView, QualityCheck qualityCheck, int i) {
        this.previewView = previewView;
        this.qualityCheck = qualityCheck;
        this.flags = i;
        this.finished = false;
    }

    public static void resetAnimation(ViewHolderAnimator viewHolderAnimator) {
        PreviewView previewView = viewHolderAnimator.previewView;
        try {
            View view = previewView.animatedView;
            if (view != null) {
                view.clearAnimation();
                previewView.animatedView.setVisibility(4);
            }
        } catch (Exception e) {
        }
        // A separate try block lets the listener detach and the redraw run even when the first
        // step throws; exceptions from both blocks are discarded.
        try {
            Animation animation = previewView.pendingAnimation;
            if (animation != null) {
                animation.setAnimationListener(null);
            }
            previewView.postInvalidate();
        } catch (Exception e2) {
        }
    }
}
