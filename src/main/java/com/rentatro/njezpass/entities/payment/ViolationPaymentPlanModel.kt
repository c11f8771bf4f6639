/*
 * Defines the payload shapes for paying violations under a payment plan or resolution plan: a card
 * request, separate requests for check scanning, ACH bank transfer and PayPal, a shared response,
 * and a presentation holder for a transaction id. All four request classes extend
 * BaseModel.BaseRequest, and each carries serviceId, planSelectedOption, amountDue and
 * isViolResolutionPlan. Each also carries optional lists of selected violation payment plans and
 * resolution plans. The two plan row types implement Parcelable by hand, so they can be written to
 * and rebuilt from a Parcel. Every value, including amounts and dates, is held as a String.
 */
package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Acts as a namespace for the nested models. Only PresentationModel is inner, so it alone needs an
 * outer ViolationPaymentPlanModel instance to be created.
 */
class ViolationPaymentPlanModel {

    /**
     * Card payment request: the cc-prefixed fields hold the card and its billing name and address.
     * saveCardFlag and surveyOptIn are var, so they can be set after construction while the other
     * constructor values stay fixed.
     */
    data class Request(
        val isViolResolutionPlan: String?,
        val amountDue: String?,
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
        val planSelectedOption: String?,
        val serviceId: String?,
        val violationPaymentPlanList: ViolationPaymentPlanList?,
        val landPhone: String?,
        val vehicleOwnerName: String?,
        val currentEmailAddress:String?,
        val currentPhoneNumber:String?,
        var saveCardFlag: String?,
        var surveyOptIn: String?,
        val violResolutionPlanList: ViolationResolutionPlanList?,
    ) : BaseModel.BaseRequest(){
        /**
         * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
         * toString and copy(); a copy() of a request resets it to null.
         */
        var digitalWalletFlag: String? = null
    }

    /**
     * Wraps the plan list in its own object. A null wrapper, a null list and an empty list are
     * three distinct values here.
     */
    data class ViolationPaymentPlanList(
        val violationPaymentPlan:List<ViolationPaymentPlan>?
    )

    /**
     * One selected violation plan row. planId and planID are separate fields that differ only in
     * case; both are parcelled. planID defaults to "" only when built from Kotlin without it, and
     * the Parcel constructor always passes what it reads, which may be null.
     */
    data class ViolationPaymentPlan(
        val currentDue: String?,
        val pastDue: String?,
        val planId: String?,
        val totalDue: String?,
        val planID: String? = ""
    ): Parcelable {
        /**
         * Reads in exactly the order writeToParcel writes: currentDue, pastDue, planId, totalDue,
         * planID. Reordering either side shifts values into the wrong fields, because a Parcel
         * keeps no field names.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        ) {
        }

        /**
         * Each writeString is matched by one readString in the Parcel constructor, so adding a
         * field means adding it at the same position in both.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(currentDue)
            parcel.writeString(pastDue)
            parcel.writeString(planId)
            parcel.writeString(totalDue)
            parcel.writeString(planID)
        }

        /**
         * Returning 0 declares that the parcel holds no special objects such as file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android rebuilds Parcelable objects through a static field named CREATOR. Naming the
         * companion CREATOR gives the class that field.
         */
        companion object CREATOR : Parcelable.Creator<ViolationPaymentPlan> {
            override fun createFromParcel(parcel: Parcel): ViolationPaymentPlan {
                return ViolationPaymentPlan(parcel)
            }

            /**
             * The framework asks for an array of the right size, which starts filled with nulls,
             * and then fills it itself.
             */
            override fun newArray(size: Int): Array<ViolationPaymentPlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Wrapper for the resolution plan rows. A null wrapper, a null list and an empty list are
     * three distinct values here.
     */
    data class ViolationResolutionPlanList(
            val violResolutionPlan: List<ViolationResolutionPlan>?
    )

    /**
     * One resolution plan row with its totals, payments, balances and dates, all kept as strings
     * exactly as received or sent.
     */
    data class ViolationResolutionPlan(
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
            val totalDue: String?
    ):Parcelable {
        /**
         * Reads fourteen strings in the same order writeToParcel writes them, from planID through
         * totalDue. Any mismatch in count or order corrupts every field after it.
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
            parcel.readString()
        ) {
        }

        /**
         * This order is the wire order that the Parcel constructor depends on, so it must match
         * that constructor one for one.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(planID)
            parcel.writeString(planRowID)
            parcel.writeString(linkedAccountNo)
            parcel.writeString(createdDate)
            parcel.writeString(planTotal)
            parcel.writeString(amtPaid)
            parcel.writeString(balance)
            parcel.writeString(monthlyPayAmt)
            parcel.writeString(lastPaymentAmt)
            parcel.writeString(nextPaymentDate)
            parcel.writeString(planEndDate)
            parcel.writeString(minPaymentAmt)
            parcel.writeString(monthlyDue)
            parcel.writeString(totalDue)
        }

        /**
         * Returning 0 means the parcel holds no file descriptors or other special objects.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Supplies the static CREATOR field that Android requires to rebuild
         * ViolationResolutionPlan instances from a Parcel.
         */
        companion object CREATOR : Parcelable.Creator<ViolationResolutionPlan> {
            override fun createFromParcel(parcel: Parcel): ViolationResolutionPlan {
                return ViolationResolutionPlan(parcel)
            }

            override fun newArray(size: Int): Array<ViolationResolutionPlan?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Unlike the request fields, these three are non-null Kotlin types.
     */
    data class Response(
        val emailMessage: String,
        val emailStatusCode: String,
        val transactionId: String
    ) : BaseModel.BaseResponse()

    /**
     * Check-scan request: it names the front and rear images, including the grey variants, and
     * holds the tokens for the front and rear images. Most of these fields are var so they can be
     * filled in after construction.
     */
    data class RequestViolationPlanWithCheckScanning(val isViolResolutionPlan: String?,
                                                     val serviceId: String?,
                                                     val planSelectedOption: String?,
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
                                                     var surveyOptIn:String?,
                                                     val violationPaymentPlanList: ViolationPaymentPlanList?,
                                                     val violResolutionPlanList: ViolationResolutionPlanList?,
    ):BaseModel.BaseRequest()

    /**
     * ACH request: eCheckFlag plus the bank account type, account number and routing number take
     * the place of the card fields. Only currentEmailAddress and currentPhoneNumber can be
     * reassigned.
     */
    data class RequestViolationPlanWithACH(val isViolResolutionPlan: String?,
                                                       val serviceId: String?,
                                                       val planSelectedOption: String?,
                                                       val amountDue: String?,
                                                       val eCheckFlag: String?,
                                                       val bankAccountType: String?,
                                                       val bankAccountNumber: String?,
                                                       val bankRoutingNumber: String?,
                                                       val vehicleOwnerName: String?,
                                                       val emailReceipt: String?,
                                                       val cellPhone: String?,
                                                       val landPhone: String?,
                                                       val surveyOptIn:String?,
                                                       var currentEmailAddress: String?,
                                                       var currentPhoneNumber: String?,
                                                       val violationPaymentPlanList: ViolationPaymentPlanList?,
                                                       val violResolutionPlanList: ViolationResolutionPlanList?,
    ):BaseModel.BaseRequest()

    /**
     * PayPal request: the billing address fields are kept, but the card number and security fields
     * are replaced by PayPal identifiers such as the nonce, payer id, order id and payment id.
     * Every field is val, so changes require copy().
     */
    data class RequestViolationPlanWithPaypal(
        val isViolResolutionPlan: String?,
        val serviceId: String?,
        val amountDue: String?,
        val ccAddressLine1: String?,
        val ccAddressLine2: String?,
        val ccCity: String?,
        val ccState: String?,
        val country:String?,
        val ccZipCode: String?,
        val planSelectedOption: String?,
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
        val vehicleOwnerName: String?,
        val surveyOptIn: String?,
        val violResolutionPlanList: ViolationResolutionPlanList?,
        val violationPaymentPlanList: ViolationPaymentPlanList?,
    ):BaseModel.BaseRequest()

    /**
     * Holds a transactionId, which is nullable and stays null until it is assigned.
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }
}
