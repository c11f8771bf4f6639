/*
 * Base state for screen results: where to go next, an error text, and a Bundle of data.
 */
package com.rentatro.njezpass.entities.common

import android.os.Bundle

open class IPresentationModel {
    var route: Route? = null
    var errormessage: String? = null
    var bundle: Bundle? = null  //data
}
