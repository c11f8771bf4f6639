/*
 * Holds the nullable request, response and presentation shapes used to verify an invoice dispute.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class VerifyInvoiceDisputeBModel {
    data class Request(
        var serviceId: String?,
        var violationListPayment: InvoiceListPayment?
    ) : BaseModel.BaseRequest()

    data class Response(
        var invoiceStatus: String?
    ) : BaseModel.BaseResponse()

    /**
     * Being an inner class, it can only be created through an existing VerifyInvoiceDisputeBModel
     * instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var invoiceStatus: String? = null
    }
}
