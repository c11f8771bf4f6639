/*
 * Defines the data models for a multi-step invoice dispute flow. It holds a presentation model
 * that keeps screen state, a request model, one response type per step built on BaseModel types,
 * and invoice payment records that can travel through Android Parcels. The request wraps a list of
 * InvoicePayment entries in an InvoiceListPayment and sends it alongside a VehicleLisDispute.
 * InvoicePayment's parcel constructor must read its fields in exactly the order writeToParcel
 * writes them.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class InvoiceDisputeCHomeModel {
    /**
     * An inner class, so an instance needs an enclosing InvoiceDisputeCHomeModel to be created.
     * Its fields combine those returned by ResponseStep1 and ResponseStep3, and step records which
     * DisputeCStep is current.
     */
    inner class PresentationModel: IPresentationModel() {
        var accountNumber : String? = null
        var accountName : String? = null
        var vehicleList: VehicleLisDispute? =null
        var emailId : String? = null
        var violationNo: String? = null
        var amountDeductPreBalance: String? = null
        var transactionId : String? = null
        var refrenceNumber: String? = null
        var accountAsvLockEnabled : String? = null
        var tollAmount: String? = null
        var adminFee: String? = null
        var disputedPlateNumber: String? = null
        var step : DisputeCStep? = null
        /**
         * Inferred as a non-null String, so it starts empty rather than null, unlike every other
         * field here.
         */
        var statusCode = ""
    }

    /**
     * Nested rather than inner, so it can be built without an outer instance, and as a data class
     * it gets copy and component functions over all twelve properties.
     */
    data class Request(
        var accountName : String?,
        var accountNumber : String?,
        var addVehicleFlag: String?,
        var disputeCAddConfirm : String?,
        var disputeCExceed: String?,
        var disputeCType: String?,
        var emailReceipt: String?,
        var invoiceListPayment: InvoiceListPayment?,
        var loginType: String?,
        var password: String?,
        var serviceId: String?,
        var vehicleLisDispute: VehicleLisDispute?
        ):BaseModel.BaseRequest()

    /**
     * Has the same properties as ResponseStep2, but it is inner and not a data class, so
     * constructing it requires an outer InvoiceDisputeCHomeModel instance.
     */
    inner class ResponseStep1(
        var accountName : String?,
        var accountNumber : String?,
        var vehicleList: VehicleLisDispute?,
        var emailId : String?,
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        var transactionId : String?,
        var refrenceNumber: String?,
        var accountAsvLockEnabled : String?
        ):BaseModel.BaseResponse()



    data class ResponseStep2(
        var accountName : String?,
        var accountNumber : String?,
        var vehicleList: VehicleLisDispute?,
        var emailId : String?,
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        var transactionId : String?,
        var refrenceNumber: String?,
        var accountAsvLockEnabled : String?
        ):BaseModel.BaseResponse()

    /**
     * refrenceNumber is the only non-nullable property in this response, so a null value cannot be
     * passed for it.
     */
    data class ResponseStep3(
        var adminFee : String?,
        var tollAmount : String?,
        var disputedPlateNumber: String?,
        var emailId : String?,
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        var transactionId : String?,
        var refrenceNumber: String,
        var accountAsvLockEnabled : String?
        ): BaseModel.BaseResponse()

    /**
     * Declares no properties of its own, so it carries only what BaseResponse defines; like
     * ResponseStep1, it needs an outer instance.
     */
    inner class ResponseStep4: BaseModel.BaseResponse()
    inner class ResponseStep5: BaseModel.BaseResponse()

    data class InvoiceListPayment(
        var invoicePayment: List<InvoicePayment>?
    )

    data class InvoicePayment(
        var amountPaid: String?,
        var citationLevelDesc: String?,
        var civilPenaltyFees: String?,
        var invoiceDate: String?,
        var invoiceNumber: String?,
        var invoiceStatus: String?,
        var licensePlateNumber: String?,
        var licenseState: String?,
        var newTolls: String?,
        var otherInvFees: String?,
        var plateCountry: String?,
        var rowId: String?,
        var invoiceEndDate: String?,
        var invoiceDuedate: String?,
        var tbViolation: Boolean?,
        var totalAmountDue: String?,
        var openViolRowIds: String?,
        var totalBilled: String?
    ):Parcelable {
        // Reads the fields in the same order writeToParcel writes them; any change in order shifts
        // every later field. A null written for tbViolation comes back as null through readValue,
        // and the safe cast keeps it nullable.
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
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amountPaid)
            parcel.writeString(citationLevelDesc)
            parcel.writeString(civilPenaltyFees)
            parcel.writeString(invoiceDate)
            parcel.writeString(invoiceNumber)
            parcel.writeString(invoiceStatus)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(licenseState)
            parcel.writeString(newTolls)
            parcel.writeString(otherInvFees)
            parcel.writeString(plateCountry)
            parcel.writeString(rowId)
            parcel.writeString(invoiceEndDate)
            parcel.writeString(invoiceDuedate)
            // writeValue is used instead of a string write so the nullable Boolean keeps its type
            // and its null state across the parcel.
            parcel.writeValue(tbViolation)
            parcel.writeString(totalAmountDue)
            parcel.writeString(openViolRowIds)
            parcel.writeString(totalBilled)
        }

        // Returns 0 because the parcel holds only strings and a boxed Boolean, with no file
        // descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks
        // up when it unparcels this class.
        companion object CREATOR : Parcelable.Creator<InvoicePayment> {
            override fun createFromParcel(parcel: Parcel): InvoicePayment {
                return InvoicePayment(parcel)
            }

            /**
             * Returns an array of the requested size filled with nulls; the caller fills in the
             * entries.
             */
            override fun newArray(size: Int): Array<InvoicePayment?> {
                return arrayOfNulls(size)
            }
        }
    }


}
