/*
 * Mirrors DeleteCardModel's response and request shapes, but the request also carries a
 * screenMode.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class DeleteCardModelHierarchy {
    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?
    ) : BaseModel.BaseResponse()



    /**
     * screenMode is non-null, so unlike rowId and serviceId it must be supplied when building a
     * request.
     */
    data class Request(
        var rowId: String?,
        var screenMode: String,
        var serviceId: String?
    ) : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel()
}
