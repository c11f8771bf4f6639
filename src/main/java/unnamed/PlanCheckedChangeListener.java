package unnamed;

import android.widget.CompoundButton;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

/**
 * Checkbox of a standard plan (the callers pass kind 1): records the choice on the plan and in the
 * sign-up state's standard slots, shows the row's total and adds or takes the plan's amount off
 * the plans page total.
 */
public final class PlanCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final GetSignupPlansModel.StandardplanSignup plan;
    public final OwnerViewHolder holder;
    public final StandardPlanAdapter adapter;

    public PlanCheckedChangeListener(GetSignupPlansModel.StandardplanSignup plan, OwnerViewHolder holder, StandardPlanAdapter adapter, int kind) {
        this.plan = plan;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (plan == null) {
            return;
        }
        plan.setSelected(checked);
        String id = plan.getId();
        ((SignUpActivity) adapter.activity).sessionState.standardCheckboxes
                .set(holder.getAdapterPosition(), checked && id != null ? id : "");
        String amount = plan.getTransponderAmount() != null ? plan.getTransponderAmount() : "0.00";
        ((CMTextView) holder.itemView.findViewById(R.id.tv_total_value)).setText(checked ? amount : "$0.00");
        String cleanAmount = StringUtils.replace(amount, "$", "", false);
        String description = plan.getTransDescription() != null ? plan.getTransDescription() : "";
        if (checked) {
            adapter.priceUpdater.addAdditionalAmount(cleanAmount, description);
        } else {
            adapter.priceUpdater.subtractAdditionalAmount(cleanAmount, description);
        }
    }
}
