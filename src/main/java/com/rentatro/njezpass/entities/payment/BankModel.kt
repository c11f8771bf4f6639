/*
 * Holds the data types for a bank or card call: a Request with routing number, card details and
 * payment type, and a Response with a single nullable status.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class BankModel {


    /**
     * Adds nothing to its base type, and as an inner class it needs a BankModel instance to be
     * created.
     */
    inner class PresentationModel : IPresentationModel() {

    }

    /*********************** Request modal Start *****************************/
    data class Request(
        var bankRoutingNumber: String?,
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var paymentType: String?,
        var primaryCard: String?,
        var serviceId: String?
    ) :
        BaseModel.BaseRequest()


    /*********************** Request modal End *****************************/

    /*********************** Response modal Start *****************************/
    data class Response(

        val status: String?


    ) :
        BaseModel.BaseResponse()


    /*********************** Response modal End *****************************/

}
