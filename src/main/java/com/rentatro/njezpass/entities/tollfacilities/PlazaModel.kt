/*
 * Describes one toll plaza by its name, description and operating agency.
 */
package com.rentatro.njezpass.entities.tollfacilities

data class PlazaModel(
    val plaza: String,
    val description: String,
    val agency: String,
)
