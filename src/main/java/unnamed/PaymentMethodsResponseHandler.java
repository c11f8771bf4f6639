/*
 * Receives the results of requests and reacts only to the payment-methods-hierarchy request type,
 * which it compares by enum ordinal. Errors go to the fragment's error dialog. A successful
 * payload is cast to a Response and copied into a PresentationModel, with defaults for missing
 * fields. The progress dialog is then hidden and the cards, limit, flag and the fragment's
 * cardTypeMap are handed to populatePaymentDetails. The fragment field and its cardTypeMap must
 * both be set before a success callback arrives.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

public final class PaymentMethodsResponseHandler implements ResponseListener {
    /**
     * Must be assigned before any callback runs, because every method dereferences it without a
     * null check.
     */
    public PaymentMethodsHierarchyFragment fragment;

    @Override
    public final void onError(NzError.ErrorResponce errorResponce) {
        // Unlike onErrorWithCode, this path shows the dialog for every request, with no
        // request-type filter.
        this.fragment.showErrorDialog(errorResponce);
    }

    @Override
    public final void onErrorWithCode(NzError.ErrorResponce errorResponce, int requestType) {
        // Callbacks for other request types are silently ignored, and both branches pass the error
        // through to the same dialog, null included.
        if (requestType == RequestType.PAY_METHODS_HIERARCHY.ordinal()) {
            if (errorResponce == null) {
                this.fragment.showErrorDialog(null);
                return;
            } else {
                this.fragment.showErrorDialog(errorResponce);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(int requestType, Object obj) {
        if (requestType == RequestType.PAY_METHODS_HIERARCHY.ordinal()) {
            PaymentMethodsHierarchyFragment paymentMethodsHierarchyFragment = this.fragment;
            PaymentMethodsHierarchyModel.PresentationModel presentationModel = new PaymentMethodsHierarchyModel().new PresentationModel();
            // getClass() forces a NullPointerException on a null payload before the cast, and a
            // payload of another type fails with a ClassCastException.
            obj.getClass();
            PaymentMethodsHierarchyModel.Response response = (PaymentMethodsHierarchyModel.Response) obj;
            // A card list counts as present only when its wrapper exists and holds at least one
            // card; otherwise the empty-list path below runs.
            if (response.getCreditCardListType() != null && !response.getCreditCardListType().getCardsList().isEmpty()) {
                presentationModel.setCardsList(response.getCreditCardListType().getCardsList());
                String maxAllowedPayMethod = response.getMaxAllowedPayMethod();
                // Missing values get defaults: the maximum becomes "0" and the add-bank flag
                // "false", so later code never reads null from the model.
                presentationModel.setMaxAllowedPayMethod(maxAllowedPayMethod == null ? "0" : maxAllowedPayMethod);
                String addBankDisabledFlag = response.getAddBankDisabledFlag();
                presentationModel.setAddBankDisabledFlag(addBankDisabledFlag == null ? "false" : addBankDisabledFlag);
                paymentMethodsHierarchyFragment.hideProgressDialog();
                List<PaymentMethodsHierarchyModel.Cards> cardsList = presentationModel.getCardsList();
                String maxAllowed = presentationModel.getMaxAllowedPayMethod();
                // The comparison ignores case, so "TRUE" or "True" also disables adding a bank,
                // while anything else, including the "false" default, leaves it enabled.
                boolean bankDisabled = StringUtils.equals(presentationModel.getAddBankDisabledFlag(), "true", true);
                LinkedHashMap accountTypeList = paymentMethodsHierarchyFragment.cardTypeMap;
                if (accountTypeList != null) {
                    paymentMethodsHierarchyFragment.populatePaymentDetails(cardsList, maxAllowed, bankDisabled, accountTypeList);
                    return;
                } else {
                    // A null cardTypeMap means the fragment's map was never set, and the throw
                    // after the helper ensures this branch never falls through to
                    // populatePaymentDetails.
                    ObjectUtils.throwUninitializedProperty("accountTypeList");
                    throw null;
                }
            }
            List emptyList = java.util.Collections.emptyList();
            presentationModel.setCardsList(emptyList);
            String maxAllowedPayMethod = response.getMaxAllowedPayMethod();
            presentationModel.setMaxAllowedPayMethod(maxAllowedPayMethod == null ? "0" : maxAllowedPayMethod);
            String addBankDisabledFlag = response.getAddBankDisabledFlag();
            presentationModel.setAddBankDisabledFlag(addBankDisabledFlag == null ? "false" : addBankDisabledFlag);
            presentationModel.setMessage(response.getMessage());
            // The dialog is shown only while the fragment is attached, because requireActivity()
            // throws otherwise, but the payment details below are populated either way.
            if (paymentMethodsHierarchyFragment.isAdded()) {
                paymentMethodsHierarchyFragment.getMActivity().getClass();
                FragmentActivity activity = paymentMethodsHierarchyFragment.requireActivity();
                activity.getClass();
                String message = presentationModel.getMessage();
                JSONObject labels = StringResources.labels;
                String okLabel;
                // The OK button label comes from the global_ok key of the loaded labels and falls
                // back to an empty string when no labels are loaded.
                if (labels == null || (okLabel = labels.optString("global_ok")) == null) {
                    okLabel = "";
                }
                CsBaseActivity.showErrorDialog(activity, message, okLabel, AlertType.ERROR, null);
            }
            paymentMethodsHierarchyFragment.hideProgressDialog();
            String maxAllowed = presentationModel.getMaxAllowedPayMethod();
            boolean bankDisabled = StringUtils.equals(presentationModel.getAddBankDisabledFlag(), "true", true);
            LinkedHashMap accountTypeList = paymentMethodsHierarchyFragment.cardTypeMap;
            if (accountTypeList != null) {
                // The same empty list stored on the model is passed on, so the fragment renders
                // zero cards together with the defaulted limit and flag.
                paymentMethodsHierarchyFragment.populatePaymentDetails(emptyList, maxAllowed, bankDisabled, accountTypeList);
            } else {
                ObjectUtils.throwUninitializedProperty("accountTypeList");
                throw null;
            }
        }
    }
}
