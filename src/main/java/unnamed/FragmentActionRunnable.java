/*
 * Runs one of two actions on a fragment object through a controller. An index fixed at
 * construction picks the action, so one Runnable class can carry either action.
 */
package unnamed;

public final class FragmentActionRunnable implements Runnable {
    public final androidx.fragment.app.g0 fragment;
    public final androidx.fragment.app.h controller;
    public final int index;

    public FragmentActionRunnable(androidx.fragment.app.h controller, androidx.fragment.app.g0 fragment, int i) {
        this.index = i;
        this.controller = controller;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.index;
        androidx.fragment.app.g0 fragment = this.fragment;
        androidx.fragment.app.h controller = this.controller;
        // Index 0 hands the fragment to controller.a. Any other value, including a negative one,
        // removes it from controller.b and then from controller.c.
        switch (i) {
            case 0:
                controller.a(fragment);
                return;
            default:
                controller.b.remove(fragment);
                controller.c.remove(fragment);
                return;
        }
    }
}
