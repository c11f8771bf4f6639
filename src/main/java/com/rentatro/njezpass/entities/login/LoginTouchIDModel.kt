/*
 * Holds the data shapes for a touch-ID login exchange. Request lists the app, device and token
 * fields that are sent. Response wraps the returned user record together with permission and
 * secondary-account flags.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class LoginTouchIDModel {
    /**
     * Because this class is inner, it can only be created through a LoginTouchIDModel instance,
     * and it carries just the access token.
     */
    inner class PresentationModel : IPresentationModel() {
        var accessToken: String? = null
    }

    data class Request(
        val appVersion: String,
        val dateTime: String?,
        val deviceToken: String?,
        val loginType: String?,
        val model: String,
        val signatureKey: String?,
        val systemVersion: String,
        val vendorId: String,
        val verificationToken: String
    ) : BaseModel.BaseRequest()

    /**
     * Also inner, so it needs an enclosing instance; loginUser is typed as LoginModel's LoginUser,
     * not the LoginUser declared below.
     */
    inner class Response(
        val loginUser: LoginModel.LoginUser,
        val permission: String,
        val isSecondary: String
    ) : BaseModel.BaseResponse()

    data class LoginUser(
        val accessId: String,
        val firstTimeLogin: String,
        val nixieFlag: String,
        val suggestedAmount: String
    )

}
