/*
 * Nests the types for fetching a static page by language and urlId; the Response wraps its data
 * and id.
 */
package com.rentatro.njezpass.entities.faqs

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetFaqModel {

    data class Request(val language: String, val urlId: String) : BaseModel.BaseRequest()
    data class Response(val staticPageLoad: StaticPageLoad) : BaseModel.BaseResponse()

    data class StaticPageLoad(val data: String, val id: String)

    /**
     * As an inner class, it needs a GetFaqModel instance to be created.
     */
    inner class PresentationModel : IPresentationModel() {
        var faqList: Response? = null
    }
}
