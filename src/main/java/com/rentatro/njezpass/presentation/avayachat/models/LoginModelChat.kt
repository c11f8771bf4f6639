/*
 * Nested data classes describe one request and one response. Request holds four strings, and
 * Response wraps a success flag, a message and a LoginChatResponse profile that embeds
 * EscMediaOpts.
 */
package com.rentatro.njezpass.presentation.avayachat.models

/**
 * The outer class has no members of its own and only groups the nested classes.
 */
class LoginModelChat {

    data class Request(
        val userrole: String,
        val username: String,
        val language: String,
        val tenant: String
    )

    /**
     * Every option is a non-null String, so this type does not fix any particular value format.
     */
    data class EscMediaOpts(
        var Email: String,
        var Callback: String,
        var LiveChat: String,
        var VoipChat: String,
        var ChatAndCallback: String,
        var Fax: String,

    )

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
     * Because data is non-nullable, building a Response needs a full LoginChatResponse even when
     * success is false.
     */
    data class Response(
        var message: String,
        var data: LoginChatResponse,
        var success: Boolean
    )


}
