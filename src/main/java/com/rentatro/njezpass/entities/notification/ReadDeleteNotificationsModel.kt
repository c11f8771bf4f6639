package com.rentatro.njezpass.entities.notification

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Read/Delete Notifications API
 */
class ReadDeleteNotificationsModel {

    inner class PresentationModel : IPresentationModel()


    /**
     * Read/Delete Notifications api request: service id and the csc lookup key
     */
    data class Request(val serviceId: String, val cscLookupKey:String): BaseModel.BaseRequest()

    /**
     * Inner class, so building one needs a ReadDeleteNotificationsModel instance. It adds no
     * fields to the base response.
     */
    inner class Response:BaseModel.BaseResponse()
}
