/*
 * Holds an action, current, new and retyped passwords and a service id, all nullable and mutable.
 */
package com.rentatro.njezpass.entities.userprofile

data class Request (
    var action: String?,
    var currentPassword: String?,
    var newPassword: String?,
    var retypeNewPassword: String?,
    var serviceId: String?
)
