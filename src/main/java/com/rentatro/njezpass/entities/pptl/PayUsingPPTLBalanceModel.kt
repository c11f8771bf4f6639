/*
 * Groups the data shapes for paying violations, invoices or vehicle items from a PPTL balance:
 * four request variants, one response and a mutable presentation model. Each request variant
 * carries the same three optional payloads (violationListPayment, invoiceListPayment,
 * pptlVehicleList) and differs only in how the payment is funded: balance alone, scanned check
 * images, entered bank account details, or a saved entry chosen by ccRowId. The Response nests
 * PPTLBalanceDetails, VehicleList, DefaultAddress and a card list type, plus flat status and
 * receipt strings. PresentationModel repeats many of those fields as nullable vars, several with
 * preset defaults, so they hold values before any are assigned.
 */
package com.rentatro.njezpass.entities.pptl

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel

/**
 * Holds no state of its own; it only namespaces the nested models, which are referenced as
 * PayUsingPPTLBalanceModel.Request, PayUsingPPTLBalanceModel.Response and so on.
 */
class PayUsingPPTLBalanceModel {
    /**Response model*/
    class Response(
        val pptlBalanceDetails: PPTLBalanceDetails?,
        val vehicleList: VehicleList?,
        val creditCardListType: PaymentMethodModel.CreditCardListType?,
        val defaultAddress: DefaultAddress?,
        var emailMessage: String?,
        var emailStatusCode: String?,
        var isVehicleAdditionDisabled: String?,
        var plateFoundInEZpassActMsg: String?,
        var emailId: String?,
        var vehicleValidationMsg: String?,
        var transactionId: String?,
        var refrenceNumber: String?,
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        val paymentSessionId: String?
    ) : BaseModel.BaseResponse()

    /**PPTL Balance Details */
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
        val additionalFunds: String,
        val verifyNote: String,
        val accountAsvLockEnabled: String?
    )

    /**Default Address */
    data class DefaultAddress(
        val firstName: String?,
        val lastName: String?,
        val middleInitial: String?,
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val state: String?,
        val country: String?,
        val zipCode: String?,
        val zipPlus: String?
    ) : java.io.Serializable, Parcelable {
        // Reads the ten strings in exactly the order writeToParcel writes them; a Parcel stores no
        // field names, so swapping two writes without swapping the matching reads would swap those
        // two properties after unparceling.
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
            parcel.readString()
        )

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes firstName through zipPlus in constructor order; writeString accepts null,
            // which matches the nullable properties.
            dest.run {
                writeString(firstName)
                writeString(lastName)
                writeString(middleInitial)
                writeString(addressLine1)
                writeString(addressLine2)
                writeString(city)
                writeString(state)
                writeString(country)
                writeString(zipCode)
                writeString(zipPlus)
            }

        }

        // Returns 0 because no file descriptors are written, only strings.
        override fun describeContents(): Int {
            return 0
        }

        // Named CREATOR so the Android Parcelable machinery finds it as the static CREATOR field
        // when rebuilding a DefaultAddress from a Parcel.
        companion object CREATOR : Parcelable.Creator<DefaultAddress> {
            override fun createFromParcel(parcel: Parcel): DefaultAddress {
                return DefaultAddress(parcel)
            }

            /**
             * Returns an all-null array of the requested size, for example three slots for size 3,
             * which the framework then fills when reading an array of addresses.
             */
            override fun newArray(size: Int): Array<DefaultAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** VehicleList */
    data class VehicleList(
        val vehicle: ArrayList<Vehicle>?,
    )

    /**RQ Model for PPTL Transaction */
    data class Request(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**Request for PPTL transaction with Check scanning*/
    data class RequestPPTLWithCheckScanning(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val replenishAmount: String?,
        val payType: String?,
        val rearImageToken: String?,
        val frontImageToken: String?,
        val frontImageName: String?,
        val rearImageName: String?,
        val frontGreyImageName: String?,
        val rearGreyImageName: String?,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**Request for PPTL pay with ACH */
    data class RequestPPTLWithACH(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String?,
        val replenishAmount: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankAccountNumber: String?,
        val bankRoutingNumber: String?,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**Request for PPTL pay with saved ACH */
    data class RequestPPTLBalancePayWithExistingBankWithACH(
        val serviceId: String?,
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val ccRowId: String?,
        val pptlVehicleList: PPTLVehicleList?
    ) : BaseModel.BaseRequest()

    /**Invoice details*/
    data class GetInvoiceDetailsPPTlModel(
        var invoicePayment: MutableList<GetInvoiceDetailsModel.Invoice>?,
    )

    /**Violation PPTL Payment */
    data class ViolationListPayment(
        val violationPayment: List<ViolationPaymentModel.ViolationPayment>?
    )

    /** Vehicle details */
    data class PPTLVehicleList(
        val vehicle: List<Vehicle>?
    )

    /**
     * Mutable counterpart to Response and PPTLBalanceDetails: every field is nullable, including
     * those that are non-null in PPTLBalanceDetails, and many start from a default instead of
     * null.
     */
    class PresentationModel : IPresentationModel() {
        var paymentSessionId: String? = null
        var emailId: String? = null
        var vehicleValidationMsg: String? = null
        var transactionId: String? = null
        var refrenceNumber: String? = null
        var violationNo: String? = null
        var amountDeductPreBalance: String? = null
        var plateFoundInEZpassActMsg: String? = null
        var isVehicleAdditionDisabled: String? = null
        // Starts as true, so code that reads it before assignment treats the balance as
        // sufficient.
        var isSufficientFlag: Boolean? = true
        // Holds a List of PaymentMethodModel.Cards, not the CreditCardListType wrapper that
        // Response carries, so the two types differ and cannot be assigned directly.
        var creditCardListType: List<PaymentMethodModel.Cards>? = emptyList()
        var pptlBalance: String? = null
        var accountNumber: String? = null
        var primarypay: String? = null
        // Counts default to the string "0" and the money amounts below to "0.0"; all stay strings,
        // so any arithmetic on them must parse them first.
        var disputeLimit: String? = "0"
        var disputeCount: String? = "0"
        var totalDeductAmount: String? = "0"
        var totalToll: String? = "0.0"
        var totalFees: String? = "0.0"
        var totalNsfFees: String? = "0.0"
        var balanceAfterPayment: String? = "0.0"
        // Also defaults to true, so the dispute limit reads as exceeded until a real value is set.
        var isDisputeCLimitExceeded: Boolean? = true
        var chargeBackFlag: String? = null
        var achChargeBackFlag: String? = null
        var deductAmount: String? = null
        var replenishAmount: String? = null
        var rebillThreshold: String? = null
        var nsfLock: String? = null
        var rebillAmount: String? = null
        var additionalFunds: String? = null
        var verifyNote: String? = null
        var accountAsvLockEnabled: String? = null
        // Starts as an empty ArrayList rather than null, the same list type as
        // VehicleList.vehicle.
        var vehicle: ArrayList<Vehicle>? = arrayListOf()
        // Stays null until assigned; DefaultAddress is Parcelable and Serializable, so it can be
        // passed on in those forms.
        var defaultAddress: DefaultAddress? = null
    }
}
