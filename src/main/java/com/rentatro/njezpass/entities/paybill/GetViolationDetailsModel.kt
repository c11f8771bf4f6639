package com.rentatro.njezpass.entities.paybill

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import java.io.Serializable
import java.util.ArrayList

/**
 * Violations looked up as guest (getViolationDetails on the public service) or of the logged-in
 * account (getAccountRelatedViolationDetails): the owner's details, the payment and chargeback
 * flags, the open violations with the transactions each is made of, and the resolution plans.
 * Amounts and dates are Strings as the server sends them. Everything is Serializable because
 * the response and its violationResponse travel in Bundles.
 */
class GetViolationDetailsModel {

    /**
     * serviceId is the guest one from the violation inquiry, or the logged-in account's.
     */
    data class Request(
        val serviceId: String?
    ) : BaseModel.BaseRequest()

    /**
     * creditCardListType holds the account's stored payment methods when the server sends them.
     */
    data class Response(
        val violationResponse: ViolationResponse?,
        val creditCardListType: PaymentMethodModel.CreditCardListType?
    ) : BaseModel.BaseResponse(), Serializable

    /**
     * capeMayPlazaExists and plazaSJTAExists tell which agency the violations belong to.
     */
    data class ViolationResponse(
        val violationNumber: String?,
        val licensePlate: String?,
        val openViolations: String?,
        val cityStateZip: String?,
        val vehicleOwnerName: String?,
        val addressOne: String?,
        val addressTwo: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val totalAmountDue: String?,
        val violations: String?,
        val totalDue: String?,
        val surveyOptIn: String?,
        val nsfLock: String?,
        val totalDueVrp: String?,
        val eligibleVrpCount: String?,
        val paymentPlanInfoList: List<PaymentPlanInfoList>?,
        val violResolutionPlanList: List<ViolResolutionPlanList>?,
        var violationList: List<Violation>?,
        val custDetails: CustDetails?,
        val chargeBackFlag: String?,
        val achChargeBackFlag: String?,
        val chargeBackMsg: String?,
        val accountAsvLockEnabled: String?,
        val capeMayPlazaExists: Boolean?,
        val plazaSJTAExists: Boolean?
    ) : Serializable

    /**
     * The owner's name, address and contacts as the server holds them; the payment screens
     * offer these as defaults.
     */
    data class CustDetails(
        val firstName: String?,
        val middleInitial: String?,
        val lastName: String?,
        val address: String?,
        val addressline2: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val zipCodePlus: String?,
        val country: String?,
        val emailAddress: String?,
        val phone: String?,
        val accountNumber: String?,
        val accountType: String?,
        val accountStatus: String?,
        val nixie: String?,
        val currentBalance: String?,
        val violFees: String?,
        val violToll: String?,
        val enableTOR: Boolean?
    ) : Serializable

    /**
     * A payment plan the violations are already under, with what is due on it.
     */
    data class PaymentPlanInfoList(
        val planID: String?,
        val currentDue: String?,
        val pastDue: String?,
        val totalDue: String?
    ) : Serializable

    /**
     * A violation resolution plan (VRP) of the account. rebillType is the kind of payment method
     * that pays the plan (a card type, or SAVINGS / CHECKING for a bank account), lastFourDigits
     * the end of its number.
     */
    data class ViolResolutionPlanList(
        val planID: String?,
        val planRowID: String?,
        val linkedAccountNo: String?,
        val createdDate: String?,
        val planTotal: String?,
        val amtPaid: String?,
        val balance: String?,
        val monthlyPayAmt: String?,
        val lastPaymentAmt: String?,
        val nextPaymentDate: String?,
        val planEndDate: String?,
        val minPaymentAmt: String?,
        val monthlyDue: String?,
        val totalDue: String?,
        val rebillType: String?,
        val lastFourDigits: String?
    ) : Serializable

    /**
     * One violation (a notice), made of the transactions in violationsDTOList. plateMVCSuspend
     * is "MVCSUSPEND" when the plate's registration is suspended; such a violation cannot be
     * paid here.
     */
    data class Violation(
        val locale: String?,
        val accountId: String?,
        val violationNumber: String?,
        val rowId: String?,
        val detailSequenceNumber: String?,
        val licensePlateNumber: String?,
        val licensePlateState: String?,
        val licensePlateCountry: String?,
        val dateAndTime: String?,
        val facility: String?,
        val status: String?,
        val tollAmount: String?,
        val feeAmount: String?,
        val penaltyAmount: String?,
        val amountDue: String?,
        val nsfAmount: String?,
        val lane: String?,
        val entryLane: String?,
        val entryPlaza: String?,
        val citationLevel: String?,
        val violFeeId: String?,
        val linkSequence: String?,
        val feePaid: String?,
        val plazaExternId: String?,
        val laneTxId: String?,
        val violationsDTOList: ArrayList<ViolationsDTO>?,
        val citationLevelDesc: String?,
        val noticePdfName: String?,
        val vrpEligible: String?,
        val newTolls: String?,
        val disputeAllowed: String?,
        val paymentAllowed: String?,
        val description: String?,
        val postedDate: String?,
        val exitPlaza: String?,
        val plateMVCSuspend: String?
    ) : Serializable, Parcelable {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and is not
         * parcelled: it comes back false after a parcel round trip.
         */
        var isSelected: Boolean = false

        /**
         * amountDue as a number; a missing or unreadable amount counts as 0.
         */
        val amountInDouble: Double
            get() = amountDue?.toDoubleOrNull() ?: 0.0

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
            parcel.createTypedArrayList(ViolationsDTO),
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

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(locale)
            parcel.writeString(accountId)
            parcel.writeString(violationNumber)
            parcel.writeString(rowId)
            parcel.writeString(detailSequenceNumber)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(licensePlateState)
            parcel.writeString(licensePlateCountry)
            parcel.writeString(dateAndTime)
            parcel.writeString(facility)
            parcel.writeString(status)
            parcel.writeString(tollAmount)
            parcel.writeString(feeAmount)
            parcel.writeString(penaltyAmount)
            parcel.writeString(amountDue)
            parcel.writeString(nsfAmount)
            parcel.writeString(lane)
            parcel.writeString(entryLane)
            parcel.writeString(entryPlaza)
            parcel.writeString(citationLevel)
            parcel.writeString(violFeeId)
            parcel.writeString(linkSequence)
            parcel.writeString(feePaid)
            parcel.writeString(plazaExternId)
            parcel.writeString(laneTxId)
            parcel.writeTypedList(violationsDTOList)
            parcel.writeString(citationLevelDesc)
            parcel.writeString(noticePdfName)
            parcel.writeString(vrpEligible)
            parcel.writeString(newTolls)
            parcel.writeString(disputeAllowed)
            parcel.writeString(paymentAllowed)
            parcel.writeString(description)
            parcel.writeString(postedDate)
            parcel.writeString(exitPlaza)
            parcel.writeString(plateMVCSuspend)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Violation> {
            override fun createFromParcel(parcel: Parcel): Violation {
                return Violation(parcel)
            }

            override fun newArray(size: Int): Array<Violation?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * One transaction of a violation.
     */
    data class ViolationsDTO(
        val locale: String?,
        val accountId: String?,
        val violationNumber: String?,
        val rowId: String?,
        val detailSequenceNumber: String?,
        val licensePlateNumber: String?,
        val licensePlateState: String?,
        val licensePlateCountry: String?,
        val dateAndTime: String?,
        val facility: String?,
        val status: String?,
        val tollAmount: String?,
        val feeAmount: String?,
        val penaltyAmount: String?,
        val amountDue: String?,
        val nsfAmount: String?,
        val lane: String?,
        val entryLane: String?,
        val entryPlaza: String?,
        val citationLevel: String?,
        val violFeeId: String?,
        val linkSequence: String?,
        val feePaid: String?,
        val plazaExternId: String?,
        val laneTxId: String?,
        val citationLevelDesc: String?,
        val noticePdfName: String?,
        val newTolls: String?,
        val description: String?,
        val postedDate: String?,
        val exitPlaza: String?,
    ) : Serializable, Parcelable {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy, and is not
         * parcelled: it comes back false after a parcel round trip.
         */
        var isSelected: Boolean = false

        /**
         * amountDue as a number; a missing or unreadable amount counts as 0.
         */
        val amountInDouble: Double
            get() = amountDue?.toDoubleOrNull() ?: 0.0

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
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(locale)
            parcel.writeString(accountId)
            parcel.writeString(violationNumber)
            parcel.writeString(rowId)
            parcel.writeString(detailSequenceNumber)
            parcel.writeString(licensePlateNumber)
            parcel.writeString(licensePlateState)
            parcel.writeString(licensePlateCountry)
            parcel.writeString(dateAndTime)
            parcel.writeString(facility)
            parcel.writeString(status)
            parcel.writeString(tollAmount)
            parcel.writeString(feeAmount)
            parcel.writeString(penaltyAmount)
            parcel.writeString(amountDue)
            parcel.writeString(nsfAmount)
            parcel.writeString(lane)
            parcel.writeString(entryLane)
            parcel.writeString(entryPlaza)
            parcel.writeString(citationLevel)
            parcel.writeString(violFeeId)
            parcel.writeString(linkSequence)
            parcel.writeString(feePaid)
            parcel.writeString(plazaExternId)
            parcel.writeString(laneTxId)
            parcel.writeString(citationLevelDesc)
            parcel.writeString(noticePdfName)
            parcel.writeString(newTolls)
            parcel.writeString(description)
            parcel.writeString(postedDate)
            parcel.writeString(exitPlaza)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<ViolationsDTO> {
            override fun createFromParcel(parcel: Parcel): ViolationsDTO {
                return ViolationsDTO(parcel)
            }

            override fun newArray(size: Int): Array<ViolationsDTO?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
