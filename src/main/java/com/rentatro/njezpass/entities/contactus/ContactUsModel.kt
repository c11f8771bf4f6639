/*
 * Groups the contact-us data shapes: a Request with the form's fields, an UploadResponse naming
 * one stored file, a Response with email status and srNumber, and a view-side holder for srNumber.
 */
package com.rentatro.njezpass.entities.contactus

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ContactUsModel {
    data class Request(
        var accountNo: String?,
        var emailId: String?,
        var fileNames: List<String>?,
        var fname: String?,
        var lname: String?,
        var otherDetails: String?,
        var phoneNo: String?,
        var selectSubArea: String?,
        var seletedArea: String?,
        var serviceId: String?,
        var language: String? = null,
    ) : BaseModel.BaseRequest()

    data class UploadResponse(
        var fileName: String?,
    ) : BaseModel.BaseResponse()

    data class Response(
        var emailMessage: String?,
        var emailStatusCode: String?,
        var srNumber: String?,
    ) : BaseModel.BaseResponse()

    /**
     * Declared inner, so an instance can only be created from a ContactUsModel instance, unlike
     * the nested data classes.
     */
    inner class PresentationModel : IPresentationModel() {
        var srNumber: String? = null
    }
}
