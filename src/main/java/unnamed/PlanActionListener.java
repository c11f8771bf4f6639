/*
 * Built per row and per button with the plan, the adapter and an action code; a click builds the
 * matching screen, puts the plan in its arguments and shows it through the adapter's MainActivity.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * Buttons of a plan row: [action] 0 opens the suspend-plan screen, 1 the delete-plan screen, both
 * with the row's plan under "plan".
 */
public final class PlanActionListener implements View.OnClickListener {
    public final GetPlanModel.Plan plan;
    public final PlanListAdapter adapter;
    public final int action;

    public PlanActionListener(GetPlanModel.Plan plan, PlanListAdapter adapter, int action) {
        this.plan = plan;
        this.adapter = adapter;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects suspend; any other code, not just 1, opens the delete screen and uses its
        // tag.
        Fragment fragment = action == 0 ? new PlanSuspendFragment() : new PlanDeleteFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("plan", plan);
        fragment.setArguments(bundle);
        ((MainActivity) adapter.activity).showDetailsFragment(fragment, action == 0 ? "PlanSuspendFragment" : "PlanDeleteFragment", true);
    }
}
