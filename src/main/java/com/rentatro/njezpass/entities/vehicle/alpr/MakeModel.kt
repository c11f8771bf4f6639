package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the vehicle's make and model, as "make_model" (e.g. "maker_model"), with its
 * confidence.
 */
data class MakeModel(
    val confidence: Double,
    val name: String
)
