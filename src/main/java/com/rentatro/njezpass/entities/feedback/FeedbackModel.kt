/*
 * Groups the data shapes for fetching a survey link: two request variants and a response that
 * extend BaseModel types, plus a presentation holder for the returned link.
 */
package com.rentatro.njezpass.entities.feedback

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class FeedbackModel {

    data class Request(
        var accountNumber: String?,
        var serviceId: String?,
        var surveyType: String?,
        var agentID: String?,
        var language: String? = null
    ) : BaseModel.BaseRequest()

    /**
     * Like Request but without serviceId and agentID, and language also defaults to null.
     */
    data class GuestMoreRequest(
        var accountNumber: String?,
        var surveyType: String?,
        var language: String? = null
    ) : BaseModel.BaseRequest()

    data class Response(
        var surveyLink: String?
    ) : BaseModel.BaseResponse()

    /**
     * Declared inner, so it can only be created through an enclosing instance, as in
     * FeedbackModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var surveyLink: String? = null

    }

}
