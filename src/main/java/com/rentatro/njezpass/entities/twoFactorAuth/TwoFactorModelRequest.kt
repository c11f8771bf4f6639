/*
 * Groups the two-factor authentication request, its response with contact details, and a
 * presentation model holding those details.
 */
package com.rentatro.njezpass.entities.twoFactorAuth

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class TwoFactorModelRequest {
    /**
     * Only serviceId is required; every other field defaults to null and is a var, so it can be
     * set after construction.
     */
    data class Request(
        val serviceId: String,
        var authMode: String? = null,
        var authChannel: String? = null,
        var authCode: String? = null,
        var mfaFlag: String? = null,
        var reSendFlag: String? = null
    ) : BaseModel.BaseRequest()


    data class Response(
        val authDetails: AuthDetails
    ) : BaseModel.BaseResponse()


    /**
     * Only phoneCell and primaryEmail are nullable here.
     */
    data class AuthDetails(
        val phoneCell: String?,
        val primaryEmail: String?,
        val primaryEmailStatus: String,
        val primaryEmailUniqueID: String,
        val secondaryEmail: String,
        val secondaryEmailStatus: String,
        val secondaryEmailUniqueID: String,
        val smsOption: String
    )


    /**
     * Being inner, it can only be created from an outer TwoFactorModelRequest instance; authDetail
     * stays null until assigned.
     */
    inner class PresentationModel : IPresentationModel() {
        var authDetail: AuthDetails? = null
    }
}
