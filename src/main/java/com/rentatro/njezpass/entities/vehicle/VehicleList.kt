/*
 * Pairs a count string with the list of vehicles it accompanies.
 */
package com.rentatro.njezpass.entities.vehicle

data class VehicleList(val count: String, val vehicle: List<Vehicle>)
