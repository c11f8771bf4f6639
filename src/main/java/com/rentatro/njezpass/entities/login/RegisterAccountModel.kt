/*
 * Holds the account-registration types: an immutable Request payload, a mutable requestUIModel for
 * form input and step flags, a Response that can carry a security question, answer and email
 * message, and a presentation model with three step flags.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RegisterAccountModel {

    data class Request(

        val accountNumber: String,
        val newPassword: String,
        val retypePassword: String,
        val securityAnswer: String,
        val securityQuestion: String,
        val tagNumber: String,
        val userName: String,
        val zipCode: String,
        var language: String? = null
        ):BaseModel.BaseRequest()


    /**
     * Every field starts empty or false, so a fresh instance stands for an unfilled form; being
     * inner, it needs an outer RegisterAccountModel instance.
     */
    inner class requestUIModel{
        var accountNumber: String=""
        var tagNumber: String=""
        var userName: String=""
        var newPassword: String=""
        var retypePassword: String=""
        var zipCode: String=""
        var securityQuestion: String=""
        var securityAnswer  :String= ""
        var isProvideNewPassword: Boolean = false
        var isProvideAnswerOption: Boolean = false
        var isRegisterAccount: Boolean = false
        var emailMessage: String = ""
    }
    inner class Response:BaseModel.BaseResponse(){
        var securityAnswer: String?= null
        var securityQuestion: String?=null
        var emailMessage: String?= null
    }

    inner class PresentationModel : IPresentationModel() {
        var isNewPassword: Boolean = false
        var isSecurityQestion: Boolean = false
        var isRegisterAccount: Boolean = false
        }
}
