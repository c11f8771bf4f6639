/*
 * Groups the request and response types of a chat timeout call; the response nests its service id
 * inside a separate object.
 */
package com.rentatro.njezpass.entities.chattimeoutsession

import com.rentatro.njezpass.entities.BaseModel

class ChatTimeOutModel {

    data class Request(
        val serviceId: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        val chatTimeOutResponse: ChatTimeOutResponse
    ) : BaseModel.BaseResponse()

    data class ChatTimeOutResponse(
        val serviceId: String?
    )
}
