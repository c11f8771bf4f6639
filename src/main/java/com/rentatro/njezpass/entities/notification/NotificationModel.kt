package com.rentatro.njezpass.entities.notification

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Get Notification API
 */
class NotificationModel {

    /**
     * Inner class, so creating one needs a NotificationModel instance. The list stays null until
     * assigned.
     */
    inner class PresentationModel : IPresentationModel() {
        var notificaitonList: ArrayList<Messages>? = null
    }

    /**
     * Get Notification api request: service id and the current language
     */
    data class Request(val serviceId:String,
                       val language: String): BaseModel.BaseRequest()

    data class Response(val messagesList: List<Messages>): BaseModel.BaseResponse()

}
