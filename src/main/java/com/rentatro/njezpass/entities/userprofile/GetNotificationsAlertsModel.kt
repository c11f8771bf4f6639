/*
 * Pairs a request keyed by service id with an empty response type and a presentation model holding
 * it.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetNotificationsAlertsModel {
    data class Request(val serviceId: String) : BaseModel.BaseRequest()
    /**
     * Inner, so creating it needs an enclosing GetNotificationsAlertsModel instance.
     */
    inner class Response :
        BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
