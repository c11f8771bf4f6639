/*
 * Has the same three shapes as the invoice variant, except that the request carries a
 * ViolationListPayment.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class VerifyViolationDisputeBModel {
    data class Request(
        var serviceId: String?,
        var violationListPayment: ViolationListPayment?
    ) : BaseModel.BaseRequest()

    /**
     * The response returns only an invoice status, even though this model verifies a violation
     * dispute.
     */
    data class Response(
        var invoiceStatus: String?
    ) : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var invoiceStatus: String? = null
    }
}
