/*
 * Request for escalated violations by index, service id and toll bill; the agency flag is a
 * nullable string, not a Boolean.
 */
package com.rentatro.njezpass.entities.paybill

import com.rentatro.njezpass.entities.BaseModel

class GetEscalatedViolationsModel {
    data class Request(
        val index: String,
        val serviceId: String,
        val tbViolation: Boolean,
        val tollBillNumber: String,
        val isCapeMayOrSJTAAgency: String?
    ): BaseModel.BaseRequest()
}
