/*
 * Defines the data shapes for fetching a page of correspondence: a Request with a service id, date
 * range and start index, and a Response wrapping a StatementResponse that holds the list of
 * Correspondence items and a size. Correspondence items can be written to and read from an Android
 * Parcel, and PresentationModel holds a list and size for display.
 */
package com.rentatro.njezpass.entities.correspondence

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.google.gson.annotations.SerializedName

class GetCorrespondenceModel {
    data class Request(
        var serviceId: String?,
        var startDate: String?,
        var endDate: String?,
        var startIndex: String?
    ) : BaseModel.BaseRequest() {}

    data class Response(
        val statementResponse: StatementResponse
    ) : BaseModel.BaseResponse() {

    }

    data class StatementResponse(
        var correspondenceList: List<Correspondence>?,
        var size: Int?
    )

    /**
     * The message property is filled from the JSON key "message" or, as an alternate,
     * "smsMessage".
     */
    data class Correspondence(
        var curDate: String?,
        var deliveryType: String?,
        var filePdf: String?,
        @SerializedName(value = "message", alternate = ["smsMessage"])
        var message: String?,
        var rownum: Int?,
        var status: String?,
        var statusStr: String?
        ) : Parcelable {
        /**
         * The fields are read in exactly the order writeToParcel writes them, so any reordering or
         * added field must change both sides together.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(curDate)
            parcel.writeString(deliveryType)
            parcel.writeString(filePdf)
            parcel.writeString(message)
            // writeValue paired with readValue keeps a null rownum null instead of forcing a
            // primitive.
            parcel.writeValue(rownum)
            parcel.writeString(status)
            parcel.writeString(statusStr)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Correspondence> {
            override fun createFromParcel(parcel: Parcel): Correspondence {
                return Correspondence(parcel)
            }

            override fun newArray(size: Int): Array<Correspondence?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * As an inner class, PresentationModel can only be created through a GetCorrespondenceModel
     * instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var correspondenceList: ArrayList<Correspondence>? = null
        var size: Int? = null
    }

}
