/*
 * Holds one user account's profile as a single value: identity and contact fields, balances and
 * counts, and nested lists of commuter trips, toll transactions, violations, charge-back messages
 * and resolution plans. Balances, amounts, dates and most counts are kept as strings, with
 * messageCount the only Int, so any arithmetic or date comparison needs parsing first.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.violation.Violations

/**
 * As a data class, equals, hashCode, toString and copy cover every constructor property. The var
 * properties can be reassigned after construction, and several of them may be null. Reassigning
 * one changes equality and hash code, so an instance changed while used as a map key or held in a
 * hash-based set may no longer be found.
 */
data class AccountDetail(
    val accountClosingDate: String,
    val accountNumber: String,
    val accountOpeningDate: String,
    val addressLine1: String,
    val addressLine2: String,
    val autoPayFlag: String,
    val balancePPTL: String,
    val challengeQuestion: String,
    val challengeSecQuestion: String,
    val challengeAnswer: String,
    val city: String,
    val commuterTripList: List<CommuterTrip>,
    val currentBalance: String,
    val currentMax: String,
    var dba: String?,
    val emailAddress: String,
    val emailTemp: Boolean,
    val fullName: String,
    val lastReplenishedDate: String,
    val messageCount: Int,
    val noOfTags: String,
    val noOfVehicles: String,
    val noOfActiveVehicles: String,
    val openViolCount: String,
    val phoneNumberCell: String,
    val phoneNumberWork: String,
    val postpaidBalance: String,
    val prepaidTools: String,
    val rebillPayType: String,
    val replenishedAmount: String,
    val replenishedThreshold: String,
    val state: String,
    val title: String,
    val tollTxList: List<TollTx>,

    val username: String,

    var violationsList: List<Violations>?,
    val volationsBalance: String,
    val zipCode: String,
    var firstName: String?,
    var secondaryUserFirstName: String?,
    var secondaryUserLastName: String?,
    var lastName: String?,
    var country: String?,
    var chargeBackFlag: String,
    var achChargeBackFlag: String,
    var cbMessageList : List<ChargeBackData>?,
    var violResolutionPlanList : List<ProfileModel.ViolResolutionPlanList>?,
    var vrpPlanFlag : String,
    var vrpPlanReminderMsg : String,
    var violationTollsAmount: String?,
    var violationFeesAmount: String?,
    var totalViolationTollAndFeeAmount: String?,
    var nsfLock: String?,
    var declinedTxnsFlag: String?,
    var accountAsvLockEnabled: String?,
    )
