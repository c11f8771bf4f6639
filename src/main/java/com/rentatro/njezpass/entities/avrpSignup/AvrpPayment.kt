/*
 * Groups the models for setting up a payment plan. AvrpPlanSetUpRequest takes service, login and
 * violation payment data in its constructor and carries plan, card, bank, contact and address
 * details in mutable String fields that start empty and are set after construction.
 * AvrpPaymentPlanResponse returns a reference number and plan number. Both extend BaseModel types
 * and are Serializable.
 */
package com.rentatro.njezpass.entities.avrpSignup

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.Serializable

class AvrpPayment {

    /**
     * Java serialization of this request also writes violationListPayment, so that value must be
     * serializable too.
     */
    data class AvrpPlanSetUpRequest(
        var serviceId: String,
        val loginType: String?,
        val password: String?,
        val violationListPayment: AvrpSignInModel.ViolationListPayment

    ) : BaseModel.BaseRequest(), Serializable {
        /**
         * Body properties sit outside the primary constructor, so data-class equals, hashCode and
         * toString ignore them, and copy() does not carry them over: the copy starts them at "".
         */
        var screenMode: String = ""
        var payOption: String = ""
        var paymentDuration: String = ""
        var monthlyPayment: String = ""
        var dayOption: String = ""
        var paymentDay: String = ""
        var prePlanAmt: String = ""
        var amountDue: String = ""
        var cardRowId: String = ""
        var cccardType: String = ""
        var cccardNumber: String = ""
        var ccexpMonth: String = ""
        var ccexpYear: String = ""
        var ccsecurityCode: String = ""
        var eCheckFlag: String = ""
        var bankAccountType: String = ""
        var bankAccountNumber: String = ""
        var bankRoutingNumber: String = ""
        var vehicleOwnerName: String = ""
        /**
         * From here fields are nullable, so callers may clear them with null, unlike the non-null
         * fields above.
         */
        var emailReceipt: String? = ""
        var cellPhone: String? = ""
        var landLine: String? = ""
        var payPlanNumber: String = ""
        var firstName: String? = ""
        var middleName: String? = ""
        var middleInitial: String? = ""
        var lastName: String? = ""
        var addressLine1: String? = ""
        var addressLine2: String? = ""
        var city: String? = ""
        var state: String? = ""
        var country: String? = ""
        var zipCode: String? = ""
        var zipPlus: String? = ""
        var vrpCheckbox: String? = ""
        var saveCardFlag: String? = ""
    }

    /**
     * As an inner class it can only be created through an AvrpPayment instance.
     */
    inner class PresentationModel : IPresentationModel()

    /**
     * Both values are immutable and are the only properties used by data-class equality.
     */
    data class AvrpPaymentPlanResponse(val refrenceNumber: String, val planNumber: String):
        BaseModel.BaseResponse(), Serializable

}
