/*
 * Handles taps on the account screen's entries, with one integer kind per entry choosing what a
 * tap does. Most kinds ask the hosting MainActivity to show a detail fragment under a fixed tag.
 * Kind 3 passes the secondary contact to the profile editor. Kind 5 gates the payment-method
 * screen behind the profile's violation and lock flags and a replenish check. Kind 6 may warn
 * business accounts with many active vehicles before showing vehicles. The fragment's cached
 * presentationModel is read and updated along the way, and every navigation casts the activity to
 * MainActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.ChargeBackData;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.List;

import org.json.JSONObject;

public final class ClickHandler4 implements View.OnClickListener {
    public final AccountFragment fragment;
    /**
     * Selects the branch in onClick. Values above 6, and negative values, fall to the default,
     * which shows TagsFragment.
     */
    public final int kind;

    public ClickHandler4(AccountFragment accountFragment, int i) {
        this.kind = i;
        this.fragment = accountFragment;
    }

    @Override
    public final void onClick(View v) {
        // Scratch values shared by the branches. They start null, so the later null checks stand
        // for "not found".
        String noOfActiveVehicles = null;
        List<ChargeBackData> cbMessageList;
        String strK = null;
        CharSequence spannedQ = null;
        CharSequence des = null;
        AccountFragment accountFragment = this.fragment;
        switch (this.kind) {
            case 0:
                FragmentActivity activity = accountFragment.getActivity();
                // getActivity returns null once the fragment is detached, and getClass() then
                // throws. The cast after it needs the activity to be a MainActivity.
                activity.getClass();
                ((MainActivity) activity).showDetailsFragment(new PlanMainFragment(), "PlansMainFragment", true);
                break;
            case 1:
                FragmentActivity activity2 = accountFragment.getActivity();
                activity2.getClass();
                ((MainActivity) activity2).showDetailsFragment(new AccountActivityFragment(), "AccountActivityFragment", true);
                break;
            // Kinds 2 and 4 both open the secondary-user screen.
            case 2:
                accountFragment.openSecondaryUserFragment();
                break;
            case 3:
                Fragment editProfileFragment = new EditProfileFragment();
                // Arguments are attached only when a secondary contact name is known. Email and
                // status are passed as stored and may be null.
                if (accountFragment.secondaryContactName != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("secondaryFullName", accountFragment.secondaryContactName);
                    bundle.putString("email", accountFragment.secondaryContactEmail);
                    bundle.putString("status", accountFragment.secondaryContactStatus);
                    editProfileFragment.setArguments(bundle);
                }
                FragmentActivity activity3 = accountFragment.getActivity();
                activity3.getClass();
                ((MainActivity) activity3).showDetailsFragment(editProfileFragment, "ProfileFragment", true);
                break;
            case 4:
                accountFragment.openSecondaryUserFragment();
                break;
            case 5:
                CsBaseActivity mActivity = accountFragment.getMActivity();
                // Refreshes the fragment's cached model from the activity's profile holder when
                // the holder has one; otherwise the earlier cached model stays.
                if ((mActivity != null ? mActivity.getProfileHolder().presentationModel : null) != null) {
                    CsBaseActivity mActivity2 = accountFragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel = mActivity2 != null ? mActivity2.getProfileHolder().presentationModel : null;
                    presentationModel.getClass();
                    accountFragment.presentationModel = presentationModel;
                }
                // With no model, neither fresh nor cached, the tap does nothing.
                if (accountFragment.presentationModel != null) {
                    // The holder is read again here. If it has no model, the kept model is used.
                    CsBaseActivity mActivity3 = accountFragment.getMActivity();
                    ProfileModel.PresentationModel presentationModel2 = mActivity3 != null && mActivity3.getProfileHolder().presentationModel != null ? mActivity3.getProfileHolder().presentationModel : accountFragment.presentationModel;
                    presentationModel2.getClass();
                    accountFragment.presentationModel = presentationModel2;
                    // A missing violation list skips the flag checks and goes straight to the
                    // replenish check below.
                    if (presentationModel2.getViolationList() != null) {
                        ProfileModel.PresentationModel presentationModel3 = accountFragment.presentationModel;
                        List<Violations> violationList;
                        Integer violationCount;
                        if (presentationModel3 != null && (violationList = presentationModel3.getViolationList()) != null) {
                            violationCount = Integer.valueOf(violationList.size());
                        } else {
                            violationCount = null;
                        }
                        // The count cannot be null here, because the same model's list was just
                        // seen to be non-null.
                        violationCount.getClass();
                        // With zero violations the flag checks are skipped as well, and control
                        // reaches the replenish check.
                        if (violationCount.intValue() > 0) {
                            ProfileModel.PresentationModel presentationModel4 = accountFragment.presentationModel;
                            // Each flag is compared through StringUtils.equals with Y, and the
                            // lock flag with lower-case y. The payment-methods screen opens
                            // directly only when none of the five flags match.
                            if (!StringUtils.equals(presentationModel4 != null ? presentationModel4.getChargeBackFlag() : null, "Y", true)) {
                                ProfileModel.PresentationModel presentationModel5 = accountFragment.presentationModel;
                                if (!StringUtils.equals(presentationModel5 != null ? presentationModel5.getAchChargeBackFlag() : null, "Y", true)) {
                                    ProfileModel.PresentationModel presentationModel6 = accountFragment.presentationModel;
                                    if (!StringUtils.equals(presentationModel6 != null ? presentationModel6.getAccountAsvLockEnabled() : null, "y", true)) {
                                        ProfileModel.PresentationModel presentationModel7 = accountFragment.presentationModel;
                                        if (!StringUtils.equals(presentationModel7 != null ? presentationModel7.getNsfLock() : null, "Y", true)) {
                                            ProfileModel.PresentationModel presentationModel8 = accountFragment.presentationModel;
                                            if (!StringUtils.equals(presentationModel8 != null ? presentationModel8.getDeclinedTxnsFlag() : null, "Y", true)) {
                                                FragmentActivity activity4 = accountFragment.getActivity();
                                                activity4.getClass();
                                                ((MainActivity) activity4).showDetailsFragment(new PaymentMethodsHierarchyFragment(), "PaymentMethodsHierarchyFragment", true);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            // A blocking flag is set: show the charge-back message instead.
                            ProfileModel.PresentationModel presentationModel9 = accountFragment.presentationModel;
                            // The message is looked up by the fixed title Manage Payment Method in
                            // the profile's charge-back list. If the list, the match or its HTML
                            // rendering is missing, no dialog appears, and the tap still ends
                            // without navigating.
                            if (presentationModel9 != null && (cbMessageList = presentationModel9.getCbMessageList()) != null) {
                                strK = AppUtils.findMessage("Manage Payment Method", cbMessageList);
                            }
                            if (strK != null) {
                                spannedQ = AppUtils.fromHtml(strK);
                            }
                            if (spannedQ != null) {
                                CsBaseActivity mActivity4 = accountFragment.getMActivity();
                                mActivity4.getClass();
                                Activity activity5 = accountFragment.requireActivity();
                                activity5.getClass();
                                JSONObject jSONObject = StringResources.strings;
                                // The title and button text come from the shared string table, and
                                // each falls back to an empty string when the table is not loaded.
                                String title2 = jSONObject != null ? jSONObject.optString("global_app_name") : null;
                                if (title2 == null) {
                                    title2 = "";
                                }
                                JSONObject jSONObject1 = StringResources.strings;
                                String strOptString = jSONObject1 != null ? jSONObject1.optString("global_ok") : null;
                                if (strOptString == null) {
                                    strOptString = "";
                                }
                                androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(activity5);
                                // setCancelable(false) blocks dismissal by the back key or an
                                // outside touch, so the user must press the single positive
                                // button.
                                alertDialogBuilder.setCancelable(false);
                                androidx.appcompat.app.AlertDialog alertDialogWrapperA = alertDialogBuilder.create();
                                // A custom title view replaces the default title, so the app name
                                // can use its own font and carry a content description equal to
                                // its text.
                                View viewInflate = LayoutInflater.from(mActivity4).inflate(R.layout.alert_dialog_custom_title_layout, new LinearLayout(mActivity4));
                                CMTextView cMTextView = (CMTextView) viewInflate.findViewById(R.id.alert_dialog_title_text);
                                cMTextView.setText(AppUtils.fromHtml(title2));
                                cMTextView.setContentDescription(cMTextView.getText());
                                cMTextView.setTypeface(Typeface.createFromAsset(mActivity4.getAssets(), "fonts/Roboto-MediumItalic.ttf"));
                                alertDialogWrapperA.setCustomTitle(viewInflate);
                                // An empty message is not set, which leaves a dialog with only a
                                // title and a button.
                                if (spannedQ.length() > 0) {
                                    alertDialogWrapperA.setMessage(spannedQ);
                                }
                                alertDialogWrapperA.setButton(-1, strOptString, new DialogButtonListener(2, alertDialogWrapperA));
                                alertDialogWrapperA.setOnShowListener(new DialogShowListener(cMTextView, alertDialogWrapperA, mActivity4, 2));
                                // Skipped when the activity is finishing or destroyed, because its
                                // window can no longer host the dialog.
                                if (!activity5.isFinishing() && !activity5.isDestroyed()) {
                                    alertDialogWrapperA.show();
                                }
                            }
                            return;
                        }
                    }
                    // Starts as true, so an exception from the replenish check lets the user
                    // through instead of blocking navigation.
                    boolean zCanProceedWithoutReplenish = true;
                    try {
                        zCanProceedWithoutReplenish = accountFragment.canProceedWithoutReplenish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (zCanProceedWithoutReplenish) {
                        FragmentActivity activity6 = accountFragment.getActivity();
                        activity6.getClass();
                        ((MainActivity) activity6).showDetailsFragment(new PaymentMethodsHierarchyFragment(), "PaymentMethodsHierarchyFragment", true);
                        CsBaseActivity mActivity5 = accountFragment.getMActivity();
                        mActivity5.getClass();
                        // After navigating, the is_from_settings flag in the app's private
                        // preferences is set to false. commit writes synchronously on the calling
                        // thread.
                        SharedPreferences sharedPreferences = ((MainActivity) mActivity5).getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                        sharedPreferences.getClass();
                        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                        editorEdit.putBoolean("is_from_settings", false);
                        editorEdit.commit();
                    }
                }
                break;
            case 6:
                // Only business accounts are checked. Every other account type, and a missing or
                // empty vehicle count, falls through to the vehicles screen.
                if ("BUSINESS".equals(AppConfig.accountType)) {
                    ProfileModel.PresentationModel presentationModel12 = accountFragment.presentationModel;
                    if (presentationModel12 != null) {
                        noOfActiveVehicles = presentationModel12.getNoOfActiveVehicles();
                        des = noOfActiveVehicles;
                    }
                    if (des != null && noOfActiveVehicles.length() != 0) {
                        ProfileModel.PresentationModel presentationModel13 = accountFragment.presentationModel;
                        int activeVehicleCount;
                        if (presentationModel13 != null && (noOfActiveVehicles = presentationModel13.getNoOfActiveVehicles()) != null) {
                            // parseInt throws NumberFormatException for a non-numeric count, and
                            // nothing here catches it.
                            activeVehicleCount = Integer.parseInt(noOfActiveVehicles);
                        } else {
                            activeVehicleCount = 0;
                        }
                        // The warning shows only with at least 10 active vehicles while the
                        // application-wide initialized flag is set. Clearing the flag first means
                        // it shows once for each time the flag is set. Example: a count of "12"
                        // with the flag set shows the dialog and returns; a count of "9" opens the
                        // vehicles screen.
                        if (activeVehicleCount >= 10 && NJEZPassApplication.initialized) {
                            NJEZPassApplication.initialized = false;
                            // If the base activity is gone, the flag is still cleared, and the tap
                            // ends with no dialog and no navigation.
                            if (accountFragment.getMActivity() != null) {
                                FragmentActivity activityRequireActivity = accountFragment.requireActivity();
                                activityRequireActivity.getClass();
                                JSONObject jSONObject2 = StringResources.strings;
                                String strOptString2 = jSONObject2 != null ? jSONObject2.optString("app_name_without_italics") : null;
                                if (strOptString2 == null) {
                                    strOptString2 = "";
                                }
                                JSONObject jSONObject3 = StringResources.strings;
                                String strOptString3 = jSONObject3 != null ? jSONObject3.optString("business_vehicle_limit_exceed") : null;
                                if (strOptString3 == null) {
                                    strOptString3 = "";
                                }
                                JSONObject jSONObject4 = StringResources.strings;
                                String strOptString4 = jSONObject4 != null ? jSONObject4.optString("visit_website") : null;
                                if (strOptString4 == null) {
                                    strOptString4 = "";
                                }
                                JSONObject jSONObject5 = StringResources.strings;
                                String strOptString5 = jSONObject5 != null ? jSONObject5.optString("global_no") : null;
                                // The confirm dialog receives the app name, the limit text, a
                                // website label and a no label, plus two listeners bound to this
                                // fragment. The tap itself navigates nowhere after showing it.
                                CsBaseActivity.showConfirmDialog(activityRequireActivity, strOptString2, strOptString3, strOptString4, strOptString5 != null ? strOptString5 : "", new DropDownSelectListener(3, accountFragment), new TaggedDelegate2(3, accountFragment));
                            }
                            return;
                        }
                    }
                }
                FragmentActivity activity7 = accountFragment.getActivity();
                activity7.getClass();
                ((MainActivity) activity7).showDetailsFragment(new VehiclesFragment(), "VehiclesFragment", true);
                break;
            default:
                // Every kind outside 0 to 6 opens the tags screen.
                FragmentActivity activity8 = accountFragment.getActivity();
                activity8.getClass();
                ((MainActivity) activity8).showDetailsFragment(new TagsFragment(), "TagsFragment", true);
                break;
        }
    }
}
