package com.rentatro.njezpass.entities.vehicle.alpr

import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.File

/**
 * Plate recognition of a vehicle photo by the ALPR service (getPlateDetails): the photo file goes
 * up as a multipart part to url + secretKey, and the first result fills the vehicle form.
 */
class ALPRModel {

    data class Request(
        val file: File,
        val secretKey: String,
        val url: String
    )

    /**
     * Like ModelByMakeModel.Response, this does not extend a BaseModel type: the ALPR service
     * sends no statusCode, and an empty results list counts as a failed read.
     */
    data class Response(
        val results: List<Result>
    )

    inner class PresentationModel : IPresentationModel() {
        var plateNumber: String? = null
        var make: String? = null
        var model: String? = null
        var year: String? = null
    }
}
