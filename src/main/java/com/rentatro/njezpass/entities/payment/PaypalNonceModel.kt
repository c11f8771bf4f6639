/*
 * Groups the data shapes for a PayPal nonce payment call: a Request of address, amount and PayPal
 * payer fields, a Response whose transaction id and permission may be null, and a
 * PresentationModel holding a mutable transaction id.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PaypalNonceModel {

    /**
     * Every field defaults to an empty string, so callers set only what they have; amounts and zip
     * codes are held as text.
     */
    data class Request(
        val serviceId: String = "",
        val transactionAmount: String = "",
        val addressline1: String = "",
        val addressline2: String = "",
        val city: String = "",
        val state: String = "",
        val country: String = "",
        val zipcode1: String = "",
        val zipcode2: String = "",
        val paypalFlag: String = "",
        val paypalNonce: String = "",
        val paypalEmail: String = "",
        val paypalPayerId: String = "",
        val paypalCountryCode: String = "",
        val paypalType: String = "",
        val paypalLastName: String = "",
        val paypalFirstName: String = "",
        val paypalBusinessName: String = ""
    ) : BaseModel.BaseRequest()

    data class Response(
        val transactionId: String?,
        val permission: String?
    ) : BaseModel.BaseResponse()

    /**
     * As an inner class it needs an enclosing instance, e.g.
     * PaypalNonceModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null

    }
}
