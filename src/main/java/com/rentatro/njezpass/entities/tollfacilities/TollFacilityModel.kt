/*
 * Pairs an optional Drawable with a toll's full and short name for display.
 */
package com.rentatro.njezpass.entities.tollfacilities

import android.graphics.drawable.Drawable

class TollFacilityModel {
    data class TollFacilityData(
        val image: Drawable?,
        val tollName: String,
        val tollShortName: String
    )
}
