/*
 * Holds one vehicle's registration details and effective begin and end date and time, every field
 * a nullable string.
 */
package com.rentatro.njezpass.entities.signup

data class Vehicle(
    val effectiveBeginDate: String?,
    val effectiveBeginTime: String?,
    val effectiveEdDate: String?,
    val effectiveEdTime: String?,
    val isRentalVehicle: String?,
    val vehicleCountry: String?,
    val vehicleLicense: String?,
    val vehicleMake: String?,
    val vehicleModel: String?,
    val vehiclePlateType: String?,
    val vehicleState: String?,
    val vehicleType: String?,
    val vehicleYear: String?
)
