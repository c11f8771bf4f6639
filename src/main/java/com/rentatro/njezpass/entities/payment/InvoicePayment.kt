/*
 * Groups the request and response shapes for paying one or more invoices, with one request type
 * per payment method: scanned check images, card, PayPal and bank account. Each request carries
 * the invoices being paid as an InvoiceListPaymentX, a list of InvoicePaymentX entries, next to
 * amountDue and receipt contact fields. All requests extend BaseModel.BaseRequest, while Response
 * extends BaseModel.BaseResponse. InvoicePaymentX alone is Parcelable, so single invoice entries
 * can pass through an Android Parcel and be rebuilt by its CREATOR; its reading constructor and
 * writeToParcel must keep the same field order.
 */
package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class InvoicePayment {

    /**
     * Declared inner, so an instance can only be created through an existing InvoicePayment
     * object, as in InvoicePayment().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }

    /**
     * The token and image name fields are var so they can be set after construction; as data class
     * properties they count in equals and hashCode, so changing them changes those results.
     */
    data class RequestInvoiceWithCheckScanning(
        val serviceId: String?,
        val amountDue: String?,
        val payType: String?,
        var rearImageToken: String?,
        var frontImageToken: String?,
        var frontImageName: String?,
        var rearImageName: String?,
        var frontGreyImageName: String?,
        var rearGreyImageName: String?,
        var vehicleOwnerName: String?,
        var emailReceipt: String?,
        var cellPhone: String?,
        var landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn : String?,
        val invoiceListPayment: InvoiceListPaymentX?
    ) : BaseModel.BaseRequest()

    /**
     * Card payment request; unlike the check-scan and ACH requests, its invoiceListPayment cannot
     * be null.
     */
    data class Request(
        val amountDue: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccFirstName: String?,
        val ccLastName: String?,
        val ccMiddleName: String?,
        val ccState: String?,
        val ccZipCode: String?,
        val cccardNumber: String?,
        val cccardType: String?,
        val ccexpMonth: String?,
        val ccexpYear: String?,
        val ccsecurityCode: String?,
        val cellPhone: String?,
        val country: String?,
        val emailReceipt: String?,
        val invoiceListPayment: InvoiceListPaymentX,
        val serviceId: String?,
        val landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn : String?,
        var capeMayInvPayment: Boolean?,
        var isSJTAInvPayment: Boolean?
    ) : BaseModel.BaseRequest() {
        // Declared in the body rather than the constructor, so it is left out of the generated
        // equals, hashCode, toString and copy, and a copy() starts with it back at null.
        var digitalWalletFlag: String? = null
    }


    data class RequestInvoiceWithPaypal(
        val serviceId: String?,
        val amountDue: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val paypalFlag: String?,
        val paypalNonce: String?,
        val paypalEmail: String?,
        val paypalPayerId: String?,
        val paypalCountryCode: String?,
        val paypalType: String?,
        val paypalBusinessName: String?,
        val paypalLastName: String?,
        val paypalFirstName: String?,
        val paypalOrderID: String?,
        val paypalPaymentID: String?,
        val paypalPaymentSource: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn: String?,
        val invoiceListPayment: InvoiceListPaymentX,
        var capeMayInvPayment: Boolean?,
        var isSJTAInvPayment: Boolean?
    ) : BaseModel.BaseRequest()

    /**
     * Every property is val, so an ACH request cannot be changed once built.
     */
    data class RequestInvoiceWithACH(
        val serviceId: String?,
        val amountDue: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val vehicleOwnerName: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val landPhone: String?,
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val surveyOptIn : String?,
        val invoiceListPayment: InvoiceListPaymentX?,
        val isSJTAInvPayment: Boolean?
    ) : BaseModel.BaseRequest()

    data class Response(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?
    ) : BaseModel.BaseResponse()


    data class InvoiceListPaymentX(val invoicePayment: List<InvoicePaymentX>)

    /**
     * totalAmountDue is the only non-null property and defaults to 0.0 when a caller omits it.
     */
    data class InvoicePaymentX(
        val invoiceNumber: String?,
        val rowId: String?,
        val invoiceStatus: String?,
        val tbViolation: Boolean?,
        val newTolls: String?,
        val citationLevelDesc: String?,
        val totalAmountDue: Double = 0.0,
        val licenseState: String?,
        val licensePlateNumber: String?,
        val invoiceDate: String?,
        val plateCountry: String?,
        val laneTxId: String?,
        val parentInvId: String?
    ) : Parcelable {
        // Reads values in exactly the order writeToParcel writes them; a Parcel has no field
        // names, so reordering one side alone shifts each later value into the wrong property.
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(invoiceNumber)
            parcel.writeString(rowId)
            parcel.writeString(invoiceStatus)
            // writeValue records a type marker, so a null tbViolation reads back as null through
            // readValue and the as? Boolean cast.
            parcel.writeValue(tbViolation)
            parcel.writeString(newTolls)
            parcel.writeString(citationLevelDesc)
            // writeDouble has no null form, which the non-null totalAmountDue allows.
            parcel.writeDouble(totalAmountDue)
            parcel.writeString(licenseState)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(invoiceDate)
            parcel.writeString(plateCountry)
            parcel.writeString(laneTxId)
            parcel.writeString(parentInvId)
        }

        // Zero means the parcel holds no file descriptors.
        override fun describeContents(): Int {
            return 0
        }

        // Naming the companion object CREATOR gives the class the static CREATOR field that
        // Android looks up when it unparcels InvoicePaymentX.
        companion object CREATOR : Parcelable.Creator<InvoicePaymentX> {
            override fun createFromParcel(parcel: Parcel): InvoicePaymentX {
                return InvoicePaymentX(parcel)
            }

            /**
             * Returns an array of nulls of the requested size for the Parcel to fill.
             */
            override fun newArray(size: Int): Array<InvoicePaymentX?> {
                return arrayOfNulls(size)
            }
        }

    }

}
