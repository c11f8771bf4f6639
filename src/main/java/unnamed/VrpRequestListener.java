package unnamed;

import com.rentatro.njezpass.entities.vrppaymentmethods.VrpPaymentMethodModel;

/** The payment-method request of a violation resolution plan (managePaymentMethodsVrp). */
public interface VrpRequestListener {
    void managePaymentMethods(VrpPaymentMethodModel.Request requestModel);
}
