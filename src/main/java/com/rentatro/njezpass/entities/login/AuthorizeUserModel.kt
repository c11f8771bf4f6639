/*
 * Describes an authorize-user exchange: the request carries access, vendor and verification values
 * plus an optional device token, and the response wraps a service id and an optional payment
 * session id.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel

class AuthorizeUserModel {


    data class Request(
        val accessId: String?,
        val vendorId: String,
        val verificationToken: String,
        var deviceToken: String? = null
    ) : BaseModel.BaseRequest()

    data class AuthorizeUser(
        val serviceId: String
    )

    data class Response(
        val authorizeUser: AuthorizeUser, val paymentSessionId: String? = null
    ) : BaseModel.BaseResponse() {
        /**
         * These fields are declared in the class body, so data class equals, hashCode, toString
         * and copy ignore them.
         */
        var accountType: String? = null
        var firstTimeLogin: String? = null
        var isSecondary: String? = null
        var nixieFlag: String? = null
        var suggestedAmount: String? = null
        /**
         * Nullable, yet it starts as false rather than null.
         */
        var requestMFA: Boolean? = false
    }

}
