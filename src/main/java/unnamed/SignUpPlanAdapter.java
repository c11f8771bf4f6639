/*
 * RecyclerView adapter for sign-up plan rows, one row per CommuterplanSignup in plans. Each bind
 * recomputes the plan's total from the tags selected in the holder, stores it on the plan, shows
 * it in tv_total_value, and reports it to onTotalChanged. The session's tagCount string sets both
 * the loop bounds and the layout: "1" shows a single checkbox, and any other value shows numbered
 * tag boxes that are rebuilt on every bind. Selection state is read from the holder through
 * isTagSelected, and click listeners capture the holder, the plan and the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class SignUpPlanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public final FragmentActivity activity;
   public final PlansPaymentsFragment onPlanToggled;
   public final List plans;
   /**
    * Called on every bind with the recomputed total and the plan's description.
    */
   public final PlansPaymentsFragment onTotalChanged;

   public SignUpPlanAdapter(FragmentActivity activity, List plans, PlansPaymentsFragment onTotalChanged, PlansPaymentsFragment onPlanToggled) {
      this.activity = activity;
      this.plans = plans;
      this.onTotalChanged = onTotalChanged;
      this.onPlanToggled = onPlanToggled;
   }

   @Override
   public final int getItemCount() {
      List plans = this.plans;
      int count;
      // A null list counts as empty, so no rows are bound.
      if (plans != null) {
         count = plans.size();
      } else {
         count = 0;
      }

      return count;
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = ViewUtils.inflate(parent, R.layout.layout_plan_item_signup, parent, false);
      return new SignUpPlanViewHolder(this, Objects.requireNonNull(view));
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SignUpPlanViewHolder planHolder = (SignUpPlanViewHolder) holder;
      SignUpPlanAdapter adapter = planHolder.adapter;
      List plans = this.plans;
      GetSignupPlansModel.CommuterplanSignup plan;
      if (plans != null) {
         plan = (GetSignupPlansModel.CommuterplanSignup) plans.get(position);
      } else {
         plan = null;
      }

      View itemView = planHolder.itemView;
      // The row and the plan_accessibility_group subtree are hidden from accessibility. The
      // checkbox and the info image are marked important again further down, and the group's click
      // listener is built around the plan checkbox.
      itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
      View accessibilityGroup = itemView.findViewById(R.id.plan_accessibility_group);
      accessibilityGroup.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
      CMTextView totalView = (CMTextView) itemView.findViewById(R.id.tv_total_value);
      CMCheckBox planCheckBox = (CMCheckBox) itemView.findViewById(R.id.cb_plan_item);
      double total = 0.0;
      if (plan != null) {
         plan.setTotalSelectedAmount(0.0);
      }

      int planPosition = planHolder.getAdapterPosition();
      int tagCount = getTagCount(planHolder);
      // Adds the plan's transponder amount once for each selected tag. For example, with tagCount
      // "3", tags 0 and 2 selected and an amount that parses to 25.0, the total is 50.0; every tag
      // uses the same amount.
      for (int tag = 0; tag < tagCount; ++tag) {
         double amount;
         if (planHolder.isTagSelected(planPosition, tag)) {
            String transponderAmount;
            if (plan != null) {
               transponderAmount = plan.getTransponderAmount();
            } else {
               transponderAmount = null;
            }

            amount = AppUtils.parseCurrency(transponderAmount);
         } else {
            amount = 0.0;
         }

         total += amount;
      }

      if (plan != null) {
         plan.setTotalSelectedAmount(total);
      }

      ((CMTextView) itemView.findViewById(R.id.tv_total_value)).setText(AppUtils.formatCurrency(String.valueOf(plan != null ? Double.valueOf(plan.getTotalSelectedAmount()) : null)));
      PlansPaymentsFragment onTotalChanged = adapter.onTotalChanged;
      if (onTotalChanged != null) {
         String totalText = String.valueOf(total);
         String planDescription;
         if (plan != null) {
            planDescription = plan.getTransDescription();
         } else {
            planDescription = null;
         }

         // This runs on every bind, so a row that is rebound, for example after scrolling back to
         // it, reports its total again.
         onTotalChanged.addAdditionalAmount(totalText, planDescription);
      }

      TextView planNameView = (CMTextView) itemView.findViewById(R.id.tv_plan_name);
      String planName;
      if (plan != null) {
         planName = plan.getTransDescription();
      } else {
         planName = null;
      }

      planNameView.setText(planName);
      ((CMTextView) itemView.findViewById(R.id.tv_plan_name_value)).setText(plan != null ? plan.getTransponderAmount() : null);
      TextView prepaymentView = (CMTextView) itemView.findViewById(R.id.tv_required_prepayment);
      JSONObject labels = StringResources.labels;
      String label;
      if (labels != null) {
         label = labels.optString("sign_up_required_prepayment");
      } else {
         label = null;
      }

      if (label == null) {
         label = "";
      }

      prepaymentView.setText(label);
      // Only a tagCount equal to "1" selects the single-checkbox layout, and every other value
      // shows the multi-tag boxes. In the single case the old listener is cleared before
      // setChecked, so a listener left on a recycled holder from an earlier row does not fire. A
      // new PlanCheckedListener is then attached.
      if (!ObjectUtils.areEqual(adapter.getActivity().sessionState.tagCount, "1")) {
         ((ViewGroup) itemView.findViewById(R.id.ll_multi_tag_select)).setVisibility(View.VISIBLE);
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setVisibility(View.GONE);
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setChecked(planHolder.isTagSelected(planHolder.getAdapterPosition(), 0));
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setOnCheckedChangeListener(null);
      } else {
         ((ViewGroup) itemView.findViewById(R.id.ll_multi_tag_select)).setVisibility(View.GONE);
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setVisibility(View.VISIBLE);
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setOnCheckedChangeListener(null);
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setChecked(planHolder.isTagSelected(planHolder.getAdapterPosition(), 0));
         ((CMCheckBox) itemView.findViewById(R.id.cb_plan_item)).setOnCheckedChangeListener(new PlanCheckedListener(adapter, planHolder, plan, 0));
      }

      ViewGroup tagGroup = (ViewGroup) itemView.findViewById(R.id.ll_checkboxes);
      TextView selectTagView = (CMTextView) itemView.findViewById(R.id.tv_select_tag);
      labels = StringResources.labels;
      if (labels != null) {
         label = labels.optString("sign_up_select_tag");
      } else {
         label = null;
      }

      if (label == null) {
         label = "";
      }

      selectTagView.setText(label);
      planCheckBox.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      View infoView = itemView.findViewById(R.id.img_plan_info);
      labels = StringResources.labels;
      if (labels != null) {
         label = labels.optString("info_text");
      } else {
         label = null;
      }

      if (label == null) {
         label = "";
      }

      infoView.setContentDescription(label);
      itemView.findViewById(R.id.img_plan_info).setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
      accessibilityGroup.setOnClickListener(new CheckBoxToggleListener(planCheckBox, 0));
      ((CMTextView) itemView.findViewById(R.id.tv_select_tag)).setOnClickListener(new ClickDispatcher(15, tagGroup));
      int selectedPosition = planHolder.getAdapterPosition();
      // Holders are recycled, so the tag boxes from the previous bind are removed before new ones
      // are added; without this, a reused row would show duplicate boxes.
      tagGroup.removeAllViews();
      int tagViewCount = getTagCount(planHolder);

      // Boxes are labelled from 1, so tag index 0 shows "1". Each click listener captures the
      // adapter position that was read before the loop.
      for (int tag = 0; tag < tagViewCount; ++tag) {
         View tagView = LayoutInflater.from(adapter.activity).inflate(R.layout.layout_commuter_tag_checkbox, null);
         CMTextView checkbox = (CMTextView) tagView.findViewById(R.id.tv_checkbox);
         checkbox.setText(String.valueOf(tag + 1));
         checkbox.setSelected(planHolder.isTagSelected(selectedPosition, tag));
         checkbox.setOnClickListener(new CommuterPlanClickListener(planHolder, tag, plan, adapter, selectedPosition));
         tagGroup.addView(tagView);
      }

      String description;
      if (plan != null) {
         description = plan.getTransDescription();
      } else {
         description = null;
      }

      String amount;
      if (plan != null) {
         amount = plan.getTransponderAmount();
      } else {
         amount = null;
      }

      String prepayment = "";
      labels = StringResources.labels;
      if (labels != null) {
         String prepaymentLabel = labels.optString("sign_up_required_prepayment");
         if (prepaymentLabel != null) {
            prepayment = prepaymentLabel;
         }
      }

      CharSequence totalText = totalView.getText();
      // Reads as "description, amount, prepayment label,  total". Because totalView was set above,
      // the description carries this bind's total.
      planCheckBox.setContentDescription(ViewLabelUtils.concat(description, ", ", amount, ", ", prepayment).append(",  ").append((Object) totalText).toString());
      itemView.findViewById(R.id.img_plan_info).setOnClickListener(new ActionClickListener2(9, adapter, plan));
   }

   /**
    * Throws ClassCastException when the adapter was built with an activity that is not a
    * SignUpActivity; getTagCount and the layout choice both go through here.
    */
   public final SignUpActivity getActivity() {
      return (SignUpActivity) this.activity;
   }

   /** The sign-up state the plan choices are kept in. */
   public final SignUpFlowState getViewModel() {
      return getActivity().sessionState;
   }

   // Number of tags chosen in the current sign-up session.
   private static int getTagCount(SignUpPlanViewHolder holder) {
      String tagCount = holder.adapter.getActivity().sessionState.tagCount;
      Integer count;
      if (tagCount != null) {
         // Parses the session's string, so "3" gives 3; a non-numeric string throws
         // NumberFormatException.
         count = Integer.parseInt(tagCount);
      } else {
         count = null;
      }

      return count;
   }
}
