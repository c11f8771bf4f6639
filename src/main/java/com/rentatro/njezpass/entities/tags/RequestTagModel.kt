/*
 * Groups the types for a tag request; Request sends quantity, transponder, vehicle, plan and
 * deposit values as optional strings.
 */
package com.rentatro.njezpass.entities.tags

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RequestTagModel {
    data class Request(val serviceId: String, val quantity: String?,val transponderType: String?, val vehicleType: String?, val planType: String?, val depositAmount: String? ) : BaseModel.BaseRequest()
    /**
     * Unlike Request's deposit, this one is non-null, and being inner it needs a RequestTagModel
     * instance.
     */
    inner class Response(var depositAmount: String) : BaseModel.BaseResponse()


    inner class PresentationModel : IPresentationModel() {
        var depositAmount: String? = null
    }
}
