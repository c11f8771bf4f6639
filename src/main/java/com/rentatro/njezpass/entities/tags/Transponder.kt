/*
 * Carries one transponder's details as ten nullable strings and implements Parcelable so it can be
 * passed through a Parcel.
 */
package com.rentatro.njezpass.entities.tags

import android.os.Parcel
import android.os.Parcelable

data class Transponder(
    val basePrice: String?,
    val date: String?,
    val deviceColor: String?,
    val deviceType: String?,
    val index: String?,
    val mountType: String?,
    val parking: String?,
    val status: String?,
    val transponderNo: String?,
    val vehicleType: String?
) : Parcelable {
    /**
     * Reads the fields back in exactly the order writeToParcel writes them; reordering either side
     * would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basePrice)
        parcel.writeString(date)
        parcel.writeString(deviceColor)
        parcel.writeString(deviceType)
        parcel.writeString(index)
        parcel.writeString(mountType)
        parcel.writeString(parking)
        parcel.writeString(status)
        parcel.writeString(transponderNo)
        parcel.writeString(vehicleType)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR, since Android looks it up by that name to rebuild
     * Transponder objects from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Transponder> {
        override fun createFromParcel(parcel: Parcel): Transponder {
            return Transponder(parcel)
        }

        override fun newArray(size: Int): Array<Transponder?> {
            return arrayOfNulls(size)
        }
    }
}
