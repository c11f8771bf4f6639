package com.rentatro.njezpass.entities.vehicle.alpr

/**
 * One guess at the vehicle's model year, a year or a range such as "2015-2019" ("missing" when
 * unknown), with its confidence.
 */
data class Year(
    val confidence: Double,
    val name: String
)
