package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.io.Serializable

/**
 * The account's stored payment methods (managePaymentMethods with screenMode "view"): cards and
 * bank accounts in one list, a bank account being a Cards entry with bankAccount true.
 */
class PaymentMethodModel {

    data class Request(
        val serviceId: String,
        val screenMode: String
    ) : BaseModel.BaseRequest()

    data class Response(
        val creditCardListType: CreditCardListType?
    ) : BaseModel.BaseResponse()

    /**
     * Wraps the list so it comes nested under cardsList rather than as a bare array. It is
     * Serializable because AVRPResponse carries it in a Serializable response.
     */
    data class CreditCardListType(
        val cardsList: List<Cards>?
    ) : Serializable

    /**
     * A card uses cardNumber, cardType, expMonth and expYear; a bank account uses the bank
     * fields. securityCode is not sent by the server; it starts empty and is filled in by the
     * app where the card's CVV is asked for.
     */
    data class Cards(
        var bankAccount: Boolean?,
        var bankAccountNumber: String?,
        var bankAccountType: String?,
        var bankRoutingNumber: String?,
        var cardNumber: String?,
        var cardType: String?,
        var expMonth: String?,
        var expYear: String?,
        var firstName: String?,
        var lastName: String?,
        var middleName: String?,
        var paymentSeqNumber: Int?,
        var primaryCard: Boolean?,
        var rowId: String?,
        var securityCode: String?
    ) : Comparable<Cards>, Parcelable, Serializable {
        /**
         * Reads fields in exactly the order writeToParcel writes them. The nullable Booleans and
         * Int travel with writeValue, so null stays apart from false and 0.
         */
        constructor(parcel: Parcel) : this(
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
            parcel.readString(),
            parcel.readString()
        )

        /**
         * Orders by paymentSeqNumber, as AvailablePayment does, so sorting puts the first payment
         * method first. A missing number sorts as 0.
         */
        override fun compareTo(other: Cards): Int {
            return (paymentSeqNumber ?: 0).compareTo(other.paymentSeqNumber ?: 0)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeValue(bankAccount)
            parcel.writeString(bankAccountNumber)
            parcel.writeString(bankAccountType)
            parcel.writeString(bankRoutingNumber)
            parcel.writeString(cardNumber)
            parcel.writeString(cardType)
            parcel.writeString(expMonth)
            parcel.writeString(expYear)
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeString(middleName)
            parcel.writeValue(paymentSeqNumber)
            parcel.writeValue(primaryCard)
            parcel.writeString(rowId)
            parcel.writeString(securityCode)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Cards> {
            override fun createFromParcel(parcel: Parcel): Cards {
                return Cards(parcel)
            }

            override fun newArray(size: Int): Array<Cards?> {
                return arrayOfNulls(size)
            }
        }
    }

    inner class PresentationModel : IPresentationModel() {
        var cardsList: List<Cards>? = null
    }
}
