package com.rentatro.njezpass.entities.deviceverification

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Request for a verification code for this device (the legacy device verification at login).
 * The request carries only the action; the reply's message is shown as the status.
 */
class DeviceVerificationModel {

    /**
     * Inner, so it is created through a DeviceVerificationModel instance, as callers do.
     */
    inner class Request : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel() {
        var status: String? = null
    }
}
