/*
 * Keeps payment-method presentation models in a singleton, so every reader in the process sees the
 * same instance.
 */
package com.rentatro.njezpass.entities.payment

object PaymentMethodData {

    private var mPresentationModel: PaymentMethodModel.PresentationModel? = null

    private var mPresentationHierarchyModel: PaymentMethodsHierarchyModel.PresentationModel? = null

    val paymentMethodsHierarchy: PaymentMethodsHierarchyModel.PresentationModel?
        get() = mPresentationHierarchyModel

    val paymentMethods: PaymentMethodModel.PresentationModel?
        get() = mPresentationModel
    /**
     * Replaces the shared model for every later reader of paymentMethods; passing null clears it.
     */
    fun setPaymentMethods(presentationModel: PaymentMethodModel.PresentationModel?) {
        this.mPresentationModel = presentationModel
    }
}
