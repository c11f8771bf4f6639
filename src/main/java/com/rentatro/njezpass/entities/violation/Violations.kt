/*
 * Holds one violation record with its nested ViolationsDTO entries, and lets Android pass it
 * between components as a Parcel. The secondary constructor reads values in exactly the order
 * writeToParcel writes them: strings, the two Booleans as single bytes, then the nested list and
 * finally the list size. CREATOR rebuilds instances from that stream, so adding, removing or
 * reordering a field means changing the constructor and writeToParcel together; otherwise every
 * later field is read from the wrong position.
 */
package com.rentatro.njezpass.entities.violation

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode, copy and toString use only these constructor properties.
 */
data class Violations(
    val accountId: String?,
    val adjustmentPaid: String?,
    val amountDue: String?,
    val citationLevel: String?,
    val citationLevelDesc: String?,
    val currentCitationNumber: String?,
    val dateAndTime: String?,
    val dayDifference: String?,
    val detailSequenceNumber: String?,
    val displayLpnDevNo: String?,
    val disputeAllowed: String?,
    val facility: String?,
    val feeAmount: String?,
    val feePaid: String?,
    val hasPaymentPlan: Boolean,
    val lane: String?,
    val laneTxId: String?,
    val levelFee: String?,
    val levelNsfFee: String?,
    val licensePlateCountry: String?,
    val licensePlateNumber: String?,
    val licensePlateState: String?,
    val licensePlateType: String?,
    val linkSequence: String?,
    val locale: String?,
    val mailingDate: String?,
    val newTolls: String?,
    val noticeDate: String?,
    val noticeLevel: String?,
    val noticePdfName: String?,
    val nsfAmount: String?,
    val paymentAllowed: String?,
    val penaltyAmount: String?,
    val photoImageName: String?,
    val plazaExternId: String?,
    val rentalname: String?,
    val roadWayName: String?,
    val rowId: String?,
    val selected: Boolean,
    val status: String?,
    val tollAmount: String?,
    val violFeeId: String?,
    val violationNumber: String?,
    val violationsDTOList: List<ViolationsDTO>,
    val violationsDTOListSize: Int
): Comparable<Violations>, Parcelable {
    /**
     * Reads values by position only, so each read must match the write at the same place. A stored
     * byte of 1 becomes true and 0 becomes false. The nested list is read before the trailing int,
     * mirroring writeList followed by writeInt.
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
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        readViolationsDtos(parcel),
        parcel.readInt()) {
    }

    /**
     * This body property is separate from the constructor's selected. It is not written to the
     * parcel and not part of equals, hashCode or copy, so a rebuilt or copied instance starts with
     * false.
     */
    var isSelected = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountId)
        parcel.writeString(adjustmentPaid)
        parcel.writeString(amountDue)
        parcel.writeString(citationLevel)
        parcel.writeString(citationLevelDesc)
        parcel.writeString(currentCitationNumber)
        parcel.writeString(dateAndTime)
        parcel.writeString(dayDifference)
        parcel.writeString(detailSequenceNumber)
        parcel.writeString(displayLpnDevNo)
        parcel.writeString(disputeAllowed)
        parcel.writeString(facility)
        parcel.writeString(feeAmount)
        parcel.writeString(feePaid)
        // Booleans are stored as 1 or 0; the reading side treats any nonzero byte as true.
        parcel.writeByte(if (hasPaymentPlan) 1 else 0)
        parcel.writeString(lane)
        parcel.writeString(laneTxId)
        parcel.writeString(levelFee)
        parcel.writeString(levelNsfFee)
        parcel.writeString(licensePlateCountry)
        parcel.writeString(licensePlateNumber)
        parcel.writeString(licensePlateState)
        parcel.writeString(licensePlateType)
        parcel.writeString(linkSequence)
        parcel.writeString(locale)
        parcel.writeString(mailingDate)
        parcel.writeString(newTolls)
        parcel.writeString(noticeDate)
        parcel.writeString(noticeLevel)
        parcel.writeString(noticePdfName)
        parcel.writeString(nsfAmount)
        parcel.writeString(paymentAllowed)
        parcel.writeString(penaltyAmount)
        parcel.writeString(photoImageName)
        parcel.writeString(plazaExternId)
        parcel.writeString(rentalname)
        parcel.writeString(roadWayName)
        parcel.writeString(rowId)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(tollAmount)
        parcel.writeString(violFeeId)
        parcel.writeString(violationNumber)
        // The size is written as its own value and read back unchanged, apart from the list's real
        // length.
        parcel.writeList(violationsDTOList)
        parcel.writeInt(violationsDTOListSize)
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every pair compares as equal, so a stable sort such as Kotlin's sorted leaves the original
     * order unchanged.
     */
    override fun compareTo(other: Violations): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<Violations> {
        override fun createFromParcel(parcel: Parcel): Violations {
            return Violations(parcel)
        }

        /**
         * Fills a new mutable list with readList, using ViolationsDTO's class loader to rebuild
         * each element. It must run at the point where writeList stored the list.
         */
        private fun readViolationsDtos(parcel: Parcel): List<ViolationsDTO> {
            val vehicleList = mutableListOf<ViolationsDTO>()
            parcel.readList(vehicleList, ViolationsDTO::class.java.classLoader)
            return vehicleList
        }
        /**
         * Returns an array of the requested size with every slot null, to be filled when
         * Parcelable arrays are read.
         */
        override fun newArray(size: Int): Array<Violations?> {
            return arrayOfNulls(size)
        }
    }
}
