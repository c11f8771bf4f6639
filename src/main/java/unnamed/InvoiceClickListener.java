/*
 * Handles a click on one invoice row of InvoiceBillAdapter, taking one of two paths chosen by the
 * action code. Action 0 packs customer, contact and invoice amounts into a Bundle and adds a
 * PayBillDetailsFragment into the hosting activity's frame layout. Any other action hands the
 * invoice to the adapter's callback fragment and asks it to download the invoice, but only when
 * the invoice has a file name. Customer data, contact details, the context and the callback are
 * all read from the owning adapter at click time, not copied when the listener is built.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;

import java.security.KeyStore;

/**
 * Each instance is tied to one adapter, invoice and action, and all three are final, so which
 * branch runs is fixed when the listener is created.
 */
public final class InvoiceClickListener implements View.OnClickListener {
    /**
     * Only 0 opens the details screen; every other value, including negative ones, goes to the
     * download branch.
     */
    public final int action;
    public final InvoiceBillAdapter owner;
    public final GetInvoiceDetailsModel.Invoice invoice;

    public InvoiceClickListener(InvoiceBillAdapter owner, GetInvoiceDetailsModel.Invoice invoice, int i) {
        this.action = i;
        this.owner = owner;
        this.invoice = invoice;
    }

    @Override
    public final void onClick(View it) {

        int i = action;
        GetInvoiceDetailsModel.Invoice invoice = this.invoice;
        InvoiceBillAdapter owner2 = owner;
        switch (i) {
            case 0:


                Fragment mFragment = new PayBillDetailsFragment();

                Bundle mBundle = new Bundle();
                // When invoiceResponse is null, every customer field is stored as null. The
                // invoice itself is dereferenced without a check, so it must be non-null.
                GetInvoiceDetailsModel.InvoiceResponse invoiceResponse = owner2.invoiceResponse;
                mBundle.putString("first_name", invoiceResponse != null ? invoiceResponse.getFirstName() : null);
                // The middle name and the zip-code extension are always sent as empty strings.
                mBundle.putString("middle_name", "");
                mBundle.putString("last_name", invoiceResponse != null ? invoiceResponse.getLastName() : null);
                mBundle.putString("address_line1", invoiceResponse != null ? invoiceResponse.getAddressOne() : null);
                mBundle.putString("address_line2", invoiceResponse != null ? invoiceResponse.getAddressTwo() : null);
                mBundle.putString("contry", invoiceResponse != null ? invoiceResponse.getCountry() : null);
                mBundle.putString("city", invoiceResponse != null ? invoiceResponse.getCity() : null);
                mBundle.putString("state", invoiceResponse != null ? invoiceResponse.getState() : null);
                mBundle.putString("zip_code", invoiceResponse != null ? invoiceResponse.getZipcode() : null);
                mBundle.putString("zip_code_plus", "");
                mBundle.putString("cell_phone", invoiceResponse != null ? invoiceResponse.getPhoneCell() : null);
                mBundle.putString("email_address", invoiceResponse != null ? invoiceResponse.getEmailAddress() : null);
                mBundle.putString("invoiceNumber", invoice.getInvoiceNumber());
                mBundle.putString("email", owner2.emailAddress);
                mBundle.putString("phone", owner2.phoneCell);
                mBundle.putString("paymentAllowed", invoice.getPaymentAllowed());
                KeyStore keyStore = AppUtils.keyStore;
                // Amounts travel as formatted currency text, so the details fragment gets display
                // strings rather than numbers.
                mBundle.putString("tollAmount", AppUtils.formatCurrency(invoice.getNewTolls()).toString());
                mBundle.putString("lateFee", AppUtils.formatCurrency(invoice.getCivilPenaltyFees()).toString());
                mBundle.putString("credits", AppUtils.formatCurrency(invoice.getAmountPaid()).toString());
                mBundle.putString("totalAmount", AppUtils.formatCurrency(invoice.getTotalAmountDue()).toString());
                // These keys were already put above with the same expressions; the Bundle keeps
                // the last value, so the result does not change.
                mBundle.putString("first_name", invoiceResponse != null ? invoiceResponse.getFirstName() : null);
                mBundle.putString("last_name", invoiceResponse != null ? invoiceResponse.getLastName() : null);
                mBundle.putString("address_line1", invoiceResponse != null ? invoiceResponse.getAddressOne() : null);
                mBundle.putString("isCapeMayorSJTAAgency", invoiceResponse != null ? invoiceResponse.isCapeMayOrSJTAAgency() : null);
                mBundle.putBoolean("tbViolation", invoice.getTbViolation());


                // Arguments are attached before the fragment is added, so it can read them once it
                // is created.
                mFragment.setArguments(mBundle);

                Context context = owner2.context;
                // A null context throws here, before the cast; a context that is not a
                // CsBaseActivity would fail at the cast instead.
                if (context == null) {
                    ObjectUtils.throwNullParameter("context");
                    throw null;
                }
                ((CsBaseActivity)context).addFragment(R.id.frameLayout, mFragment, "TollBillDetailsFragment", true);
                return;
            default:

                TollBillFragment tollBillFragment = owner2.callback;
                // The selection is recorded even when no download follows.
                tollBillFragment.setSelectedInvoice(invoice);
                String fileName = invoice.getFileName();
                // With a null file name, nothing is downloaded.
                if (fileName != null) {
                    tollBillFragment.downloadInvoice();
                    return;
                }
                return;
        }
    }
}
