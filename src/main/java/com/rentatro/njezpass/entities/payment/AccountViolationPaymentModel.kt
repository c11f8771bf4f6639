/*
 * Holds the data shapes for paying account violations. ViolationPayment is one violation record,
 * and ViolationListPayment wraps a list of them. Four request classes extend BaseModel.BaseRequest
 * and differ by payment method: check scan images, bank account (ACH), card, and PayPal. Each
 * request carries the same violation list plus the resolution-plan and payment-plan lists from
 * ViolationPaymentPlanModel. Response extends BaseModel.BaseResponse. ViolationPayment can pass
 * through an Android Parcel, where its fields are written and read back in one fixed positional
 * order.
 */
package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * The outer class has no state. The nested data classes can be built without an instance of it,
 * but PresentationModel is an inner class, so it needs one.
 */
class AccountViolationPaymentModel {
    /**
     * Because this class is inner, it is built as outerInstance.PresentationModel(). Each instance
     * is tied to that AccountViolationPaymentModel object.
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }

    /**
     * All eighteen properties are nullable strings. The first seven have no default, so callers
     * must pass them. The other eleven default to null and are vars, so they can be filled in
     * after construction.
     */
    data class ViolationPayment(
        val amountDue: String?,
        val feeAmount: String?,
        val penaltyAmount: String?,
        val rowId: String?,
        val status: String?,
        val violationNumber: String?,
        val citationLeveldesc: String?,
        var tollAmount: String? = null,
        var nsfAmount: String? = null,
        var state: String? = null,
        var dateAndTime: String? = null,
        var plateNumber: String? = null,
        var facility: String? = null,
        var fee: String? = null,
        var plateCountry: String? = null,
        var sequenceNumber: String? = null,
        var violaTionLanePlaza: String? = null,
        var violfeeId: String? = null,
    ) : Parcelable {
        /**
         * Reads eighteen strings by position, in the exact order writeToParcel writes them. A
         * property added, removed or moved on one side must change on the other at the same index.
         * Otherwise every later value shifts. For example, an extra write after status would land
         * in violationNumber.
         */
        constructor(source: Parcel) : this(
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

        /**
         * Zero says the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Parcel.writeString accepts null and readString returns it back as null, so nullable
         * properties round-trip unchanged. The with block ends on a Unit call, which matches the
         * function's return type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(amountDue)
            writeString(feeAmount)
            writeString(penaltyAmount)
            writeString(rowId)
            writeString(status)
            writeString(violationNumber)
            writeString(citationLeveldesc)
            writeString(tollAmount)
            writeString(nsfAmount)
            writeString(state)
            writeString(dateAndTime)
            writeString(plateNumber)
            writeString(facility)
            writeString(fee)
            writeString(plateCountry)
            writeString(sequenceNumber)
            writeString(violaTionLanePlaza)
            writeString(violfeeId)
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field. Android's Parcelable machinery
             * looks up a field with that name on the class.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ViolationPayment> = object : Parcelable.Creator<ViolationPayment> {
                override fun createFromParcel(source: Parcel): ViolationPayment = ViolationPayment(source)
                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                override fun newArray(size: Int): Array<ViolationPayment?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Both the list and its entries are nullable, so consumers must handle a missing list as well
     * as null items.
     */
    data class ViolationListPayment(
        val violationPayment: List<ViolationPayment?>?
    )

    /**
     * This variant is for paying with scanned check images. The image tokens and names, owner and
     * contact fields are vars and can be set after construction. The plan flags, amount and
     * violation lists stay fixed.
     */
    data class RequestAccountViolationWithCheckScanning(
        val isViolResolutionPlan: String?,
        val serviceId: String?,
        val amountDue: String?,
        val planSelectedOption: String?,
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
        var surveyOptIn: String?,
        val violationListPayment: ViolationListPayment?,
        val violResolutionPlanList: ViolationPaymentPlanModel.ViolationResolutionPlanList?,
        val violationPaymentPlanList: ViolationPaymentPlanModel.ViolationPaymentPlanList?,
    ) : BaseModel.BaseRequest()

    /**
     * This variant is for bank-account (ACH) payment. Routing number, account number, account type
     * and eCheckFlag replace the card or image fields. Only the two current contact fields are
     * mutable.
     */
    data class RequestAccountViolationWithACH(
        val isViolResolutionPlan: String?,
        val serviceId: String?,
        val amountDue: String?,
        val planSelectedOption: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val vehicleOwnerName: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        val surveyOptIn: String?,
        val violationListPayment: ViolationListPayment?,
        val violResolutionPlanList: ViolationPaymentPlanModel.ViolationResolutionPlanList?,
        val violationPaymentPlanList: ViolationPaymentPlanModel.ViolationPaymentPlanList?,
    ) : BaseModel.BaseRequest()

    /**
     * This variant is for card payment and carries billing address, card details, and an optional
     * cardRowId.
     */
    data class Request(
        val isViolResolutionPlan: String?,
        val amountDue: String?,
        val planSelectedOption: String?,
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
        val serviceId: String?,
        val violationListPayment: ViolationListPayment?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        val violResolutionPlanList: ViolationPaymentPlanModel.ViolationResolutionPlanList?,
        val violationPaymentPlanList: ViolationPaymentPlanModel.ViolationPaymentPlanList?,
        val cardRowId: String?,
    ) : BaseModel.BaseRequest() {
        // Declared in the body, not the constructor, so it is left out of equals, hashCode,
        // toString and copy. A copied request starts with it null, and it must be set separately.
        var digitalWalletFlag: String? = null
    }

    /**
     * This variant is for PayPal payment. It carries the billing address and the PayPal identity,
     * order and payment fields instead of card data.
     */
    data class RequestAccountViolationWithPaypal(
        val isViolResolutionPlan: String?,
        val serviceId: String?,
        val amountDue: String?,
        val planSelectedOption: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val ccZipCode: String?,
        val cellPhone: String?,
        val country: String?,
        val emailReceipt: String?,
        val landPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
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
        val violationListPayment: ViolationListPayment?,
        val violResolutionPlanList: ViolationPaymentPlanModel.ViolationResolutionPlanList?,
        val violationPaymentPlanList: ViolationPaymentPlanModel.ViolationPaymentPlanList?,
    ) : BaseModel.BaseRequest()

    /**
     * The reply to any of the payment requests, with the email outcome and the transaction id.
     */
    data class Response(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?,
    ) : BaseModel.BaseResponse()
}
