/*
 * Groups the request, response and presentation types used to fetch communication preferences for
 * one service id.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetCommPreferencesModel {
    data class Request(val serviceId: String) : BaseModel.BaseRequest()
    data class Response(val communicationPreferences: MutableList<CommunicationPreference>) : BaseModel.BaseResponse()

    /**
     * Being inner, it can only be created through a GetCommPreferencesModel instance, and all four
     * fields stay null until set.
     */
    inner class PresentationModel : IPresentationModel() {
        var mail: String? = null
        var text: String? = null
        var email: String? = null
        var communicationPreferences: MutableList<CommunicationPreference>? =null
    }
}
