/*
 * Groups the request, response and presentation types for a violation dispute exchange; Request
 * and Response extend the BaseModel base types, and PresentationModel keeps only srNumber.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ViolationDisputeBModel {

    data class Request(

        var cellPhone: String?,
        var disputeBType: String?,
        var disputeComment: String?,
        var emailReceipt: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var serviceId: String?,
        var violationListPayment: ViolationListPayment?,
        var surveyOptIn: String?,

    ): BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var srNumber: String?,
    ): BaseModel.BaseResponse()

    /**
     * Being inner, it can only be created from a ViolationDisputeBModel instance, unlike the
     * nested Request and Response.
     */
    inner class PresentationModel: IPresentationModel(){
        var srNumber: String? = null
    }
}
