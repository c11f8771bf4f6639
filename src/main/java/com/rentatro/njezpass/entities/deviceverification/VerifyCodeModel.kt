package com.rentatro.njezpass.entities.deviceverification

import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * Result of checking the verification code sent to this device; the reply's message is shown as
 * the status.
 */
class VerifyCodeModel {

    inner class PresentationModel : IPresentationModel() {
        var status: String? = null
    }
}
