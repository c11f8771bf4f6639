package unnamed

import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel

/**
 * Loads the payment method a violation resolution plan is paid with (managePaymentMethodsVrp) and
 * reports it through listener.
 */
class PaymentPresenter {
    var listener: PaymentPresenterListener? = null

    fun loadPaymentMethods(serviceId: String?, planId: String?) {
        val request = VrpPaymentMethodModel.Request(serviceId, "view", planId)
        request.action = "managePaymentMethodsVrp"
        VrpPaymentMethodsPresenter().also { it.callback = listener }.managePaymentMethods(request)
    }

    fun loadPlanDetails(serviceId: String?, planId: String?) {
        loadPaymentMethods(serviceId, planId)
    }
}
