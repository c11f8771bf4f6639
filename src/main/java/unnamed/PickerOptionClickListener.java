/*
 * Handles a tap in the vehicle image picker sheet. Option 0 closes the sheet and opens a content
 * picker for any image type. Any other option closes the sheet and checks the camera permission.
 */
package unnamed;

import android.view.View;

public final class PickerOptionClickListener implements View.OnClickListener {
    public final int option;
    public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
    public final AddEditVehicleFragment host;

    public PickerOptionClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, AddEditVehicleFragment host, int option) {
        this.option = option;
        this.dialog = dialog;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (option) {
            case 0:
                dialog.dismiss();
                // The flag marks which source was chosen, false for the gallery and true for the
                // camera below.
                host.shouldTakePhoto = false;
                host.pickImageLauncher.launch("image/*");
                break;
            default:
                dialog.dismiss();
                host.shouldTakePhoto = true;
                // The host fragment is passed in as the second argument of its own permission
                // check.
                host.checkRuntimePermission("android.permission.CAMERA", host);
                break;
        }
    }
}
