/*
 * Bundles the request, response and presentation types for a terms PDF download: the request names
 * a source URL and destination file, and the response carries the content as an InputStream.
 */
package com.rentatro.njezpass.entities.termsandconditions

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.InputStream

class TermsAndConditionPDFModel {
    data class Request(
        val url: String,
        val destinationFile: String,
    ) : BaseModel.BaseRequest()

    data class Response(
        val response: InputStream,
    ) : BaseModel.BaseResponse()

    class PresentationModel : IPresentationModel() {
        var response: InputStream? = null
    }
}
