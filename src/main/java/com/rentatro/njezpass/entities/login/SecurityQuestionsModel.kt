/*
 * Request and response types for sending three security question and answer pairs with a service
 * id; neither inner class adds fields to its base.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class SecurityQuestionsModel {

    inner class PresentationModel : IPresentationModel() {

    }
    /**
     * A nested data class, so it is built without a SecurityQuestionsModel instance, and any field
     * may be null.
     */
    data class Request(
        val challengeQuestionOne: String?,
        val challengeAnswerOne: String?,
        val challengeQuestionTwo: String?,
        val challengeAnswerTwo: String?,
        val challengeQuestionThree: String?,
        val challengeAnswerThree: String?,
        val serviceId: String?,
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse() {
    }

}
