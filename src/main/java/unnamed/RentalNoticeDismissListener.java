package unnamed;

import android.content.DialogInterface;

/**
 * OK of the rental-vehicle notice on the add-vehicle screen (ClickDispatcher case 5): the vehicle
 * info held back for the notice is submitted once the user has read it.
 */
public final class RentalNoticeDismissListener implements ConfirmCallback {
    public final AddVehicleFragment.VehicleInfoFragment fragment;

    public RentalNoticeDismissListener(AddVehicleFragment.VehicleInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog) {
        this.fragment.submitVehicleInfo();
    }
}
