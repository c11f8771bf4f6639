package unnamed

/**
 * The vehicle last submitted by the add-vehicle wizard, kept so that the outstanding-violations
 * screen can submit it again (with the plate check skipped), and that screen's message.
 */
object AddVehicleState {
    @JvmField var plateNumber: String = ""
    @JvmField var country: String = ""
    @JvmField var state: String = ""
    @JvmField var vehicleMake: String = ""
    @JvmField var rentalStartTime: String? = null
    @JvmField var rentalEndTime: String? = null
    @JvmField var vehicleType: String = ""
    @JvmField var plateType: String = ""
    @JvmField var rentalSelected: Boolean = false
    @JvmField var startDate: String = ""
    @JvmField var startTime: String = ""
    @JvmField var endDate: String = ""
    @JvmField var endTime: String = ""
    @JvmField var isValidated: Boolean = false
    /** The server's outstanding-violations message for the plate, shown on the maintenance screen. */
    @JvmField var lastErrorDescription: String = ""
    /** Set when the user chose to add the vehicle despite the outstanding violations. */
    @JvmField var addFlow: Boolean = false
}
