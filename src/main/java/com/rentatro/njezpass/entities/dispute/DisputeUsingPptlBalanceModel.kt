/*
 * Request types for a dispute paid from the prepaid balance, the replies they bring back, and one
 * screen-side holder for the results. Every request subclasses BaseModel.BaseRequest and carries
 * the same account, login, screen and vehicle fields plus the disputed violations or invoices.
 * Each confirmation variant adds the fields of just one top-up method: a new card, a stored card,
 * a check, a stored or new bank account, PayPal or Google Pay. The replies subclass
 * BaseModel.BaseResponse, and PresentationModel copies their fields into one mutable object whose
 * step tells which reply filled it. PPTLBalanceDetails is the one type here that can be written to
 * an Android Parcel.
 */
package com.rentatro.njezpass.entities.dispute

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel

/**
 * Disputing violations or toll bills while paying what is due from a prepaid toll account
 * ("PPTL") balance: the login step returns the account's balance details, vehicles and stored
 * cards, and the confirmation steps (scenarios 1 to 4) pay from the balance, topping it up with
 * a card, bank account, check, PayPal or Google Pay when it does not cover the amount.
 */
class DisputeUsingPptlBalanceModel {

    /**
     * Dispute paid from the prepaid balance alone (DisputeUsingPptlBalance, its Login step and
     * ConfirmationScenario3). Either violationListPayment or invoiceListPayment is sent, the other
     * null.
     */
    data class Request(
        val accountName: String?,
        val accountNumber: String?,
        val addVehicleFlag: String?,
        val disputeCAddConfirm: String?,
        val disputeCExceed: String?,
        val disputeCType: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val loginType: String?,
        val password: String?,
        val serviceId: String?,
        val agreeFullPayFlag: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        val disputedPlateNumber: String?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up with a new card (scenarios 2 and 4).
     */
    data class RequestDisputeConfirm(
        val accountName: String?,
        val accountNumber: String?,
        val addVehicleFlag: String?,
        val disputeCAddConfirm: String?,
        val disputeCExceed: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val loginType: String?,
        val password: String?,
        val serviceId: String?,
        val agreeFullPayFlag: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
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
        val ccZipCode: String?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up with a stored card, named by ccRowId.
     */
    data class RequestDisputeConfirmExistingCard(
        val accountName: String?,
        val accountNumber: String?,
        val addVehicleFlag: String?,
        val disputeCAddConfirm: String?,
        val disputeCExceed: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val loginType: String?,
        val password: String?,
        val serviceId: String?,
        val agreeFullPayFlag: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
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
        val ccZipCode: String?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up with a scanned check (payType "CHECK").
     */
    data class RequestDisputeUsingPPTLWithCheckScanning(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val accountName: String?,
        val accountNumber: String?,
        val ccRowId: String?,
        val agreeFullPayFlag: String?,
        val replenishAmount: String?,
        val payType: String?,
        val rearImageToken: String?,
        val frontImageToken: String?,
        val frontImageName: String?,
        val rearImageName: String?,
        val frontGreyImageName: String?,
        val rearGreyImageName: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up from a stored bank account, named by ccRowId.
     */
    data class RequestDisputeUsingPPTLWithExistingBankAccount(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val accountName: String?,
        val accountNumber: String?,
        val ccRowId: String?,
        val agreeFullPayFlag: String?,
        val replenishAmount: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up from a new bank account (eCheckFlag "Y").
     */
    data class RequestDisputeUsingPPTLWithACH(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val accountName: String?,
        val accountNumber: String?,
        val agreeFullPayFlag: String?,
        val replenishAmount: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up through PayPal, with the fields of the PayPal
     * payment requests.
     */
    data class RequestDisputeWithPaypal(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val accountName: String?,
        val accountNumber: String?,
        val agreeFullPayFlag: String?,
        val replenishAmount: String?,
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
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Confirmation that tops the balance up through Google Pay (digitalWalletFlag), the
     * tokenised card going in the card fields.
     */
    data class RequestDisputeWithGPay(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val emailReceipt: String?,
        val accountName: String?,
        val accountNumber: String?,
        val agreeFullPayFlag: String?,
        val replenishAmount: String?,
        val digitalWalletFlag: String?,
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
        val vehicleLisDispute: VehicleLisDispute?,
        val violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?,
        val invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * Reply of DisputeUsingPptlBalance; it carries nothing beyond the status.
     */
    class ResponseStep : BaseModel.BaseResponse()

    /**
     * Reply of DisputeUsingPptlBalanceLogin: the prepaid account the dispute is paid from.
     */
    data class LoginResponse(
        val accountName: String?,
        val accountNumber: String?,
        val emailId: String?,
        val vehicleList: VehicleLisDispute?,
        val pptlBalanceDetails: PPTLBalanceDetails?,
        val isVehicleAdditionDisabled: String?,
        val isDisputeCLimitExceeded: Boolean?,
        val accountAsvLockEnabled: String?,
        val paymentSessionId: String?,
        val creditCardListType: PaymentMethodModel.CreditCardListType?,
        val defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress?,
        val vehicleValidationMsg: String?,
        val plateFoundInEZpassActMsg: String?
    ) : BaseModel.BaseResponse()

    /**
     * Reply of DisputeUsingPptlBalanceConfirmation (scenario 1, the balance covers the amount).
     */
    data class ConfirmationResponse(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?,
        val refrenceNumber: String?,
        val violationNo: String?,
        val emailId: String?,
        val amountDeductPreBalance: String?,
        val accountNumber: String?
    ) : BaseModel.BaseResponse()

    /**
     * Reply of the confirmations of scenarios 2 to 4.
     */
    data class ConfirmationResponseScenario2(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?,
        val refrenceNumber: String?,
        val violationNo: String?,
        val emailId: String?,
        val amountDeductPreBalance: String?,
        val accountNumber: String?
    ) : BaseModel.BaseResponse()

    /**
     * The prepaid balance against the amount to pay. isSufficientFlag is "true" when the balance
     * covers it; isDisputeCLimitExceeded when the account has used up its scenario-C disputes.
     */
    data class PPTLBalanceDetails(
        val isSufficientFlag: String?,
        val isDisputeCLimitExceeded: Boolean?,
        val pptlBalance: String?,
        val pptlBalanceAfterPayment: String?,
        val deductAmount: String?,
        val disputeCount: String?,
        val disputeLimit: String?,
        val totalToll: String?,
        val totalFees: String?,
        val totalNsfFees: String?,
        val chargeBackFlag: String?,
        val achChargeBackFlag: String?,
        val replenishAmount: String?,
        val rebillThreshold: String?,
        val nsfLock: String?,
        val rebillAmount: String?,
        val additionalFunds: String?,
        val primarypay: String?,
        val verifyNote: String?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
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
            parcel.readString()
        )

        // Writes all 19 fields in declaration order, and the Parcel constructor reads them back by
        // position alone. Any field added, removed or reordered must change in both places the
        // same way, or every later field is read into the wrong property. flags is not used
        // because no field is itself a Parcelable.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeString also accepts null, and readString then returns null, so a missing flag
            // stays missing after the round trip instead of becoming an empty string.
            parcel.writeString(isSufficientFlag)
            // A nullable Boolean has no dedicated Parcel writer. writeValue stores a type tag with
            // the value, or a null tag, so null, true and false all survive. The constructor reads
            // this slot with readValue and `as? Boolean`, which yields null for anything that is
            // not a Boolean.
            parcel.writeValue(isDisputeCLimitExceeded)
            // The balance and the amounts that follow are parcelled as the server's Strings,
            // unparsed, so the receiving side gets exactly the text the login reply held.
            parcel.writeString(pptlBalance)
            parcel.writeString(pptlBalanceAfterPayment)
            parcel.writeString(deductAmount)
            // disputeCount and disputeLimit stay Strings here, so any comparison between them
            // needs parsing by whoever reads them; isDisputeCLimitExceeded already carries the
            // server's verdict.
            parcel.writeString(disputeCount)
            parcel.writeString(disputeLimit)
            parcel.writeString(totalToll)
            parcel.writeString(totalFees)
            parcel.writeString(totalNsfFees)
            parcel.writeString(chargeBackFlag)
            parcel.writeString(achChargeBackFlag)
            parcel.writeString(replenishAmount)
            parcel.writeString(rebillThreshold)
            parcel.writeString(nsfLock)
            parcel.writeString(rebillAmount)
            parcel.writeString(additionalFunds)
            parcel.writeString(primarypay)
            // verifyNote is the last slot written, so it must also be the last readString in the
            // Parcel constructor.
            parcel.writeString(verifyNote)
        }

        // Zero means the parcel holds no file descriptors, which holds because every field is a
        // String or a Boolean.
        override fun describeContents(): Int {
            // If a field holding a file descriptor were ever added, this would need to return
            // Parcelable.CONTENTS_FILE_DESCRIPTOR instead.
            return 0
        }

        // Android finds a Parcelable's creator through a static field named CREATOR. Naming the
        // companion object CREATOR makes Kotlin emit exactly that field, and it also lets the
        // companion be passed where a Parcelable.Creator is expected, as
        // createTypedArrayList(ViolationsDTO) does in GetViolationDetailsModel.
        companion object CREATOR : Parcelable.Creator<PPTLBalanceDetails> {
            override fun createFromParcel(parcel: Parcel): PPTLBalanceDetails {
                // Delegates to the secondary constructor, so the read order is defined in one
                // place only.
                return PPTLBalanceDetails(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null; the framework fills it
             * afterwards when it unparcels an array of these objects.
             */
            override fun newArray(size: Int): Array<PPTLBalanceDetails?> {
                // Because the element type is nullable, a size of 0 gives an empty array and no
                // exception.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Inner class, so it is created through a DisputeUsingPptlBalanceModel instance. Each property
     * starts as null and is mutable, so one object can take the login reply's fields and later a
     * confirmation's. Any field the current reply does not carry keeps its earlier value or null.
     */
    inner class PresentationModel : IPresentationModel() {
        /**
         * Marks which reply filled the model: CONFIRMATIONRESPONSEONE for the scenario-1
         * confirmation and CONFIRMATIONRESPONSE234 for those of scenarios 2 to 4, per
         * DisputeCStep.
         */
        var step: DisputeCStep? = null
        var statusCode: String? = null
        var accountName: String? = null
        var accountNumber: String? = null
        var emailId: String? = null
        /**
         * Same wrapper type as LoginResponse.vehicleList and the vehicleLisDispute sent in every
         * request, so the vehicles can be passed back unchanged into the confirmation request.
         */
        var vehicleList: VehicleLisDispute? = null
        /**
         * Holds the same Parcelable type the login reply carries, so it can be handed to another
         * screen as it is.
         */
        var pptlBalanceDetails: PPTLBalanceDetails? = null
        var isVehicleAdditionDisabled: String? = null
        /**
         * LoginResponse and PPTLBalanceDetails each carry their own isDisputeCLimitExceeded; this
         * property keeps only one of them, whichever the code filling it copies.
         */
        var isDisputeCLimitExceeded: Boolean? = null
        var accountAsvLockEnabled: String? = null
        var paymentSessionId: String? = null
        /**
         * Holds a plain list of Cards, not the PaymentMethodModel.CreditCardListType wrapper that
         * LoginResponse carries, so the list has to be taken out of that wrapper when the model is
         * filled.
         */
        var creditCardListType: List<PaymentMethodModel.Cards>? = null
        /**
         * Same DefaultAddress type as the login reply. It supplies address fields such as
         * ccAddressLine1 or ccCity that the card, PayPal and Google Pay confirmations send.
         */
        var defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress? = null
        var vehicleValidationMsg: String? = null
        /**
         * No request or reply class in this model has a field of this name, so it is set only by
         * the code that fills this model.
         */
        var vehicleValidationMsgN: String? = null
        var plateFoundInEZpassActMsg: String? = null
        /**
         * emailMessage through amountDeductPreBalance match fields of both ConfirmationResponse
         * and ConfirmationResponseScenario2, which are identical, so either reply fills the same
         * properties and only step tells them apart.
         */
        var emailMessage: String? = null
        var emailStatusCode: String? = null
        var transactionId: String? = null
        /**
         * Keeps the reply's spelling of this name, so it copies across one to one.
         */
        var refrenceNumber: String? = null
        var violationNo: String? = null
        var amountDeductPreBalance: String? = null
        /**
         * tollAmount and adminFee have no counterpart in the replies here; they stay null unless
         * the code filling the model sets them.
         */
        var tollAmount: String? = null
        var adminFee: String? = null
        /**
         * Only Request among the request classes sends a disputedPlateNumber, so this value
         * reaches the server only through that request type.
         */
        var disputedPlateNumber: String? = null
    }
}
