/*
 * Holds the data shapes for paying account violations out of a PPTL balance: a request body for
 * each way of paying, the server response, and a mutable model for the screen. Every request
 * extends BaseModel.BaseRequest and carries screenMode, serviceId, a ViolationListPayment and a
 * PPTL vehicle list. The requests differ only in how the payment source is described.
 * PresentationModel repeats many Response and PPTLBalanceDetails field names as nullable vars, so
 * it can be filled in piece by piece. Amounts and counts travel as strings, so callers parse them
 * before any arithmetic.
 */
package com.rentatro.njezpass.entities.pptl

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.payment.AccountViolationPaymentModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel

/**
 * Has no members of its own and only groups the nested types. Its inner classes, PresentationModel
 * and Response, can only be constructed through an instance of it.
 */
class AccountPayUsingPptlBalanceModel {

    /**
     * Every field is a nullable var, so readers must handle null even where a default is set,
     * because any later assignment can clear it.
     */
    inner class PresentationModel : IPresentationModel() {

        var accountNumber: String? = null
        var violationNo: String? = null
        var deductAmount: String? = null
        var pptlBalance: String? = null
        var replenishAmount: String? = null
        var rebillThreshold: String? = null
        var nsfLock: String? = null
        var rebillAmount: String? = null
        var additionalFunds: String? = null
        var amountDeductPreBalance: String? = null

        var transactionId: String? = null
        var refrenceNumber: String? = null

        var isVehicleAdditionDisabled: String? = null
        var vehicleValidationMsg: String? = null
        var plateFoundInEZpassActMsg: String? = null
        var isSufficientFlag: Boolean? = true
        var emailId: String? = null

        /**
         * Uses the same type as Response.defaultAddress, so the response value can be assigned
         * here without conversion.
         */
        var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null


        /**
         * Holds the card list directly, whereas Response wraps it in a CreditCardListType. It
         * starts empty rather than null.
         */
        var creditCardListType: List<PaymentMethodModel.Cards>? = emptyList()
        /**
         * Counts default to "0" while money totals below default to "0.0", so a parser must accept
         * both forms.
         */
        var disputeCount: String? = "0"
        var disputeLimit: String? = "0"
        var totalDeductAmount: String? = "0"
        var totalToll: String? = "0.0"
        var totalFees: String? = "0.0"
        var totalNsfFees: String? = "0.0"
        var balanceAfterPayment: String? = "0.0"
        /**
         * Starts true, the same as isSufficientFlag, until a response value is assigned.
         */
        var isDisputeCLimitExceeded: Boolean? = true
        var chargeBackFlag: String? = null
        var achChargeBackFlag: String? = null
        var verifyNote: String? = null
        var vehicle : ArrayList<Vehicle>? = ArrayList()
    }

    /**
     * Plain balance payment: all four fields are non-null, and no card, wallet or PayPal details
     * are sent.
     */
    data class Request(
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment,
        val pptlVehicleList: PayUsingPPTLBalanceModel.PPTLVehicleList
    ) : BaseModel.BaseRequest()

    /**
     * Pays with a card entered on the spot; the number, expiry and security code go in as strings
     * with the billing address. Only screenMode, serviceId, violationListPayment and
     * pptlVehicleList are required.
     */
    data class RequestWithDifferentCard(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment,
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
        val pptlVehicleList: PayUsingPPTLBalanceModel.PPTLVehicleList
    ) : BaseModel.BaseRequest()

    /**
     * Wraps the list so it sits under a violationPayment field instead of being passed as a bare
     * list.
     */
    data class ViolationListPayment(
        val violationPayment: List<AccountViolationPaymentModel.ViolationPayment>
    )

    /**
     * Has the card fields of RequestWithDifferentCard plus amountDue, current contact details and
     * a required digitalWalletFlag. Here violationListPayment may be null.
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
        val pptlVehicleList: PayUsingPPTLBalanceModel.PPTLVehicleList
    ) : BaseModel.BaseRequest()

    /**
     * Replaces the card fields with PayPal payer, order and payment identifiers. It keeps the
     * billing address and, like RequestWithGPay, allows a null violationListPayment.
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
        val replenishAmount: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country: String?,
        val ccZipCode: String?,
        val emailReceipt: String?,
        val cellPhone: String?,
        val pptlVehicleList: PayUsingPPTLBalanceModel.PPTLVehicleList
    ) : BaseModel.BaseRequest()

    /**
     * Identifies a stored card by ccRowId instead of its number and expiry, but still sends the
     * security code. It is the only variant whose pptlVehicleList may be null.
     */
    data class RequestWithSavedCard(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment,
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
        val pptlVehicleList: PayUsingPPTLBalanceModel.PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**
     * Not a data class, so equality is by identity. amountDeductPreBalance is the only non-null
     * String, and the last three fields default to null.
     */
    inner class Response(
        val pptlBalanceDetails: PPTLBalanceDetails?,
        val vehicleList: PayUsingPPTLBalanceModel.VehicleList?,
        val creditCardListType: PaymentMethodModel.CreditCardListType?,
        var emailMessage: String?,
        val defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?,
        var emailStatusCode: String?,
        var amountDeductPreBalance: String,
        var isVehicleAdditionDisabled: String?,
        var plateFoundInEZpassActMsg: String?,
        var emailId: String?,
        var vehicleValidationMsg: String?,
        var transactionId: String? = null,
        var refrenceNumber: String? = null,
        var violationNo: String? = null
    ) : BaseModel.BaseResponse()

    /**
     * Every field except additionalFunds and verifyNote is non-null. Only the two chargeback flags
     * are vars; the other fields need copy() to change.
     */
    data class PPTLBalanceDetails(

        val exactAmount: String,
        val isSufficientFlag: Boolean,
        val pptlBalance: String,
        val accountNumber: String,
        val primarypay: String,
        val disputeLimit: String,
        val disputeCount: String,
        val totalDeductAmount: String,
        val totalToll: String,
        val totalFees: String,
        val totalNsfFees: String,
        val balanceAfterPayment: String,
        val isDisputeCLimitExceeded: Boolean,
        var chargeBackFlag: String,
        var achChargeBackFlag: String,
        val chargeBackMsg: String,
        val deductAmount: String,
        val replenishAmount: String,
        val rebillThreshold: String,
        val nsfLock: String,
        val rebillAmount: String,
        val additionalFunds: String?,
        val verifyNote: String?
    )
}
