/*
 * Pairs a logout request carrying a service id with an empty response and a UI model holding a
 * nullable status.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class LogOutModel {

    data class Request(
        val serviceId: String
    ) : BaseModel.BaseRequest()

   inner class Response() : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {

            var status: String? = null


    }
}
