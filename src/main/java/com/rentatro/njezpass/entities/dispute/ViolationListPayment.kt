/*
 * Wraps a nullable list of ViolationPayment entries in a mutable data class.
 */
package com.rentatro.njezpass.entities.dispute

data class ViolationListPayment(var violationPayment: List<ViolationPayment>?)
