/*
 * Reacts to payment-plan dropdown choices on a toll violation bill fragment. A selection is stored
 * as selectedPlanId when paymentAllowedCode is Y and as lastPlanId otherwise, and amounts are
 * recalculated for it. The stored id then decides which radio group shows and which label fills
 * the plan description view. lastPlanId gets the plain plan description. selectedPlanId gets the
 * AVRP text, which switches to bank wording for savings or checking rebill plans and is formatted
 * with masked last four digits.
 */
package unnamed;

import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class PaymentPlanSelectionListener implements CacheListener {
   public final TollViolationBillFragment fragment;

   public PaymentPlanSelectionListener(TollViolationBillFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onDropDownItemDetail(String key, Object value) {
      // The value is converted and discarded; only the flag change has any effect.
      String.valueOf(value);
      fragment.isFromPaymentPlan = true;
   }

   @Override
   public final void onDropDownItemSelected(int position, String planId) {
      planId.getClass();

      // Set before the checks below, so isFromPaymentPlan is always true when they run.
      fragment.isFromPaymentPlan = true;
      if (ObjectUtils.areEqual(fragment.paymentAllowedCode, "Y")) {
         fragment.selectedPlanId = planId;
         TollViolationBillFragment.updateAmountsForPlan(fragment, planId);
      } else {
         fragment.lastPlanId = planId;
         TollViolationBillFragment.updateAmountsForPlan(fragment, planId);
      }

      // lastPlanId is tested first, so if both stored ids equal planId this branch wins.
      if (planId.equals(fragment.lastPlanId) && fragment.isFromPaymentPlan) {
         if (fragment.rgAvrpPaymentPlanOptions == null) {
            // A missing radio group ends the call with an exception naming the view.
            ObjectUtils.throwUninitialized("rgAVRPPaymentPlanOptions");
            throw null;
         }
         fragment.rgAvrpPaymentPlanOptions.setVisibility(View.GONE);
         if (fragment.rgPaymentPlanOptions == null) {
            ObjectUtils.throwUninitialized("rgPaymentPlanOptions");
            throw null;
         }
         fragment.rgPaymentPlanOptions.setVisibility(View.VISIBLE);
         View view = fragment.getView();
         if (view != null) {
            CMTextView descLabel = view.findViewById(R.id.toll_payment_plan_desciption);
            if (descLabel != null) {
               JSONObject labels = StringResources.labels;
               // A null labels map gives null, which is replaced by an empty description.
               String defaultText = labels != null ? labels.optString("global_guest_payment_plan_description") : null;
               if (defaultText == null) defaultText = "";
               descLabel.setText(AppUtils.parseHtml(defaultText));
            }
         }
      } else if (planId.equals(fragment.selectedPlanId) && fragment.isFromPaymentPlan) {
         // Marks payment as allowed, so later selections are stored as selectedPlanId.
         fragment.paymentAllowedCode = "Y";
         if (fragment.rgAvrpPaymentPlanOptions == null) {
            ObjectUtils.throwUninitialized("rgAVRPPaymentPlanOptions");
            throw null;
         }
         fragment.rgAvrpPaymentPlanOptions.setVisibility(View.VISIBLE);
         if (fragment.rgPaymentPlanOptions == null) {
            ObjectUtils.throwUninitialized("rgPaymentPlanOptions");
            throw null;
         }
         fragment.rgPaymentPlanOptions.setVisibility(View.GONE);

         JSONObject labels = StringResources.labels;
         String avrpText = labels != null ? labels.optString("global_guest_payment_plan_description_avrp") : null;
         if (avrpText == null) avrpText = "";

         List<GetViolationDetailsModel.ViolResolutionPlanList> planList = null;
         GetViolationDetailsModel.ViolationResponse violationResponse = fragment.violationResponse;
         if (violationResponse != null) {
            planList = violationResponse.getViolResolutionPlanList();
         }

         planList.getClass();
         // match stays empty unless a plan with the same id exists; only the first such plan is
         // used.
         List<GetViolationDetailsModel.ViolResolutionPlanList> match = new ArrayList<>();
         for (GetViolationDetailsModel.ViolResolutionPlanList item : planList) {
            if (ObjectUtils.areEqual(item.getPlanID(), planId)) {
               match = java.util.Collections.singletonList(item);
               break;
            }
         }

         if (!match.isEmpty()) {
            String rebillType = match.get(0).getRebillType();
            // The rebill type comparison ignores case, so savings or Checking both select the bank
            // wording.
            boolean isBankAccount = rebillType != null && rebillType.equalsIgnoreCase("SAVINGS");
            if (!isBankAccount) {
               String secondRebillType = match.get(0).getRebillType();
               isBankAccount = secondRebillType != null && secondRebillType.equalsIgnoreCase("CHECKING");
            }
            if (isBankAccount) {
               labels = StringResources.labels;
               avrpText = labels != null ? labels.optString("global_guest_payment_plan_description_avrp_bank") : null;
               if (avrpText == null) avrpText = "";
            }

            View view = fragment.getView();
            if (view != null) {
               CMTextView descLabel = view.findViewById(R.id.toll_payment_plan_desciption);
               if (descLabel != null) {
                  // The label text is the format string, and the masked last-four value fills its
                  // first placeholder. String.valueOf turns a null last-four value into the text
                  // null before masking.
                  String formatted = String.format(avrpText,
                          AppUtils.maskAccountNumber(String.valueOf(match.get(0).getLastFourDigits())));
                  descLabel.setText(AppUtils.parseHtml(formatted));
               }
            }
         }
      }
   }
}
