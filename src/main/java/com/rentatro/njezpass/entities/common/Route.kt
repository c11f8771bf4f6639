/*
 * Describes a navigation target by id, URL or path, and how it is shown.
 */
package com.rentatro.njezpass.entities.common

class Route {
    var id: String? = null

    var nextURL: String? = null  //navigation path

    var path: String? = null

    /**
     * Stays PUSH unless a caller changes it.
     */
    var navigation: NavigationInfo = NavigationInfo.PUSH  // push,refresh,popup, pop

    enum class NavigationInfo {
        PUSH,
        REFRESH,
        POPUP,
        POP
    }
}
