/*
 * Holds the data shapes for paying violations, invoices or vehicles from a PPTL balance. Requests
 * carry credentials, screen mode, service id and optional lists, each wrapped in a one-field
 * holder class. Response carries transaction and reference ids, the deducted amount and email
 * status, and PresentationModel repeats those same fields.
 */
package com.rentatro.njezpass.entities.pptl

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.dispute.Vehicle
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel
import com.rentatro.njezpass.entities.payment.ViolationPaymentModel

class PayUsingPPTLSufficientPayBalanceModel {

    /**
     * Each of the three optional lists sits inside its own holder, and either the holder or its
     * list may be null.
     */
    data class Request(
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val serviceId: String,
        val violationListPayment: ViolationListPayment?,
        val invoiceListPayment: GetInvoiceDetailsPPTlModel?,
        val pptlVehicleList:PPTLVehicleList?,
    ) : BaseModel.BaseRequest()

    /**
     * Uses the holder types from PayUsingPPTLBalanceModel rather than the ones declared here, and
     * adds replenishAmount and ccRowId as strings.
     */
    data class RequestPPTLSufficientBalancePayWithACH (
        val serviceId: String,
        val loginType: String?,
        val password: String?,
        val screenMode: String,
        val violationListPayment: PayUsingPPTLBalanceModel.ViolationListPayment?,
        val invoiceListPayment: PayUsingPPTLBalanceModel.GetInvoiceDetailsPPTlModel?,
        val replenishAmount: String?,
        val ccRowId: String?
    ) : BaseModel.BaseRequest()

    /**
     * Being an inner class, it can only be created through an instance of the outer class; every
     * field starts null.
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
        var refrenceNumber: String? = null
        var violationNo: String? = null
        var emailMessage: String? = null
        var emailStatusCode: String? = null
        var amountDeductPreBalance: String? = null
    }

    data class ViolationListPayment(
        val violationPayment: List<ViolationPaymentModel.ViolationPayment>?,
    )

    data class GetInvoiceDetailsPPTlModel(
        var invoicePayment: List<GetInvoiceDetailsModel.Invoice>?,
    )
    data class PPTLVehicleList(
        val vehicle: List<Vehicle>?,
    )

    /**
     * Also inner, so it needs an outer instance too; all fields are nullable and mutable.
     */
    inner class Response(
        var violationNo: String?,
        var amountDeductPreBalance: String?,
        var emailMessage: String?,
        var emailStatusCode: String?,
        var transactionId: String?,
        var refrenceNumber: String?
    ) : BaseModel.BaseResponse()


}
