/*
 * Holds the request, response and presentation shapes for setting a status on a service id.
 */
package com.rentatro.njezpass.entities.account

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class SetSecondaryUserStatusModel {
    /**
     * These are inner classes, so creating one needs an enclosing SetSecondaryUserStatusModel
     * instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }

    inner class Response : BaseModel.BaseResponse() {}

    data class Request(
        var serviceId: String?,
        var secondayContectStatus: String?
    ) : BaseModel.BaseRequest()
}
