/*
 * Holds the request, response and presentation shapes for deleting a plan; only the response's
 * email message and status code are non-null.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class DeletePlanModel {

    data class Request(
        val serviceId: String?,
        val planName: String?,
        val transponderNumber: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        val emailMessage: String,
        val emailStatusCode: String,
        val deletePlanDynamicPlanNameError: String?
    ) : BaseModel.BaseResponse()

    /**
     * Inner with no members of its own, so it needs a DeletePlanModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
    }
}
