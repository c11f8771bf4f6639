/*
 * Clickable link text that routes the user by a shared count and a feature flag. A positive count
 * shows a confirm dialog whose continue action is a DispatchHolder for the fragment. Otherwise the
 * payment-change flag chooses between a replenish confirm dialog and opening the payment methods
 * hierarchy screen. Dialog texts come from the StringResources JSON and stay empty when it is not
 * loaded. The link is drawn without an underline.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import org.json.JSONObject;

public final class PaymentMethodSpan extends ClickableSpan {

    /**
     * Read on every click, so the branch taken follows its value at click time, not at
     * construction.
     */
    public final IntValue state;
    public final ParkingProgramFragment fragment;
    public final ProfileModel.PresentationModel model;

    public PaymentMethodSpan(IntValue state, ParkingProgramFragment fragment, ProfileModel.PresentationModel model) {
        super();
        this.state = state;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final void onClick(View widget) {

        int count = state.value;
        boolean isEnableTab = count > 0;

        // Positive count: the dialog appears only while the fragment has an activity, because
        // requireActivity would otherwise throw.
        if (count > 0) {

            if (this.fragment.getMActivity() != null) {

                FragmentActivity activity = this.fragment.requireActivity();

                String appName = "";
                // optString gives an empty string for a missing key, so a loaded JSON without the
                // key also yields an empty title.
                JSONObject localJSONObject = StringResources.json;
                if(localJSONObject!=null)
                    appName = localJSONObject.optString("app_name_without_italics");
                if(appName ==null)
                    appName = "";

                String mssage = "";
                JSONObject localJSONObject1 = StringResources.json;
                if(localJSONObject1!=null)
                    mssage = localJSONObject1.optString("viol_login_paymethod_msg");
                if(mssage ==null)
                    mssage = "";

                String continueStr = "";
                JSONObject localJSONObject2 = StringResources.json;
                if(localJSONObject2!=null)
                    continueStr = localJSONObject2.optString("global_continue");
                if(continueStr ==null)
                    continueStr = "";

                String cancelStr = "";
                JSONObject localJSONObject3 = StringResources.json;
                if(localJSONObject3!=null)
                    cancelStr = localJSONObject3.optString("global_cancel");
                if(cancelStr ==null)
                    cancelStr = "";

                // Continue goes to a DispatchHolder built with 25 and the fragment; cancel gets a
                // new DismissAction.
                CsBaseActivity.showConfirmDialog(activity, appName , mssage , continueStr , cancelStr , new DispatchHolder(25, this.fragment), new DismissAction());
            }

        } else {

            FeatureFlag feature = FeatureFlag.PAY_TYPE_CHANGE_REPLN;
            String flags = AccessibilityUtils.featureFlags;


            // With no flag string the shift test on zero is always true, so the tab counts as
            // enabled.
            if (flags == null) {
                count = 0;
                isEnableTab = count << 1 >= 0;
            } else {
                // Each flag is one character at the feature's index, and a string too short to
                // reach it counts as enabled. With flags "0101", index 1 reads '1' (enabled),
                // index 2 reads '0' (disabled), and index 5 is past the end (enabled).
                if (flags.length() <= feature.getValue() || '1' == flags.charAt(feature.getValue())) {
                    isEnableTab = true;
                } else {
                    isEnableTab = false;
                }
            }

            if (!isEnableTab) {

                if (this.fragment.getMActivity() != null) {

                    FragmentActivity activity = this.fragment.requireActivity();

                    String appName = "";
                    JSONObject localJSONObject = StringResources.json;
                    if(localJSONObject!=null)
                        appName = localJSONObject.optString("app_name_without_italics");
                    if(appName ==null)
                        appName = "";

                    String mssage = "";
                    JSONObject localJSONObject1 = StringResources.json;
                    if(localJSONObject1!=null)
                        mssage = localJSONObject1.optString("key_replnish_payment_method");
                    if(mssage ==null)
                        mssage = "";

                    String continueStr = "";
                    JSONObject localJSONObject2 = StringResources.json;
                    if(localJSONObject2!=null)
                        continueStr = localJSONObject2.optString("global_continue");
                    if(continueStr ==null)
                        continueStr = "";

                    String cancelStr = "";
                    JSONObject localJSONObject3 = StringResources.json;
                    if(localJSONObject3!=null)
                        cancelStr = localJSONObject3.optString("global_cancel");
                    if(cancelStr ==null)
                        cancelStr = "";

                    // Disabled path: the continue listener gets the profile model and the
                    // fragment.
                    CsBaseActivity.showConfirmDialog(activity, appName , mssage , continueStr , cancelStr , new ReplenishDialogListener(model, fragment), new DismissAction());

                }

            } else {

                // Enabled path: the top back-stack entry is popped first, then the hierarchy
                // fragment is shown with its class name as tag.
                final PaymentMethodsHierarchyFragment hierarchyFragment = new PaymentMethodsHierarchyFragment();

                final FragmentActivity mActivity = this.fragment.getMActivity();
                if (mActivity != null) {
                    final FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();

                    if(supportFragmentManager!=null)
                        supportFragmentManager.popBackStack();
                }

                // The host activity is cast to MainActivity, so any other host throws
                // ClassCastException here.
                Object _activity = this.fragment.getActivity();
                ((MainActivity) _activity).showDetailsFragment(hierarchyFragment, "PaymentMethodsHierarchyFragment", true);
            }
        }
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Keeps the default span paint and turns off only the underline.
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
