/*
 * Callback pair: one call hides a progress indicator, the other receives the payment methods
 * hierarchy response.
 */
package unnamed;

import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;

public interface PaymentMethodsCallback
{
    void hideProgress();
    void onSuccess(PaymentMethodsHierarchyModel.Response response);
}
