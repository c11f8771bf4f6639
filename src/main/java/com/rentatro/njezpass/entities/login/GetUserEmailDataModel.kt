/*
 * Holds the types for looking up a user's emails: a Request keyed by account number, tag number
 * and zip code, and inner Response and PresentationModel classes that both carry an emailData.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetUserEmailDataModel {
    /**
     * Being inner, it can only be created through a GetUserEmailDataModel instance, and the same
     * holds for Response.
     */
    inner class PresentationModel : IPresentationModel() {
        var emailData: emailData? = null
    }

    /**
     * language defaults to null and, as a var, can be set after construction.
     */
    data class Request(
        val accountNumber: String,
        val tagNumber: String,
        val zipCode: String,
        var language: String? = null,
    ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse() {
        var action: String? = null
        var emailData: emailData? = null
        var userName: String? = null
        var zipCode: String? = null

    }

    data class emailData(
        var primaryEmail: String? = null, var secondaryEmail: String? = null
    )
}
