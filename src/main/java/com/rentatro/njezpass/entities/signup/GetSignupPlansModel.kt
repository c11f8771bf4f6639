/*
 * Holds the signup plan types: a request with an optional language, a response wrapping nullable
 * commuter and standard plan lists, and a presentation model that holds both lists directly.
 */
package com.rentatro.njezpass.entities.signup

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetSignupPlansModel {
    data class Response(
        var commuterPlanList: CommuterPlanList?,
        var standardPlanList: StandardPlanList?
    ) : BaseModel.BaseResponse()

    data class CommuterPlanList(
        var commuterplanSignup: List<CommuterplanSignup>?
    )

    data class StandardPlanList(
        var standardplanSignup: List<StandardplanSignup>?
    )

    data class StandardplanSignup(
        var editable: Boolean?,
        var id: String?,
        var minPlanTollAmount: String?,
        var planOptions: Int?,
        var transDescription: String?,
        var transponderAmount: String?,
        var transponderTypes: String?
    ) {
        /**
         * Because it is declared in the body, equals, hashCode, copy and toString ignore it, so a
         * copied plan starts unselected.
         */
        var isSelected: Boolean = false
    }

    data class CommuterplanSignup(
        var id: String?,
        var minPlanTollAmount: String?,
        var transDescription: String?,
        var transponderAmount: String?,
        var transponderTypes: String?
    ) {
        /**
         * Both body fields sit outside data-class equality and copy, and start empty or zero for
         * each instance.
         */
        var totalSelectedAmount: Double = 0.0
        var selectedTagPositions: ArrayList<Int> = ArrayList()
    }

    /**
     * Because it is inner, it can only be created through a GetSignupPlansModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var commuterplanSignup: List<CommuterplanSignup>? = null
        var standardplanSignup: List<StandardplanSignup>? = null
    }

    inner class Request(
        var language: String? = null
    ) : BaseModel.BaseRequest()
}
