/*
 * Request, response and presentation types for fetching a violation invoice PDF by name and
 * service id; the PDF comes back as an InputStream.
 */
package com.rentatro.njezpass.entities.paybill

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.InputStream

class DownLoadViolationInvoicePDFModel {
    class PresentationModel: IPresentationModel() {
        var response: InputStream? = null
    }

    data class Response(
        val response: InputStream
    ): BaseModel.BaseResponse()

    data class Request(
        val pdfName: String,
        val serviceId: String
    ): BaseModel.BaseRequest(){
        /**
         * Declared in the body, so it is left out of the data class's equals, hashCode, copy and
         * toString.
         */
        var destinationFile: String? = null
    }
}
