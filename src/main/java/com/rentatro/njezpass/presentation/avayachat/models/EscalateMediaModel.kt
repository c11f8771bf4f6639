/*
 * Pairs a four-field text Request with a Response that carries a message, a success flag and an
 * EscalateResponse payload.
 */
package com.rentatro.njezpass.presentation.avayachat.models

class EscalateMediaModel {
    data class Request(
        val displayname: String,
        val mediatype: String,
        val calltype: String,
        val question: String
    )

    /**
     * All three fields are var, so holders can reassign them after construction, and data is
     * non-null.
     */
    data class Response(
        var message: String, var data: EscalateResponse, var success: Boolean
    )

    /**
     * Every field is a non-null String, even those that look like flags or counts, so callers must
     * convert values such as maxchatmesglength themselves.
     */
    data class EscalateResponse(
        val typingmsgtimeout: String,
        val chatHandle: String,
        val showMsgDeliveryStatus: String,
        val chatsenderrormsg: String,
        val typingstatusmsg: String,
        val systemname: String,
        val pollretryerrmsg: String,
        val debugEnabled: String,
        val language: String,
        val sessionID: String,
        val type: String,
        val chatsendonenter: String,
        val maxchatmesglength: String,
        val typingstatus: String,
        val dwrerrormsg: String,
        val calliniterrormsg: String,
        val callHandle: String,
        val chatopenerrormsg: String,
        val mangledName: String,
        val docked: String,
        val tenant: String,
        val parms: String
    )
}
