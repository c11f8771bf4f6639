package unnamed

/** Status filter of the vehicle list request (day-pass vehicles are searched on the server). */
enum class VehicleStatusFilter(val statusFilter: String) {
    DAY_PASS_VEHICLES("DAYPASS")
}
