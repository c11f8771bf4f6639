package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * Milliseconds the ALPR service spent on the whole image, on plates and on vehicles.
 */
data class ProcessingTime(
    val plates: Double,
    val total: Double,
    val vehicles: Double
)
