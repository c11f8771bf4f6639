/*
 * Defines the data shapes for paying violations while filing a dispute: four request types, one
 * per payment route (card, bank account, scanned check, PayPal), a response, and a presentation
 * model holding the transaction and service-request numbers. The requests extend
 * BaseModel.BaseRequest and the response extends BaseModel.BaseResponse. The types only hold
 * values and share no state.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Serves only as a namespace for the nested types; its single instance use is needed to create the
 * inner PresentationModel.
 */
class ViolationPayAndDisputeBModel {
    /**
     * Card-payment request; every property is a nullable var, so callers can fill or change fields
     * after construction.
     */
    data class Request(
        var amountDue: String?,
        var ccAddressLine1: String?,
        var ccAddressLine2: String?,
        var ccCity: String?,
        var ccFirstName: String?,
        var ccLastName: String?,
        var ccMiddleName: String?,
        var ccState: String?,
        var ccZipCode: String?,
        var cccardNumber: String?,
        var cccardType: String?,
        var ccexpMonth: String?,
        var ccexpYear: String?,
        var ccsecurityCode: String?,
        var cellPhone: String?,
        var country: String?,
        var disputeBType: String?,
        var disputeComment: String?,
        var emailReceipt: String?,
        var serviceId: String?,
        var violationListPayment: ViolationListPayment?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var surveyOptIn: String?
    ) : BaseModel.BaseRequest() {
        /**
         * Being declared in the body rather than the constructor, this flag is left out of equals,
         * hashCode, toString, copy and componentN, so two requests differing only here compare
         * equal.
         */
        var digitalWalletFlag: String? = null
    }

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var transactionId: String?,
        var srNumber: String?
    ) : BaseModel.BaseResponse()

    /**
     * Bank-account request; all properties are val, so every value must be supplied when it is
     * constructed.
     */
    data class RequestViolationDisputeBWithACH(
        val serviceId: String?,
        val disputeBType: String?,
        val disputeComment: String?,
        val amountDue: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val vehicleOwnerName: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val landPhone: String?,
        val surveyOptIn: String?,
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val violationListPayment: ViolationListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Scanned-check request; the first five properties and violationListPayment are fixed at
     * construction, while image tokens, names and contact fields stay mutable.
     */
    data class RequestViolationDisputeBWithCheckScanning(
        val serviceId: String?,
        val disputeBType: String?,
        val disputeComment: String?,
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
        var surveyOptIn: String?,
        val violationListPayment: ViolationListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Being inner, it needs an enclosing instance, as in
     * ViolationPayAndDisputeBModel().PresentationModel(); it is not a data class, so equality is
     * by reference.
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
        var srNumber: String? = null
    }

    /**
     * PayPal request; unlike the other requests, violationListPayment is non-null here, so it
     * cannot be built without one, and the comment property is named disputeComments.
     */
    data class RequestViolationDisputeWithPaypal(
        val serviceId: String?,
        val amountDue: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val ccZipCode: String?,
        val cellPhone: String?,
        val country: String?,
        val disputeBType: String?,
        val disputeComments: String?,
        val emailReceipt: String?,
        val landPhone: String?,
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val surveyOptIn: String?,

        // Paypal specific fields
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
        val violationListPayment: ViolationListPayment
    ) : BaseModel.BaseRequest()


}
