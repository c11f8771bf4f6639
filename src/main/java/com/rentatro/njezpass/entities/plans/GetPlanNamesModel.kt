/*
 * Holds the data types for looking up plan names by service id: Request sends the serviceId, and
 * Response returns one wrapper of account-specific plan entries and one of tag-specific entries.
 * PresentationModel keeps only the account entries, null until assigned.
 */
package com.rentatro.njezpass.entities.plans

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class GetPlanNamesModel {

    data class Request(val serviceId: String) : BaseModel.BaseRequest()

    data class Response(
         val accountSpecificPlanNameList: AccountSpecificPlanNameList,
         val tagSpecificPlanNameList: TagSpecificPlanNameList,
    ) : BaseModel.BaseResponse()

    data class AccountPlanName(
         val isDeviceSpecific: String,
         val planNameList: String,
         val planNameListCode: String,
    )

    data class TagPlanName(
         val tagSpecificPlanName: String,
         val tagSpecificPlanNameCode: String,
    )

    data class AccountSpecificPlanNameList(
         val accountPlanName: List<AccountPlanName>,
    )

    data class TagSpecificPlanNameList(
         val tagPlanName: List<TagPlanName>,
    )

    /**
     * As an inner class it needs an outer instance, as in GetPlanNamesModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {
        var accountPlanName: List<AccountPlanName>? = null
    }
}
