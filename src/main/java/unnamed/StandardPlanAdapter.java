/*
 * Binds sign-up plan rows in a RecyclerView, each with a checkbox, name, amount, prepayment label,
 * info icon and total. Text labels come from the StringResources.labels JSON. Selection state
 * lives in the host activity's sessionState.standardCheckboxes list, where a non-empty entry marks
 * that position as checked. A row whose transponder type is "STANDARD" is forced on and locked,
 * writes its id into entry 0 and reports its price to priceUpdater. Other rows take their checked
 * state from the entry at their adapter position. The activity passed in must be a SignUpActivity.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class StandardPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  public final FragmentActivity activity;
  public final List<GetSignupPlansModel.StandardplanSignup> plans;
  /**
   * Receives each STANDARD plan's price and description through addAdditionalAmount every time
   * that row is bound.
   */
  public final PlansPaymentsFragment priceUpdater;
  public final PlansPaymentsFragment planSelector;

  public StandardPlanAdapter(FragmentActivity activity, List<GetSignupPlansModel.StandardplanSignup> plans,
                             PlansPaymentsFragment priceUpdater, PlansPaymentsFragment planSelector) {
    this.activity = activity;
    this.plans = plans;
    this.priceUpdater = priceUpdater;
    this.planSelector = planSelector;
  }
  @Override
  public final int getItemCount() {
    List<GetSignupPlansModel.StandardplanSignup> standardplanSignups = plans;
    // A null plan list yields zero rows rather than failing.
    return standardplanSignups != null ? standardplanSignups.size() : 0;
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = ViewUtils.inflate(parent, R.layout.layout_plan_item_signup, parent, false);
    // The inflated row must be non-null; requireNonNull throws NullPointerException otherwise.
    return new OwnerViewHolder(this, Objects.requireNonNull(view));
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    OwnerViewHolder viewHolder = (OwnerViewHolder) holder;
    GetSignupPlansModel.StandardplanSignup plan = null;
    List<GetSignupPlansModel.StandardplanSignup> standardplanSignups = plans;
    if (standardplanSignups != null) {
      // The position indexes the plan list directly, so it must stay in step with getItemCount.
      plan = standardplanSignups.get(position);
    }
    StandardPlanAdapter outer = viewHolder.owner;
    FragmentActivity activity = outer.activity;
    View itemView = viewHolder.itemView;
    // Hides the row and the grouped texts from accessibility services so that focus lands only on
    // the checkbox, which carries the combined description built below.
    itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
    View accGroup = itemView.findViewById(R.id.plan_accessibility_group);
    accGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);

    CMTextView totalValue = itemView.findViewById(R.id.tv_total_value);
    CMCheckBox selectionBox = itemView.findViewById(R.id.cb_plan_item);
    CMTextView planName = itemView.findViewById(R.id.tv_plan_name);
    planName.setText(plan != null ? plan.getTransDescription() : null);
    CMTextView planNameValue = itemView.findViewById(R.id.tv_plan_name_value);
    planNameValue.setText(plan != null ? plan.getTransponderAmount() : null);
    CMTextView requiredPrepayment = itemView.findViewById(R.id.tv_required_prepayment);
    JSONObject config = StringResources.labels;
    String prepayment = "";
    if (config != null) {
      // A missing key gives an empty string from optString, so the label falls back to blank text.
      String fromConfig = config.optString("sign_up_required_prepayment");
      if (fromConfig != null) prepayment = fromConfig;
    }
    requiredPrepayment.setText(prepayment);
    CMTextView selectTag = itemView.findViewById(R.id.tv_select_tag);
    JSONObject tagConfig = StringResources.labels;
    String tag = "";
    if (tagConfig != null) {
      String fromConfig = tagConfig.optString("sign_up_select_tag");
      if (fromConfig != null) tag = fromConfig;
    }
    selectTag.setText(tag);
    selectionBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
    View infoIcon = itemView.findViewById(R.id.img_plan_info);
    JSONObject infoConfig = StringResources.labels;
    String infoCd = "";
    if (infoConfig != null) {
      String fromConfig = infoConfig.optString("info_text");
      if (fromConfig != null) infoCd = fromConfig;
    }
    infoIcon.setContentDescription(infoCd);
    itemView.findViewById(R.id.img_plan_info).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);

    // Tapping anywhere in the group toggles the checkbox.
    accGroup.setOnClickListener(v -> selectionBox.performClick());
    // Detaches any listener left on a recycled holder, so the setChecked calls below do not fire
    // it for the wrong plan.
    selectionBox.setOnCheckedChangeListener(null);
    String tType = plan != null ? plan.getTransponderTypes() : null;
    // The standard plan is always selected and cannot be unchecked
    if ("STANDARD".equals(tType)) {
      plan.setSelected(true);
      selectionBox.setEnabled(false);
      String price = plan.getTransponderAmount();
      String cleanPrice = "0.00";
      if (price != null) {
        // Removes the dollar sign before the amount is reported, so "$25.00" becomes "25.00"; a
        // null amount is reported as "0.00".
        cleanPrice = StringUtils.replace(price, "$", "", false);
      }
      outer.priceUpdater.addAdditionalAmount(cleanPrice, plan.getTransDescription());
      // Throws NullPointerException at once if the activity is null, before the cast.
      activity.getClass();
      ArrayList<String> blockedList = ((SignUpActivity) activity).sessionState.standardCheckboxes;
      String planId = plan.getId();
      if (planId == null) planId = "";
      // Entry 0 holds the STANDARD plan's id, so the list must already contain at least one
      // element. A null id is stored as an empty string.
      blockedList.set(0, planId);
    } else {
      if (plan != null) plan.setSelected(false);
      selectionBox.setEnabled(true);
      activity.getClass();
      ArrayList<String> blocked = ((SignUpActivity) activity).sessionState.standardCheckboxes;
      blocked.get(viewHolder.getAdapterPosition()).getClass();
      // An entry such as "123" leaves the box checked, while an empty entry leaves it unchecked.
      // The list needs an entry for every adapter position.
      boolean hasSelection = blocked.get(viewHolder.getAdapterPosition()).length() > 0;
      selectionBox.setChecked(hasSelection);
      if (plan != null) plan.setSelected(hasSelection);
    }
    // A selected plan shows its own amount as the row total, and any other plan shows "$0.00".
    if (plan != null && plan.isSelected()) {
      selectionBox.setChecked(true);
      ((CMTextView) itemView.findViewById(R.id.tv_total_value))
          .setText(plan.getTransponderAmount());
    } else {
      selectionBox.setChecked(false);
      ((CMTextView) itemView.findViewById(R.id.tv_total_value)).setText("$0.00");
    }
    String planNameForAccessibility =
        plan != null ? plan.getTransDescription() : null;
    String planValueForAccessibility =
        plan != null ? plan.getTransponderAmount() : null;
    JSONObject requiredPrepaymentText = StringResources.labels;
    String requiredPrepaymentForAccessibility = "";
    if (requiredPrepaymentText != null) {
      String fromConfig = requiredPrepaymentText.optString("sign_up_required_prepayment");
      if (fromConfig != null) requiredPrepaymentForAccessibility = fromConfig;
    }
    // The total is read back from the view, so this must run after the block above sets it.
    CharSequence totalAmountForAccessibility = totalValue.getText();
    // Joins the parts into "name, amount, prepayment,  total", with two spaces before the total.
    String contentDesc =
        ViewLabelUtils.concat(planNameForAccessibility, ", ", planValueForAccessibility, ", ", requiredPrepaymentForAccessibility)
            .append(",  ").append((Object) totalAmountForAccessibility).toString();
    selectionBox.setContentDescription(contentDesc);
    // Attached last, so the setChecked calls made during binding do not trigger it.
    selectionBox.setOnCheckedChangeListener(new PlanCheckedChangeListener(plan, viewHolder, outer, 1));
    itemView.findViewById(R.id.img_plan_info).setOnClickListener(new ActionClickListener2(19, outer, plan));
  }
}
