/*
 * Pairs a payment-details Request, holding bank routing, card, expiry and service fields, with a
 * Response that carries back only a nullable status.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class BankModelHierarchy {

    data class Response(

            val status: String?

    ) : BaseModel.BaseResponse()

    /**
     * screenMode is the only non-null field here, so every Request must be given a screen mode
     * when it is built.
     */
    data class Request(

            var bankRoutingNumber: String?,

            var cardNumber: String?,

            var cardType: String?,

            var  expMonth:String?,

            var  expYear:String?,

            var paymentType:String?,

            var primaryCard:String?,

            var  screenMode:String,

            var  serviceId:String?

    ) : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel()

}
