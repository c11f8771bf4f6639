/*
 * Models a request keyed by an optional language, and a response carrying a DynamicPageLoad that a
 * presentation holder can keep.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class DynamicCacheModel {

    data class Request(var language: String? = null) : BaseModel.BaseRequest()

    data class Response(
        val dynamicPageLoad: DynamicPageLoad
    ) : BaseModel.BaseResponse()

    /**
     * Inner class, so it needs a DynamicCacheModel instance to be created, and its value starts
     * null.
     */
    inner class PresentationModel : IPresentationModel() {
        var dynamicPageLoad: DynamicPageLoad? = null
    }

}
