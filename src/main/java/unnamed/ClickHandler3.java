/*
 * Handles clicks for three controls of a vehicle tags fragment, chosen by kind. Kind 0 opens an
 * add-vehicle form in vehicle_main_frame. Kind 1 stores the chosen tag quantity and, when it
 * changed, resets plan amounts on a sign-up pager page. Any other kind goes back through the
 * activity. The previous quantity lives in the fragment's tag state, so it persists between
 * clicks.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;

public final class ClickHandler3 implements View.OnClickListener {
    public final int kind;
    public final VehicleTagsFragment fragment;

    @Override
    public final void onClick(final View view) {
        int kind = this.kind;
        VehicleTagsFragment vehicleTagsFragment = this.fragment;
        switch (kind) {
            case 0: {
                // The form receives isAdd set to true in its arguments before it is shown.
                final Fragment dialogFragment = new AddEditVehicleFragment();
                final Bundle arguments = new Bundle();
                arguments.putBoolean("isAdd", true);
                dialogFragment.setArguments(arguments);
                // getVehicleTagsViewModel yields the BaseFragment that performs the replacement.
                BaseFragment hostFragment = vehicleTagsFragment.getVehicleTagsViewModel();
                hostFragment.replaceFragment(R.id.vehicle_main_frame, dialogFragment, "AddEditVehicleFragment", true);
                return;
            }
            case 1: {
                // The old value is read before it is overwritten with the current choice, so the
                // check below compares this click with the previous one: going from 2 to 3
                // triggers the reset, clicking 3 again does not.
                String previousValue = vehicleTagsFragment.getTagState().selection.previousValue;
                final CMDropDownView cmDropDownView = vehicleTagsFragment.dropdownTagQuantity;
                if (cmDropDownView == null) {
                    ObjectUtils.throwUninitialized("dropdownTagQuantity");
                    throw null;
                }
                String selectedValue = cmDropDownView.getSelectedValue();
                vehicleTagsFragment.getTagState().selection.previousValue = selectedValue;
                final CMDropDownView cmDropDownView2 = vehicleTagsFragment.dropdownTagQuantity;
                if (cmDropDownView2 == null) {
                    ObjectUtils.throwUninitialized("dropdownTagQuantity");
                    throw null;
                }
                if (!ObjectUtils.areEqual(cmDropDownView2.getSelectedValue(), previousValue)) {
                    FragmentActivity mActivity = vehicleTagsFragment.getMActivity();
                    FragmentManager supportFragmentManager;
                    Fragment found;
                    // The activity and its fragment manager may be absent; either gap leaves found
                    // null and skips the reset.
                    if (mActivity != null
                            && (supportFragmentManager = mActivity.getSupportFragmentManager()) != null) {
                        found = supportFragmentManager.findFragmentByTag("SignUpStepsFragment");
                    } else {
                        found = null;
                    }
                    SignUpStepsFragment signUpStepsFragment = (SignUpStepsFragment) found;
                    SignUpStepsPagerAdapter pagerAdapter;
                    BaseFragment page;
                    // Page 4 of the sign-up pager is cast to PlansPaymentsFragment; a missing
                    // fragment, pager or page skips the reset.
                    if (signUpStepsFragment != null && (pagerAdapter = signUpStepsFragment.pagerAdapter) != null) {
                        page = pagerAdapter.getFragment(4);
                    } else {
                        page = null;
                    }
                    PlansPaymentsFragment plansPaymentsFragment = (PlansPaymentsFragment) page;
                    if (plansPaymentsFragment != null) {
                        plansPaymentsFragment.resetAmounts();
                    }
                }
                // The quantity is saved whether or not it changed, but only when the selected tag
                // item has a code; the call passes the current dropdown value, the account id and
                // N.
                final String code = vehicleTagsFragment.getTagState().selection.item.code;
                if (code != null) {
                    final CMDropDownView cmDropDownView3 = vehicleTagsFragment.dropdownTagQuantity;
                    if (cmDropDownView3 == null) {
                        ObjectUtils.throwUninitialized("dropdownTagQuantity");
                        throw null;
                    }
                    final String selectedValue2 = cmDropDownView3.getSelectedValue();
                    vehicleTagsFragment.saveTagQuantity(code, selectedValue2, vehicleTagsFragment.getAccountId(), "N");
                }
                return;
            }
            default: {
                // Without an attached activity the click does nothing.
                FragmentActivity activity = vehicleTagsFragment.getMActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
                return;
            }
        }
    }

    public ClickHandler3(VehicleTagsFragment vehicleTagsFragment, int i) {
        this.kind = i;
        this.fragment = vehicleTagsFragment;
    }
}
