/*
 * Describes a terms-and-conditions page lookup by language and id; the response wraps the page as
 * a StaticPageLoad with its text and id, and the presentation model holds that whole response.
 */
package com.rentatro.njezpass.entities.termsandconditions

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class TermsAndConditionsModel {
    data class Request(
        val language: String,
        val urlId: String,
    ) : BaseModel.BaseRequest()

    data class Response(
        val staticPageLoad: StaticPageLoad,
    ) : BaseModel.BaseResponse()

    class PresentationModel : IPresentationModel() {
        var termsData: Response? = null
    }

    data class StaticPageLoad(
        val data: String,
        val id: String,
    )
}
