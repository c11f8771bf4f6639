/*
 * Holds one invoice's payment and penalty details as nullable strings and a nullable violation
 * flag, and flattens them into an Android Parcel so the object can be passed between components.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, because a
 * Parcel stores values by position, not by name. The framework uses CREATOR to rebuild the object.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable

/**
 * violationNumber and status default to the invoiceNumber and invoiceStatus values given at
 * construction. Later changes to invoiceNumber or invoiceStatus do not update them.
 */
data class InvoicePayment(
    var amountDue: String?,
    var citationLeveldesc: String?,
    var dateAndTime: String?,
    var invoiceNumber: String?,
    var invoiceStatus: String?,
    var newTollsUnformated: String?,
    var otherInvFee: String?,
    var penaltyAmount: String?,
    var rowId: String?,
    var tbViolation: Boolean?,
    var unformatedAmtPaid: String?,
    var violfeeId: String? = "",
    var violationNumber: String? = invoiceNumber,
    var status: String? = invoiceStatus,
) : Parcelable {
    /**
     * All 14 values are passed explicitly here, so the defaults for violfeeId, violationNumber and
     * status do not apply. Whatever was written, including null, comes back as it was.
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
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(amountDue)
        parcel.writeString(citationLeveldesc)
        parcel.writeString(dateAndTime)
        parcel.writeString(invoiceNumber)
        parcel.writeString(invoiceStatus)
        parcel.writeString(newTollsUnformated)
        parcel.writeString(otherInvFee)
        parcel.writeString(penaltyAmount)
        parcel.writeString(rowId)
        // Unlike writeString, writeValue stores a type tag before the Boolean, so a null flag
        // survives the round trip. The constructor's readValue reads that tag back.
        parcel.writeValue(tbViolation)
        parcel.writeString(unformatedAmtPaid)
        parcel.writeString(violfeeId)
        parcel.writeString(violationNumber)
        parcel.writeString(status)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion must be named CREATOR because the framework looks up a static field with that
     * name when it unparcels this class.
     */
    companion object CREATOR : Parcelable.Creator<InvoicePayment> {
        override fun createFromParcel(parcel: Parcel): InvoicePayment {
            return InvoicePayment(parcel)
        }

        override fun newArray(size: Int): Array<InvoicePayment?> {
            return arrayOfNulls(size)
        }
    }




}
