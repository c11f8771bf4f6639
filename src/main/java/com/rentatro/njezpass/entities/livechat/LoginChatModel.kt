/*
 * Groups the data shapes for a live chat login. Request sends role, user name, language and
 * tenant, and extends BaseModel.BaseRequest. Response extends BaseModel.BaseResponse and wraps a
 * LoginChatResponse profile, which in turn holds an EscMediaOpts record.
 */
package com.rentatro.njezpass.entities.livechat

import com.rentatro.njezpass.entities.BaseModel

class LoginChatModel {
    data class Request(
        val userrole: String,
        val username: String,
        val language: String,
        val tenant: String
    ):BaseModel.BaseRequest()

    data class Response(
        var data: LoginChatResponse
    ) : BaseModel.BaseResponse()

    /**
     * All nineteen text fields are non-null Strings, and escmediaopts is a nested object. The
     * fields email and email_address are kept apart.
     */
    data class LoginChatResponse(
        var firstname: String,
        var role: String,
        var city: String,
        var language: String,
        var login: String,
        var title: String,
        var company: String,
        var state: String,
        var fax: String,
        var mangledName: String,
        var email: String,
        var tenant: String,
        var zip: String,
        var address: String,
        var lastname: String,
        var email_address: String,
        var phone: String,
        var escmediaopts: EscMediaOpts,
        var loginhash: String,
        var location: String
    )

    /**
     * Each option is held as a String rather than a Boolean, and the property names keep their
     * capitals.
     */
    data class EscMediaOpts(
        var Email: String,
        var Callback: String,
        var LiveChat: String,
        var VoipChat: String,
        var ChatAndCallback: String,
        var Fax: String
    )

}
