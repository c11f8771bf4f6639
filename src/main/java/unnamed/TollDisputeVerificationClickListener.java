/*
 * Builds and sends a pay-and-dispute request from the verification screen's entered fields when
 * its submit button is tapped. The fragment supplies every value through its getters. The request
 * goes to a new PaymentRequestDispatcher whose listener is the handler of the fragment's payment
 * bridge, so the reply comes back through that bridge. A violation list on the fragment picks the
 * violation request; otherwise the invoice list is sent.
 */
package unnamed;

import android.view.View;

import com.rentatro.njezpass.entities.dispute.InvoiceListPayment;
import com.rentatro.njezpass.entities.dispute.InvoicePayAndDisputeBModel;
import com.rentatro.njezpass.entities.dispute.ViolationListPayment;
import com.rentatro.njezpass.entities.dispute.ViolationPayAndDisputeBModel;

/**
 * "Submit payment" of TollDisputeVerificationFragment (kind 0): pays the toll amount of a section B
 * dispute with the card shown and files the dispute (ViolationDisputeB / acctViolationDisputeB for
 * violations, InvoiceDisputeB for toll bills). The answer reaches the screen's onPaymentStatusA.
 * Without a connection only the connection alert shows.
 */
public final class TollDisputeVerificationClickListener implements View.OnClickListener {
    public final TollDisputeVerificationFragment fragment;

    public TollDisputeVerificationClickListener(TollDisputeVerificationFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        TollDisputeVerificationFragment f = fragment;
        PaymentBridge bridge = f.getPaymentBridge();
        // Without a payment bridge there is nowhere to deliver the reply, so the tap does nothing:
        // no alert and no progress dialog.
        if (bridge == null) {
            return;
        }
        // Connectivity is checked before the progress dialog opens, so an offline tap shows only
        // the alert and leaves no spinner behind.
        if (!AppUtils.isNetworkConnected(f.getMActivity())) {
            CsBaseActivity.showErrorDialog(f.requireActivity(), StringResources.getString("global_check_connection"),
                    StringResources.getString("global_ok"), AlertType.ERROR, null);
            return;
        }
        f.showProgressDialog();
        PaymentRequestDispatcher dispatcher = new PaymentRequestDispatcher();
        // The listener must be attached before either submit call so the reply reaches the
        // bridge's handler.
        dispatcher.listener = bridge.responseHandler;
        // The shown amount is turned into its plain form by plainAmount before it goes into either
        // request.
        String amount = PaymentMethodFragment.Companion.plainAmount(f.getAmount());
        // Any non-null violation list, even an empty one, takes the violation path; the invoice
        // path runs only when that list is null.
        if (f.getDisputeViolationList() != null) {
            ViolationPayAndDisputeBModel.Request request = new ViolationPayAndDisputeBModel.Request(amount,
                    f.getAddressLine1(), f.getAddressLine2(), f.getCity(), f.getFirstName(), f.getLastName(), f.getMiddleName(),
                    f.getState(), f.getZipcode(), f.getCardHolderNum(), f.getCardType(), f.getCardExpiryMonth(), f.getCardExpiryYear(),
                    f.getCvv(), f.getCellPhone(), f.getCounty(), "Dispute", f.getDisputeComments(), f.getEmail(),
                    AppConfig.serviceId, new ViolationListPayment(f.getDisputeViolationList()), f.getCurrentEmailAddress(),
                    f.getCurrentPhoneNumber(), f.getSurveyOptIn());
            // The static flag is read at tap time, so the account or guest violation action
            // follows whatever the dispatcher holds at that moment.
            request.setAction(PaymentRequestDispatcher.useAccountEndpoint ? "acctViolationDisputeB" : "ViolationDisputeB");
            dispatcher.submitViolationPayAndDispute(request);
        } else {
            InvoicePayAndDisputeBModel.Request request = new InvoicePayAndDisputeBModel.Request(amount,
                    f.getAddressLine1(), f.getAddressLine2(), f.getCity(), f.getFirstName(), f.getLastName(), f.getMiddleName(),
                    f.getState(), f.getZipcode(), f.getCardHolderNum(), f.getCardType(), f.getCardExpiryMonth(), f.getCardExpiryYear(),
                    f.getCvv(), f.getCellPhone(), f.getCounty(), "Dispute", f.getDisputeComments(), f.getEmail(),
                    AppConfig.serviceId, new InvoiceListPayment(f.getDisputeInvoiceList()), f.getCurrentEmailAddress(),
                    f.getCurrentPhoneNumber(), f.getSurveyOptIn());
            request.setAction("InvoiceDisputeB");
            dispatcher.submitInvoicePayAndDispute(request);
        }
    }
}
