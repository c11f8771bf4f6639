/*
 * Groups the data types for an account replenishment call: a Request with payer name, address,
 * amount and security code, all as nullable strings; a Response with email status and transaction
 * id; and a presentation holder for the transaction id.
 */
package com.rentatro.njezpass.entities.payment

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Has no members of its own. Request and Response are nested rather than inner, so they can be
 * built without an instance of this class.
 */
class AccountReplenishmentModel {

    /**
     * Because it is inner, it can only be created through an instance of the outer class, as in
     * AccountReplenishmentModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var transactionId: String? = null
    }

    /*********************** Request modal Start *****************************/
    data class Request(
        val addressline1: String?,
        val addressline2: String?,
        val city: String?,
        val country: String?,
        val firstName: String?,
        val lastName: String?,
        val middleName: String?,
        val rowId: String?,
        val securityCode: String?,
        val serviceId: String?,
        val state: String?,
        val transactionAmount: String?,
        val useAddressCheck: String?,
        val zipcode1: String?,
        val zipcode2: String?
    ) :
        BaseModel.BaseRequest()


    /*********************** Request modal End *****************************/

    /*********************** Response modal Start *****************************/
    data class Response(
        val emailMessage: String?,
        val emailStatusCode: String?,
        val transactionId: String?,
        val permission: String?

    ) :
        BaseModel.BaseResponse()


    /*********************** Response modal End *****************************/

}
