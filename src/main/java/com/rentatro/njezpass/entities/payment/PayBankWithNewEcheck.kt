/*
 * Pairs a Request carrying bank account type, routing and account numbers and save or replace
 * options with a Response of transactionId and permission, and the inner PresentationModel keeps
 * only the transactionId.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PayBankWithNewEcheck {
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }

    /**
     * Every field, including flags such as eCheckFlag and saveCard, is a nullable String, so
     * nothing here checks the format or presence of any value.
     */
    data class Request(
        val serviceId: String?,
        val transactionAmount: String?,
        val eCheckFlag: String?,
        val bankAccountType: String?,
        val bankRoutingNumber: String?,
        val bankAccountNumber: String?,
        val saveCard: String?,
        val replaceSequenceNo: String?,
        val rowId: String?,
        val paymentSessionId: String?,
        val accountNumber: String?

    ) : BaseModel.BaseRequest()


    data class Response(
        val transactionId: String?,
        val permission: String?
    ) : BaseModel.BaseResponse()
}
