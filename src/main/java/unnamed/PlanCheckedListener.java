package unnamed;

import android.widget.CompoundButton;

import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;

/**
 * Checkbox of a commuter plan when only one tag is ordered: checking it gives the plan to tag 1
 * (the callers pass kind 0), exactly as the tag-1 box of the multi-tag panel does.
 */
public final class PlanCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final SignUpPlanAdapter adapter;
    public final SignUpPlanViewHolder holder;
    public final GetSignupPlansModel.CommuterplanSignup plan;

    public PlanCheckedListener(SignUpPlanAdapter adapter, SignUpPlanViewHolder holder, GetSignupPlansModel.CommuterplanSignup plan, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.plan = plan;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        int position = holder.getAdapterPosition();
        SignUpPlanViewHolder.updatePlanSelection(0, plan, checked);
        adapter.getViewModel().planSelections.commuterCheckbox1.set(position, SignUpPlanViewHolder.buildSelection(position, plan, checked));
        holder.onPlanToggled(checked, plan);
    }
}
