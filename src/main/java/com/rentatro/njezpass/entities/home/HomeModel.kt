/*
 * Holds empty Request and Response types and a presentation holder for login status and route.
 */
package com.rentatro.njezpass.entities.home

import com.rentatro.njezpass.entities.common.Route

class HomeModel {
    inner class Request

    inner class Response

    inner class PresentationModel {
        var loginstatus: String? = null
        var route: Route? = null
    }
}
