/*
 * Holds the request and response shapes for reading a service's stored payment methods and for
 * updating a credit card or bank account on a plan. The three requests extend
 * BaseModel.BaseRequest and carry all their fields as nullables. Response wraps a
 * CreditCardListType whose CardList rows describe each stored method, and PresentationModel keeps
 * such rows for display.
 */
package com.rentatro.njezpass.entities.vrppaymentmethods

import com.rentatro.njezpass.entities.BaseModel
import com.rentatro.njezpass.entities.common.IPresentationModel
import java.util.ArrayList

class VrpPaymentMethodModel {

    data class Request(val serviceId: String?,
                       val screenMode: String?,
                       val planID: String?) : BaseModel.BaseRequest()

    data class UpdateCreditCardRequest(val serviceId: String?,
                                       val planID: String?,
                                       val cardType: String?,
                                       val cardNumber: String?,
                                       val expMonth: String?,
                                       val expYear: String?,
                                       val screenMode: String?,
                                       val paymentSeqNumber: Int?,
                                       val cardRowId: String?) : BaseModel.BaseRequest()

    data class UpdateBankCardRequest(val serviceId: String?,
                                     val planID: String?,
                                     val cardType: String?,
                                     val bankAccountNumber: String?,
                                     val bankRoutingNumber: String?,
                                     val screenMode: String?,
                                     val paymentSeqNumber: Int?,
                                     val cardRowId: String?) : BaseModel.BaseRequest()


    /**
     * Being inner, it can only be created through a VrpPaymentMethodModel instance.
     */
    inner class PresentationModel : IPresentationModel() {
        /**
         * Reading this before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var cardsList: List<CardList>
    }

    /**
     * The bankAccount flag tells bank accounts from cards; rowId and paymentSeqNumber correspond
     * to cardRowId and paymentSeqNumber in the update requests.
     */
    data class CardList(val cardNumber: String, val cardType: String, val expMonth: String, val expYear: String
                        , val rowId: String, val bankAccount: Boolean, val paymentSeqNumber: Int, val primaryCard: Boolean, val makePrimary: Boolean)
    data class CreditCardListType(val cardsList: ArrayList<CardList>)

    /**
     * Also inner, and adds nothing to BaseResponse.
     */
    inner class CreditCardResponse : BaseModel.BaseResponse()

    data class Response(val creditCardListType: CreditCardListType) : BaseModel.BaseResponse()

}
