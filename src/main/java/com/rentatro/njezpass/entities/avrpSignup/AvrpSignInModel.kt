/*
 * Holds the data shapes for a sign-in and payment flow. The request carries login values and the
 * violations to pay. It also carries flat string fields for the payment plan, card, bank and
 * billing address. The bank and card holders are Parcelable: each writes and reads its constructor
 * fields in one fixed order, and its CREATOR rebuilds it from a Parcel. The violation list and its
 * entries use Java serialization instead. Mutable fields start as empty strings rather than null.
 */
package com.rentatro.njezpass.entities.avrpSignup

import android.os.Parcel
import android.os.Parcelable

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel

import java.io.Serializable
import java.util.ArrayList

class AvrpSignInModel {
    /**
     * Only the four constructor properties take part in the generated equals, hashCode, toString
     * and copy. Two requests that differ only in body fields, such as cccardNumber, compare equal,
     * and copy() resets every body field to its default.
     */
    data class AvrpSignInRequest(
        var serviceId: String,
        val loginType: String?,
        val password: String?,
        val violationListPayment: ViolationListPayment,
    ) : BaseModel.BaseRequest(), Serializable {
        var custDetails: GetViolationDetailsModel.CustDetails? = null
        /**
         * Body fields start as "" so unset values go out as empty strings. The nullable ones from
         * emailReceipt onward may also be set to null.
         */
        var screenMode: String = ""
        var payOption: String = ""
        var paymentDuration: String = ""
        var monthlyPayment: String = ""
        var dayOption: String = ""
        var paymentDay: String = ""
        var prePlanAmt: String = ""
        var amountDue: String = ""
        var cardRowId: String = ""
        var cccardType: String = ""
        var cccardNumber: String = ""
        var ccexpMonth: String = ""
        var ccexpYear: String = ""
        var ccsecurityCode: String = ""
        var eCheckFlag: String = ""
        var bankAccountType: String = ""
        var bankAccountNumber: String = ""
        var bankRoutingNumber: String = ""
        var vehicleOwnerName: String = ""
        var emailReceipt: String? = ""
        var cellPhone: String? = ""
        var landLine: String? = ""
        var firstName: String? = ""
        var middleName: String? = ""
        var middleInitial: String? = ""
        var lastName: String? = ""
        var addressLine1: String? = ""
        var addressLine2: String? = ""
        var city: String? = ""
        var state: String? = ""
        var country: String? = ""
        var zipCode: String? = ""
        var zipPlus: String? = ""
    }

    data class BankModel(
        var eCheckFlag: String?,
        var bankAccountType: String?,
        var bankAccountNumber: String?,
        var bankRoutingNumber: String?,
    ) : Parcelable {
        /**
         * Reads the strings in exactly the order writeToParcel writes them. Changing one order
         * without the other would shift values between fields, for example putting the account
         * number into bankAccountType.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(eCheckFlag)
            parcel.writeString(bankAccountType)
            parcel.writeString(bankAccountNumber)
            parcel.writeString(bankRoutingNumber)
        }

        /**
         * Returns 0 because nothing in the parcel is a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The companion must be named CREATOR, since Android looks up that field to unparcel the
         * class. newArray returns an array of the given size filled with nulls.
         */
        companion object CREATOR : Parcelable.Creator<BankModel> {
            override fun createFromParcel(parcel: Parcel): BankModel {
                return BankModel(parcel)
            }

            override fun newArray(size: Int): Array<BankModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class CardModel(
        var cccardType: String?,
        var cccardNumber: String?,
        var ccexpMonth: String?,
        var ccexpYear: String?,
        var ccsecurityCode: String?,
    ) : Parcelable {
        /**
         * These body properties are outside the generated copy(), so a copied card also gets empty
         * address fields, just as an unparcelled one does.
         */
        var firstName: String? = ""
        var middleName: String? = ""
        var middleInitial: String? = ""
        var lastName: String? = ""
        var addressLine1: String? = ""
        var addressLine2: String? = ""
        var city: String? = ""
        var state: String? = ""
        var country: String? = ""
        var zipCode: String? = ""
        var zipPlus: String? = ""

        /**
         * Address fields are not read back, so an unparcelled card keeps their defaults: empty
         * strings.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        // Only the card fields are written; the address fields are not parcelled.
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(cccardType)
            parcel.writeString(cccardNumber)
            parcel.writeString(ccexpMonth)
            parcel.writeString(ccexpYear)
            parcel.writeString(ccsecurityCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<CardModel> {
            override fun createFromParcel(parcel: Parcel): CardModel {
                return CardModel(parcel)
            }

            override fun newArray(size: Int): Array<CardModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The list is typed as java.util.ArrayList, whose implementation is serializable, and its
     * element type also implements Serializable.
     */
    data class ViolationListPayment(
        var violationPayment: ArrayList<ViolationPayment>,
    ) : Serializable {

        /**
         * Amounts and status stay as nullable strings. Nothing here parses, checks or sums them,
         * so callers must handle null or non-numeric values.
         */
        data class ViolationPayment(
            val amountDue: String?,
            val citationLeveldesc: String?,
            val feeAmount: String?,
            val penaltyAmount: String?,
            val rowId: String?,
            val status: String?,
            val tollAmount: String?,
            val violationNumber: String?,
        ) : Serializable

    }
}
