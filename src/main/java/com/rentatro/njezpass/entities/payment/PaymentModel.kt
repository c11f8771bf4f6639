/*
 * Groups the data for one payment call: a Request of billing details, payment details and amount,
 * a Response with the transaction id, and a holder for that response.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PaymentModel {
    /**
     * The amount is passed as a String, not as a number.
     */
    data class Request(
            val billingInfo: BillingInfo,
            val paymentInfo: PaymentInfo,
            val transactionAmount: String,
                      ): BaseModel.BaseRequest()
    data class Response(
            val transactionId: String,               ): BaseModel.BaseResponse()
    /**
     * Being inner, it can only be created from a PaymentModel instance, and response stays null
     * until set.
     */
    inner class PresentationModel: IPresentationModel() {
        var response: Response? = null
    }
    /**
     * Every field is a non-null String, so each one must be supplied.
     */
    data class PaymentInfo(
            val accountNumber: String,
            val accountType: String,
            val bankRoutingNumber: String,
            val expirationMonth: String,
            val expirationYear: String,
            val securityCode: String,
    )
    data class BillingInfo(
            val billingAddressLine: String,
            val billingAddressLine2: String,
            val city: String,
            val country: String,
            val firstName: String,
            val lastName: String,
            val middleInitial: String,
            val state: String,
            val zipCode: String,
            val zipCodePlus: String,
    )
}
