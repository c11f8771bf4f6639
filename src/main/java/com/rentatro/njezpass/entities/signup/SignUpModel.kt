/*
 * Groups the data shapes of an account sign-up under one holder class. Request carries the form
 * input, with identity and contact fields in its constructor and payment, card, bank and vehicle
 * choices as properties assigned after construction. VehicleResponse and Response carry results,
 * and PresentationModel keeps the values a screen needs. Response and PresentationModel are inner
 * classes, so each needs a SignUpModel instance to be built, while the nested data classes can be
 * created on their own.
 */
package com.rentatro.njezpass.entities.signup

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

class SignUpModel {

    /**
     * Every field is nullable, so a missing form entry stays null; paired fields such as
     * rePassword and reEmail are only stored here and nothing in this class compares them.
     */
    data class Request(
        val userName: String?,
        val signUpPassword: String?,
        val rePassword: String?,
        val securityQuestion: String?,
        val securityAnswer: String?,
        val digitPin: String?,
        val title: String?,
        val suffix: String?,
        val firstName: String?,
        val middleInitial: String?,
        val lastName: String?,
        val address1: String?,
        val address2: String?,
        val city: String?,
        val stateType: String?,
        val countryType: String?,
        val zipCode1: String?,
        val zipCode2: String?,
        val email: String?,
        val reEmail: String?,
        val secondaryEmail: String?,
        val secondaryReEmail: String?,
        val cellPhone: String?,
        val dayTimePhone: String?,
        val smsOption: String?,
        val surveyOptin: String?,
        val statementType: String?,
        var language: String? = null
    ) : BaseModel.BaseRequest() {
        /**
         * Properties declared in the body are outside the data class primary constructor, so
         * equals, hashCode, toString and copy ignore them, and a copied Request has all of them
         * back at null.
         */
        var accountId: String? = null
        var skipPlateValidation: String? = null
        var cardCity: String? = null
        var standardList: StandardList? = null
        var eCheckFlag: String? = null
        var commuterList: CommuterList? = null
        var secondaryeCheckFlag: String? = null
        var bankRoutingNumber: String? = null
        var cardFirstName: String? = null
        var interiorTollTagsNo: String? = null
        var bankAccountType: String? = null
        var creditCardType: String? = null
        var creditCardNumber: String? = null
        var bankAccountNumber: String? = null
        var cleanseFlag: String? = null
        var vehiclesList: VehiclesList? = null
        var accountSignupDeviceSRNo: AccountSignupDeviceSRNo? = null
        var creditCExpYear: String? = null
        /**
         * Each checkbox group starts null, so callers have to tell an unset group apart from an
         * empty list.
         */
        var commuterCheckbox1: List<String>? = null
        var commuterCheckbox2: List<String>? = null
        var commuterCheckbox3: List<String>? = null
        var commuterCheckbox4: List<String>? = null
        var commuterCheckbox5: List<String>? = null
        var commuterCheckbox6: List<String>? = null
        var standardCheckbox: List<String>? = null
        var billingAddressLine1: String? = null
        var creditCExpMonth: String? = null
        var cardStateType: String? = null
        var additionalAmount: String? = null
        var cardMiddleName: String? = null
        var parkingOption: String? = null
        var billingAddressLine2: String? = null
        var cardLastName: String? = null
        var cardZipCode: String? = null
        var securityCode: String? = null
        var secondaryCreditCardNumber: String? = null
        var secondaryBankRoutingNumber: String? = null
        var secondaryBankAccountType: String? = null
        var secondaryBankAccountNumber: String? = null
        var secondaryCreditCardType: String? = null
        var secondaryCreditCExpMonth: String? = null
        var secondaryCreditCExpYear: String? = null
    }

    data class VehicleResponse(
        var accountSignupDeviceSRNo: AccountSignupDeviceSRNo?
    ) : BaseModel.BaseResponse()

    /**
     * As an inner class it is built as outerInstance.Response(...) and keeps a reference to that
     * SignUpModel.
     */
    inner class Response(
        val refrenceNumber: String?,
        val accountId: String?,
        val emailMessage: String?,
        val emailStatusCode: String?,
        val accountNumber: String?,
        var paymentSessionId:String?
    ) : BaseModel.BaseResponse()

    /**
     * Fields start null and are assigned one by one, matching Response's fields plus the device
     * record that VehicleResponse carries.
     */
    inner class PresentationModel : IPresentationModel() {
        var refrenceNumber: String? = null
        var accountId: String? = null
        var accountNumber: String? = null
        var accountSignupDeviceSRNo: AccountSignupDeviceSRNo ?= null
        var paymentSessionId:String?=null
    }

    /**
     * Only interiorDeviceList has String elements; the other four lists accept elements of any
     * type.
     */
    data class AccountSignupDeviceSRNo(
        var exteriorDeviceList: List<Any>?,
        var interiorDeviceList: List<String>?,
        var interiorFlexDeviceList: List<Any>?,
        var licplateDeviceList: List<Any>?,
        var tagtrxDeviceList: List<Any>?
    )
}
