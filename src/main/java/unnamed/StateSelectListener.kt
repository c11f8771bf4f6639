package unnamed

import com.rentatro.njezpass.entities.vehicle.PlateTypeModel
import com.rentatro.njezpass.presentation.NJEZPassApplication

/**
 * State drop-down of the add-vehicle plate step: the plate types of the chosen state are requested
 * (plateTypeByState) and come back to onVehicleListFailed; the plate type is chosen again.
 */
class StateSelectListener(private val fragment: AddVehicleFragment.LicensePlateFragment) : CacheListener {
    override fun onDropDownItemSelected(position: Int, item: String) {}

    override fun onDropDownItemDetail(item: String?, data: Any?) {
        val state = data?.toString()
        AddVehicleFragment.state = state
        fragment.stateSelected = !state.isNullOrEmpty()
        fragment.plateTypeSelected = false
        fragment.updateContinueButton()
        if (state.isNullOrEmpty()) return
        val handler = fragment.addController?.responseHandler ?: return
        RemoteVehicleRepository.language = NJEZPassApplication.language
        val request = PlateTypeModel.Request(state)
        request.action = "plateTypeByState"
        RemoteVehicleRepository().also { it.handler = handler }.plateTypeByState(request)
    }
}
