/*
 * Wraps a list of Vehicle objects so that the whole list can be passed as one Parcelable.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable

data class VehicleLisDispute(
    var vehicle: List<Vehicle>?
    ) : Parcelable {
    /**
     * createTypedArrayList reads the count that writeTypedList stored first, then rebuilds each
     * element with Vehicle's CREATOR. A null list is written as a negative count and comes back as
     * null.
     */
    constructor(parcel: Parcel) : this(
        parcel.createTypedArrayList(Vehicle)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(vehicle)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VehicleLisDispute> {
        override fun createFromParcel(parcel: Parcel): VehicleLisDispute {
            return VehicleLisDispute(parcel)
        }

        override fun newArray(size: Int): Array<VehicleLisDispute?> {
            return arrayOfNulls(size)
        }
    }
}
