/*
 * Defines the request sent to suspend a plan and the response returned for it; the presentation
 * model adds nothing to its base type.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PlanSuspendModel {
    data class Request(
        val serviceId: String?,
        val planName: String?,
        val suspensionStartDate: String?,
        val rowId: String?,
        val vectorAPID:String?
    ) : BaseModel.BaseRequest()

    /**
     * Declared inner, so it needs a PlanSuspendModel instance to be created.
     */
    inner class PresentationModel : IPresentationModel()

    data class Response(
        val emailMessage: String,
        val emailStatusCode: String,
        val deletePlanDynamicPlanNameError: String?
    ) : BaseModel.BaseResponse()
}
