/*
 * Carries the data for a violations validation request in a nested data class that shares its
 * outer class's name, so it is referenced as AvrpViolationsValidateReq.AvrpViolationsValidateReq.
 */
package com.rentatro.njezpass.entities.avrpSignup

import com.rentatro.njezpass.entities.BaseModel

import java.io.Serializable

class AvrpViolationsValidateReq {

    data class AvrpViolationsValidateReq(
        var serviceId: String,
        val loginType: String?,
        val password: String?,
        val violationListPayment: AvrpSignInModel.ViolationListPayment?
    ) : BaseModel.BaseRequest() ,Serializable {

        /**
         * Properties declared in the body, from here down, are outside the constructor, so the
         * generated equals, hashCode, toString and copy ignore them.
         */
        var bankModel: AvrpSignInModel.BankModel? = null
         var cardModel : AvrpSignInModel.CardModel ?=null
        var screenMode:String=""
        var payOption:String=""
        var paymentDuration:String=""
        var monthlyPayment:String=""
        var dayOption:String=""
        var paymentDay:String=""
        var prePlanAmt:String=""
        var planAmt:String=""
        var amountDue:String=""
        var totalDue:String=""
         var cardRowId :String = ""
        var minPrePlanAmount:String=""
        var maxPrePlanAmount:String=""
    }

}
