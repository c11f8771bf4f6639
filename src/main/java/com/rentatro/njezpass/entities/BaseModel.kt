/*
 * Holds the open base types that request, response and presentation models extend, so requests
 * carry an action and responses share status, message, payment and error fields.
 */
package com.rentatro.njezpass.entities

import com.rentatro.njezpass.entities.common.IPresentationModel
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

open class BaseModel {

    open class BasePojo

    open class BasePresentationModel : IPresentationModel()

    open class BaseRequest {
        var action: String?=null
    }

    open  class BaseResponse {

        var statusCode = ""
        /**
         * Gson fills this from either a "message" or an "errorMessage" key in the JSON.
         */
        @SerializedName(value = "message", alternate = ["errorMessage"])
        var message = ""
        var vehicleMessage = ""
        var minimumPaymentAmount = ""
        var sessionRetryAllowed = ""
        var errorList = JsonObject()



    }
}
