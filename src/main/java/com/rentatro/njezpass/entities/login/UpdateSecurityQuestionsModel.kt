/*
 * Request carries three security question and answer pairs plus a service id for an update call,
 * paired with an empty Response.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class UpdateSecurityQuestionsModel {

    inner class PresentationModel : IPresentationModel() {
    }
    /**
     * The first pair has no One suffix, unlike SecurityQuestionsModel.Request, so the two classes
     * are not interchangeable.
     */
    data class Request(
        val challengeQuestion: String?,
        val challengeAnswer: String?,
        val challengeQuestionTwo: String?,
        val challengeAnswerTwo: String?,
        val challengeQuestionThree: String?,
        val challengeAnswerThree: String?,
        val serviceId: String?,
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse(){
    }

}
