/*
 * Holds one stored payment entry's card and bank fields as non-null strings, apart from the
 * integer payment sequence number.
 */
package com.rentatro.njezpass.entities.userprofile

data class PrimaryCardDTO(
    val accountNumber: String,
    val accountType: String,
    val bankAccoutNumber: String,
    val bankRoutingNumber: String,
    val expirationMonth: String,
    val expirationYear: String,
    val isPrimaryCard: String,
    val maskedAccountNumber: String,
    val paymentSeqNumber: Int,
    val rowId: String
)
