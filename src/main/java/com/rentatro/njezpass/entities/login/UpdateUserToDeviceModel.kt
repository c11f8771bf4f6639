/*
 * Request carries app, device and user details for an update call; PresentationModel exposes a
 * Response that outside code can only read.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class UpdateUserToDeviceModel {
    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
            /**
             * Only code inside PresentationModel can assign this, so readers elsewhere see null
             * until it does.
             */
            private set
    }

    /**
     * deviceToken is the only nullable field; badgeCount is sent as a String.
     */
    data class Request(
        val appVersion: String,
        val badgeCount: String,
        val deviceToken: String?,
        val mobileOSType: String,
        val operationType: String,
        val systemVersion: String,
        val userId: String
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse(){
    }
}
