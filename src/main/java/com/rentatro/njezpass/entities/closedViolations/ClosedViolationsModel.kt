/*
 * Defines the data shapes for fetching closed violations: a request with a service id, a date
 * range and paging fields, a response that wraps a list and its size, and a per-violation record
 * that can travel in an Android Parcel. A ClosedViolationsRequest, which extends BaseRequest, goes
 * out; a Response, which extends BaseResponse, comes back with a ViolationResponse holding
 * ClosedViolationList entries. Each entry is written to and rebuilt from a Parcel, so its fields
 * must be read in the same order they are written. PresentationModel is a mutable holder of
 * display strings and needs an outer instance to be created.
 */
package com.rentatro.njezpass.entities.closedViolations

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel.ViolationsDTO

/**
 * The outer class has no fields or methods of its own; an instance is needed only to construct the
 * inner PresentationModel.
 */
class ClosedViolationsModel (
) {



    /**
     * The size is carried separately from the list, so nothing here keeps it equal to the list's
     * length, and either one may be null.
     */
    data class ViolationResponse(var closedViolationListSize: Int?,
                          var closedViolationList: List<ClosedViolationList>?)



    /**
     * Because this class is inner, it is created through an outer instance, for example
     * ClosedViolationsModel().PresentationModel(). Its strings start empty, the size starts at 0
     * and the list starts null; nothing in this class fills them.
     */
    inner class PresentationModel{
        var response :ArrayList<ClosedViolationList>? = null
        var closedViolationListSize: Int?   = 0
        var amountDue:  String?   = ""
        var citationLeveldesc:  String?   = ""
        var dateAndTime:  String?   = ""
        var facility:  String?   = ""
        var fee:   String?   = ""
        var nsfAmount:  String?   = ""
        var plateCountry:  String?   = ""
        var plateNumber:  String?   = ""
        var rowId:  String?   = ""
        var sequenceNumber:  String?   = ""
        var state:  String?   = ""
        var status:  String?   = ""
        var tollAmount:  String?   = ""
        var violaTionLanePlaza:  String?   = ""
        var violationNumber:  String?   = ""

    }

    /**
     * Every field, including startIndex and count, is a nullable String, so number and date
     * formats are not checked here.
     */
    data class ClosedViolationsRequest(
        var serviceId: String?,
        var startDate: String?,
        var endDate: String?,
        var startIndex: String?,
        var count: String?
    ):BaseModel.BaseRequest()


    data class Response(
        val closedViolResponse: ViolationResponse
    ):BaseModel.BaseResponse()

    /**
     * The Parcel layout depends on position. The secondary constructor reads fields in exactly the
     * order writeToParcel writes them, so adding, removing or reordering a property means changing
     * both together. Otherwise every later field is read from the wrong bytes.
     */
    data class ClosedViolationList(
        val locale: String?,
        val accountId: String?,
        val violationNumber: String?,
        val rowId: String?,
        val detailSequenceNumber: String?,
        val displayLpnDevNo: String?,
        val licensePlateNumber: String?,
        val licensePlateState: String?,
        val licensePlateType: String?,
        val licensePlateCountry: String?,
        val dateAndTime: String?,
        val facility: String?,
        val status: String?,
        val tollAmount: String?,
        val feeAmount: String?,
        val penaltyAmount: String?,
        val amountDue: String?,
        val nsfAmount: String?,
        val lane: String?,
        val hasPaymentPlan: Boolean,
        val photoImageName: String?,
        val entryTimestamp: String?,
        val citationLevel: String?,
        val mailingDate: String?,
        val currentCitationNumber: String?,
        val levelFee: String?,
        val violFeeId: String?,
        val levelNsfFee: String?,
        val linkSequence: String?,
        val rentalname: String?,
        val laneTxId: String?,
        val citationLevelDesc: String?,
        val noticePdfName: String?,
        val noticeDate: String?,
        val selected: Boolean,
        val roadWayName: String?,
        val newTolls: String?,
        val disputeAllowed: String?,
        val paymentAllowed: String?,
        val adminFeesFlag: Boolean?,
        val adminTollFlag: Boolean?,
        val isVrpEligible: Boolean?,
        val plateExistInEZPassAct: Boolean?,
        val violationsDTOList: ArrayList<ViolationsDTO>?
    ) : Parcelable {
        // hasPaymentPlan and selected are non-null and are read as a byte, where any nonzero value
        // means true. The four nullable Booleans go through readValue so that null survives the
        // round trip, and as? turns a non-Boolean value into null. The DTO list is rebuilt with
        // ViolationsDTO's creator.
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
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.createTypedArrayList(ViolationsDTO)
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Nullable strings round-trip as they are, because readString returns null for a
            // string written as null.
            parcel.writeString(locale)
            parcel.writeString(accountId)
            parcel.writeString(violationNumber)
            parcel.writeString(rowId)
            parcel.writeString(detailSequenceNumber)
            parcel.writeString(displayLpnDevNo)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(licensePlateState)
            parcel.writeString(licensePlateType)
            parcel.writeString(licensePlateCountry)
            parcel.writeString(dateAndTime)
            parcel.writeString(facility)
            parcel.writeString(status)
            parcel.writeString(tollAmount)
            parcel.writeString(feeAmount)
            parcel.writeString(penaltyAmount)
            parcel.writeString(amountDue)
            parcel.writeString(nsfAmount)
            parcel.writeString(lane)
            // Written as 1 or 0 so that it matches the nonzero byte check in the parcel
            // constructor.
            parcel.writeByte(if (hasPaymentPlan) 1 else 0)
            parcel.writeString(photoImageName)
            parcel.writeString(entryTimestamp)
            parcel.writeString(citationLevel)
            parcel.writeString(mailingDate)
            parcel.writeString(currentCitationNumber)
            parcel.writeString(levelFee)
            parcel.writeString(violFeeId)
            parcel.writeString(levelNsfFee)
            parcel.writeString(linkSequence)
            parcel.writeString(rentalname)
            parcel.writeString(laneTxId)
            parcel.writeString(citationLevelDesc)
            parcel.writeString(noticePdfName)
            parcel.writeString(noticeDate)
            parcel.writeByte(if (selected) 1 else 0)
            parcel.writeString(roadWayName)
            parcel.writeString(newTolls)
            parcel.writeString(disputeAllowed)
            parcel.writeString(paymentAllowed)
            // writeValue is used here instead of writeByte so that a null flag stays distinct from
            // false when it is read back.
            parcel.writeValue(adminFeesFlag)
            parcel.writeValue(adminTollFlag)
            parcel.writeValue(isVrpEligible)
            parcel.writeValue(plateExistInEZPassAct)
            // This pairs with createTypedArrayList in the constructor. A null list is written as a
            // marker and reads back as null, not as an empty list.
            parcel.writeTypedList(violationsDTOList)
        }

        // Returning 0 declares that the parceled contents hold no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // The companion is named CREATOR, which makes Kotlin expose it as the static CREATOR field
        // that the Android framework looks up when it unparcels a ClosedViolationList.
        companion object CREATOR : Parcelable.Creator<ClosedViolationList> {
            override fun createFromParcel(parcel: Parcel): ClosedViolationList {
                return ClosedViolationList(parcel)
            }

            /**
             * Returns an array of nulls of the requested size for the framework to fill.
             */
            override fun newArray(size: Int): Array<ClosedViolationList?> {
                return arrayOfNulls(size)
            }
        }
    }


}
