/*
 * Defines the change-password request, which carries the current, new and retyped passwords plus a
 * serviceId, along with an empty response and presentation model built on the shared base types.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ChangePasswordModel {
    class Request(
        var currentPassword: String?,
        var newPassword: String?,
        var retypeNewPassword: String?, var serviceId: String?
    ) : BaseModel.BaseRequest()
    class Response : BaseModel.BaseResponse()
    inner class PresentationModel : IPresentationModel()
}
