/*
 * Request, response and presentation types for account activity. Request sends a service ID, date
 * range, start index and count. Response wraps an AccountActivityResponse holding the activity
 * entries and a count. PresentationModel keeps those entries as an ArrayList of
 * AccountActivityData, which is Parcelable so entries can be passed through a Parcel.
 */
package com.rentatro.njezpass.entities.account

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AccountActivityModel {

    data class AccountActivityData(
        var category: String?,
        var subCategory: String?,
        var transactionDateAndTime: String?,
        var description: String?,
        var userType: String?
    ) : Parcelable {

        /**
         * Reads the five strings in the same order writeToParcel writes them; changing one order
         * without the other moves values into the wrong fields.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(category)
            parcel.writeString(subCategory)
            parcel.writeString(transactionDateAndTime)
            parcel.writeString(description)
            parcel.writeString(userType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR for Android to rebuild instances from a Parcel;
         * newArray returns an array of nulls for the caller to fill.
         */
        companion object CREATOR : Parcelable.Creator<AccountActivityData> {
            override fun createFromParcel(parcel: Parcel): AccountActivityData {
                return AccountActivityData(parcel)
            }

            override fun newArray(size: Int): Array<AccountActivityData?> {
                return arrayOfNulls(size)
            }
        }
    }


    data class  AccountActivityResponse( var accountActivity : List<AccountActivityData>?,
                                         var count: String?)


    data class Request(
        var serviceId: String?,
        var startDate: String?,
        var endDate: String?,
        var startIndex: String?,
        var count: String?
    ) : BaseModel.BaseRequest()



    data class Response(val accountActivityList:AccountActivityResponse?) :BaseModel.BaseResponse()



    class PresentationModel : IPresentationModel() {

        var accountActivityData : ArrayList<AccountActivityData>? = null
        var count : String? = null
    }

}
