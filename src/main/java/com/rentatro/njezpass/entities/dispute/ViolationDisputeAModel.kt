/*
 * Describes the data for filing a violation dispute: the request bundles contact details, a
 * reason, attached file names and the disputed violations, and the response returns an email
 * result plus srNumber.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ViolationDisputeAModel {
    data class Request(
        var cellPhone: String?,
        var currentEmailAddress: String?,
        var currentPhoneNumber: String?,
        var emailReceipt: String?,
        var fileNames: List<String>?,
        var landPhone: String?,
        var reasonDispute: String?,
        var serviceId: String?,
        var violationListPayment: ViolationListPayment?,
    ) : BaseModel.BaseRequest()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var srNumber: String?,
    ) : BaseModel.BaseResponse()

    /**
     * Only srNumber has a counterpart in this model; the email fields from Response are not kept
     * here.
     */
    inner class PresentationModel : IPresentationModel() {
        var srNumber: String? = null
    }
}
