/*
 * Describes the data sent and received when fetching a toll bill's details. A Request carries the
 * index, service, violation flag and bill number, and the Response wraps one InvoiceResponse. The
 * InvoiceResponse holds bill-level flags and an optional list of InvTransaction rows. Each row can
 * be passed between Android components as a Parcelable. PresentationModel holds the latest
 * Response for display and stays null until one is assigned.
 */
package com.rentatro.njezpass.entities.paybill

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.Serializable

class GetTollBillDetails {
    data class Request(
        val index: String,
        val serviceId: String,
        val tbViolation: Boolean,
        val tollBillNumber: String,
        val isCapeMayOrSJTAAgency: String?,
        ): BaseModel.BaseRequest()


    data class Response(
        val invoiceResponse: InvoiceResponse,
    ) : BaseModel.BaseResponse()

    data class InvTransaction(
        val amountDue: Double,
        val checkState: Int,
        val disputed: Boolean,
        val exitLane: String?,
        val exitPlaza: String?,
        val exitPlazaName: String?,
        val exitTime: String?,
        val feeAmount: Double,
        val laneTxId: String?,
        val penaltyAmount: Double,
        val plateNumber: String?,
        val status: String?,
        val sweeped: Boolean,
        val tollAmount: Double,
        val txDate: String?,
        val txImages: List<String>?,
        val txTime: String?,
        val invoiceRowId:String?,
        val parentInvId:String?

    ) : Serializable,Parcelable{
        /**
         * This property is declared in the class body, so equals, hashCode, copy and toString
         * leave it out, and it is never written to the Parcel, which means an unparceled row
         * always starts unselected.
         */
        var isSelected: Boolean = false

        /**
         * Fields are read in exactly the order writeToParcel writes them, so reordering or adding
         * a field on only one side shifts every later read. Any nonzero byte becomes true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readDouble(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeDouble(amountDue)
            parcel.writeInt(checkState)
            // A Boolean is stored as one byte, 1 for true and 0 for false, which the constructor's
            // readByte check turns back into a Boolean.
            parcel.writeByte(if (disputed) 1 else 0)
            parcel.writeString(exitLane)
            parcel.writeString(exitPlaza)
            parcel.writeString(exitPlazaName)
            parcel.writeString(exitTime)
            parcel.writeDouble(feeAmount)
            parcel.writeString(laneTxId)
            parcel.writeDouble(penaltyAmount)
            parcel.writeString(plateNumber)
            parcel.writeString(status)
            parcel.writeByte(if (sweeped) 1 else 0)
            parcel.writeDouble(tollAmount)
            parcel.writeString(txDate)
            // A null list is written so that createStringArrayList reads it back as null, keeping
            // txImages nullable across the round trip.
            parcel.writeStringList(txImages)
            parcel.writeString(txTime)
            parcel.writeString(invoiceRowId)
            parcel.writeString(parentInvId)

        }

        /**
         * Zero means the parceled data holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<InvTransaction> {
            override fun createFromParcel(parcel: Parcel): InvTransaction {
                return InvTransaction(parcel)
            }

            override fun newArray(size: Int): Array<InvTransaction?> {
                return arrayOfNulls(size)
            }
        }
    }


    /**
     * Because this is an inner class, it can only be created from an existing GetTollBillDetails
     * instance.
     */
    inner class PresentationModel() : IPresentationModel() {
         var response: Response? = null
    }

    data class InvoiceResponse(
        val allowConv: Boolean,
        val checkState: Int,
        val collectionAmountClick: Boolean,
        val ezPassEligible: Boolean,
        val invTransactions: List<InvTransaction>?,
        val invoiceListSize: Int,
        val nixieFlag: Boolean,
        val noDue: Boolean,
        val paymentDisabled: Boolean,
        val regForNewAccount: String?,
        val returnAckDate: Boolean,
        val showViolLink: Boolean,
        val capeMayPlazaExists: Boolean,
        val plazaSJTAExists: Boolean,
    )


}
