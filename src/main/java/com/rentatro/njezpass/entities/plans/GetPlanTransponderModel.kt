/*
 * Holds the data types for looking up a service's existing transponders: Request sends the
 * serviceId, and Response may carry a null wrapper, so callers must handle a missing list before
 * reading its entries.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetPlanTransponderModel {

    data class Request(
       val serviceId: String
     ) : BaseModel.BaseRequest()

    data class Response(
         val existingTransponderList: ExistingTransponderList?,
    ) : BaseModel.BaseResponse()


    data class ExistingTransponder(
         val transponderNumber: String,
         val transponderCode: String,
    )

    data class ExistingTransponderList(
         val existingTransponder: List<ExistingTransponder>,
    )

    /**
     * Inner, so it is built through an outer instance, as in
     * GetPlanTransponderModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var existingTransponder: List<ExistingTransponder>? = null

    }
}
