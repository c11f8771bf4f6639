/*
 * Groups the request, response and presentation shapes for sending one side of a check as a base64
 * image and getting back a token for that side.
 */
package com.rentatro.njezpass.entities.checkscan

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class UploadCheck {
    //Request
    data class Request(
        val sourceKey: String?,
        val side: String?,
        val base64Image : String?,
        val language : String?
    ) : BaseModel.BaseRequest()

    //Response
    data class Response(
        val token: String?,
        val side: String?
    ) : BaseModel.BaseResponse()


    //Presentation
    inner class PresentationModel : IPresentationModel() {
        /**
         * Inner class, so each instance needs an enclosing UploadCheck; fields start empty rather
         * than null.
         */
        var token: String? = ""
        var side: String? = ""
        var message: String? = ""
        var statusCode: String? = ""
    }
}
