/*
 * Holds the payment request and response models; both requests extend BaseModel.BaseRequest and
 * carry a rowId that is set after construction.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CardModelHierarchy {
    /**
     * Being inner, an instance can only be created through an existing CardModelHierarchy object.
     */
    inner class PresentationModel : IPresentationModel() {

    }

    data class Request(
        var bankRoutingNumber: String?,
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var screenMode: String?,
        var makeAsPrimary: Boolean,
        var serviceId: String?
    ) : BaseModel.BaseRequest() {
        /**
         * Declared outside the constructor, so data-class equals, hashCode, copy and toString
         * ignore it; it starts as an empty string.
         */
        var rowId: String? = ""
    }

    data class Response(
        val status: String?
    ) : BaseModel.BaseResponse()

    data class AddBankVrpRequest(
        var bankRoutingNumber: String?, var bankAccountNumber: String?,
        var cardType: String?, var expMonth: String?,
        var expYear: String?,
        var screenMode: String?, var serviceId: String?,
        var planID: String?
    ) : BaseModel.BaseRequest() {
        var rowId: String? = ""
    }
}
