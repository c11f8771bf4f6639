package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Unlike SetNotificationsAlertsModel, every Request field here is non-null, so each must be given
 * a value when building it. The inner Response and PresentationModel need an outer instance.
 */
class UpdateAccountSettingsModel {
        /******************REQUEST STARTS HERE******************/

        data class Request(
            val serviceId: String,
            val deliveryType: String,
            val parkingOption: String,
            val smsOption: String,
            val phoneCell: String,
            val marketOption: String,
            val languagePref: String
        ) : BaseModel.BaseRequest()
        /******************REQUEST ENDS HERE******************/

        /******************RESPONSE STARTS HERE******************/

        inner class Response : BaseModel.BaseResponse()
        /******************RESPONSE ENDS HERE******************/

        /******************PRESENTATION MODEL STARTS HERE******************/

        inner class PresentationModel : IPresentationModel() {
                var response: Response? = null
        }
}
/******************PRESENTATION MODEL ENDS HERE******************/
