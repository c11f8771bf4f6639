/*
 * Holds a request naming a page by language and URL id, a response with that page's data and id as
 * strings, and a presentation model with a title, description and plans.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

import java.util.ArrayList

/**
 * This class represent the plans description information
 */
class PlansDescriptionsModel {
    data class Request(val language: String, val urlId: String) : BaseModel.BaseRequest()
    /**
     * Not inner, so it can be created without a PlansDescriptionsModel instance.
     */
    class PresentationModel: IPresentationModel() {
        var title: String? = null
        var description: String? = null
        var planList: ArrayList<PlanModel>? = null
    }

    data class PlanModel(val header: String, val planName: String, val content: String)
    data class Response(val staticPageLoad: StaticPageLoad) : BaseModel.BaseResponse()
    data class StaticPageLoad(val data: String, val id: String)
}
