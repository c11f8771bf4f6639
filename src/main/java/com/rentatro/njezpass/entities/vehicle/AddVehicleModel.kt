/*
 * Groups the request, response and presentation-state types for a single vehicle submission;
 * Request carries every field as a string, and PresentationModel holds a request code.
 */
package com.rentatro.njezpass.entities.vehicle

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AddVehicleModel {

    /**
     * As an inner class, Response can only be created through an AddVehicleModel instance, and it
     * adds nothing to BaseResponse.
     */
    inner class Response : BaseModel.BaseResponse() {
    }

    /**
     * Only oldPlateNumber and vehicleId have defaults, so every other field must be passed; the
     * var fields can be changed after construction.
     */
    data class Request(
        val isRental:String,
        var oldPlateNumber:String? = null,
        val plateNumber: String?,
        val plateSate: String?,
        val plateTypedesc: String?,
        val serviceId:String,
        val vehicelStartTime: String?,
        val vehicleCountry: String?,
        var vehicleEndTime: String?,
        var vehicleEnddate: String?,
        val vehicleId:String? = null,
        val vehicleMake: String?,
        val vehicleModel: String?,
        var vehicleStartdate: String?,
        val vehicleType: String?,
        val vehicleYear:String?,
        var skipPlateValidation:String?
        ) : BaseModel.BaseRequest()

    inner class PresentationModel: IPresentationModel() {
        /**
         * This stays -1 until a caller assigns a code.
         */
        var requestCode = -1
    }

}
