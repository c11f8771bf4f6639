/*
 * Groups the data shapes for card calls as nested types: one response holding a status, and two
 * requests that extend the shared BaseModel request and response bases.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CreditCardModelHierarchy {

    data class Response(
        val status: String?,
    ) : BaseModel.BaseResponse()



    /**
     * Unlike CreditCardVrpRequest, this request carries a non-null makeAsPrimary flag and has no
     * planID.
     */
    data class Request(
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var screenMode: String?,
        var makeAsPrimary: Boolean,
        var serviceId: String?
    ) : BaseModel.BaseRequest()


    /**
     * Same card fields as Request, but it has a planID in place of the makeAsPrimary flag.
     */
    data class CreditCardVrpRequest(
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var screenMode: String?,
        var serviceId: String?,
        var planID : String?
    ) : BaseModel.BaseRequest()


    /**
     * As an inner class it can only be created through a CreditCardModelHierarchy instance.
     */
    inner class PresentationModel : IPresentationModel()
}
