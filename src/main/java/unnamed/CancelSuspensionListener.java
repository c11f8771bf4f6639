package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.entities.plans.GetSuspendedPlanModel;

/**
 * "Yes" of the cancel-suspension confirmation on the suspended plans list (ActionClickListener2
 * case 21): the adapter sends the cancel request for that suspension.
 */
public final class CancelSuspensionListener implements ConfirmCallback {
    public final SuspendedPlanAdapter adapter;
    public final GetSuspendedPlanModel.PlanSuspension suspension;

    public CancelSuspensionListener(SuspendedPlanAdapter adapter, GetSuspendedPlanModel.PlanSuspension suspension) {
        this.adapter = adapter;
        this.suspension = suspension;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        this.adapter.cancelSuspension(this.suspension);
    }
}
