package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the vehicle's colour with its confidence.
 */
data class Color(
    val confidence: Double,
    val name: String
)
