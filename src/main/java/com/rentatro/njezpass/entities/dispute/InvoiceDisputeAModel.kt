package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Scenario-A dispute of toll-bill invoices (InvoiceDisputeA1 / A2), the invoice twin of
 * ViolationDisputeAModel.
 */
class InvoiceDisputeAModel {
    /**
     * The fields of ViolationDisputeAModel.Request, with the invoices in place of the violations
     * under violationListPayment as InvoiceDisputeBModel sends them.
     */
    data class Request(
        var cellPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var emailReceipt: String?,
        var fileNames: List<String>?,
        var landPhone: String?,
        var reasonDispute: String?,
        var serviceId: String?,
        var violationListPayment: InvoiceListPayment?,
    ) : BaseModel.BaseRequest()

    /**
     * Wraps the disputed invoices so they are sent nested under violationPayment.
     */
    data class InvoiceListPayment(
        var violationPayment: List<InvoicePayment?>?
    )

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var srNumber: String?,
    ) : BaseModel.BaseResponse()

    inner class PresentationModel : IPresentationModel() {
        var srNumber: String? = null
    }
}
