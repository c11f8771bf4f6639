/*
 * Gson mapping for error bodies that come in either of two naming schemes.
 */
package com.rentatro.njezpass.entities.common

import com.google.gson.annotations.SerializedName

class NzError {
    /**
     * Missing keys can leave non-null fields null, because Gson can build this class without
     * calling its constructor.
     */
    data class ErrorResponce(
        @field:SerializedName(value = "error", alternate = ["statusCode"])
        val error: String,
        @field:SerializedName(value = "error_description", alternate = ["message"])
        val error_description: String,
        @field:SerializedName(value = "vehicleMessage", alternate = ["vehicleMessage"])
        val vehicleMessage: String? = null,
        @field:SerializedName(value = "minimumPaymentAmount", alternate = ["minimumPaymentAmount"])
        val minimumPaymentAmount: String? = null,
        @field:SerializedName(value = "sessionRetryAllowed", alternate = ["sessionRetryAllowed"])
        val sessionRetryAllowed: String? = null
    )
}
