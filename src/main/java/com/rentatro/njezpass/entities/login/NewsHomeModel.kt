/*
 * Data shapes for a home news call: Request sends parameter, language and prefix, and Response
 * returns one homeMessage string.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class NewsHomeModel {
    /**
     * As an inner class, it needs a NewsHomeModel instance to be created.
     */
    inner class PresentationModel : IPresentationModel() {
        var messagesList :  List<String>? = null
    }

    data class Request(
        val parameter: String,
        val language: String,
        val prefix: String
    ): BaseModel.BaseRequest()

    data class Response(
        val homeMessage: String,
    )

}
