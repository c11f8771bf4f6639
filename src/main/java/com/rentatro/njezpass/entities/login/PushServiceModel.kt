/*
 * Holds the push-service call's request, response and presentation types; only the request carries
 * fields, and all of them are strings.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PushServiceModel {

    data class Request(

        val appVersion: String,
        val badgeCount: String,
        val deviceToken: String?,

        val mobileOSType: String,
        val operationType: String,
        val systemVersion: String,
        val language: String? = null


    ) : BaseModel.BaseRequest()


    /**
     * Declared inner, so creating one needs a PushServiceModel instance, unlike the nested
     * Request.
     */
    inner class Response : BaseModel.BaseResponse() {}


    inner class PresentationModel : IPresentationModel() {


    }
}
