/*
 * Holds nullable data shapes for a dispute exchange: Request carries dispute type, receipt email,
 * login type, invoice payments and service id, while the step-two response nests vehicles with
 * their violations.
 */
package com.rentatro.njezpass.entities.dispute

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class InvoiceDisputeCAwayModel {


    data class VehicleList(
        var vehicle: List<Vehicle>?
    )
    data class Vehicle(
        var isTempPlate: Boolean?,
        var plateNumber: String?,
        var state: String?,
        var violaTionAmtDue: String?,
        var violaTionDateTime: String?,
        var violaTionLanePlaza: String?,
        var violationNumber: String?
    )
    data class ResponseStep2(
        var vehicleList: VehicleList?
    ) : BaseModel.BaseResponse()


    /**
     * Being inner, it can only be built from an existing InvoiceDisputeCAwayModel instance, like
     * PresentationModel.
     */
    inner class ResponseStep3 : BaseModel.BaseResponse()


    data class Request(
        var disputeCType: String?,
        var emailReceipt: String?,
        var loginType: String?,
        var invoiceListPayment: InvoiceDisputeCHomeModel.InvoiceListPayment?,
        var serviceId: String?
    ) : BaseModel.BaseRequest()

    inner class PresentationModel : IPresentationModel()
}
