/*
 * Defines the payloads for service requests. A Request carries filter fields, and a Response wraps
 * a counted list of ServiceRequest entries, each with attached files. A PresentationModel holds
 * earlier requests. FileList is Parcelable and is written and read as two strings in a fixed
 * order.
 */
package com.rentatro.njezpass.entities.contactus

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.google.gson.annotations.SerializedName

/**
 * This file contains the data classes for the Service Request related crud operations
 */

class ServiceRequestModel {

    data class Response(
        val serviceRequestList: ServiceRequestList
    ) : BaseModel.BaseResponse()

    data class ServiceRequestList(
        val count: String,
        val serviceRequest: List<ServiceRequest>?
    )

    data class ServiceRequest(
        val category: String?, val created: String?,
        val description: String?,
        val fileUploadList: List<FileList>?,
        val fileList: List<FileList>? = fileUploadList,
        val id: String?,
        val status: String?,
        val subcategory: String?,
        val response: String?
    )

    /**
     * When Gson parses JSON, fileId also accepts a key named filepath through the alternate name
     * on its annotation.
     */
    data class FileList(
        val filename: String?,
        @SerializedName(value = "fileId", alternate = ["filepath"])
        val fileId: String?
    ) : Parcelable {
        /**
         * Reads filename and then fileId, the order writeToParcel writes them; changing either
         * order swaps the two values.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(filename)
            parcel.writeString(fileId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FileList> {
            override fun createFromParcel(parcel: Parcel): FileList {
                return FileList(parcel)
            }

            override fun newArray(size: Int): Array<FileList?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Because it is inner, a PresentationModel can only be created from an existing
     * ServiceRequestModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var previousRequestList: ArrayList<ServiceRequest>? = null
    }

    /**
     * Only language is a var, so it can be set after the Request is built.
     */
    data class Request(
        val serviceId: String?,
        val startDate: String?,
        val endDate: String?,
        val status: String?,
        val caseNumber: String?,
        val lastName: String?,
        val llicensePlateNumber: String?,
        val state: String?,
        var language: String? = null
    ) : BaseModel.BaseRequest()
}
