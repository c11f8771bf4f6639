/*
 * Compile-time string constants, inlined at each use. Each value is a label key, so changing one
 * changes which message text is looked up.
 */
package unnamed

/** Label keys of the edit-vehicle screen's validation messages. */
object ValueMapper {
    const val globalRequiredError = "global_required_field"
    const val globalCloudChars = "global_invalid_characters"
    const val globalInputChars = "global_invalid_input"
    const val startEndDateError = "global_error_end_date_before_start_date"
    const val startEndTimeError = "global_error_end_time_same_as_start_time"
    const val globalStartTimeInPast = "global_start_date_time_in_past"
    const val globalEndDateTimeInPast = "global_end_date_time_in_past"
    const val vehicleErrorRentalData = "vehicle_error_rental_data"
}
