/*
 * Pairs a service-id request with a response that carries the outstanding tag request as a string.
 * The presentation model holds that value and is null until it is set.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class OutStandingTagsCountModel {
    data class Request(
        val serviceId: String
    ) : BaseModel.BaseRequest()

    data class Response(
        val outStandingTagRequest: String
    ) : BaseModel.BaseResponse()


    inner class PresentationModel : IPresentationModel() {
      var outStandingTagRequest: String?=null
    }
}
