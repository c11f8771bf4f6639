/*
 * Process-wide mutable holder for one DynamicPageLoad, which stays null until some caller assigns
 * it.
 */
package com.rentatro.njezpass.entities.common

import com.rentatro.njezpass.entities.login.DynamicPageLoad

object DropDownData {
    var dynamicPageLoad: DynamicPageLoad? = null
}
