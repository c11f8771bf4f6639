/*
 * Holds one commuter plan's tag, dates and trip counts, all as non-null strings.
 */
package com.rentatro.njezpass.entities.userprofile

data class CommuterTrip(
    val accountTag: String,
    val endDate: String,
    val planType: String,
    val startDate: String,
    val tripsLeft: String,
    val tripsUsed: String
)
