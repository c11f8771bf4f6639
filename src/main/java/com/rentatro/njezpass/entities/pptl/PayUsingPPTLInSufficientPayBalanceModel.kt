/*
 * Holds the request and reply shapes for paying violations or invoices through four routes: a card
 * typed in full, a saved card, a digital wallet, or PayPal. Every request carries the same core of
 * screen mode, service id, violation list, invoice list, replenish amount, billing address,
 * receipt email, phone and vehicle list, and differs only in how the payer is identified. Response
 * and PresentationModel share the same six nullable string fields, so values can be copied one to
 * one from a reply into what a screen shows.
 */
package com.rentatro.njezpass.entities.pptl

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel

/**
 * Has no state of its own. The nested data classes can be built without it, but the inner
 * PresentationModel and Response need an instance of it, as in
 * PayUsingPPTLInSufficientPayBalanceModel().Response(...).
 */
class PayUsingPPTLInSufficientPayBalanceModel {
    /**
     * Mirrors the six fields of Response, each starting as null, so a caller can fill only the
     * ones a reply actually carries.
     */
    inner class PresentationModel : IPresentationModel() {
        var refrenceNumber: String? = null
           var violationNo: String? = null
           var amountDeductPreBalance: String? = null
           var emailMessage: String? = null
           var emailStatusCode: String? = null
           var transactionId: String? = null
       }

    /**
     * Full card entry, with card type, number, expiry month and expiry year passed as separate
     * nullable strings. Only screenMode and serviceId must be non-null.
     */
    data class Request(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val cccardType: String?,
        val cccardNumber: String?,
        val ccexpMonth: String?,
        val ccexpYear: String?,
        val ccsecurityCode: String?,
        val ccFirstName: String?,
        val ccMiddleName: String?,
        val ccLastName: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**
     * Same as Request, except that card type, number and expiry are replaced by ccRowId, which
     * picks a stored card. The security code is still sent.
     */
    data class RequestWithSavedCard(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val ccRowId: String?,
        val ccsecurityCode: String?,
        val ccFirstName: String?,
        val ccMiddleName: String?,
        val ccLastName: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**
     * Same as Request, plus amountDue, the current email and phone, and a digitalWalletFlag that,
     * unlike most fields, cannot be null.
     */
    data class RequestWithGPay(
        val loginType: String?,
        val password: String?,
        val amountDue: String?,
        val currentEmailAddress: String?,
        val currentPhoneNumber: String?,
        val digitalWalletFlag: String,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val cccardType: String?,
        val cccardNumber: String?,
        val ccexpMonth: String?,
        val ccexpYear: String?,
        val ccsecurityCode: String?,
        val ccFirstName: String?,
        val ccMiddleName: String?,
        val ccLastName: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**
     * Drops all card number, expiry and cardholder name fields in favour of PayPal result fields.
     * The billing address fields keep their cc prefix.
     */
    data class RequestWithPayPal(
        val loginType: String?,
        val password: String?,
        val amountDue: String?,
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

        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**
     * Every field is a nullable var, so any part of the reply may be missing and can be changed
     * after it is built.
     */
    inner class Response(
        var refrenceNumber: String?,
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        var emailMessage: String?,
        var emailStatusCode: String?,
        var transactionId: String?
    ) : BaseModel.BaseResponse()

    /**
     * Both this and the invoice wrapper accept null, so one request can carry violations,
     * invoices, both or neither. Under data class equality an empty list and null are not equal.
     */
    data class ViolationListPayment(
        val violationPayment: MutableList<ViolationPaymentModel.ViolationPayment>?
    )

    /**
     * Unlike ViolationListPayment, the list here is a var, so it can be replaced after
     * construction.
     */
    data class GetInvoiceDetailsPPTlModel(
       var invoicePayment: MutableList<GetInvoiceDetailsModel.Invoice>?
    )

    /**
     * Takes a read-only List, unlike the two MutableList wrappers above.
     */
    data class PPTLVehicleList(val vehicle: List<Vehicle>?)
}
