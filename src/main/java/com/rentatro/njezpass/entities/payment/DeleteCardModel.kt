/*
 * Holds the shapes for removing a card: the request names a row and a service, and the response
 * returns email message and status fields.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class DeleteCardModel {
    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?
    ) : BaseModel.BaseResponse() {
    }



    /**
     * Both ids are nullable, so a request can be built with either one absent.
     */
    data class Request(
        var rowId: String?,
        var serviceId: String?
    ) : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel()
}
