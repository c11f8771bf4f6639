/*
 * Types for fetching one toll violation image as a stream; every request field and the response
 * stream are nullable, so any of them may be absent.
 */
package com.rentatro.njezpass.entities.paybill

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.InputStream

class OpenTollViolationImageModel {
    class PresentationModel: IPresentationModel() {
        var inputStream: InputStream? = null
    }

    data class Response(
        val response: InputStream?
    ): BaseModel.BaseResponse()

    data class Request(
        val index: String?,
        val laneTxId: String?,
        val serviceId: String?,
        val type: String?,
        val violationNumber: String?
    ): BaseModel.BaseRequest() {
        /**
         * A body property, so it is excluded from the data class's equals, hashCode, copy and
         * toString.
         */
        var destinationFile: String? = null
    }
}
