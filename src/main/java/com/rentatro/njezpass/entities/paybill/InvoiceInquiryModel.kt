/*
 * Invoice inquiry types: a request naming any of plate, violation, payment plan or email, and a
 * response giving service and payment session ids.
 */
package com.rentatro.njezpass.entities.paybill

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class InvoiceInquiryModel {
    /**
     * Being inner, it can only be built through an outer instance, as in
     * InvoiceInquiryModel().PresentationModel().
     */
    inner class PresentationModel: IPresentationModel() {
        var response: Response? = null
    }

    data class Request(
        val licensePlate: String? = null,
        val violationNumber: String? = null,
        val paymentPlanNumber: String ?= null,
        val email: String ?= null,
        var deviceToken: String?= null,
    ): BaseModel.BaseRequest()

    data class Response(
        val serviceId: String,
        val paymentSessionId: String
    ): BaseModel.BaseResponse()
}
