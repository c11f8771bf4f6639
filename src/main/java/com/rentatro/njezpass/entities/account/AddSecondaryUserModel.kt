/*
 * Request and response types for adding a secondary user to a service by name and email; the
 * response adds no fields to BaseResponse.
 */
package com.rentatro.njezpass.entities.account

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AddSecondaryUserModel {

    data class Request(
        var serviceId: String?,
        var firstName: String?,
        var lastName: String?,
        var middleName: String?,
        var email: String?
    ) : BaseModel.BaseRequest()

    /**
     * As an inner class, it can only be built through an AddSecondaryUserModel instance.
     */
    inner class Response : BaseModel.BaseResponse()



    inner class PresentationModel : IPresentationModel() {

        var response: Response? = null
    }

}
