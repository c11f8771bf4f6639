/*
 * Sends a VRP payment-method management request and passes itself to invokeWithRequest as the
 * listener. onResult and onError forward a success, a failed status or a thrown error to the
 * assigned callback, and each report is tagged with the VRP_PAYMENT_METHOD ordinal. The callback
 * field is public and must be set before a reply arrives, or the result is not delivered.
 */
package unnamed;

import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel;

import java.util.logging.Logger;

public final class VrpPaymentMethodsPresenter extends ApiClientBase
        implements VrpRequestListener, ResultErrorListener {
    public PaymentPresenterListener callback;

    public VrpPaymentMethodsPresenter() {
    }

    @Override
    public void managePaymentMethods(VrpPaymentMethodModel.Request requestModel) {
        // The operation name "managePaymentMethodsVrp" and RequestType.VRP_PAYMENT_METHOD go out
        // together with this presenter as the listener.
        invokeWithRequest("managePaymentMethodsVrp", requestModel, RequestType.VRP_PAYMENT_METHOD, this);
    }

    @Override
    public void onResult(ApiResponse response, int requestIdentifier) {
        // Failed statuses reach the callback as an error made from the answer, as in
        // PaymentRequestDispatcher; a missing callback is dropped silently, and requestIdentifier
        // is ignored.
        if (response.status.success && callback != null) {
            callback.onResponse(RequestType.VRP_PAYMENT_METHOD.ordinal(), response.data);
        } else if (callback != null) {
            callback.onFailure(ViewUtils.toErrorResponse("onResponse fail..", response,
                    Logger.getLogger(PaymentRequestDispatcher.class.getName()), response), RequestType.VRP_PAYMENT_METHOD.ordinal());
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // The warning goes to PaymentRequestDispatcher's logger, and callback is passed to
        // handleError even when it is null.
        Logger.getLogger(PaymentRequestDispatcher.class.getName()).warning("onFailure.." + throwable.getMessage());
        ErrorUtils.handleError(callback, throwable);
    }
}
