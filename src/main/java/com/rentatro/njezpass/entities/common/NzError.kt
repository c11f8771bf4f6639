package com.rentatro.njezpass.entities.common

import com.google.gson.annotations.SerializedName as pu3

class NzError {
    /**
     * Only error and error_description are required. The other three default to null, so they can
     * be omitted when constructing.
     */
    data class ErrorResponce(
        @field:pu3(value = "error", alternate = ["statusCode"])
        val error: String,
        @field:pu3(value = "error_description", alternate = ["message"])
        val error_description: String,
        @field:pu3(value = "vehicleMessage", alternate = ["vehicleMessage"])
        val vehicleMessage: String? = null,
        @field:pu3(value = "minimumPaymentAmount", alternate = ["minimumPaymentAmount"])
        val minimumPaymentAmount: String? = null,
        @field:pu3(value = "sessionRetryAllowed", alternate = ["sessionRetryAllowed"])
        val sessionRetryAllowed: String? = null
    )
}
