/*
 * Holds the portal's endpoint path fragments and API operation names as constant strings.
 * CSPORTALURL ends with a slash, so appending an operation such as CSPORTALAPI_LOGIN yields
 * "/csportal/v1/login". The other two paths are complete on their own.
 */
package com.rentatro.njezpass.presentation.avayachat.utils

/**
 * Defines constants used for chat
 */
object CSPortalConstants {

    // Portal API strings
    const val CSPORTALURL = "/csportal/v1/"
    const val CSPORTALCHATSERVICE = "/service/csportalchat"
    const val CSPORTALCOMETDURL = "/csportal/cometd"
    const val CSPORTALAPI_LOGIN = "login"
    const val CSPORTALAPI_LOGOUT = "logout"
    const val CSPORTALAPI_GETUSER = "getuser"
    const val CSPORTALAPI_GETTENANTLIST = "gettenantlist"
    const val CSPORTALAPI_GETTENANTESCALATEOTS = "gettenantescalateopts"
    const val CSPORTALAPI_ESCALATEMEDIA = "escalatemedia"
    const val CSPORTALAPI_GETLANGUAGELIST = "getlanguagelist"
    const val CSPORTALAPI_GETLOCALIZEDVALUES = "getlocalizedvalues"
    const val CSPORTALAPI_GETSURVEYOPTIONS = "getsurveyoptions"
    const val CSPORTALAPI_SUBMITSURVEY = "submitsurvey"

}
