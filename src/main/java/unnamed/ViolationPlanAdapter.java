package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Adapter for displaying a list of VRP (Violation Resolution Plan) items.
 * Binds VRP data to individual list item views and handles click interactions.
 */
public final class ViolationPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList plans;
    public final CsBaseActivity context;
    public final boolean enabled;

    /**
     * Constructor for ViolationPlanAdapter.
     *
     * @param foContext the base activity context
     * @param foData list of violation resolution plan items
     */
    public ViolationPlanAdapter(CsBaseActivity foContext, ArrayList foData) {
        this.plans = foData;
        this.context =foContext;
        this.enabled = true;
    }

    @Override
    public final int getItemCount() {
        // A null list shows as empty, so onBindViewHolder is never called for it.
        return plans != null ? plans.size() : 0;
    }

        @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VrpPlanViewHolder vrpSchedulePaymentViewHolder = (VrpPlanViewHolder) holder;
        // A null plan is not skipped: String concatenation turns its missing values into the text
        // "null".
        ProfileModel.ViolResolutionPlanList plan = plans != null ? (ProfileModel.ViolResolutionPlanList) plans.get(position) : null;

        // Set Plan ID
        vrpSchedulePaymentViewHolder.planIdText.setText(plan != null ? plan.getPlanID() : null);

        // Set Monthly Payment label and value
        String lblPaymentAmount = "";
        // If StringResources.labels is not loaded, the label stays "" and the row reads ":
        // amount".
        JSONObject planPaymentObject = StringResources.labels;
        if (planPaymentObject != null) {
            String string =  lblPaymentAmount = planPaymentObject.optString("avrp_plan_monthly_payment_amount");
            if (string == null) {
                lblPaymentAmount = "";
            }
        }


        vrpSchedulePaymentViewHolder.monthlyPaymentText.setText((lblPaymentAmount + ": " + (plan != null ? plan.getMonthlyPayAmt() : null)));

        // Set Payment Duration
        vrpSchedulePaymentViewHolder.durationText.setText((plan != null ? plan.getPaymentDuration() : null) + " months");

        // Set Total Due label and value
        String totalDueLabel = "";
        JSONObject totalDueObject = StringResources.labels;
        if (totalDueObject != null) {
            String string =  totalDueLabel = totalDueObject.optString("avrp_plan_total_due");
            if (string == null) {
                totalDueLabel = "";
            }
        }

        vrpSchedulePaymentViewHolder.totalDueText.setText(totalDueLabel + ": " + (plan != null ? plan.getBalance() : null));

        // Set visibility for next arrow
        vrpSchedulePaymentViewHolder.nextArrow.setVisibility(View.VISIBLE);

        // Set text color
        vrpSchedulePaymentViewHolder.totalDueText.setTextColor(context.getColor(R.color.colorBlack));

        // Set background and next icon
        vrpSchedulePaymentViewHolder.container.setBackgroundResource(R.drawable.rectangle_left_line_red);
        vrpSchedulePaymentViewHolder.nextArrow.setImageResource(R.drawable.img_next);


        // Set item click listener
        vrpSchedulePaymentViewHolder.container.setOnClickListener(new VrpDetailClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup foParent, int foViewType) {
        View loView = ViewUtils.inflate(foParent, R.layout.vrpp_list_item, foParent, false);
        return new VrpPlanViewHolder(Objects.requireNonNull(loView));
    }
}
