/*
 * Lets one global-layout listener class serve several views, choosing its work from the type fixed
 * at construction. Types 0 to 3 cast the target to a spinner, a popup, a cascading menu or a list
 * popup. Any other value treats the target as a camera overlay fragment. The spinner case removes
 * the listener after running once. The popup cases re-show or dismiss their window whenever the
 * anchor's visibility changes.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;

public final class LayoutListenerDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * The type selects the switch case, and target must be an instance of the class that case
     * casts to, or onGlobalLayout throws ClassCastException.
     */
    public final int type;
    public final Object target;

    public LayoutListenerDispatcher(int n, Object object) {
        this.type = n;
        this.target = object;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.type) {
            case 0: {
                SpinnerView spinnerView = (SpinnerView)this.target;
                // The dropdown position is only recomputed while the popup is closed, using the
                // spinner's current text direction and alignment.
                if (!spinnerView.getInternalPopup().isShowing()) {
                    spinnerView.dropDownHelper.updateLayoutPosition(spinnerView.getTextDirection(), spinnerView.getTextAlignment());
                }
                ViewTreeObserver viewTreeObserver = spinnerView.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    // Removing the listener here makes the spinner adjustment run after one layout
                    // pass only.
                    viewTreeObserver.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                    return;
                }
                return;
            }
            case 1: {
                DismissablePopup dismissablePopup = (DismissablePopup)this.target;
                View view = dismissablePopup.anchorView;
                // getGlobalVisibleRect fills visibleRect and returns false when no part of the
                // anchor is on screen, so a scrolled-away or detached anchor dismisses the popup.
                if (view.isAttachedToWindow() && view.getGlobalVisibleRect(dismissablePopup.visibleRect)) {
                    dismissablePopup.updatePosition();
                    dismissablePopup.show();
                    return;
                }
                dismissablePopup.dismiss();
                return;
            }
            case 2: {
                CascadingMenuPopup cascadingMenuPopup = (CascadingMenuPopup)this.target;
                ArrayList showingMenus = cascadingMenuPopup.mShowingMenus;
                // Non-modal cascades follow their anchor: re-show while it is visible, dismiss once it is gone.
                if (cascadingMenuPopup.isShowing() && showingMenus.size() > 0 && !((CascadingMenuInfo)showingMenus.get(0)).window.mModal) {
                    View anchor = cascadingMenuPopup.mShownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        // Each window in the cascade is shown again, so submenus keep following
                        // the anchor.
                        for (CascadingMenuInfo info : (ArrayList<CascadingMenuInfo>)showingMenus) {
                            info.window.show();
                        }
                    } else {
                        cascadingMenuPopup.dismiss();
                    }
                }
                return;
            }
            case 3: {
                ListPopup listPopup = (ListPopup)this.target;
                MenuPopupWindow popup = listPopup.mPopup;
                // Modal popups and closed popups are left unchanged, and only a non-modal popup
                // that is showing tracks its anchor.
                if (listPopup.isShowing() && !popup.mModal) {
                    View anchor = listPopup.mShownAnchorView;
                    if (anchor != null && anchor.isShown()) {
                        popup.show();
                    } else {
                        listPopup.dismiss();
                    }
                }
                return;
            }
        }
        MiSnapOverlayFragment miSnapOverlayFragment = (MiSnapOverlayFragment)this.target;
        // The overlay is reset only after the preview has been laid out with a positive width and
        // configChanged is set. It is reset when orientation 1 comes with width below height, or
        // orientation 2 with width above height; for example, orientation 1 at 1080x1920 takes the
        // reset path.
        if (miSnapOverlayFragment.previewView != null && miSnapOverlayFragment.previewView.getWidth() > 0) {
            if (!miSnapOverlayFragment.configChanged || (DeviceUtils.getOrientation(miSnapOverlayFragment.requireActivity()) != 1 || miSnapOverlayFragment.previewView.getWidth() >= miSnapOverlayFragment.previewView.getHeight()) && (DeviceUtils.getOrientation(miSnapOverlayFragment.requireActivity()) != 2 || miSnapOverlayFragment.previewView.getWidth() <= miSnapOverlayFragment.previewView.getHeight())) {
                return;
            }
            PreviewView previewView = miSnapOverlayFragment.previewView;
            ViewHolderAnimator viewHolderAnimator = previewView.animator;
            if (viewHolderAnimator != null) {
                ViewHolderAnimator.cancel(viewHolderAnimator);
            }
            // The animation state is cleared and the new size recorded before the preview is reset
            // and the camera restarted.
            previewView.isAnimating = false;
            previewView.isLocked = false;
            previewView.lastWidth = previewView.getWidth();
            previewView.lastHeight = previewView.getHeight();
            miSnapOverlayFragment.previewView.resetPreview();
            miSnapOverlayFragment.previewView.stopCamera();
            miSnapOverlayFragment.previewView.startCamera();
            // Clearing the flag makes later layout passes return early until another configuration
            // change sets it again.
            miSnapOverlayFragment.configChanged = false;
            miSnapOverlayFragment.previewView.invalidate();
            miSnapOverlayFragment.previewView.requestLayout();
        }
    }
}
