/*
 * Groups the request and response bodies for verifying an email or phone, each extending a shared
 * base request or response type.
 */
package com.rentatro.njezpass.entities.verifyEmailPhone

import com.rentatro.njezpass.entities.BaseModel

class VerifyEmailPhoneModel {

    /**
     * Only authMode is non-null; every other request field may be null.
     */
    data class Request(
        val serviceId: String?, val authMode: String,
        val authChannel: String?, val email: String?,
        val reSendFlag : String?, val languagePref: String?,
        val firstName: String?, val lastName: String?,
        val accountId: String?,
        val authCode : String?,
        val referenceKey :  String?,
        val isPrimaryEmail :  String?
    ) : BaseModel.BaseRequest()
    data class Response(
        val referenceKey :  String?,
        val accountId :  String?) :
        BaseModel.BaseResponse()

}
