/*
 * Pairs a language-only Request with a Response whose PayPal client token may be null; the inner
 * PresentationModel keeps a mutable token.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PaypalTokenModel {

    data class Request(
        val language: String
    ) : BaseModel.BaseRequest()

    data class Response(
        val paypalClientToken: String?
    ) : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var token: String? = null
    }
}
