/*
 * Groups the types for sending a transponder number with a new status and a replacement flag, all
 * optional strings besides serviceId; Response adds no fields.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class VerifyLostStolenTagModel {
    data class Request(
        val serviceId: String,
        val transponderNumber: String?,
        val newStatus: String?,
        val IsReplacementRequired: String?
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
