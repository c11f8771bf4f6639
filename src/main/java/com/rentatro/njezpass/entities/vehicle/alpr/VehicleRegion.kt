/*
 * Has the same four-field rectangle shape as RegionsOfInterest but is a separate type, so the two
 * can't be swapped.
 */
package com.rentatro.njezpass.entities.vehicle.alpr

data class VehicleRegion(
    val height: Int,
    val width: Int,
    val x: Int,
    val y: Int
)
