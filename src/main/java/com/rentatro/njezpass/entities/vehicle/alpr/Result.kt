/*
 * Holds one plate reading: its text, confidence scores, candidate and coordinate lists, and the
 * nested Vehicle and VehicleRegion values.
 */
package com.rentatro.njezpass.entities.vehicle.alpr

data class Result(
    val candidates: List<Candidate>,
    val confidence: Double,
    val coordinates: List<Coordinate>,
    val matches_template: Int,
    val plate: String,
    val plate_index: Int,
    val processing_time_ms: Double,
    val region: String,
    val region_confidence: Int,
    val requested_topn: Int,
    val vehicle: Vehicle,
    val vehicle_region: VehicleRegion
)
