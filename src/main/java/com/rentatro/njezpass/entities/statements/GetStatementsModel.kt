/*
 * Defines the request, response and item types for fetching statements for a service over a start
 * and end date. Each Statement is Parcelable: it flattens its six nullable strings into a Parcel
 * and rebuilds them in the same order, so lists of statements can be passed between Android
 * components.
 */
package com.rentatro.njezpass.entities.statements

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetStatementsModel {
    data class Request(
        val serviceId: String,
        val startDate: String,
        val endDate: String,
        val pdfName: String = "",
        val period: String = "",
    ) : BaseModel.BaseRequest()

    data class Response(
        val statementResponse: StatementResponse?,
    ) : BaseModel.BaseResponse()

    data class StatementResponse(
        val size: Int,
        val statementList: List<Statement>,
    )

    data class Statement(
        val pdfName: String?,
        val statementPeriod: String?,
        val fromWS: String?,
        val displayIndex: String?,
        val maildate: String?,
        val statementDate: String?,
    ) : Parcelable {
        /**
         * Reads the six strings in the order writeToParcel writes them. Swapping any two reads
         * would put values in the wrong fields without any error. A null written for a field reads
         * back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(
            parcel: Parcel,
            flags: Int,
        ) {
            parcel.writeString(pdfName)
            parcel.writeString(statementPeriod)
            parcel.writeString(fromWS)
            parcel.writeString(displayIndex)
            parcel.writeString(maildate)
            parcel.writeString(statementDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so Android can find it when unparceling. newArray returns
         * an all-null array of the given size for the framework to fill.
         */
        companion object CREATOR : Parcelable.Creator<Statement> {
            override fun createFromParcel(parcel: Parcel): Statement {
                return Statement(parcel)
            }

            override fun newArray(size: Int): Array<Statement?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * This is an inner class, so it can only be created through an existing instance, as in
     * GetStatementsModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var statementsList: ArrayList<Statement>? = null
    }
}
