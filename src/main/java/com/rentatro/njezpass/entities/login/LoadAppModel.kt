/*
 * Groups the app-load call's request and response shapes with a UI-side model: the request sends
 * device token, OS name and version, and the response returns upgrade flags and cache-refresh
 * settings as strings.
 */
package com.rentatro.njezpass.entities.login

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class LoadAppModel {

    data class Request(
        val deviceToken: String?,
        val osName: String,
        val versionCode: String,
        val versionName: String

    ) : BaseModel.BaseRequest()

    data class Response(
        val appUpgrade: Boolean,
        val majorUpdate: Boolean,
        val ErrorMsg:String,
        val appStartupCodes:String,
        val autoCacheRefreshInterval:String,
        val minIntervalBtwCacheRefresh:String

    ) : BaseModel.BaseResponse()

    /**
     * Being inner, it needs a LoadAppModel instance to construct, unlike the nested Request and
     * Response.
     */
    inner class PresentationModel : IPresentationModel() {
        var majorUpdate = false
    }
}
