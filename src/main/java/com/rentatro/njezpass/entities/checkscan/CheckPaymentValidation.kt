/*
 * Defines the request and response data for validating a scanned check, plus a parcelable
 * presentation model that carries the response fields along with a status code and message.
 * PresentationModel is written to a Parcel one string at a time and read back in the same fixed
 * order, so its parcel constructor and writeToParcel must change together.
 */
package com.rentatro.njezpass.entities.checkscan

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CheckPaymentValidation {
    data class Request(
        val sourceKey: String?,
        val sourceDescription: String?,
        val rearImageToken: String?,
        val frontImageToken: String?,
        val referencedId: String?,
        val amountInCents: String?,
        val language: String?
    ) : BaseModel.BaseRequest()

    /**
     * Each field defaults to an empty string when left out of the constructor call, so omitted
     * fields read as "" rather than null.
     */
    data class Response(
        val transactionAmount: String? = "",
        val frontImageName: String? = "",
        val rearImageName: String? = "",
        val frontGreyImageName: String? = "",
        val rearGreyImageName: String? = "",
        val rearImageToken: String? = "",
        val frontImageToken: String? = ""
    ) : BaseModel.BaseResponse()

    class PresentationModel() : IPresentationModel(), Parcelable {
        var transactionAmount: String? = ""
        var frontImageName: String? = ""
        var rearImageName: String? = ""
        var frontGreyImageName: String? = ""
        var rearGreyImageName: String? = ""
        var rearImageToken: String? = ""
        var frontImageToken: String? = ""
        var statusCode: String? = ""
        var message: String? = ""

        /**
         * Reads the nine strings in exactly the order writeToParcel writes them; adding, removing
         * or reordering a field in only one of the two places shifts every later value into the
         * wrong property.
         */
        constructor(parcel: Parcel) : this() {
            transactionAmount = parcel.readString()
            frontImageName = parcel.readString()
            rearImageName = parcel.readString()
            frontGreyImageName = parcel.readString()
            rearGreyImageName = parcel.readString()
            rearImageToken = parcel.readString()
            frontImageToken = parcel.readString()
            statusCode = parcel.readString()
            message = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(transactionAmount)
            parcel.writeString(frontImageName)
            parcel.writeString(rearImageName)
            parcel.writeString(frontGreyImageName)
            parcel.writeString(rearGreyImageName)
            parcel.writeString(rearImageToken)
            parcel.writeString(frontImageToken)
            parcel.writeString(statusCode)
            parcel.writeString(message)
        }

        /**
         * Zero means the parcel holds no special objects such as file descriptors, which fits
         * since only strings are written.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android's
         * Parcelable mechanism uses to rebuild instances and arrays.
         */
        companion object CREATOR : Parcelable.Creator<PresentationModel> {
            override fun createFromParcel(parcel: Parcel): PresentationModel {
                return PresentationModel(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, for the caller to fill.
             */
            override fun newArray(size: Int): Array<PresentationModel?> {
                return arrayOfNulls(size)
            }
        }


    }

}
