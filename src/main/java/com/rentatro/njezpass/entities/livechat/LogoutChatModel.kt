/*
 * Logout reply carrying message, data text and success flag, without extending
 * BaseModel.BaseResponse.
 */
package com.rentatro.njezpass.entities.livechat

class LogoutChatModel {
    data class  Response(
        val message: String,
        val data: String,
        val success: Boolean
    )
}
