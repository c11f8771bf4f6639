/*
 * Holds the mutable, nullable data for one dispute flow: a Request built on BaseModel.BaseRequest,
 * plus step-two and step-three responses built on BaseModel.BaseResponse, where step two carries
 * vehicles.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class ViolationDisputeCAwayModel {
    /**
     * Being inner, it can only be created from an existing ViolationDisputeCAwayModel instance.
     */
    inner class PresentationModel() : IPresentationModel() {
    }

    /**
     * The payment field uses the type nested in ViolationDisputeCHomeModel, not the top-level
     * ViolationListPayment.
     */
    data class Request(var disputeCType: String?, var emailReceipt: String?,
                       var loginType: String?, var serviceId: String?,
                       var violationListPayment: ViolationDisputeCHomeModel.ViolationListPayment?) : BaseModel.BaseRequest()

    data class ResponseStep2(var vehicleList: VehicleList?) : BaseModel.BaseResponse()

    inner class ResponseStep3() : BaseModel.BaseResponse() {

    }


    data class VehicleList(var vehicle: List<Vehicle>?)
    data class Vehicle(var isTempPlate: Boolean?, var plateNumber: String?, var state: String?,
                       var violaTionAmtDue: String?, var violaTionDateTime: String?, var violaTionLanePlaza: String?,
                       var violationNumber: String?)
}
