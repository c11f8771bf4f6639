/*
 * Wraps the Vehicle entries in one list field named vehicle.
 */
package com.rentatro.njezpass.entities.signup

data class VehiclesList(
    val vehicle: List<Vehicle>
)
