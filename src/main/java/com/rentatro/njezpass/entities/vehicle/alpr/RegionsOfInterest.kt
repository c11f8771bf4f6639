/*
 * Holds an immutable rectangle given by its height, width and x, y position.
 */
package com.rentatro.njezpass.entities.vehicle.alpr

data class RegionsOfInterest(
    val height: Int,
    val width: Int,
    val x: Int,
    val y: Int
)
