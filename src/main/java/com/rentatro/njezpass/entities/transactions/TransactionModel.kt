/*
 * Defines the request, response and presentation types for a toll transaction search. Every
 * request filter is a nullable String, including paging values such as count and startIndex, and
 * the response nests a count with a list of TollTx records.
 */
package com.rentatro.njezpass.entities.transactions

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import com.rentatro.njezpass.entities.userprofile.TollTx

class TransactionModel {
    data class Request(
        var agencyName: String?,
        var count: String?,
        var endDate: String?,
        var plateNumber: String?,
        var searchDate: String?,
        var serviceId: String?,
        var startDate: String?,
        var startIndex: String?,
        var transactionType: String?,
        var transponderNumber: String?,
    ) : BaseModel.BaseRequest()

    data class Response(
        var transactionList: TransactionList?,
    ) : BaseModel.BaseResponse()

    data class TransactionList(
        var count: String?,
        var transaction: List<TollTx>?,
    )

    /**
     * Declared inner, unlike the other nested types here, so creating it needs an existing
     * TransactionModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var tollTxList: List<TollTx>? = null
        var count: String? = null
    }
}
