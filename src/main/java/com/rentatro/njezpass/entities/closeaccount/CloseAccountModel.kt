/*
 * Defines the close-account request, a response carrying srNumber, and a presentation wrapper that
 * holds that response beside the inherited route, error and bundle fields.
 */
package com.rentatro.njezpass.entities.closeaccount

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CloseAccountModel {
    /**
     * All fields are non-null strings, the counts and the balance included.
     */
    data class Request(
        val closeReason: String,
        val openViolCount: String,
        val otherDetails: String,
        val serviceId: String,
        val violBalance: String,
    ) : BaseModel.BaseRequest()

    data class Response(
        val srNumber: String,
    ) : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
