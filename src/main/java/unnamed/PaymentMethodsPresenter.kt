package unnamed

/**
 * Holds the response handler of the payment-methods list, which the list hands to the data
 * source of each request it sends.
 */
class PaymentMethodsPresenter {
    var responseHandler: PaymentMethodsResponseHandler? = null
}
