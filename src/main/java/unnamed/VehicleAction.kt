package unnamed

/** What VehicleAddController does with a vehicle: add it, save its changes, or delete it. */
enum class VehicleAction {
    ADD_VEHICLE,
    EDIT_VEHICLE,
    DELETE_VEHICLE
}
