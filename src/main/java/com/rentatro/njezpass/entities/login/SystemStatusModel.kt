/*
 * Response carries upgrade, title and amnesty settings from a system status call, and
 * PresentationModel holds one such response for display.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class SystemStatusModel {

    inner class PresentationModel : IPresentationModel() {
        /**
         * Stays null until a caller assigns a parsed Response.
         */
        var response: Response? = null
    }

    /**
     * The amnesty flag and dates are nullable, unlike appUpgrade and the string fields.
     */
    data class Response(
        val appUpgrade: Boolean,
        val av: String,
        val iv: String,
        val title: String,
        val flist: String,
        val isAmnestyEnabled: Boolean?,
        val amnestyStartDate: String?,
        val amnestyEndDate: String?
    ) : BaseModel.BaseResponse() {

    }
}
