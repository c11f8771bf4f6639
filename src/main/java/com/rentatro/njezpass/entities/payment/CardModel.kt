/*
 * Pairs a card Request, holding routing, card, expiry and service fields, with a Response that
 * returns only a nullable status.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CardModel {


    data class Response(

            val status: String?

    ) : BaseModel.BaseResponse()

    data class Request(

            var bankRoutingNumber: String?,

            var cardNumber: String?,

            var cardType: String?,

            var  expMonth:String?,

            var  expYear:String?,

            var paymentType:String?,

            var primaryCard:String?,

            var  serviceId:String?

    ) : BaseModel.BaseRequest(){

        /**
         * Declared in the body, not the constructor, so the data-class equals, hashCode, toString
         * and copy ignore it, and callers set it after construction.
         */
        var rowId: String? = ""

    }

    inner class PresentationModel : IPresentationModel()

}
