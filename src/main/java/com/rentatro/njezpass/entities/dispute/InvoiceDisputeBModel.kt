/*
 * Groups the outgoing dispute request, its reply and a presentation holder, each extending a
 * shared base type.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class InvoiceDisputeBModel {
    /**
     * Being inner, this can only be created through an InvoiceDisputeBModel instance, unlike the
     * nested Request and Response.
     */
    inner class PresentationModel : IPresentationModel() {
        var srNumber: String? = null
    }

    /**
     * Every field is nullable but has no default, so callers must pass all nine, even if only as
     * null.
     */
    data class Request(
        var cellPhone: String?,
        var disputeBType: String?,
        var disputeComment: String?,
        var emailReceipt: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var serviceId: String?,
        var violationListPayment: InvoiceListPayment?,
        var surveyOptIn: String?,
    ) : BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var srNumber: String?
    ) : BaseModel.BaseResponse()
}
