/*
 * Holds one stored payment method so it can be sorted and passed between Android components
 * through a Parcel. Parceling writes the ten fields in declaration order, and the Parcel
 * constructor reads them back in that same order.
 */
package com.rentatro.njezpass.entities.userprofile

import android.os.Parcel
import android.os.Parcelable

data class AvailablePayment(
    val accountNumber: String?,
    val accountType: String?,
    val bankAccoutNumber: String?,
    val bankRoutingNumber: String?,
    val expirationMonth: String?,
    val expirationYear: String?,
    val isPrimaryCard: String?,
    val maskedAccountNumber: String?,
    val paymentSeqNumber: Int,
    val rowId: String?
) : Comparable<AvailablePayment>, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    )

    /**
     * Ordering uses paymentSeqNumber alone: sequence numbers 2 and 5 sort as 2 then 5, and two
     * entries with equal numbers compare as 0 even when other fields differ.
     */
    override fun compareTo(other: AvailablePayment): Int {
        return paymentSeqNumber.compareTo(other.paymentSeqNumber)
    }

    /**
     * Each write here must match the read at the same position in the Parcel constructor;
     * reordering either side puts values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountNumber)
        parcel.writeString(accountType)
        parcel.writeString(bankAccoutNumber)
        parcel.writeString(bankRoutingNumber)
        parcel.writeString(expirationMonth)
        parcel.writeString(expirationYear)
        parcel.writeString(isPrimaryCard)
        parcel.writeString(maskedAccountNumber)
        parcel.writeInt(paymentSeqNumber)
        parcel.writeString(rowId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailablePayment> {
        override fun createFromParcel(parcel: Parcel): AvailablePayment {
            return AvailablePayment(parcel)
        }

        override fun newArray(size: Int): Array<AvailablePayment?> {
            return arrayOfNulls(size)
        }
    }
}
