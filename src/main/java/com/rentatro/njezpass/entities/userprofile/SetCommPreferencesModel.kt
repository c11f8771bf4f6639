package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Response and PresentationModel are inner classes, so creating one needs an instance of this
 * class first, e.g. SetCommPreferencesModel().Response(); Request is nested and needs none.
 */
class SetCommPreferencesModel{
    /******************REQUEST STARTS HERE******************/
    data class Request(
        val categoryList: List<CommunicationPreference>,
        val serviceId: String,
    ): BaseModel.BaseRequest()
    /******************REQUEST ENDS HERE******************/

    /******************RESPONSE STARTS HERE******************/
    inner class Response : BaseModel.BaseResponse()
    /******************RESPONSE ENDS HERE******************/

    /******************PRESENTATION MODEL STARTS HERE******************/
    inner class PresentationModel : IPresentationModel() {
        /**
         * Null until a response is assigned.
         */
        var response: Response? = null
    }
    /******************PRESENTATION MODEL ENDS HERE******************/
}
