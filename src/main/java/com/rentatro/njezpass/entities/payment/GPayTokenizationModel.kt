/*
 * Bundles the request, response and presentation types for Google Pay tokenization.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GPayTokenizationModel {

    data class Request(
        var encryptionhandler: String?,
        var devicedata: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        val errorcode: Int?,
        val token: String?
    ) : BaseModel.BaseResponse()

    /**
     * Being inner, it needs a GPayTokenizationModel instance to be created.
     */
    inner class PresentationModel : IPresentationModel() {
        var token: String? = null
    }
}
