/*
 * Defines the data shapes for paying violations: one request type per payment method (card,
 * PayPal, ACH bank account, scanned check), a response carrying the transaction id and email
 * status, and a presentation holder for that id. Each request carries a ViolationListPayment,
 * which wraps the list of ViolationPayment entries being paid. ViolationPayment is Parcelable, so
 * it can be passed through a Parcel, and can also be built from an invoice. Its Parcel constructor
 * and writeToParcel must handle the fields in the same order for a value to survive the round
 * trip.
 */
package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel

class ViolationPaymentModel {
    data class Response(
        val emailMessage :String?,
        val emailStatusCode :String?,
        val transactionId :String?
    ) :BaseModel.BaseResponse()

    /**
     * As an inner class, this can only be created through an instance of the enclosing
     * ViolationPaymentModel.
     */
    inner class PresentationModel() :IPresentationModel() {
        var transactionId :String? = null
    }

    /**
     * Card payment request: the cc-prefixed fields describe the card and its billing address.
     */
    data class Request(
        val amountDue :String?,
        val ccAddressLine1 :String?,
        val ccAddressLine2 :String?,
        val ccCity :String?,
        val ccFirstName :String?,
        val ccLastName :String?,
        val ccMiddleName :String?,
        val ccState :String?,
        val ccZipCode :String?,
        val cccardNumber :String?,
        val cccardType :String?,
        val ccexpMonth :String?,
        val ccexpYear :String?,
        val ccsecurityCode :String?,
        val cellPhone :String?,
        val country :String?,
        val emailReceipt :String?,
        val serviceId :String?,
        val violationListPayment :ViolationListPayment,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn: String?,
    ) :BaseModel.BaseRequest() {
        /**
         * Declared in the body rather than the constructor, so it is set after construction and is
         * left out of the data class's equals, hashCode, toString and copy.
         */
        var digitalWalletFlag :String? = null
    }
    /**
     * PayPal payment request; unlike the other request types, its violationListPayment may be
     * null.
     */
    data class RequestViolationWithPaypal(
        val serviceId: String,
        val amountDue: String?,
        val ccAddressLine1 :String?,
        val ccAddressLine2 :String?,
        val ccCity :String?,
        val ccState :String?,
        val country :String?,
        val ccZipCode :String?,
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
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val surveyOptIn: String?,
        val violationListPayment: ViolationListPayment?,
        ) : BaseModel.BaseRequest()
    /**
     * ACH request: the bank account type, number and routing number take the place of card
     * details.
     */
    data class RequestViolationWithACH(
        val serviceId :String?,
        val amountDue :String?,
        val eCheckFlag: String?,
        val bankAccountType :String?,
        val bankAccountNumber :String?,
        val bankRoutingNumber :String?,
        val vehicleOwnerName :String?,
        val emailReceipt: String?,
        val cellPhone :String?,
        val landPhone :String?,
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val surveyOptIn: String?,
        val violationListPayment :ViolationListPayment,
    ) : BaseModel.BaseRequest()
    /**
     * Scanned-check request: the image tokens and names are vars, so they can be filled in after
     * the object is built.
     */
    data class RequestViolationWithCheckScanning(
        val serviceId :String?,
        val amountDue :String?,
        val payType: String?,
        var rearImageToken: String?,
        var frontImageToken: String?,
        var frontImageName: String?,
        var rearImageName: String?,
        var frontGreyImageName: String?,
        var rearGreyImageName: String?,
        var vehicleOwnerName :String?,

        // Contact & communication preferences
        var emailReceipt: String?,
        var cellPhone: String?,
        var landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn: String?,

        val violationListPayment :ViolationListPayment,

        ) : BaseModel.BaseRequest()

    /**
     * Wrapper whose only field is the list of violations included in one payment.
     */
    data class ViolationListPayment(
        val violationPayment :List<ViolationPayment>
    )

    /**
     * The first seven parameters have no defaults; the remaining twelve default to null, so
     * callers may omit them.
     */
    data class ViolationPayment(
        val amountDue :String?,
        val feeAmount :String?,
        val penaltyAmount :String?,
        val rowId :String?,
        val status :String?,
        val violationNumber :String?,
        val citationLeveldesc :String?,
        var tollAmount :String? = null,
        var nsfAmount :String? = null,
        var licensePlateState :String? = null,
        var dateAndTime :String? = null,
        var plateNumber :String? = null,
        var facility :String? = null,
        var fee :String? = null,
        var plateCountry :String? = null,
        var sequenceNumber :String? = null,
        var state :String? = null,
        var violaTionLanePlaza :String? = null,
        var violFeeId :String? = null,
    ) :Parcelable {
        // Reads all 19 strings in exactly the order writeToParcel writes them. Reordering either
        // side shifts values into the wrong fields instead of raising an error.
        constructor(source :Parcel) :this(
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
        )

        // Fills parameters by position: the first seven invoice values are converted with
        // toString(), and the next five fill tollAmount through plateNumber in order. The seven
        // fields after plateNumber keep their null defaults.
        constructor(invoicePayment :GetInvoiceDetailsModel.Invoice) :this(
            invoicePayment.totalAmountDue.toString(),
            invoicePayment.feeDiscount.toString(),
            invoicePayment.civilPenaltyFees.toString(),
            invoicePayment.invoiceRowId.toString(),
            invoicePayment.invoiceStatus.toString(),
            invoicePayment.invoiceNumber.toString(),
            invoicePayment.citationLevelDesc.toString(),
            invoicePayment.collectionsAmount,
            invoicePayment.pmtPlanAmount,
            invoicePayment.licenseState,
            invoicePayment.invoiceDateTime,
            invoicePayment.licensePlateNumber
        )

        // Returns 0 because the Parcel carries only strings and no file descriptors.
        override fun describeContents() :Int = 0

        // Parcel.writeString accepts null and readString returns it, so null fields survive the
        // round trip.
        override fun writeToParcel(dest :Parcel, flags :Int) = with(dest) {
            writeString(amountDue)
            writeString(feeAmount)
            writeString(penaltyAmount)
            writeString(rowId)
            writeString(status)
            writeString(violationNumber)
            writeString(citationLeveldesc)
            writeString(tollAmount)
            writeString(nsfAmount)
            writeString(licensePlateState)
            writeString(dateAndTime)
            writeString(plateNumber)
            writeString(facility)
            writeString(fee)
            writeString(plateCountry)
            writeString(sequenceNumber)
            writeString(state)
            writeString(violaTionLanePlaza)
            writeString(violFeeId)

        }

        companion object {
            @JvmField
            val CREATOR = object :Parcelable.Creator<ViolationPayment> {
                override fun createFromParcel(parcel :Parcel) :ViolationPayment =
                    ViolationPayment(parcel)

                // Returns an array of nulls of the requested size for the framework to fill in.
                override fun newArray(size :Int) :Array<ViolationPayment?> = arrayOfNulls(size)
            }
        }
    }
}
