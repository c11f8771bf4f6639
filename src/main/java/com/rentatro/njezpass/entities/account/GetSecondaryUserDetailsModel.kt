/*
 * Request and response types for reading the secondary user of a service ID; Response adds the
 * contact's email, name and status to the base fields.
 */
package com.rentatro.njezpass.entities.account

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetSecondaryUserDetailsModel {

    data class Request(var serviceId:String?) : BaseModel.BaseRequest()

    data class Response(val secondaryContactEmail:String,
                        val secondayContactName:String,
                        val secondaryContactStatus : String,

    ) : BaseModel.BaseResponse()

    /**
     * As an inner class, it needs an enclosing GetSecondaryUserDetailsModel instance to be
     * created.
     */
    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }

}
