/*
 * Holds the request body for a one-time payment backed by scanned check images, and a presentation
 * model that carries the resulting transaction id.
 */
package com.rentatro.njezpass.entities.checkscan

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class RequestWithCheckScanning {

    data class RequestOneTimePaymentWithCheckScanning(
        val serviceId: String?,
        val transactionAmount: String?,
        val payType: String?,
        val rearImageToken: String?,
        val frontImageToken: String?,
        val frontImageName: String?,
        val rearImageName: String?,
        val frontGreyImageName: String?,
        val rearGreyImageName: String?
    ) : BaseModel.BaseRequest()

    /**
     * As an inner class, it can only be created through an instance of RequestWithCheckScanning;
     * transactionId stays null until assigned.
     */
    inner class PresentationModel() : IPresentationModel(){
        var transactionId: String? = null
    }

}
