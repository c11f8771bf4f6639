/*
 * Data shapes for fetching news. Request sends language, login and token, and Response returns a
 * list of Messages. Each Messages item implements Parcelable, so it can be flattened into an
 * Android Parcel and rebuilt, for example through a Bundle or Intent.
 */
package com.rentatro.njezpass.entities.login

import android.os.Parcel
import android.os.Parcelable

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class NewsModel {
    inner class PresentationModel : IPresentationModel() {
        var messagesList :  List<Messages>? = null
    }

    data class Request(
        val language: String,
        val login: String,
        val token: String
    ): BaseModel.BaseRequest()

    data class Response(
        val messagesList: List<Messages>)
        : BaseModel.BaseResponse()

    data class Messages (
        val category : String?,
        val createTs : String?,
        val cscLookUpKey : String?,
        val endTs : String?,
        val message : String?,
        val messageId : Int,
        val messageType : String?,
        val startTs : String?,
        val subCategory : String?,
        val updateTs : String?
    ): Parcelable {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, so reordering either
         * side shifts every later value. A string written as null is read back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(createTs)
            parcel.writeString(cscLookUpKey)
            parcel.writeString(endTs)
            parcel.writeString(message)
            // messageId is the only non-null field; it is written as an int in sixth position.
            parcel.writeInt(messageId)
            parcel.writeString(messageType)
            parcel.writeString(startTs)
            parcel.writeString(subCategory)
            parcel.writeString(updateTs)
        }

        /**
         * Returning 0 declares that no file descriptors are contained in the parcel.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Because the companion is named CREATOR, a static CREATOR field appears on Messages,
         * which the Parcelable framework looks up when unparceling.
         */
        companion object CREATOR : Parcelable.Creator<Messages> {
            override fun createFromParcel(parcel: Parcel): Messages {
                return Messages(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls, for the caller to
             * populate.
             */
            override fun newArray(size: Int): Array<Messages?> {
                return arrayOfNulls(size)
            }
        }
    }

}
