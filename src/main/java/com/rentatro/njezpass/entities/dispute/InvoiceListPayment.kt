/*
 * Wraps an optional list of violation payments as one data value.
 */
package com.rentatro.njezpass.entities.dispute

data class InvoiceListPayment(
    var violationPayment: List<InvoicePayment>?
)
