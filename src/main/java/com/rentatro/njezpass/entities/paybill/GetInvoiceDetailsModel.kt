package com.rentatro.njezpass.entities.paybill

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * A toll bill looked up as guest (getInvoiceDetails on the public service, or
 * getTollViolationBillList): the bill holder's name and address, the payment flags, and the
 * invoices it is made of. Amounts and dates are all Strings as the server sends them.
 */
class GetInvoiceDetailsModel {

    /**
     * serviceId is the one the invoice inquiry returned for the bill number and plate.
     */
    data class Request(
        val serviceId: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        val invoiceResponse: InvoiceResponse?
    ) : BaseModel.BaseResponse()

    /**
     * cSZ is the city, state and zip line of the address. isCapeMayOrSJTAAgency is "Y" when the
     * bill belongs to one of those two agencies.
     */
    data class InvoiceResponse(
        val invoiceNumber: String?,
        val invoiceDuedate: String?,
        val invoiceTotal: String?,
        val vehicleOwner: String?,
        val firstName: String?,
        val lastName: String?,
        val addressOne: String?,
        val addressTwo: String?,
        val cSZ: String?,
        val city: String?,
        val state: String?,
        val zipcode: String?,
        val country: String?,
        val phoneCell: String?,
        val emailAddress: String?,
        val surveyOptIn: String?,
        val chargeBackFlag: String?,
        val chargeBackMsg: String?,
        val achChargeBackFlag: String?,
        val accountAsvLockEnabled: String?,
        val isCapeMayOrSJTAAgency: String?,
        val allowConv: Boolean?,
        val invoices: List<Invoice>?
    )

    /**
     * One invoice of the bill. tbViolation is true when the invoice has become a violation.
     */
    data class Invoice(
        val amountPaid: String?,
        val citationLevelDesc: String?,
        val civilPenaltyFees: String?,
        val collectionsAmount: String?,
        val feeDiscount: String?,
        val fileName: String?,
        val invoiceDate: String?,
        val invoiceDateTime: String?,
        val invoiceDuedate: String?,
        val invoiceEndDate: String?,
        val invoiceFee: String?,
        val invoiceNumber: String?,
        val invoiceRowId: String?,
        val invoiceStartDate: String?,
        val invoiceStatus: String?,
        val licenseCountry: String?,
        val licensePlateNumber: String?,
        val licenseState: String?,
        val newCivilPenaltyFees: String?,
        val newTolls: String?,
        val openViolRowIds: String?,
        val otherInvFees: String?,
        val paymentAllowed: String?,
        val plateMVCSuspend: String?,
        val plazaAgencyId: String?,
        val pmtPlanAmount: String?,
        val tbViolation: Boolean?,
        val totalAmountDue: String?,
        val totalBilled: String?
    ) : Parcelable {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and is not
         * parcelled: it comes back false after a parcel round trip.
         */
        var isSelected: Boolean = false

        /**
         * Set by the app to the plate's country before the invoice is paid; not sent by the
         * server.
         */
        var plateCountry: String? = null

        /**
         * Only an invoice that allows payment ("Y" in any case) can be selected.
         */
        val enabled: Boolean
            get() = "Y".equals(paymentAllowed, true)

        /**
         * totalAmountDue as a number; a missing or unreadable amount counts as 0.
         */
        val amountInDouble: Double
            get() = totalAmountDue?.toDoubleOrNull() ?: 0.0

        /**
         * Reads fields in exactly the order writeToParcel writes them.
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
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(amountPaid)
            parcel.writeString(citationLevelDesc)
            parcel.writeString(civilPenaltyFees)
            parcel.writeString(collectionsAmount)
            parcel.writeString(feeDiscount)
            parcel.writeString(fileName)
            parcel.writeString(invoiceDate)
            parcel.writeString(invoiceDateTime)
            parcel.writeString(invoiceDuedate)
            parcel.writeString(invoiceEndDate)
            parcel.writeString(invoiceFee)
            parcel.writeString(invoiceNumber)
            parcel.writeString(invoiceRowId)
            parcel.writeString(invoiceStartDate)
            parcel.writeString(invoiceStatus)
            parcel.writeString(licenseCountry)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(licenseState)
            parcel.writeString(newCivilPenaltyFees)
            parcel.writeString(newTolls)
            parcel.writeString(openViolRowIds)
            parcel.writeString(otherInvFees)
            parcel.writeString(paymentAllowed)
            parcel.writeString(plateMVCSuspend)
            parcel.writeString(plazaAgencyId)
            parcel.writeString(pmtPlanAmount)
            parcel.writeValue(tbViolation)
            parcel.writeString(totalAmountDue)
            parcel.writeString(totalBilled)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Invoice> {
            override fun createFromParcel(parcel: Parcel): Invoice {
                return Invoice(parcel)
            }

            override fun newArray(size: Int): Array<Invoice?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wraps the chosen invoices so they are sent nested under invoicePayment.
     */
    data class InvoiceDetails(
        val invoicePayment: List<Invoice>?
    )

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
