/*
 * Confirmation callback that, on a dialog click, asks the plan fragment to fetch suspended plans;
 * the dialog argument is not used.
 */
package unnamed;

import android.content.DialogInterface;

public final class SuspensionCancelledAction implements ConfirmCallback {
    public final BasePlanFragment fragment;

    public SuspensionCancelledAction(BasePlanFragment basePlanFragment) {
        this.fragment = basePlanFragment;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        fragment.fetchSuspendedPlans();
    }
}
