/*
 * Shared date formatters for API and display text, each built with the default locale.
 */
package com.rentatro.njezpass.entities.common

import java.text.SimpleDateFormat

object EntityConstants {
    var apiDateFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy")
    var apiDisplayTimeFormat: SimpleDateFormat = SimpleDateFormat("MMM dd, yyyy")
    var displayDateFormat: SimpleDateFormat = SimpleDateFormat("MMMM dd, yyyy")
    /**
     * hh with a gives a 12-hour clock, so 14:30 is written as 02:30 PM.
     */
    var apiDateTimeFormat: SimpleDateFormat = SimpleDateFormat("MM/dd/yyyy hh:mm a")

}
