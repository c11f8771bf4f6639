/*
 * Holds the data shapes for the password-reset exchange: a Request sent to the server, a Response
 * whose fields Gson can fill from the reply, and two mutable holders of screen state. Request is a
 * nested data class, so it is built without an outer instance, while the inner classes can only be
 * created through a ForgotPasswordModel instance.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.google.gson.annotations.SerializedName

class ForgotPasswordModel {

    /**
     * isSecondary and language default to null, and language is a var so it can be filled in after
     * construction.
     */
    data class Request(
        val accountNumber: String,
        val emailFlag: String,
        val newPassword: String,
        val retypePassword: String,
        val securityAnswer: String,
        val securityQuestion: String,
        val userName: String,
        val zipCode: String,
        val isSecondary:String?=null,
        var language: String? = null
    ) : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel() {
        var isForgotPassword = false
        var isNewPassword = false
        var isSecurityQestionOption = false
        var isEmailOption = false
    }

    inner class requestUIModel() {
        var userName: String = ""
        var newPassword: String = ""
        var isForgotPassword = false
        var isProvideNewPassword = false
        var isProvideAnswerOption = false
        var isEmailOption = false
        var emailFlag: String = ""
        var retypePassword: String = ""
        var accountNumber: String = ""
        var zipCode: String = ""
        var securityQuestion: String = ""
        var securityAnswer: String = ""
        var isSecondary:String = ""
    }

    inner class Response : BaseModel.BaseResponse() {
        var action: String? = null

        /**
         * Gson reads this field from either the emailFlag or the emailMessage key and writes it
         * back out as emailFlag.
         */
        @SerializedName(value = "emailFlag", alternate = ["emailMessage"])
        var emailFlag: String? = null
        var emailId: String? = null
        var retypePassword: String? = null
        var userName: String? = null
        var newPassword: String? = null
        var accountNumber: String? = null
        var zipCode: String? = null
        var securityQuestion: String? = null
        var securityAnswer: String? = null

    }
}
