/*
 * Holds the shapes for downloading a file by serviceId and fileId, with the result passed on as a
 * raw InputStream.
 */
package com.rentatro.njezpass.entities.contactus

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.InputStream

class DownloadServiceRequestModel {
    data class Request(val serviceId: String?, val fileId: String, var language: String? = null) : BaseModel.BaseRequest() {
        /**
         * Declared in the body, so equals, hashCode, toString and copy ignore it.
         */
        var destinationFile: String? = null
    }

    data class Response(val response: InputStream) : BaseModel.BaseResponse()
    class PresentationModel : IPresentationModel() {
        var response: InputStream? = null
    }
}
