/*
 * Carries one violation's payment fields as nullable strings so Android can pass it between
 * components in a Parcel. writeToParcel writes the ten fields in declaration order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable

data class ViolationPayment(
    var amountDue: String?,
    var citationLeveldesc: String?,
    var dateAndTime: String?,
    var fee: String?,
    var nsfAmount: String?,
    var rowId: String?,
    var status: String?,
    var tollAmount: String?,
    var violationNumber: String?,
    var violfeeId: String?
) : Parcelable {
    /**
     * Reads must follow the same order as the writes in writeToParcel; because all ten fields are
     * strings, a swapped line would quietly put values in the wrong fields.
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
    ) {}

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountDue)
        parcel.writeString(citationLeveldesc)
        parcel.writeString(dateAndTime)
        parcel.writeString(fee)
        parcel.writeString(nsfAmount)
        parcel.writeString(rowId)
        parcel.writeString(status)
        parcel.writeString(tollAmount)
        parcel.writeString(violationNumber)
        parcel.writeString(violfeeId)
    }


    /**
     * The Android framework uses the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ViolationPayment> {
        override fun createFromParcel(parcel: Parcel): ViolationPayment {
            return ViolationPayment(parcel)
        }

        override fun newArray(size: Int): Array<ViolationPayment?> {
            return arrayOfNulls(size)
        }
    }
}
