/*
 * Groups the request, response and presentation types for one call that sets notification and
 * alert choices, with nullable string options and a CommunicationPreference list in the request.
 * Response and PresentationModel are inner classes, so each needs an enclosing
 * SetNotificationsAlertsModel instance to be created.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class SetNotificationsAlertsModel {
        /******************REQUEST STARTS HERE******************/
        data class Request(
            val serviceId: String,
            val deliveryType: String?,
            val smsOption: String?,
            val marketOption: String?,
            val phoneCell: String?,
            val tollReceiptFlag: String?,
            val surveyOption: String?,
            val categoryList: List<CommunicationPreference>
        ) : BaseModel.BaseRequest()
        /******************REQUEST ENDS HERE******************/

        /******************RESPONSE STARTS HERE******************/
        inner class Response : BaseModel.BaseResponse()
        /******************RESPONSE ENDS HERE******************/

        /******************PRESENTATION MODEL STARTS HERE******************/
        inner class PresentationModel : IPresentationModel() {
                /**
                 * Starts as null and stays null until a caller assigns a Response, so readers must
                 * handle the null case.
                 */
                var response: Response? = null
        }
        /******************PRESENTATION MODEL ENDS HERE******************/
}
