/*
 * Groups the shapes for fetching plan suspension records by service id; the response nests those
 * records inside a wrapper, while the presentation model holds them as a flat list.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetSuspendedPlanModel {

    data class Request(
        val serviceId: String,
    ) : BaseModel.BaseRequest()

    /**
     * Declared inner, so it can only be created from a GetSuspendedPlanModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var planSuspensionList: List<PlanSuspension?>? = null
    }

    /**
     * Records sit two levels down, as response.planSuspensionList?.planSuspensionList, and the
     * wrapper, the list and each entry may be null.
     */
    data class Response(
        var planSuspensionList: PlanSuspensionList?,
    ) : BaseModel.BaseResponse()

    data class PlanSuspensionList(
        var planSuspensionList: List<PlanSuspension?>?,
    )

    data class PlanSuspension(
        var planSuspended: String?,
        var rowId: String?,
        var statusCode: String?,
        var statusCodeDesc: String?,
        var suspensionHistoryStartDate: String?,
    )


}
