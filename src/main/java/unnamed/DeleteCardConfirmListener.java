/*
 * Handles confirmation of a card deletion from AddCreditCardFragment. Online, it reads the card
 * passed in the fragment's arguments, shows progress and sends a deleteCreditCard request through
 * a remote request handler whose listener is the payment bridge's response handler. Offline, it
 * shows an error dialog with localized connection text.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.njezpass.entities.payment.DeleteCardModel;
import com.rentatro.njezpass.entities.payment.PaymentMethodModel;

import java.security.KeyStore;

import org.json.JSONObject;

public final class DeleteCardConfirmListener implements ConfirmCallback {
    public final AddCreditCardFragment fragment;

    public DeleteCardConfirmListener(AddCreditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDialogClick(DialogInterface dialog) {
        AddCreditCardFragment fragment = this.fragment;
        // getClass() acts as a null check, throwing NullPointerException before dismiss if no
        // dialog was passed.
        dialog.getClass();
        dialog.dismiss();
        KeyStore keyStore = AppUtils.keyStore;
        AppUtils.hideKeyboard(fragment.getMActivity());
        PaymentMethodModel.Cards cardsModel;
        PaymentRequestHandler delete;
        String rowId;
        DeleteCardModel.Request request;
        if (AppUtils.isNetworkConnected(fragment.getMActivity())) {
            Bundle data = this.fragment.getArguments();
            if (data != null) {
                // The card comes from the "paymentType" argument; missing arguments or a missing
                // card end the method with no feedback.
                cardsModel = (PaymentMethodModel.Cards) data.getParcelable("paymentType");
            } else {
                cardsModel = null;
            }
            if (cardsModel != null) {
                rowId = cardsModel.getRowId();
                // A card without a row id is also skipped, before the progress dialog is shown.
                if (rowId != null) {
                    this.fragment.showProgressDialog();
                    PaymentBridge activity = this.fragment.getPaymentBridge();
                    if (activity != null) {
                        // The source is fixed to REMOTE, so the switch always builds a
                        // PaymentRequestDispatcher; the LOCAL case and the default branch are
                        // reachable only if this value changes.
                        DataSource routerType = DataSource.REMOTE;
                        // The bridge's response handler is assigned as the listener of whichever
                        // handler the switch builds.
                        PaymentResponseHandler paymentRouter = activity.responseHandler;
                        paymentRouter.getClass();
                        routerType.getClass();
                        switch (routerType) {
                            case LOCAL:
                                delete = (PaymentRequestHandler)new LocalPaymentRequestHandler();
                                ((LocalPaymentRequestHandler)delete).listener = paymentRouter;
                                break;
                            case REMOTE:
                                delete = (PaymentRequestHandler)new PaymentRequestDispatcher();
                                ((PaymentRequestDispatcher)delete).listener = paymentRouter;
                                break;
                            default:
                                ErrorReporter.report();
                                return;
                        }
                        String tokId = AppConfig.serviceId;
                        // The request carries the row id and AppConfig.serviceId; with no service
                        // id nothing is submitted.
                        if (tokId != null) {
                            request = new DeleteCardModel.Request(rowId, tokId);
                            request.setAction("deleteCreditCard");
                            delete.submitDeleteCard(request);
                        }
                    }
                }
            }
        } else {
            this.fragment.getMActivity().getClass();
            // requireActivity throws IllegalStateException when the fragment is not attached.
            FragmentActivity activity2 = this.fragment.requireActivity();
            activity2.getClass();
            String message = "";
            // rowId is reused here for the connection-check text and message holds the OK label;
            // each falls back to an empty string when the localized strings are not loaded.
            if (StringResources.jsonStrings != null) {
                rowId = StringResources.jsonStrings.optString("global_check_connection");
                if (rowId != null) {
                } else {
                    rowId = "";
                }
            } else {
                rowId = "";
            }
            if (StringResources.jsonStrings != null) {
                String okLabel = StringResources.jsonStrings.optString("global_ok");
                if (okLabel != null) {
                    message = okLabel;
                }
            }
            CsBaseActivity.showErrorDialog(activity2, rowId, message, AlertType.ERROR, null);
        }
    }
}
