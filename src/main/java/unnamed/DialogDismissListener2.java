package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogClickListener3 {
    public final BasePlanFragment fragment;

    public DialogDismissListener2(BasePlanFragment basePlanFragment) {
        this.fragment = basePlanFragment;
    }

    /**
     * Every dismissal of the dialog reloads the fragment's suspended plans.
     */
    @Override
    public final void onDialogClick(DialogInterface dialog) {
        fragment.fetchSuspendedPlans();
    }
}
