/*
 * Defines the request, response and output shapes for an address validation call, plus a
 * presentation model that holds the response. A Request carries the address to check, and a
 * Response wraps one Output with address fields and return code, message and status.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AddressValidationModel {
    data class Request(
        val address1: String?,
        val address2: String?,
        val city: String?,
        val countryType: String,
        val stateType: String,
        val zipCode1: String?,
        var language: String? = null
    ) : BaseModel.BaseRequest()

    data class Response(
        val output: Output
    ) : BaseModel.BaseResponse()

    data class Output(
        val RDBIIndicator: String,
        val addressLine1: String,
        val addressLine2: String,
        val city: String,
        val country: String,
        val returnCode: String,
        val returnMessage: String,
        val returnStatus: String,
        val state: String,
        val zip: String,
        val zip4: String,
        val cleanseFlag: String
    )

    /**
     * Being inner, a PresentationModel can only be created from an AddressValidationModel
     * instance, and its response stays null until assigned.
     */
    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
