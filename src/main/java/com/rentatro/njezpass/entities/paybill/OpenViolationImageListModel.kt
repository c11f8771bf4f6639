/*
 * Types for listing violation images; the request has the same five nullable fields as
 * OpenTollViolationImageModel.Request.
 */
package com.rentatro.njezpass.entities.paybill

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.util.ArrayList

class OpenViolationImageListModel {
    class PresentationModel: IPresentationModel() {
        /**
         * Holds the whole Response, so a null image list can sit inside a non-null response.
         */
        var violationImagesResponse: Response? = null
    }

    data class Response(
        val violationImages: ArrayList<String>?
    ): BaseModel.BaseResponse()

    data class Request(
        val index: String?,
        val laneTxId: String?,
        val serviceId: String?,
        val type: String?,
        val violationNumber: String?
    ): BaseModel.BaseRequest()
}
