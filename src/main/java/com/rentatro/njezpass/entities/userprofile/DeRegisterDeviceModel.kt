/*
 * Groups the request, response and presentation types for one device-deregistration call under a
 * single outer class.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class DeRegisterDeviceModel {

    /**
     * Response and PresentationModel are inner, so creating one needs a DeRegisterDeviceModel
     * instance.
     */
    inner class Response : BaseModel.BaseResponse() {

    }


    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
            private set
    }

    /**
     * Request is nested but not inner, so it can be built without an outer instance.
     */
    data class Request(
        val appVersion: String,
        val badgeCount: String,
        val deviceToken: String,
        val mobileOSType: String,
        val operationType: String,
        val systemVersion: String
    ) : BaseModel.BaseRequest()
}
