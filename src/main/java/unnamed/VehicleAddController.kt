package unnamed

import com.rentatro.njezpass.entities.vehicle.AddVehicleModel
import com.rentatro.njezpass.entities.vehicle.Vehicle
import com.rentatro.njezpass.entities.vehicle.alpr.ALPRModel

/**
 * Sends the vehicle changes of a vehicle screen (addVehicleList, editVehicleList,
 * deleteVehicleList) and its plate photos for recognition; the answers go to [responseHandler].
 */
class VehicleAddController {
    var responseHandler: VehicleResponseHandler? = null

    private fun repository(): VehicleRepository = when (DataSource.REMOTE) {
        DataSource.LOCAL -> LocalVehicleRepository()
        DataSource.REMOTE -> RemoteVehicleRepository().also { it.handler = responseHandler }
    }

    /** Nothing is sent without a signed-in account. */
    fun addVehicle(vehicle: Vehicle, action: VehicleAction) {
        val serviceId = AppConfig.serviceId ?: return
        val request = AddVehicleModel.Request(
            isRental = vehicle.isRentalVehicle.orEmpty(),
            plateNumber = vehicle.plateNumber,
            plateSate = vehicle.state,
            plateTypedesc = vehicle.plateType,
            serviceId = serviceId,
            vehicelStartTime = vehicle.vehicelStartTime,
            vehicleCountry = vehicle.country,
            vehicleEndTime = vehicle.vehicleEndTime,
            vehicleEnddate = vehicle.vehicleEnddate,
            vehicleId = vehicle.vehicleId,
            vehicleMake = vehicle.make,
            vehicleModel = vehicle.model,
            vehicleStartdate = vehicle.vehicleStartdate,
            vehicleType = vehicle.vehicleType,
            vehicleYear = vehicle.year,
            skipPlateValidation = vehicle.skipPlateValidation
        )
        val repository = repository()
        when (action) {
            VehicleAction.ADD_VEHICLE -> {
                request.action = "addVehicleList"
                repository.addVehicle(request)
            }
            VehicleAction.EDIT_VEHICLE -> {
                request.action = "editVehicleList"
                repository.editVehicle(request)
            }
            VehicleAction.DELETE_VEHICLE -> {
                request.action = "deleteVehicleList"
                repository.deleteVehicle(request)
            }
        }
    }

    /** Sends a plate photo for recognition; the plate, make, model and year come back to the screen. */
    fun alpr(request: ALPRModel.Request) {
        repository().getPlateDetails(request)
    }
}
