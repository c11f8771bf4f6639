/*
 * Groups a vehicle's attributes; each attribute is a list, so it can hold several entries.
 */
package com.rentatro.njezpass.entities.vehicle.alpr

data class Vehicle(
    val body_type: List<BodyType>,
    val color: List<Color>,
    val make: List<Make>,
    val make_model: List<MakeModel>,
    val orientation: List<Orientation>,
    val year: List<Year>
)
