/*
 * Holds the three optional strings of one chargeback entry and flattens them to and from an
 * Android Parcel so they can be passed between components.
 */
package com.rentatro.njezpass.entities.userprofile

import android.os.Parcel
import android.os.Parcelable

data class ChargeBackData(
    val category: String?,
    val subCategory: String?,
    val message: String?
) : Comparable<ChargeBackData>, Parcelable {
    /**
     * Reads the strings back in exactly the order writeToParcel writes them, so a null that was
     * written comes back as null in the same property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun compareTo(other: ChargeBackData): Int {
        TODO("Not yet implemented")
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(category)
        parcel.writeString(subCategory)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable requires a static field with the name CREATOR, which Android uses to rebuild
     * instances and typed arrays.
     */
    companion object CREATOR : Parcelable.Creator<ChargeBackData> {
        override fun createFromParcel(parcel: Parcel): ChargeBackData {
            return ChargeBackData(parcel)
        }

        override fun newArray(size: Int): Array<ChargeBackData?> {
            return arrayOfNulls(size)
        }
    }
}
