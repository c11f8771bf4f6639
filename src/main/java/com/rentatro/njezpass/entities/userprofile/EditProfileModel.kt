/*
 * Groups the request, response and presentation types for a profile-edit call; the outer class has
 * no state of its own.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class EditProfileModel {

    /**
     * Being inner, an instance can only be created from an EditProfileModel instance.
     */
    inner class PresentationModel : IPresentationModel()


    /**
     * Nested rather than inner, so it can be built without an outer instance; all 21 fields are
     * nullable Strings, so any subset may be left null.
     */
    data class Request(
        val addressLine1: String?,
        val addressLine2: String?,
        val city: String?,
        val country: String?,
        val emailSwap: String?,
        val phoneCell: String?,
        val phoneDay: String?,
        val phoneEvening: String?,
        val phoneFax: String?,
        val primaryEmail: String?,
        val primaryEmailStatus: String?,
        val primaryEmailUniqueID: String?,
        val secondaryEmail: String?,
        val secondaryEmailStatus: String?,
        val secondaryEmailUniqueID: String?,
        val serviceId: String?,
        val state: String?,
        val userName: String?,
        val zipCode: String?,
        val zipCodePlus: String?,
        val cleanseFlag: String?
        ) : BaseModel.BaseRequest()

    inner class Response : BaseModel.BaseResponse()
}
