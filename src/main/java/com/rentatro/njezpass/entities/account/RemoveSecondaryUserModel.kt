/*
 * Request and response types for removing a service's secondary user; the response carries only
 * the shared base fields, kept in PresentationModel.
 */
package com.rentatro.njezpass.entities.account

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RemoveSecondaryUserModel {

    data class Request(var serviceId:String?) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {

        var response: Response? = null
    }

}
