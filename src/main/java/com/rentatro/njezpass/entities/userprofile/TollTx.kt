/*
 * Holds one toll transaction that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. The parcel constructor and writeToParcel move the same twenty-seven
 * strings in one fixed order, so both must change together. compareTo sorts by postingDate, newest
 * first, with undated records last.
 */
package com.rentatro.njezpass.entities.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.common.EntityConstants
import com.google.gson.annotations.SerializedName

class TollTx() : Comparable<TollTx>, Parcelable {
    /**
     * Gson reads this field from either key but writes it under plazaAgencyName.
     */
    @SerializedName(value = "plazaAgencyName", alternate = ["agency"])
    var plazaAgencyName: String = ""
    var agencyShortName: String = ""
    var amount: String = ""
    var cscLookupKey: String = ""
    var description: String = ""
    var entryLane: String = ""
    var entryPlaza: String = ""
    var exitLane: String = ""
    var exitPlaza: String = ""
    var exitPlazaName: String = ""

    @SerializedName(value = "tagorplate", alternate = ["tagOrPlateNumber"])
    var tagorplate: String = ""
    var transactionDate: String = ""
    var transactionTime: String = ""
    var transponder: String = ""
    /**
     * Fields from here down are nullable and are written and read as is, so a null survives the
     * parcel round trip.
     */
    var balance: String? = ""
    var activity: String? = ""


    var entryPlazaName: String? = ""
    var entryTime: String? = ""
    var exitTime: String? = ""
    var fareType: String? = ""
    var index: String? = ""
    var planOrRate: String? = ""
    var pmtRefernceNumber: String? = ""

    @SerializedName(value = "postingDate", alternate = ["postedDate"])
    var postingDate: String? = ""
    var prepaid: String? = ""

    var transactionId: String? = ""

    var vehicleTypeCode: String? = ""



    /**
     * Reads fields in exactly the order writeToParcel writes them; one mismatch shifts every later
     * value into the wrong field. For non-null fields, toString() turns a null read into the text
     * "null", not an empty string.
     */
    constructor(parcel: Parcel) : this() {
        plazaAgencyName = parcel.readString().toString()
        agencyShortName = parcel.readString().toString()
        amount = parcel.readString().toString()
        cscLookupKey = parcel.readString().toString()
        description = parcel.readString().toString()
        entryLane = parcel.readString().toString()
        entryPlaza = parcel.readString().toString()
        exitLane = parcel.readString().toString()
        exitPlaza = parcel.readString().toString()
        exitPlazaName = parcel.readString().toString()
        tagorplate = parcel.readString().toString()
        transactionDate = parcel.readString().toString()
        transactionTime = parcel.readString().toString()
        transponder = parcel.readString().toString()
        balance = parcel.readString()
        activity = parcel.readString()
        entryPlazaName = parcel.readString()
        entryTime = parcel.readString()
        exitTime = parcel.readString()
        fareType = parcel.readString()
        index = parcel.readString()
        planOrRate = parcel.readString()
        pmtRefernceNumber = parcel.readString()
        postingDate = parcel.readString()
        prepaid = parcel.readString()
        transactionId = parcel.readString()
        vehicleTypeCode = parcel.readString()
    }

    /**
     * Items whose postingDate is null or empty are sorted after all items that have a date, and
     * are equal to each other.
     */
    override fun compareTo(other: TollTx): Int {
        // Boolean compares false below true, so a dated record sorts before an undated one, and
        // two undated records compare as 0.
        val thisMissing = postingDate.isNullOrEmpty()
        val otherMissing = other.postingDate.isNullOrEmpty()
        // Dated records compare other against this, reversing natural order: if this date is
        // later, the result is negative and this record comes first.
        return if (thisMissing || otherMissing) thisMissing.compareTo(otherMissing) else EntityConstants.apiDateFormat.parse(other.postingDate)
            .compareTo(
                EntityConstants.apiDateFormat.parse(postingDate)
            )
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here is the contract the parcel constructor relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plazaAgencyName)
        parcel.writeString(agencyShortName)
        parcel.writeString(amount)
        parcel.writeString(cscLookupKey)
        parcel.writeString(description)
        parcel.writeString(entryLane)
        parcel.writeString(entryPlaza)
        parcel.writeString(exitLane)
        parcel.writeString(exitPlaza)
        parcel.writeString(exitPlazaName)
        parcel.writeString(tagorplate)
        parcel.writeString(transactionDate)
        parcel.writeString(transactionTime)
        parcel.writeString(transponder)
        parcel.writeString(balance)
        parcel.writeString(activity)
        parcel.writeString(entryPlazaName)
        parcel.writeString(entryTime)
        parcel.writeString(exitTime)
        parcel.writeString(fareType)
        parcel.writeString(index)
        parcel.writeString(planOrRate)
        parcel.writeString(pmtRefernceNumber)
        parcel.writeString(postingDate)
        parcel.writeString(prepaid)
        parcel.writeString(transactionId)
        parcel.writeString(vehicleTypeCode)
    }

    /**
     * Android looks up this CREATOR to rebuild TollTx instances and arrays from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<TollTx> {
        override fun createFromParcel(parcel: Parcel): TollTx {
            return TollTx(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<TollTx?> {
            return arrayOfNulls(size)
        }
    }
}
