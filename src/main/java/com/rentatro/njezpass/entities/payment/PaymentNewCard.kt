/*
 * Groups the request, response and view-state types for a payment made with a newly entered card;
 * the outer class only namespaces them.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PaymentNewCard {

    /**
     * All card, address and amount values are nullable strings; only serviceId must be non-null.
     */
    data class Request(
        val addressline1: String?,
        val addressline2: String?,
        val cardNumber: String?,
        val cardType: String?,
        val city: String?,
        val country: String?,
        val expMonth: String?,
        val expYear: String?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val saveCard: String?,
        val securityCode: String?,
        val serviceId: String,
        val state: String?,
        val transactionAmount: String?,
        val useAddressCheck: String?,
        val zipcode1: String?,
        val zipcode2: String?,
        val replaceSequenceNo: String?
    ) : BaseModel.BaseRequest() {
        /**
         * Declared in the body, so it is set after construction and left out of equals, hashCode,
         * toString and copy.
         */
        var digitalWalletFlag: String? = null
    }

    data class Response(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?,
        val permission: String?,
        val saveCardStatusCode: String?
    ) : BaseModel.BaseResponse()

    /**
     * Being inner, it needs a PaymentNewCard instance to be created; its fields start as empty
     * strings, not null.
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = ""
        var message: String? = ""
        var statusCode: String? = ""
        var saveCardStatusCode: String? = ""
    }
}
