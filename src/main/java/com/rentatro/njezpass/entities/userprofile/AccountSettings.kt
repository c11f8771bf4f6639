/*
 * Holds one flat record of account values (name, address, phones, emails, challenge questions,
 * card details and option flags) as constructor properties with no behavior of its own. Nothing
 * here checks or links the fields, so any agreement between them, such as between the old* and
 * current address fields, must come from the code that builds the object.
 */
package com.rentatro.njezpass.entities.userprofile

/**
 * Every parameter is required and has no default, so each construction must supply all values. No
 * property is nullable, though availablePayments may hold null elements. The generated equals,
 * hashCode, toString and copy cover every property. Only parkingPlusAllowed is a var and can be
 * reassigned in place; changing it also changes hashCode, so it should not be changed while the
 * object is a key in a hash-based collection. Use copy() to change any other field.
 */
data class AccountSettings(


	val accountFinancialstatus: String,

	val addressLine1: String,

	val addressLine2: String,

	val addressValidated: Boolean,

	val adrsAutoComplete: Boolean,
	val adrsRadioVal: String,
	val allowedCount: Int,
	val ananymous: Boolean,
	val availablePayments: List<AvailablePayment?>,
	val cashMode: String,

	val challengeAnswer: String,

	val challengeAnswerThree: String,

	val challengeAnswerTwo: String,

	val challengeQuestion: String,

	val challengeSecQuestion: String,

	val challengeQuestionThree: String,

	val challengeQuestionTwo: String,

	val city: String,

	val cleanseFlag: String,
	val closeAccount: String,
	val closeAccountLink: String,
	val country: String,
	val countryType: String,

	val deliveryType: String,

	val displayPopup: Boolean,
	val editCardExpMonth: String,
	val editCardExpYear: String,
	val editCardFirstName: String,
	val editCardLastName: String,
	val editCardMiddleName: String,

	val editCreditCardNumber: String,

	val editCreditCardType: String,
	val emailAddress: String,
	val emailCount: String,
	val emailSwap: Boolean,
	val fee: String,
	val firstName: String,
	val isEPSEligible: Boolean,
	val isEmailTemp: Boolean,
	val isTempPwdValid: Boolean,
	val isValueChanged: Int,
	val language: String,
	val lastName: String,

	val marketOption: String,

	val maskedNumber: String,

	val mdxEnrollmeneWriteFlag: String,

	val mdxEnrollmentReadOnlyFlag: String,
	val memberSince: String,
	val middleInitial: String,
	val oldAddress1: String,
	val oldAddress2: String,
	val oldCity: String,
	val oldCountry: String,
	val oldDeliveryType: String,
	val oldQuestionFlg: Boolean,
	val oldState: String,
	val oldZip1: String,
	val oldZip2: String,
	val parkingOption: String,
	val password: String,
	val paymentTypeInfo: String,

	val pemailUniqueCode: String,
	val phoneCell: String,
	val phoneEvening: String,
	val phoneFax: String,
	val phoneLandLine: String,
	val phoneNumber: String,
	val phonerowCount: String,
	val postLoginChallengeQuestionChange: Boolean,

	val primaryCardDTO: PrimaryCardDTO,
	val primaryEmailStatus: String,
	val radioValue: String,
	val reEmailAddress: String,
	val reSecondaryEmailAddress: String,
	val secondaryEmailAddress: String,
	val secondaryEmailStatus: String,
	val securityPin: String,

	val semailUniqueCode: String,
	val showeditpassword: String,

	val showeditpayment: String,
	val smsOption: String,
	val stateType: String,
	val suffix: String,
	val tollReceiptFlag: String,
	var parkingPlusAllowed: String,

	val surveyOptin: String,
	val title: String,
	val unmaskedNumber: String,
	val userName: String,
	val zipCode: String,
	val zipCodePlus: String,
	val mfaFlag :String,
val pushOptInCount:String,


)
