/*
 * Groups the request, response and presentation types for an email-verification call.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class EmailVerificationModel {

    inner class PresentationModel : IPresentationModel()
    /**
     * Fields are var, so they can be reassigned after construction, and every one may be null.
     */
    data class Request( var primaryEmail:String?, var primaryEmailUniqueID:String?, var secondaryEmail:String?, var secondaryEmailUniqueID:String?,var serviceId: String?):BaseModel.BaseRequest()
    inner class Response : BaseModel.BaseResponse()
}
