/*
 * Top-level immutable record that ties the other types together, holding a list of
 * RegionsOfInterest and a list of Result along with image size, credit counts and processing time.
 */
package com.rentatro.njezpass.entities.vehicle.alpr

data class Test(
    val credit_cost: Int,
    val credits_monthly_total: Long,
    val credits_monthly_used: Int,
    val data_type: String,
    val epoch_time: Long,
    val error: Boolean,
    val img_height: Int,
    val img_width: Int,
    val processing_time: ProcessingTime,
    val regions_of_interest: List<RegionsOfInterest>,
    val results: List<Result>,
    val uuid: String,
    val version: Int
)
