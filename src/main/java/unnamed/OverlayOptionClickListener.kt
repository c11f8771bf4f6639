package unnamed

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Options of the plate-photo chooser of the add-vehicle plate step: [option] 0 picks an image from
 * the gallery, 1 takes a photo (after the camera permission is granted).
 */
class OverlayOptionClickListener(
    private val dialog: BottomSheetDialog,
    private val host: AddVehicleFragment.LicensePlateFragment,
    private val option: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        if (option == 0) {
            host.galleryLauncher.launch("image/*")
        } else {
            host.checkRuntimePermission(android.Manifest.permission.CAMERA, host)
        }
    }
}
