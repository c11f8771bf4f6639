package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the direction the vehicle faces, in degrees as text, with its confidence.
 */
data class Orientation(
    val confidence: Double,
    val name: String
)
