/*
 * Carries username-recovery data: a Request built from account number, tag number and zip code, a
 * Response with a userName that stays null until set, and a PresentationModel holding a userName
 * for display; both inner classes need a ForgotUsernameModel instance.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ForgotUsernameModel {

    data class Request(
        val accountNumber: String,
        val tagNumber: String,
        val zipCode: String,
        val isSecondary:String? = null,
        var language: String? = null
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse() {
        var userName: String? = null
    }

    inner class PresentationModel : IPresentationModel() {
        var userName: String? = null
    }
}
