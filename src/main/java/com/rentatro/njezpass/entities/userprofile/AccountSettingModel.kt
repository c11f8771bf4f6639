/*
 * Defines the request, response and screen-side holder for account settings, each built on shared
 * base types. A Request carries an optional service id; a Response delivers an AccountSettings
 * object plus a list of CommunicationPreference entries. PresentationModel is a mutable bag of
 * nullable fields, all starting null, that callers fill in and read back.
 */
package com.rentatro.njezpass.entities.userprofile

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class AccountSettingModel {

    /**
     * The service id is nullable, so a request can be built without one.
     */
    data class Request(
        val serviceId: String?,
    ) : BaseModel.BaseRequest()


    /**
     * Both fields are non-null, so a Response always has settings and a list, though the list may
     * be empty.
     */
    data class Response(
        val accountSettings: AccountSettings,
        val communicationPreferences: List<CommunicationPreference>

    ) : BaseModel.BaseResponse()


    /**
     * Being inner, an instance needs an outer object first, as in
     * AccountSettingModel().PresentationModel().
     */
    inner class PresentationModel : IPresentationModel() {

        var deliveryType:String?=null
        var oldDeliveryType:String?=null
        var parkingOption:String?=null
        var closeAccountLink:String?=null
        var pusNotificationOption:String?=null
        var surveyOption:String?=null
        var tollReceiptFlag:String?=null
        var parkingPlusAllowed:String?=null
        var semailUniqueCode:String?=null
        var pemailUniqueCode:String?=null
        var challengeSecQuestion:String?=null
        var smsOption:String?=null
        var fourDigitPin:String?=null
        var emailOption:String?=null

        /**
         * These hold the same types as Response but stay null until something assigns them.
         */
        var accountSettings: AccountSettings? = null
        var communicationPreferences: List<CommunicationPreference>? = null

        var zipCode: String? = null
        var zipCodePlus: String? = null

        var mfaFlag: String? = null
        var pushOptInCount: String? = null

        var title: String? = null
        var firstName: String? = null
        var middleInitial: String? = null
        var lastName: String? = null
        var suffix: String? = null

        var phoneNumberPrimary: String? = null
        var emailAddressPrimary: String? = null
        var primaryEmailStatus: String? = null

        var phoneNumberSecondary: String? = null
        var emailAddressSecondary: String? = null
        var secondaryEmailStatus: String? = null

        var addressLine1: String? = null
        var addressLine2: String? = null
        var city: String? = null
        var state: String? = null
        var contry: String? = null

        var username: String? = null

        /**
         * The three question and answer pairs are separate fields, and nothing here checks that
         * they match.
         */
        var challengeAnswerThree: String? = null
        var challengeQuestionThree: String? = null

        var challengeAnswerTwo: String? = null
        var challengeQuestionTwo: String? = null

        var challengeQuestion: String? = null
        var challengeAnswer: String? = null
    }


}
