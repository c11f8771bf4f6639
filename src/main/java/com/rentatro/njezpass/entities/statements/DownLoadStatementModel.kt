/*
 * Groups a statement download request, its InputStream response, and a presentation holder whose
 * stream stays null until assigned.
 */
package com.rentatro.njezpass.entities.statements

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.InputStream

class DownLoadStatementModel {
    data class Request(var serviceId: String?, var pdfName: String?) : BaseModel.BaseRequest() {
        /**
         * As a body property, it is excluded from equals, hashCode and copy.
         */
        var destinationFile: String? = null
    }

    data class Response(val response: InputStream) : BaseModel.BaseResponse()
    class PresentationModel : IPresentationModel() {
        var response: InputStream? = null
    }
}
