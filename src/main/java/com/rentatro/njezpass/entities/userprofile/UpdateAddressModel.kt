package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Every Request field is nullable, serviceId included, so a request may be built with any field
 * left null. PresentationModel here has no response field, unlike the other models in this
 * package.
 */
class UpdateAddressModel {
        /******************REQUEST STARTS HERE******************/

        data class Request(
            val addressLine1: String?,
            val addressLine2: String?,
            val city: String?,
            val country: String?,
            val serviceId: String?,
            val state: String?,
            val zipcode: String?,
            val zipcodePlus: String?
        ) : BaseModel.BaseRequest()
        /******************REQUEST ENDS HERE******************/

        /******************RESPONSE STARTS HERE******************/

        inner class Response : BaseModel.BaseResponse()
        /******************RESPONSE ENDS HERE******************/

        /******************PRESENTATION MODEL STARTS HERE******************/

        inner class PresentationModel : IPresentationModel() {} /******************PRESENTATION MODEL ENDS HERE******************/
}
