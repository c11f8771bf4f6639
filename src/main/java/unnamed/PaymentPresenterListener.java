package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;

/**
 * Routes the answer to a plan's payment-method request to its screen (callback): the methods to
 * onSuccess; on an error the screen's progress is hidden and the error shown by the host.
 */
public final class PaymentPresenterListener implements ResponseListener {
    public PaymentMethodsCallback callback;

    @Override
    public void onResponse(int requestType, Object response) {
        if (callback != null) {
            callback.onSuccess((PaymentMethodsHierarchyModel.Response) response);
        }
    }

    @Override
    public void onError(NzError.ErrorResponce error, int requestType) {
        onError(error);
    }

    @Override
    public void onError(NzError.ErrorResponce error) {
        if (callback != null) {
            callback.hideProgress();
            if (callback instanceof BaseFragment && ((BaseFragment) callback).getMActivity() != null) {
                ((BaseFragment) callback).getMActivity().showErrorResponse(error);
            }
        }
    }
}
