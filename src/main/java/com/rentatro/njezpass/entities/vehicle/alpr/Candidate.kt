package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One alternative reading of a plate in an ALPR result; matches_template is 1 when the reading
 * fits the region's plate pattern. Property names are the service's snake_case keys.
 */
data class Candidate(
    val confidence: Double,
    val matches_template: Int,
    val plate: String
)
