/*
 * Bundles a registration request, an empty response and a presentation model that holds that
 * response.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RegisterTouchIDModel {
    /**
     * Only operationType is required, while deviceToken and publicKey may be null.
     */
    data class Request(
        val deviceToken: String?,
        val operationType: String,
        val publicKey: String?
    ) :
        BaseModel.BaseRequest() {

    }

    inner class Response :
        BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
