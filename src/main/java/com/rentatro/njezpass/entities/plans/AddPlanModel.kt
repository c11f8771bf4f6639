/*
 * Groups the request, response and presentation shapes for adding a plan, with Request and
 * Response built on the shared base types.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AddPlanModel {

    data class Request(
        val serviceId: String,
        val accountSpecificPlanName: String,
        val addTransponderNumber: String?,
        val addTransponderType: String?,
        val vehicle: String?
    ) : BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var addPlanDynamicPlanNameError: String?,
    ) : BaseModel.BaseResponse()

    /**
     * Inner, so each instance can only be created through an AddPlanModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var emailMessage: String? = null
    }
}
