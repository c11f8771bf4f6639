/*
 * Defines the shapes for reading the stored payment methods in priority order: a Request, a
 * Response whose list sits under creditCardListType, and a PresentationModel for the screen. Cards
 * is Parcelable so one stored method can be handed between screens. Its parcel constructor and
 * writeToParcel must list the fields in the same order, so a new field needs adding to both.
 * Unlike PaymentMethodModel.Cards, it has no securityCode, is not Comparable and is not
 * Serializable.
 */
package com.rentatro.njezpass.entities.payment

import android.os.Parcel
import android.os.Parcelable
import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel

/**
 * The stored payment methods in priority order (managePaymentMethods, and managePaymentMethodsVrp
 * for a resolution plan), with how many methods the account may hold and whether adding a bank
 * account is switched off.
 */
class PaymentMethodsHierarchyModel {

    data class Request(
        val serviceId: String,
        val screenMode: String
    ) : BaseModel.BaseRequest()

    /**
     * creditCardListType may be null, so callers must handle a missing list. maxAllowedPayMethod
     * and addBankDisabledFlag arrive as strings and are not parsed here.
     */
    data class Response(
        val creditCardListType: CreditCardListType?,
        val maxAllowedPayMethod: String?,
        val addBankDisabledFlag: String?
    ) : BaseModel.BaseResponse()

    /**
     * cardsList is declared non-null, unlike the nullable list in
     * PaymentMethodModel.CreditCardListType.
     */
    data class CreditCardListType(
        val cardsList: List<Cards>
    )

    /**
     * One stored method, a card or (bankAccount true) a bank account. paymentSeqNumber is its
     * place in the payment order.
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
        var rowId: String?
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them.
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
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeValue keeps a null bankAccount apart from false; the constructor reads it back
            // with readValue.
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
            // Written with writeValue so that a missing sequence number comes back as null rather
            // than 0.
            parcel.writeValue(paymentSeqNumber)
            parcel.writeValue(primaryCard)
            parcel.writeString(rowId)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Cards> {
            override fun createFromParcel(parcel: Parcel): Cards {
                return Cards(parcel)
            }

            /**
             * The array starts with every slot null; Parcelable.Creator requires this method.
             */
            override fun newArray(size: Int): Array<Cards?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * An inner class, so creating one needs a PaymentMethodsHierarchyModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        var cardsList: List<Cards>? = null
        var maxAllowedPayMethod: String? = null
        var addBankDisabledFlag: String? = null
        /**
         * Response has no matching field, so the caller that builds this model must set it.
         */
        var message: String? = null
    }
}
