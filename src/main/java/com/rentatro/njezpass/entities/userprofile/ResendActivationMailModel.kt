/*
 * Defines the request to resend activation mail, which carries primary and secondary emails each
 * paired with its unique id, and a presentation model holding an empty response.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ResendActivationMailModel {
    data class Request(
        val primaryEmail: String,
        val primaryEmailUniqueID: String,
        val secondaryEmail: String,
        val secondaryEmailUniqueID: String,
        val serviceId: String
    ) :
        BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }

    /**
     * Kotlin allows its use in PresentationModel before it is declared, and as an inner class it
     * needs an enclosing instance.
     */
    inner class Response :
        BaseModel.BaseResponse()
}
