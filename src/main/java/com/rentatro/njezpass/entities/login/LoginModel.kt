/*
 * Defines the login call's request, where deviceToken alone is mutable and defaults to null, a
 * response wrapping a LoginUser record, and a UI model holding an access token.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class LoginModel {

    // WEB SERVICE MODELS
    data class Request(
        val appVersion: String,
        val loginType: String,
        val model: String,
        val password: String,
        val systemVersion: String,
        val vendorId: String,
        val verificationToken: String,
        var deviceToken: String? = null
    ) : BaseModel.BaseRequest()

    /**
     * isSecondary appears both here, non-null, and inside LoginUser, nullable.
     */
    data class Response(
            val loginUser: LoginUser,
            val permission: String,
            val isSecondary: String
    ) : BaseModel.BaseResponse()

    /**
     * Every field except suggestedAmount is nullable, so readers must handle absent values.
     */
    data class LoginUser(
            val accessId: String?,
            val accountType: String?,
            val firstTimeLogin: String?,
            val isSecondary: String?,
            val nixieFlag: String?,
            val suggestedAmount: String,
            val requestMFA: Boolean?
    )

    // UI MODELS
    inner class PresentationModel : IPresentationModel() {
        var accessToken:String? =null

    }
}
