/*
 * Describes the payload for escalating a chat to another media or call type and the session
 * settings returned in reply. The request names the user, media type, call type and question; the
 * response wraps one EscalateResponse under data.
 */
package com.rentatro.njezpass.entities.livechat

import com.rentatro.njezpass.entities.BaseModel

class ChatEscalateMediaModel {

    data class Request(
        val displayname : String,
        val mediatype : String,
        val calltype : String,
        val question : String
    ) : BaseModel.BaseRequest()

    data class Response(
        var data:EscalateResponse
    ): BaseModel.BaseResponse()

    /**
     * Every setting, flags and lengths included, is typed as a non-null String, so callers must
     * convert values such as maxchatmesglength themselves.
     */
    data class EscalateResponse(

        val typingmsgtimeout:String,
        val chatHandle:String,
        val showMsgDeliveryStatus:String,
        val chatsenderrormsg:String,
        val typingstatusmsg:String,
        val systemname:String,
        val pollretryerrmsg:String,
        val debugEnabled:String,
        val language:String,
        val sessionID:String,
        val type:String,
        val chatsendonenter:String,
        val maxchatmesglength:String,
        val typingstatus:String,
        val dwrerrormsg:String,
        val calliniterrormsg:String,
        val callHandle:String,
        val chatopenerrormsg:String,
        val mangledName:String,
        val docked:String,
        val tenant:String,
        val parms:String
    )

}
