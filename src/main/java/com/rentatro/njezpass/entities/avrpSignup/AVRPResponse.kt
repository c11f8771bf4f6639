/*
 * Models a response in which AvrpResponse extends BaseModel.BaseResponse and nests a card list, a
 * default address and resolution plan details. Every class in this document except the outer
 * wrapper implements java.io.Serializable, so the object graph can go through Java serialization.
 * The referenced Cards and DefaultAddress types must also be serializable at runtime, or writing
 * fails with NotSerializableException. Amounts, flags and counts are all held as strings, so
 * readers must parse them.
 */
package com.rentatro.njezpass.entities.avrpSignup

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.payment.PaymentMethodModel
import com.rentatro.njezpass.entities.pptl.PayUsingPPTLBalanceModel
import java.io.Serializable

/**
 * Has no members of its own and only serves as a namespace for AvrpResponse.
 */
class AVRPResponse {

    /**
     * resolutionPlanDetails is a var, so the whole plan can be replaced after construction, while
     * the card list and address references stay fixed.
     */
    data class AvrpResponse(
        val creditCardListType: CreditCardListType,
        val defaultAddress: PayUsingPPTLBalanceModel.DefaultAddress,
        var resolutionPlanDetails: ResolutionPlanDetails,
    ) : BaseModel.BaseResponse(), Serializable {

        data class CreditCardListType(
            val cardsList: List<PaymentMethodModel.Cards>
        ) : Serializable

        /**
         * Every parameter has a default, so Kotlin also emits a no-argument constructor, and
         * omitted values come out as empty strings or empty lists rather than null.
         */
        data class ResolutionPlanDetails(
            val accountNumber: String = "",
            val achChargeBackFlag: String = "",
            val chargeBackFlag: String = "",
            val chargeBackMsg: String = "",
            val dayOptionsList: List<DayOptions> = ArrayList(),
            val disputeCount: String = "",
            val disputeLimit: String = "",
            val eligibleViolations: List<EligibleViolation> = ArrayList(),
            val isDisputeCLimitExceeded: String = "",
            val monthlyPaymentDay: String = "",
            var paymentOptionsList: List<PaymentOptions> = ArrayList(),
            val planAmt: String = "",
            var prePlanAmt: String = "",
            val primarypay: String = "",
            val totalDue: String = "",
            val totalFees: String = "",
            val totalNsfFees: String = "",
            val totalToll: String = "",
            val payPlanId: String = "",
            val minPrePlanAmount: String = "",
            val maxPrePlanAmount: String = "",
            val payPlanNumber: String = "",
        ) : Serializable {

            data class DayOptions(
                val dayOption: String,
                val dayOptionText: String,
                val paymentDay: String,
            ) : Serializable

            data class EligibleViolation(
                val amountDue: String,
                val citationLeveldesc: String,
                val feeAmount: String,
                val penaltyAmount: String,
                val rowId: String,
                val status: String,
                val tollAmount: String,
                val violationNumber: String,
            ) : Serializable

            data class PaymentOptions(
                val monthlyPayment: String,
                val payOption: String,
                val paymentDuration: String,
            ) : Serializable
        }
    }
}
