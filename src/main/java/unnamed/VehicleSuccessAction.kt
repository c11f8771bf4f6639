package unnamed

import android.content.DialogInterface
import com.rentatro.njezpass.entities.vehicle.AddVehicleModel

/** OK of the "vehicle added / saved / deleted" alert: the screen goes back to the vehicle list. */
class VehicleSuccessAction(
    private val view: VehicleAddActivityBase,
    private val model: AddVehicleModel.PresentationModel
) : ConfirmCallback {
    override fun onDialogClick(dialog: DialogInterface) {
        dialog.dismiss()
        view.listController?.onVehicleChanged(model)
    }
}
