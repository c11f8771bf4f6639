/*
 * Groups the request, response and presentation types for a security-PIN call.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

 class FourDigitModel {

    inner class PresentationModel : IPresentationModel()

    /**
     * Both fields are non-null, so a request cannot be built without a PIN and a service id.
     */
    data class Request(
        val securityPin: String,
        val serviceId: String
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse()
}
