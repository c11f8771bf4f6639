package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * Merged click/selection handler of several screens; kind picks the case and the type of target.
 * 8: AddPlanFragment, an existing tag was chosen, so the mount-type and vehicle-type choices (for a
 * new tag) are cleared. 15: CloseAccountFragment, the close warning was confirmed, so the reason
 * form is shown. 16: CommunicationPreferencesFragment, the "no e-mail on file" alert was closed, so
 * the e-mail switch goes back off and statement delivery by e-mail is unavailable. 23:
 * DisputeSelectedFragment, a reason for non-responsibility was chosen, so Submit is re-checked. 25:
 * SignUpEmailPhoneFragment, the secondary e-mail was verified (the primary one is Dispatcher's 25).
 * 29: HomeFragment, Update on the returned-mail address notice opens the address screen over the tabs.
 */
public final class TaggedHandler implements ConfirmCallback, CacheListener, OtpViewModel {
    public final int kind;
    public final Object target;

    public TaggedHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        dialog.dismiss();
        switch (kind) {
            case 15: {
                CloseAccountFragment fragment = (CloseAccountFragment) target;
                fragment.llCloseAccountInfo.setVisibility(View.GONE);
                fragment.llCloseAccountWarning.setVisibility(View.VISIBLE);
                fragment.updateCloseButtonState();
                return;
            }
            case 16: {
                CommunicationPreferencesFragment fragment = (CommunicationPreferencesFragment) target;
                fragment.switchEmail.setChecked(false);
                fragment.switchEmail.setOnCheckedChangeListener(new SettingsSwitchListener(fragment));
                fragment.stmtDeliveryDD.disable();
                return;
            }
            case 29: {
                MainActivity activity = (MainActivity) ((HomeFragment) target).getMActivity();
                if (activity != null) {
                    activity.showDetailsFragment(new UpdateAddressFragment(), "UpdateAddressFragment", true);
                }
                return;
            }
            default:
                return;
        }
    }

    /** Kind 25: marks the secondary e-mail verified (link label and colour) and re-checks Continue. */
    @Override
    public final void showVerifiedEmail() {
        SignUpEmailPhoneFragment fragment = (SignUpEmailPhoneFragment) target;
        fragment.landlineEntered = true;
        fragment.verifySecondaryEmailText.setText(StringResources.getLabel("verified_email"));
        fragment.verifySecondaryEmailText.setTextColor(fragment.requireContext().getColor(R.color.colorAccent));
        fragment.updateContinueButton();
    }

    @Override
    public final void onDropDownItemSelected(int position, String item) {
    }

    @Override
    public final void onDropDownItemDetail(String item, Object data) {
        if (kind == 8) {
            AddPlanFragment fragment = (AddPlanFragment) target;
            clear(fragment.ddSelectMountType, fragment.mountTypeListener);
            clear(fragment.ddSelectVehicleType, fragment.vehicleTypeListener);
        } else if (kind == 23) {
            DisputeSelectedFragment fragment = (DisputeSelectedFragment) target;
            fragment.setReasonSelected(data != null && !data.toString().isEmpty());
            fragment.updateSubmitState();
        }
    }

    /** Empties [dropDown] with its listener detached, so the reset is not taken for a choice. */
    private static void clear(CMDropDownView dropDown, CacheListener listener) {
        dropDown.setDropDownItemSelectListener((CacheListener) null);
        dropDown.onDropDownItemSelected(-1, "");
        if (dropDown.getEditText_2().getText() != null) {
            dropDown.getEditText_2().getText().clear();
        }
        dropDown.setSelectedItemValue(null);
        dropDown.setDropDownItemSelectListener(listener);
    }
}
