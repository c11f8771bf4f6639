package unnamed;

import android.view.View;

/**
 * Work the sign-up steps screen posts to run after layout, by kind: 0 describes the current step
 * for screen readers, 1 moves the focus to the back button, 2 and 3 put the pages back into the
 * accessibility tree (3 after the focus was moved off them).
 */
public final class DeferredViewAction implements Runnable {
    public final SignUpStepsFragment fragment;
    public final int kind;

    public DeferredViewAction(SignUpStepsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                fragment.updateStepDescription(fragment.getPager().getCurrentItem());
                return;
            case 1:
                fragment.focusBackButton();
                return;
            default:
                fragment.getPager().setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
        }
    }
}
