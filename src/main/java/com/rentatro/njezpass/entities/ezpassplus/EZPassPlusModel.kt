/*
 * Nests one call's types: a Request with serviceId and parkingOption, a Response adding nothing to
 * BaseResponse, and a PresentationModel that holds it.
 */
package com.rentatro.njezpass.entities.ezpassplus

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class EZPassPlusModel {

    data class Request(val serviceId: String, val parkingOption: String) : BaseModel.BaseRequest()
    class Response : BaseModel.BaseResponse()

    class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
