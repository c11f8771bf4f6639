/*
 * Defines the data types for a multi-step dispute flow: one request, five step responses and a
 * presentation model. The request and the responses with fields hold only nullable strings or
 * nested wrappers. The presentation model repeats the fields of ResponseStep2 and ResponseStep3
 * and adds a step marker and a status code.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Nested data classes can be built on their own, but the inner classes need an instance, as in
 * ViolationDisputeCHomeModel().PresentationModel().
 */
class ViolationDisputeCHomeModel {

    /**
     * Each field is nullable, so a request can be built with only the fields a given step needs.
     */
    data class Request(
        var accountName: String?,
        var accountNumber: String?,
        var addVehicleFlag: String?,
        var disputeCAddConfirm: String?,
        var disputeCExceed: String?,
        var disputeCType: String?,
        var emailReceipt: String?,
        var loginType: String?,
        var password: String?,
        var serviceId: String?,
        var vehicleLisDispute: VehicleLisDispute?,
        var violationListPayment: ViolationListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Null and an empty list are separate states here, so code that reads this must handle both.
     */
    data class ViolationListPayment(var violationPayment: List<ViolationPayment>?)

    data class ViolationPayment(
        var amountDue: String?,
        var citationLeveldesc: String?,
        var dateAndTime: String?,
        var facility: String?,
        var fee: String?,
        var nsfAmount: String?,
        var plateCountry: String?,
        var plateNumber: String?,
        var rowId: String?,
        var sequenceNumber: String?,
        var state: String?,
        var status: String?,
        var tollAmount: String?,
        var violaTionLanePlaza: String?,
        var violationNumber: String?
    ) : Parcelable {

        /**
         * Reads the fields in exactly the order writeToParcel writes them; the two must change
         * together.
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
            parcel.readString()
        )

        /**
         * Writing out of order would silently swap values on read, since every field is a String.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amountDue)
            parcel.writeString(citationLeveldesc)
            parcel.writeString(dateAndTime)
            parcel.writeString(facility)
            parcel.writeString(fee)
            parcel.writeString(nsfAmount)
            parcel.writeString(plateCountry)
            parcel.writeString(plateNumber)
            parcel.writeString(rowId)
            parcel.writeString(sequenceNumber)
            parcel.writeString(state)
            parcel.writeString(status)
            parcel.writeString(tollAmount)
            parcel.writeString(violaTionLanePlaza)
            parcel.writeString(violationNumber)
        }

        /**
         * Zero means the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks up a static field named CREATOR, which naming the companion this way
         * provides.
         */
        companion object CREATOR : Parcelable.Creator<ViolationPayment> {
            override fun createFromParcel(parcel: Parcel): ViolationPayment {
                return ViolationPayment(parcel)
            }

            override fun newArray(size: Int): Array<ViolationPayment?> {
                // Slots start null and are filled by the caller.
                return arrayOfNulls(size)
            }
        }
    }

    //----------Responses--------------
    inner class ResponseStep1 : BaseModel.BaseResponse()

    data class ResponseStep2(
        var accountName: String?,
        var accountNumber: String?,
        var emailId: String?,
        var vehicleList: VehicleLisDispute?
        ) : BaseModel.BaseResponse()

    data class ResponseStep3(
        var adminFee: String?,
        var tollAmount: String?,
        var disputedPlateNumber: String?
    ) : BaseModel.BaseResponse()

    /**
     * Carries nothing beyond the BaseResponse fields, like ResponseStep1 and ResponseStep5.
     */
    inner class ResponseStep4 : BaseModel.BaseResponse()

    inner class ResponseStep5 : BaseModel.BaseResponse()

    // ---------Presentation Model--------------
    inner class PresentationModel : IPresentationModel() {
        /**
         * Stays null until a step is assigned.
         */
        var step: DisputeCStep? = null
        var accountName: String? = null
        var emailId: String? = null
        var accountNumber: String? =null
        var vehicleList: VehicleLisDispute? = null
        var disputedPlateNumber: String? = null
        var adminFee: String? = null
        var tollAmount: String? = null
        /**
         * Defaults to an empty string, so reads never see null.
         */
        var statusCode:String=""

    }
}
