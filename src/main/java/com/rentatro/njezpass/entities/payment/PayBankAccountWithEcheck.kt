/*
 * Pairs a Request of serviceId, transactionAmount and rowId with a Response of transactionId and
 * permission, and the inner PresentationModel keeps only the transactionId.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class PayBankAccountWithEcheck {
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }

    data class Request(
        val serviceId: String?,
        val transactionAmount: String?,
        val rowId: String?
    ) : BaseModel.BaseRequest()


    /**
     * Unlike PresentationModel, this is a nested data class with vals, so it needs no outer
     * instance and is fixed once built.
     */
    data class Response(
        val transactionId: String?,
        val permission: String?
    ) : BaseModel.BaseResponse()
}
