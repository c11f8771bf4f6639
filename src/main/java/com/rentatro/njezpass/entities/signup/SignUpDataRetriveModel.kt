/*
 * Defines the data types for one sign-up retrieval exchange. A Request carries a reference ID,
 * last name and zip code, and a Response wraps a single SignupData record. A PresentationModel can
 * hold that record once it has been received. SignupData nests a list of Vehicle entries, so a
 * retrieved record carries its vehicles with it. None of the types adds methods beyond those
 * Kotlin generates for data classes.
 */
package com.rentatro.njezpass.entities.signup

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * The outer class has no members of its own and only groups the nested classes. Those classes are
 * nested rather than inner, so each can be built without an outer instance.
 */
class SignUpDataRetriveModel {

    /**
     * Mutable holder that starts out with no data.
     */
    class PresentationModel : IPresentationModel() {
        /**
         * Null until assigned, so any reader must handle the case where no Response has been
         * copied in yet.
         */
        var signupData: SignupData? = null
    }

    /**
     * The first three fields are fixed at construction. Language is a var that defaults to null,
     * so it can be set after the request is built, and it still takes part in equals and copy.
     */
    data class Request(
        val referenceID : String,
        val lastName: String,
        val zipCode1: String,
        var language: String? = null) : BaseModel.BaseRequest()

    /**
     * Unlike the presentation model's field, signupData here is non-null.
     */
    data class Response(val signupData : SignupData) : BaseModel.BaseResponse()

    /**
     * Every field is non-null and has no default, so each one must be supplied on construction.
     * Several phone and fax values come as a base field plus three numbered fields, and four
     * phone-related fields are lists.
     */
    data class SignupData(
        val accountType: String,
        val accountId: String,
        val address1: String,
        val address2: String,
        val addressStatus: String,
        val adrsAutoComplete: Boolean,
        val adrsRadioVal: String,
        val allowed: String,
        val allowedCount: Int,
        val anonmousFlag: Boolean,
        val anonymousFlag: Boolean,
        val billingAddressLine1: String,
        val billingAddressLine2: String,
        val cardCity: String,
        val cardFirstName: String,
        val cardLastName: String,
        val cardMiddleName: String,
        val cardStateType: String,
        val cardZipCode: String,
        val cellPhone: String,
        val cellPhone1: String,
        val cellPhone2: String,
        val cellPhone3: String,
        val city: String,
        val cleanseFlag: String,
        val companyName: String,
        val conversionType: String,
        val countryType: String,
        val creditCardType: String,
        val dayTimePhone: String,
        val dayTimePhone1: String,
        val dayTimePhone2: String,
        val dayTimePhone3: String,
        val digitPin: String,
        val email: String,
        val eveningPhone: String,
        val eveningPhone1: String,
        val eveningPhone2: String,
        val eveningPhone3: String,
        val fax: String,
        val fax1: String,
        val fax2: String,
        val fax3: String,
        val fein: String,
        val firstName: String,
        val firstPhone: List<String>,
        val hearAboutType: String,
        val isValueChanged: String,
        val lastName: String,
        val marketOption: String,
        val middleInitial: String,
        val nonRevenueOption: String,
        val parkingOption: String,
        val phoneType: String,
        val phoneTypeUpdate: List<String>,
        val phonerowCount: String,
        val postPaidOption: String,
        val radioValue: String,
        val reEmail: String,
        val rePassword: String,
        val referenceID: String,
        val referenceNumber: String,
        val secondPhone: List<String>,
        val securityAnswer: String,
        val securityCode: String,
        val securityQuestion: String,
        val signUpPassword: String,
        val smsOption: String,
        val stateType: String,
        val statementType: String,
        val suffix: String,
        val testStatement: String,
        val thirdPhone: List<String>,
        val title: String,
        val userName: String,
        val userNameAvailable: String,
        val vehicleList: List<Vehicle>,
        val zipCode1: String,
        val zipCode2: String,
        val secondaryEmail: String,
        val secondaryReEmail: String

    )

    /**
     * Every value is a String, including year, dates and isRentalVehicle, so any parsing is left
     * to callers. Equality compares all fifteen fields, so two entries that differ only in rowid
     * are unequal.
     */
    data class Vehicle(
        val effectiveBeginDate: String,
        val effectiveBeginTime: String,
        val id: String,
        val isRentalVehicle: String,
        val rowid: String,
        val vehicleLicense: String,
        val vehicleMake: String,
        val vehicleModel: String,
        val vehicleNickName: String,
        val vehicleState: String,
        val vehicleType: String,
        val vehicleYear: String,
        val vehicleCountry: String,
        val effectiveEdDate: String,
        val effectiveEdTime: String
    )
}
