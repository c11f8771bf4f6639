/*
 * Describes a vehicle by country, plate number and state, keeps violation details and UI flags as
 * mutable body properties, and writes the object to an Android Parcel. Only the three constructor
 * values take part in the data-class equals, hashCode, toString and copy. A copy() therefore
 * starts with the body properties at their declared defaults.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable

data class Vehicle(
    var country: String?,
    var plateNumber: String?,
    var state: String?
    ) : Parcelable {
    var isTempPlate: Boolean? = null
    var plateFoundInEZpassActMsg: String? = null
    var violaTionAmtDue: String? = null
    var violaTionDateTime: String? = null
    var violaTionLanePlaza: String? = null
    var violationNumber: String? = null
    /**
     * New objects start with this set to false, but a null that was parcelled stays null when read
     * back.
     */
    var isVehicleCheckBoxDisable: Boolean? = false
    /**
     * The primary constructor reads the first three strings. The body then reads the rest in the
     * order writeToParcel writes them, so a new parcelled property must go at the same position in
     * both methods.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
     )
    {
        // as? Boolean turns any non-Boolean value into null instead of throwing.
        isTempPlate = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        violaTionAmtDue = parcel.readString()
        violaTionDateTime = parcel.readString()
        violaTionLanePlaza = parcel.readString()
        violationNumber = parcel.readString()
        isVehicleCheckBoxDisable = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(country)
        parcel.writeString(plateNumber)
        parcel.writeString(state)
        parcel.writeValue(isTempPlate)
        parcel.writeString(violaTionAmtDue)
        parcel.writeString(violaTionDateTime)
        parcel.writeString(violaTionLanePlaza)
        parcel.writeString(violationNumber)
        parcel.writeValue(isVehicleCheckBoxDisable)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Vehicle> {
        override fun createFromParcel(parcel: Parcel): Vehicle {
            return Vehicle(parcel)
        }

        override fun newArray(size: Int): Array<Vehicle?> {
            return arrayOfNulls(size)
        }
    }


}
