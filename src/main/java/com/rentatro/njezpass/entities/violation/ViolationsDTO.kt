/*
 * Holds one violation record as an immutable value that Java serialization can write; every field
 * is a String except two Booleans, one List and one Int.
 */
package com.rentatro.njezpass.entities.violation

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all constructor fields, nested list included.
 * Serialization fails unless violationsDTOList and each element, typed only as Any, are themselves
 * serializable.
 */
data class ViolationsDTO(
    val accountId: String,
    val adjustmentPaid: String,
    val amountDue: String,
    val citationLevel: String,
    val citationLevelDesc: String,
    val currentCitationNumber: String,
    val dateAndTime: String,
    val detailSequenceNumber: String,
    val displayLpnDevNo: String,
    val facility: String,
    val feeAmount: String,
    val feePaid: String,
    val hasPaymentPlan: Boolean,
    val lane: String,
    val laneTxId: String,
    val levelFee: String,
    val levelNsfFee: String,
    val licensePlateCountry: String,
    val licensePlateNumber: String,
    val licensePlateState: String,
    val licensePlateType: String,
    val linkSequence: String,
    val locale: String,
    val mailingDate: String,
    val newTolls: String,
    val noticeDate: String,
    val noticeLevel: String,
    val noticePdfName: String,
    val nsfAmount: String,
    val penaltyAmount: String,
    val photoImageName: String,
    val plazaExternId: String,
    val rentalname: String,
    val roadWayName: String,
    val rowId: String,
    val selected: Boolean,
    val status: String,
    val tollAmount: String,
    val violFeeId: String,
    val violationNumber: String,
    val violationsDTOList: List<Any>,
    val violationsDTOListSize: Int
) : Serializable
