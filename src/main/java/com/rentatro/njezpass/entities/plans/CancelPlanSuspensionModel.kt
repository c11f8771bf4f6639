/*
 * Holds the request, response and presentation shapes for cancelling a plan suspension; every
 * Request field is nullable and mutable.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class CancelPlanSuspensionModel {

    data class Request(
        var planName: String?,
        var rowId: String?,
        var serviceId: String?,
        var suspendDate: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?
    ) : BaseModel.BaseResponse()

    /**
     * Adds nothing to IPresentationModel and, being inner, needs a CancelPlanSuspensionModel
     * instance to create it.
     */
    inner class PresentationModel : IPresentationModel() {
    }
}
