/*
 * Holds the types for looking up model names by make, and PresentationModel keeps the resulting
 * names.
 */
package com.rentatro.njezpass.entities.vehicle

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ModelByMakeModel {

    /**
     * Unlike Request, Response extends no BaseModel type.
     */
    data class Response(
        val modelTypeList: ModelTypeList
    )

    data class Request(
        val make: String,
        var language:String? = null
        ) : BaseModel.BaseRequest()

    inner class PresentationModel: IPresentationModel() {
        var modelList: List<String>? = null
    }

    data class ModelTypeList(
        val modelList: List<String>
    )
}
