/*
 * Holds the types for fetching a vehicle list in slices: Request sends startIndex and count as
 * strings, and PresentationModel keeps the list and count.
 */
package com.rentatro.njezpass.entities.vehicle

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

import java.util.ArrayList

class GetVehicleModel {

    data class Response(
        val vehicleList: VehicleList
    ) : BaseModel.BaseResponse()

    data class Request(
        val serviceId: String,
        val startIndex:String,
        val count:String
    ) : BaseModel.BaseRequest()
    inner class PresentationModel: IPresentationModel() {
        /**
         * This is null until a caller fills it.
         */
        var vehicleList:ArrayList<Vehicle>? = null
        var count:String? = null
    }
}
