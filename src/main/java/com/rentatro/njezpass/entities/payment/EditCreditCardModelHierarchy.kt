/*
 * Bundles the request, response and presentation types for editing a saved credit card.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class EditCreditCardModelHierarchy {

    data class Request(
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var screenMode: String?,
        var makeAsPrimary: Boolean,
        var serviceId: String?
    ) : BaseModel.BaseRequest() {
        /**
         * Declared in the body, so rowId is left out of the generated equals, hashCode, toString
         * and copy.
         */
        var rowId: String? = ""
    }

    inner class PresentationModel : IPresentationModel()
    data class Response(
        val status: String?
    ) : BaseModel.BaseResponse()
}
