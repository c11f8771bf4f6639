package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One corner of a recognised plate, in image pixels.
 */
data class Coordinate(
    val x: Int,
    val y: Int
)
