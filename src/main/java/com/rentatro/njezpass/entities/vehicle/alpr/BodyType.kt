package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the vehicle's body type (e.g. "sedan-standard") with its confidence.
 */
data class BodyType(
    val confidence: Double,
    val name: String
)
