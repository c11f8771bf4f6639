/*
 * Holds the request and response shapes for paying an invoice list while filing a dispute. There
 * are four request variants, each extending BaseModel.BaseRequest, and they differ only in how
 * payment is given: card details, bank account and routing numbers, PayPal payer data, or front
 * and rear check image tokens. Every variant also carries the service id, dispute type and
 * comment, amount due, contact fields and an InvoiceListPayment. Response returns the transaction
 * id and srNumber, which PresentationModel also holds.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * The outer class has no state of its own and only groups the nested types below.
 */
class InvoicePayAndDisputeBModel {


    /**
     * Card variant, whose properties are all var, so a caller can fill or change them after
     * construction. Here the invoice list travels as violationListPayment.
     */
    data class Request (
        var amountDue : String?,
        var ccAddressLine1: String?,
        var ccAddressLine2: String?,
        var ccCity: String?,
        var ccFirstName: String?,
        var ccLastName : String?,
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
        var violationListPayment: InvoiceListPayment?,
        var currentEmailAddress : String?,
        var currentPhoneNumber : String?,
        var surveyOptIn :String?
    ) : BaseModel.BaseRequest() {
        /**
         * Declared in the body rather than the constructor, so it is left out of the generated
         * equals, hashCode, toString and copy. It stays null until assigned.
         */
        var digitalWalletFlag: String ?= null
    }

    /**
     * Bank-account variant with val properties, which are fixed once the object is built.
     */
    data class RequestInvoiceDisputeBWithACH (
        val serviceId : String?,
        val disputeBType : String?,
        val disputeComment : String?,
        val amountDue: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val vehicleOwnerName: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val landPhone: String?,
        val surveyOptIn : String?,
        val currentEmailAddress : String?,
        val currentPhoneNumber : String?,
        val invoiceListPayment: InvoiceListPayment?
    ) : BaseModel.BaseRequest()


    /**
     * PayPal variant, in which invoiceListPayment is the only non-null type, so an instance cannot
     * be built without one. The comment field is spelled disputeComments here.
     */
    data class RequestInvoiceListPayAndDisputeWithPaypal (
        val serviceId : String?,
        val amountDue: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val ccZipCode: String?,
        val cellPhone: String?,
        val country: String?,
        val disputeBType : String?,
        val disputeComments: String?,
        val emailReceipt: String?,
        val landPhone: String?,
        val currentEmailAddress : String?,
        val currentPhoneNumber : String?,
        val surveyOptIn : String?,
        val paypalFlag : String?,
        val paypalNonce : String?,
        val paypalEmail: String?,
        val paypalPayerId : String?,
        val paypalCountryCode : String?,
        val paypalType : String?,
        val paypalBusinessName : String?,
        val paypalLastName: String?,
        val paypalFirstName : String?,
        val paypalOrderID: String?,
        val paypalPaymentID: String?,
        val paypalPaymentSource: String?,
        val invoiceListPayment : InvoiceListPayment
    ) : BaseModel.BaseRequest()


    /**
     * Check-scanning variant that mixes val and var: the image tokens, names and contact fields
     * stay assignable after construction.
     */
    data class RequestInvoiceDisputeBWithCheckScanning (
        val serviceId : String?,
        val disputeBType : String?,
        val disputeComment : String?,
        val amountDue: String?,
        val payType: String?,
        var rearImageToken : String?,
        var frontImageToken : String?,
        var frontImageName: String?,
        var rearImageName: String?,
        var frontGreyImageName: String?,
        var rearGreyImageName: String?,
        var vehicleOwnerName: String?,
        var emailReceipt: String?,
        var cellPhone: String?,
        var landPhone: String?,
        var currentEmailAddress : String?,
        var currentPhoneNumber : String?,
        var surveyOptIn : String?,
        val invoiceListPayment: InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var transactionId: String?,
        var srNumber: String?,
    ) : BaseModel.BaseResponse()

    /**
     * Being inner, each instance is bound to an outer instance and is created as
     * InvoicePayAndDisputeBModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var srNumber: String?= null
        var transactionId: String?= null
    }
}
