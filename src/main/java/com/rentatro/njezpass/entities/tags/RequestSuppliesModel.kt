/*
 * Groups the request, response and presentation types for a supplies request; Response and
 * PresentationModel are inner, so creating them needs a RequestSuppliesModel instance.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RequestSuppliesModel {
    data class Request(val serviceId: String, val readPreventionBag: String?, val velcroStrips: String?) : BaseModel.BaseRequest()
    inner class Response : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
