package unnamed

import com.rentatro.njezpass.entities.vehicle.Vehicle

/** A vehicle change of the edit-vehicle screen waiting to be sent: the vehicle and UPDATE or DELETE. */
class VehicleStatusDto {
    var model: Vehicle? = null
    var status: String? = null

    companion object {
        const val UPDATE = "UPDATE"
        const val DELETE = "DELETE"
    }
}
