/*
 * RecyclerView adapter that shows one row per plan, inflated from plan_list_item. Each bind fills
 * labels and values and sets the content descriptions of the expand and collapse arrows. It shows
 * the suspend and delete buttons based on the plan's fields and the feature flags, then attaches
 * fresh click listeners. Those listeners receive the plan and the holder's adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.plans.GetPlanModel;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

public final class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final CsBaseActivity activity;
    public final ArrayList plans;

    public PlanListAdapter(CsBaseActivity activity, ArrayList plans) {
        // Fails at once with NullPointerException for a null list. The list is kept by reference,
        // not copied.
        plans.getClass();
        this.activity = activity;
        this.plans = plans;
    }

    @Override
    public final int getItemCount() {
        return plans.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int index) {
        PlanViewHolder viewHolder = (PlanViewHolder) recyclerViewHolder;
        // The raw list must hold GetPlanModel.Plan items: a null item throws at getClass and any
        // other type fails the cast.
        Object item = plans.get(index);
        item.getClass();
        GetPlanModel.Plan plan = (GetPlanModel.Plan) item;
        View view = viewHolder.itemView;
        ((CMImageView) view.findViewById(R.id.img_up_arrow)).setOnClickListener(new ExpandCollapseClickListener3(viewHolder, 0));
        ((CMImageView) view.findViewById(R.id.img_down_arrow)).setOnClickListener(new ExpandCollapseClickListener3(viewHolder, 1));
        ((CMImageView) ViewLabelUtils.findView("global_delete", (CMButton) ViewLabelUtils.findView("plan_suspend", (CMButton) ViewUtils.findView("global_tag", (CMTextView) ViewUtils.findView("plan_end_date", (CMTextView) ViewUtils.findView("plan_date_added", (CMTextView) view.findViewById(R.id.txt_date_added), view, R.id.txt_date_end), view, R.id.txt_tag), view, R.id.suspend_btn), view, R.id.delete_btn), view, R.id.img_down_arrow)).setContentDescription(StringResources.get("expand_arrow"));
        ((CMImageView) view.findViewById(R.id.img_up_arrow)).setContentDescription(StringResources.get("collapse_arrow"));
        ((CMTextView) view.findViewById(R.id.txt_plan_name)).setText(ObjectUtils.isNullOrEqual(plan.getPlanDescription(), "") ? "-" : plan.getPlanDescription());
        ((CMTextView) view.findViewById(R.id.txt_date_added_value)).setText(ObjectUtils.isNullOrEqual(plan.getDateAdded(), "") ? "-" : plan.getDateAdded());
        ((CMTextView) view.findViewById(R.id.txt_date_end_value)).setText(ObjectUtils.isNullOrEqual(plan.getEndDate(), "") ? "-" : plan.getEndDate());
        ((CMTextView) view.findViewById(R.id.txt_tag_value)).setText(!ObjectUtils.isNullOrEqual(plan.getTransponderNumber(), "") ? plan.getTransponderNumber() : "-");
        // The suspend button shows only when isManualSuspended returns exactly "Y"; null or any
        // other text hides it.
        if ("Y".equals(plan.isManualSuspended())) {
            ((CMButton) view.findViewById(R.id.suspend_btn)).setVisibility(View.VISIBLE);
        } else {
            ((CMButton) view.findViewById(R.id.suspend_btn)).setVisibility(View.GONE);
        }
        // Delete needs getDeletable to pass isNullOrEqual with TRUE, plus both PLAN_MAINTENANCE
        // and PLAN_DELETION enabled. Any failing check hides it. For example, if PLAN_DELETION's
        // value were 2 and the flag string were "10", index 2 is past the end, so deletion counts
        // as enabled.
        if (ObjectUtils.isNullOrEqual(plan.getDeletable(), Boolean.TRUE)) {
            FeatureFlag maintenance = FeatureFlag.PLAN_MAINTENANCE;
            String flags = AccessibilityUtils.featureFlags;
            // A feature counts as enabled unless its position in the flag string holds something other than '1'
            if (flags == null || flags.length() <= maintenance.getValue() || '1' == flags.charAt(maintenance.getValue())) {
                FeatureFlag deletion = FeatureFlag.PLAN_DELETION;
                String deletionFlags = AccessibilityUtils.featureFlags;
                if (deletionFlags == null || deletionFlags.length() <= deletion.getValue() || '1' == deletionFlags.charAt(deletion.getValue())) {
                    ((CMButton) view.findViewById(R.id.delete_btn)).setVisibility(View.VISIBLE);
                } else {
                    ((CMButton) view.findViewById(R.id.delete_btn)).setVisibility(View.GONE);
                }
            } else {
                ((CMButton) view.findViewById(R.id.delete_btn)).setVisibility(View.GONE);
            }
        } else {
            ((CMButton) view.findViewById(R.id.delete_btn)).setVisibility(View.GONE);
        }
        ((CMButton) view.findViewById(R.id.suspend_btn)).setOnClickListener(new PlanActionListener(plan, viewHolder.adapter, 0));
        ((CMButton) view.findViewById(R.id.delete_btn)).setOnClickListener(new PlanActionListener(plan, viewHolder.adapter, 1));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        View inflatedView = ViewUtils.inflate(parent, R.layout.plan_list_item, parent, false);
        return new PlanViewHolder(this, Objects.requireNonNull(inflatedView));
    }
}
