/*
 * Models a toll tag registration call. The request carries the action, service, tag number,
 * password and validation code. The response reports the previous and new balance and tag deposit
 * as strings.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.common.IPresentationModel

class RegisterTagModel {
    data class Request(
        val action: String,
        val register: String,
        val serviceId: String,
        val tollTagNumber: String,
        val userPassword: String,
        val validationCode: String
    )

    data class Response(
        val message: String,
        val newBalance: String,
        val newTagDeposit: String,
        val previousBalance: String,
        val previousTagDeposit: String,
        val statusCode: String
    )

    /**
     * Holds the whole Response, which is null until a result is assigned.
     */
    inner class PresentationModel : IPresentationModel() {
        var response: Response? = null
    }
}
