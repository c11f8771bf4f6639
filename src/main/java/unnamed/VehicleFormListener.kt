package unnamed

import com.rentatro.njezpass.entities.common.Route
import com.rentatro.njezpass.entities.vehicle.AddVehicleModel

/**
 * Leaves a vehicle screen after its change went through (route VEHICLE_LIST, POP): the vehicle
 * list reloads when shown again, and the add-vehicle activity closes or the edit screen is popped.
 */
class VehicleFormListener {
    var activity: CsBaseActivity? = null
    var host: VehicleAddActivityBase? = null

    fun onVehicleChanged(model: AddVehicleModel.PresentationModel) {
        VehicleAddActivityBase.isRequestInProgress = true
        val activity = activity ?: return
        if (model.route?.navigation == Route.NavigationInfo.POP) {
            if (activity is AddVehicleActivity) {
                activity.finish()
            } else {
                activity.supportFragmentManager.popBackStack()
            }
        }
    }
}
