/*
 * Handles clicks on an add-plan form in one of three modes chosen by switching_field. Mode 0
 * appends another attachment row to llAttachments, unless the last row is still empty. Mode 1
 * checks the selected plan and the tag, mount and vehicle dropdowns, then either shows an error on
 * the first dropdown that fails or calls addPlan. Any other mode opens the plan description
 * screen. Every message comes from StringResources.config, with "" as the fallback. Whenever a
 * required view is null, reportMissingView is called and a NullPointerException is thrown.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class PlanFormClickListener implements View.OnClickListener {
    /**
     * 0 adds an attachment, 1 submits the plan, and any other value shows plan details.
     */
    public final int switching_field;
    public final AddPlanFragment fragment;

    public PlanFormClickListener(AddPlanFragment addPlanFragment, int i) {
        this.switching_field = i;
        this.fragment = addPlanFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String optString;
        String optString2;
        String optString3;
        String optString4;
        String optString5;
        String optString6;
        switch (this.switching_field) {
            case 0:
                AddPlanFragment addPlanFragment = this.fragment;
                // Each read of llAttachments repeats this null check, which reports the field name
                // and then throws.
                ViewGroup viewGroup = addPlanFragment.llAttachments;
                if (viewGroup == null) {
                    ObjectUtils.reportMissingView("llAttachments");
                    throw null;
                }
                // Takes the last row, so at least one row must already exist; with none,
                // getChildAt returns null and getClass throws. Each row is a FrameLayout whose
                // first child is the CMTextInput.
                View childAt = viewGroup.getChildAt(viewGroup.getChildCount() - 1);
                childAt.getClass();
                View childAt2 = ((FrameLayout) childAt).getChildAt(0);
                childAt2.getClass();
                // Only one empty row is allowed at a time: if the last row has no text, an error
                // is shown on it and nothing is added.
                if (TextUtils.isEmpty(String.valueOf(((CMTextInput) childAt2).getText()))) {
                    ViewGroup viewGroup2 = addPlanFragment.llAttachments;
                    if (viewGroup2 == null) {
                        ObjectUtils.reportMissingView("llAttachments");
                        throw null;
                    }
                    View childAt3 = viewGroup2.getChildAt(viewGroup2.getChildCount() - 1);
                    childAt3.getClass();
                    View childAt4 = ((FrameLayout) childAt3).getChildAt(0);
                    childAt4.getClass();
                    CMTextInput cMTextInput = (CMTextInput) childAt4;
                    CMTextInput.ValidationState validationState = CMTextInput.ValidationState.ERROR;
                    JSONObject jSONObject = StringResources.config;
                    String str = "";
                    if (jSONObject != null && (optString6 = jSONObject.optString("contact_us_please_upload_attachment")) != null) {
                        str = optString6;
                    }
                    // The ERROR state marks the field red with the upload message.
                    cMTextInput.showStatus(validationState, str, true);
                    return;
                }
                // The three tag lines that follow each call nextAttachmentSlot separately, so
                // whether the tags share one slot number depends on that method.
                View inflate = LayoutInflater.from(addPlanFragment.getMActivity()).inflate(R.layout.view_attachment, null);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).setTag("attachment" + addPlanFragment.nextAttachmentSlot());
                ((CMTextView) inflate.findViewById(R.id.txt_action)).setTag("action" + addPlanFragment.nextAttachmentSlot());
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setTag("attachment" + addPlanFragment.nextAttachmentSlot());
                CMTextInput cMTextInput2 = (CMTextInput) inflate.findViewById(R.id.edt_attachment);
                JSONObject jSONObject2 = StringResources.config;
                String str2 = "";
                String optString7 = (jSONObject2 == null || (optString = jSONObject2.optString("global_attachments")) == null) ? "" : optString;
                cMTextInput2.setLabel(optString7);
                CMTextView cMTextView = (CMTextView) inflate.findViewById(R.id.txt_action);
                JSONObject jSONObject3 = StringResources.config;
                if (jSONObject3 != null && (optString5 = jSONObject3.optString("global_plus_upload")) != null) {
                    str2 = optString5;
                }
                // The action text reads the "global_plus_upload" string, or "" when it is absent.
                cMTextView.setText(str2);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setFocusable(false);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setClickable(true);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setLongClickable(false);
                ((CMTextView) inflate.findViewById(R.id.txt_action)).setOnClickListener(addPlanFragment);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText().setOnClickListener(addPlanFragment);
                ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).setDrawableClickListener(addPlanFragment);
                // The lines above make the edit text non-focusable but clickable, and route the
                // action text, edit text and drawable clicks to the fragment, so taps reach the
                // fragment instead of starting text entry.
                ViewGroup viewGroup3 = addPlanFragment.llAttachments;
                if (viewGroup3 == null) {
                    ObjectUtils.reportMissingView("llAttachments");
                    throw null;
                }
                viewGroup3.addView(inflate);
                View editTextView = ((CMTextInput) inflate.findViewById(R.id.edt_attachment)).getEditText();
                // The accessibility delegate is attached to the new row's edit text after the row
                // has been added.
                editTextView.setAccessibilityDelegate(new TextInputAccessibilityDelegate((android.widget.EditText) editTextView, 0));
                ViewGroup viewGroup4 = addPlanFragment.llAttachments;
                if (viewGroup4 == null) {
                    ObjectUtils.reportMissingView("llAttachments");
                    throw null;
                }
                // Once four or more rows exist, tvAdditionalAttachments is hidden, and nothing
                // here shows it again. For example, if this click takes the count from 3 to 4, it
                // is hidden.
                if (viewGroup4.getChildCount() >= 4) {
                    View view2 = addPlanFragment.tvAdditionalAttachments;
                    if (view2 != null) {
                        view2.setVisibility(View.GONE);
                        return;
                    } else {
                        ObjectUtils.reportMissingView("tvAdditionalAttachments");
                        throw null;
                    }
                }
                return;
            case 1:
                AddPlanFragment addPlanFragment2 = this.fragment;
                // pendingValue is the selected plan code; null means no plan is chosen yet, so the
                // error goes on ddPlans.
                String str3 = addPlanFragment2.pendingValue;
                if (str3 == null) {
                    CMDropDownView cMDropDownView = addPlanFragment2.ddPlans;
                    if (cMDropDownView == null) {
                        ObjectUtils.reportMissingView("ddPlans");
                        throw null;
                    }
                    CMTextInput.ValidationState validationState2 = CMTextInput.ValidationState.ERROR;
                    JSONObject jSONObject4 = StringResources.config;
                    String str4 = "";
                    if (jSONObject4 != null && (optString2 = jSONObject4.optString("plan_please_select_plan")) != null) {
                        str4 = optString2;
                    }
                    cMDropDownView.showStatus(validationState2, str4, true);
                    return;
                } else if (str3.equals("STANDARD") || ObjectUtils.equal(addPlanFragment2.pendingValue, "PASI") || ObjectUtils.equal(addPlanFragment2.pendingValue, "PACP")) {
                    addPlanFragment2.addPlan(addPlanFragment2.pendingValue, null, null, null);
                    return;
                } else {
                    CMDropDownView cMDropDownView2 = addPlanFragment2.ddSelectTagNumber;
                    if (cMDropDownView2 == null) {
                        ObjectUtils.reportMissingView("ddSelectTagNumber");
                        throw null;
                    }
                    // All three dropdowns are read before any check, and each must exist even if
                    // its value is unused.
                    String selectedValue = cMDropDownView2.getSelectedValue();
                    CMDropDownView cMDropDownView3 = addPlanFragment2.ddSelectMountType;
                    if (cMDropDownView3 == null) {
                        ObjectUtils.reportMissingView("ddSelectMountType");
                        throw null;
                    }
                    String selectedValue2 = cMDropDownView3.getSelectedValue();
                    CMDropDownView cMDropDownView4 = addPlanFragment2.ddSelectVehicleType;
                    if (cMDropDownView4 == null) {
                        ObjectUtils.reportMissingView("ddSelectVehicleType");
                        throw null;
                    }
                    String selectedValue3 = cMDropDownView4.getSelectedValue();
                    // With nothing selected, the error goes on the tag dropdown, asking for either
                    // a tag or a mount and vehicle.
                    if (selectedValue == null && selectedValue2 == null && selectedValue3 == null) {
                        CMDropDownView cMDropDownView5 = addPlanFragment2.ddSelectTagNumber;
                        if (cMDropDownView5 == null) {
                            ObjectUtils.reportMissingView("ddSelectTagNumber");
                            throw null;
                        }
                        CMTextInput.ValidationState validationState3 = CMTextInput.ValidationState.ERROR;
                        JSONObject jSONObject5 = StringResources.config;
                        String str5 = "";
                        if (jSONObject5 != null && (optString3 = jSONObject5.optString("plan_please_select_tag_or_mount_vehicle")) != null) {
                            str5 = optString3;
                        }
                        cMDropDownView5.showStatus(validationState3, str5, true);
                        return;
                    } else if (selectedValue != null) {
                        addPlanFragment2.addPlan(addPlanFragment2.pendingValue, selectedValue, null, null);
                        return;
                    } else if (selectedValue2 == null && selectedValue3 == null) {
                        CMDropDownView cMDropDownView6 = addPlanFragment2.ddSelectTagNumber;
                        if (cMDropDownView6 == null) {
                            ObjectUtils.reportMissingView("ddSelectTagNumber");
                            throw null;
                        }
                        CMTextInput.ValidationState validationState4 = CMTextInput.ValidationState.ERROR;
                        JSONObject jSONObject6 = StringResources.config;
                        String str6 = "";
                        if (jSONObject6 != null && (optString4 = jSONObject6.optString("plan_please_select_tag")) != null) {
                            str6 = optString4;
                        }
                        cMDropDownView6.showStatus(validationState4, str6, true);
                        return;
                    } else if (selectedValue2 == null) {
                        CMDropDownView cMDropDownView7 = addPlanFragment2.ddSelectMountType;
                        if (cMDropDownView7 == null) {
                            ObjectUtils.reportMissingView("ddSelectMountType");
                            throw null;
                        }
                        CMTextInput.ValidationState validationState5 = CMTextInput.ValidationState.ERROR;
                        JSONObject jSONObject7 = StringResources.config;
                        String str7 = "";
                        if (jSONObject7 != null && (optString6 = jSONObject7.optString("plan_please_select_mount")) != null) {
                            str7 = optString6;
                        }
                        cMDropDownView7.showStatus(validationState5, str7, true);
                        return;
                    } else if (selectedValue3 == null) {
                        CMDropDownView cMDropDownView8 = addPlanFragment2.ddSelectVehicleType;
                        if (cMDropDownView8 == null) {
                            ObjectUtils.reportMissingView("ddSelectVehicleType");
                            throw null;
                        }
                        CMTextInput.ValidationState validationState6 = CMTextInput.ValidationState.ERROR;
                        JSONObject jSONObject8 = StringResources.config;
                        String str8 = "";
                        if (jSONObject8 != null && (optString6 = jSONObject8.optString("plan_please_select_vehicle")) != null) {
                            str8 = optString6;
                        }
                        cMDropDownView8.showStatus(validationState6, str8, true);
                        return;
                    } else {
                        // Reached only with no tag and both mount and vehicle chosen; the tag
                        // argument is null.
                        addPlanFragment2.addPlan(addPlanFragment2.pendingValue, null, selectedValue2, selectedValue3);
                        return;
                    }
                }
            default:
                // Inside MainActivity the details go through its showDetailsFragment; elsewhere
                // the fragment replaces R.id.frameLayout itself. Both use the tag
                // "PlanDetailsFragment" and true.
                if (this.fragment.getActivity() instanceof MainActivity) {
                    ((MainActivity) this.fragment.getActivity()).showDetailsFragment(new PlanDescriptionsFragment(), "PlanDetailsFragment", true);
                    return;
                } else {
                    this.fragment.replaceFragment(R.id.frameLayout, new PlanDescriptionsFragment(), "PlanDetailsFragment", true);
                    return;
                }
        }
    }
}
