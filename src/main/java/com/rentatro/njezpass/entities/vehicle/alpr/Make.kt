package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the vehicle's make with its confidence.
 */
data class Make(
    val confidence: Double,
    val name: String
)
