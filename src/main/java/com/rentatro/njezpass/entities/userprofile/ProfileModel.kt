/*
 * Defines the data shapes for a profile call: a request carrying one service id, a response
 * wrapping an AccountDetail, and a screen-side PresentationModel of nullable fields. Request and
 * Response extend the BaseModel base types. PresentationModel is an inner class, so it can only be
 * created through an existing ProfileModel instance, for example
 * ProfileModel().PresentationModel(). ViolResolutionPlanList is parceled by hand, so its
 * constructor's read order and writeToParcel's write order must stay in step.
 */
package com.rentatro.njezpass.entities.userprofile

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.violation.Violations

class ProfileModel {

    /**
     * Carries only serviceId; any shared request fields come from BaseModel.BaseRequest.
     */
    data class Request(
        val serviceId: String,

    ) : BaseModel.BaseRequest()

    data class Response(
        val accountDetail: AccountDetail
    ) : BaseModel.BaseResponse()

    /**
     * Every field starts as null and is set later, so readers must handle null for any value that
     * was never filled in.
     */
    inner class PresentationModel : IPresentationModel() {

        var emailAddress: String? = null
        var phoneNumberCell: String? = null
        var phoneNumberWork: String? = null
        var username: String? = null
        var title: String? = null
        var firstName: String? = null
        var lastName: String? = null
        var fullName: String? = null
        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var country: String? = null
        var challengeAnswer: String? = null
        var challengeQuestion: String? = null
        var challengeSecQuestion: String? = null
        var accountNumber: String? = null
        var noOfVehicles: String? = null
        var autoPayFlag: String? = null
        var noOfTags: String? = null
        var prepaidTools: String? = null
        var postpaidBalance: String? = null
        /**
         * messageCount and emailTemp are typed as Int and Boolean, while the amount and count
         * fields around them are kept as strings.
         */
        var messageCount: Int? = null
        var emailTemp: Boolean? = null
        var rebillPayType: String? = null
        var currentMax: String? = null
        var secondaryUserFirstName: String? = null
        var secondaryUserLastName: String? = null
        var accountOpeningDate: String? = null
        var noOfActiveVehicles: String? = null
        var currentBalance: String? = null
        var accountClosingDate: String? = null

        //Key balance
        var lastReplenishedDate: String? = null
        var replenishedThreshold: String? = null
        var replenishedAmount: String? = null
        var accountAsvLockEnabled: String? = null

        // Violation
        var volationsBalance: String? = null
        var balancePPTL: String? = null
        var totalViolationTollAndFeeAmount: String? = null        //Total Due Amount (Toll + Fees)
        var violationTollsAmount: String? = null
        var violationFeesAmount: String? = null
        var openViolCount: String? = null
        var vrpPlanFlag: String? = null
        var vrpPlanReminderMsg: String? = null
        var achChargeBackFlag: String? = null
        var nsfLock: String? = null
        var chargeBackFlag:String? = null
        var declinedTxnsFlag:String? = null
        /**
         * Each entry is Parcelable, so the list can be passed through an Android Parcel or Bundle.
         */
        var violResolutionPlanList: List<ViolResolutionPlanList>? = null

        //TollTxList
        var tollTxList: List<TollTx>? = null

        //commuterTripList
        var commuterTripList: List<CommuterTrip>? = null

        var cbMessageList: List<ChargeBackData>? = null

        var violationList: List<Violations>? = null
    }

    /**
     * All 13 fields are nullable strings, and as a data class its equality and hashCode cover
     * every one of them.
     */
    data class ViolResolutionPlanList(
        var planID: String?,
        var planRowID: String?,
        var createdDate: String?,
        var planTotal: String?,
        var balance: String?,
        var monthlyPayAmt: String?,
        var nextPaymentDate: String?,
        var planEndDate: String?,
        var totalDue: String?,
        var planEmail: String?,
        var paymentDuration: String?,
        var violatorAccount: String?,
        var payeeAccount: String?

    ) : Parcelable {

        /**
         * Reads the values back in declaration order. readString returns null where null was
         * written, so absent fields come back as null.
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
            parcel.readString()
        )

        /**
         * The write order must match the read order in the Parcel constructor. Inserting a field
         * in only one of the two places shifts every later value into the wrong property.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(planID)
            parcel.writeString(planRowID)
            parcel.writeString(createdDate)
            parcel.writeString(planTotal)
            parcel.writeString(balance)
            parcel.writeString(monthlyPayAmt)
            parcel.writeString(nextPaymentDate)
            parcel.writeString(planEndDate)
            parcel.writeString(totalDue)
            parcel.writeString(planEmail)
            parcel.writeString(paymentDuration)
            parcel.writeString(violatorAccount)
            parcel.writeString(payeeAccount)
        }

        /**
         * Returns 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion is named CREATOR so that Android's Parcelable lookup finds the static
         * CREATOR field on this class.
         */
        companion object CREATOR : Parcelable.Creator<ViolResolutionPlanList> {
            override fun createFromParcel(parcel: Parcel): ViolResolutionPlanList {
                return ViolResolutionPlanList(parcel)
            }

            /**
             * Returns an array of the requested size with every slot null, for the framework to
             * fill.
             */
            override fun newArray(size: Int): Array<ViolResolutionPlanList?> {
                return arrayOfNulls(size)
            }
        }
    }

}
