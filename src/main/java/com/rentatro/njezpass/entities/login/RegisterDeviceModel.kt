/*
 * Holds the device-registration request, an empty response type, and a presentation model that
 * keeps a Response, null until assigned.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RegisterDeviceModel {

    /**
     * Carries the same fields as the push-service request except deviceToken and language.
     */
    data class Request(
        val appVersion: String,
        val badgeCount: String,
        val mobileOSType: String,
        val operationType: String,
        val systemVersion: String,
        ):BaseModel.BaseRequest()

    inner class Response:BaseModel.BaseResponse(){}

    inner class PresentationModel : IPresentationModel() {

        var response:Response?= null
    }
}
