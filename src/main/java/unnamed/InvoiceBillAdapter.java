/*
 * Binds the invoices from one invoice-details response into expandable RecyclerView rows. The
 * constructor takes the invoice list, email and phone from the response. onCreateViewHolder
 * inflates each row and stores the parent's context, which onBindViewHolder later reads back
 * through the holder's adapter to colour violation numbers. onBindViewHolder fills each row in a
 * fixed order: static labels first, then placeholder dashes for unbilled invoices or formatted
 * dates and fees for billed ones, then the amount due, the checkbox state, and the number's
 * colour, underline and PDF button. Selection and button taps go to listener objects built with
 * the adapter, the invoice and the holder.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetInvoiceDetailsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

public final class InvoiceBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public TollBillSelectionHolder selectionListener;
    /** The screen's selection and PDF callbacks (TollBillFragment). */
    public OnInvoiceItemSelectListener listener;
    /**
     * Set from the parent in onCreateViewHolder and read when binding violation rows; it stays
     * null until the first row has been created.
     */
    public Context context;
    /**
     * Raw list from the response, read by index in onBindViewHolder; null when the response is
     * null.
     */
    public final ArrayList invoices;
    /**
     * Copied from the response at construction, like emailAddress; both are null when the response
     * is null.
     */
    public final String phoneCell;
    public final String emailAddress;
    public final TollBillFragment callback;
    public final GetInvoiceDetailsModel.InvoiceResponse invoiceResponse;

    public InvoiceBillAdapter(GetInvoiceDetailsModel.InvoiceResponse invoiceResponse, TollBillFragment callback) {

        this.invoiceResponse = invoiceResponse;
        this.callback = callback;
        // A null response leaves the list, email and phone all null instead of throwing.
        this.invoices = (ArrayList) (invoiceResponse != null ? invoiceResponse.getInvoices() : null);
        this.emailAddress = invoiceResponse != null ? invoiceResponse.getEmailAddress() : null;
        this.phoneCell = invoiceResponse != null ? invoiceResponse.getPhoneCell() : null;
    }

    /** The invoices the rows show (null without a response). */
    public ArrayList<GetInvoiceDetailsModel.Invoice> getInvoiceList() {
        // Unchecked cast of the raw list; its elements are not checked here.
        return (ArrayList<GetInvoiceDetailsModel.Invoice>) invoices;
    }

    /**
     * The count is the list's size, and the list must be non-null: a null count makes getClass
     * throw NullPointerException before the unboxing cast is reached.
     */
    @Override
    public int getItemCount() {
        Integer count;
        if (this.invoices != null) {
            count = this.invoices.size();
        } else {
            count = null;
        }

        count.getClass();
        return (int) count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        InvoiceViewHolder holder = (InvoiceViewHolder) holder1;
        // invoice stays null only when the adapter has no list; position must lie within the
        // list's range, since get throws otherwise.
        GetInvoiceDetailsModel.Invoice invoice = null;
        if (this.invoices != null) {
            invoice = (GetInvoiceDetailsModel.Invoice) this.invoices.get(position);
        }

        // The holder's adapter reference goes to the click and checked-change listeners and
        // supplies the context for the red colour below.
        InvoiceBillAdapter adapter = holder.adapter;
        View itemView = holder.itemView;
        CMCheckBox cbTollbill = (CMCheckBox) itemView.findViewById(R.id.cb_tollbill);
        CMTextView txtTollbillNumber = (CMTextView) itemView.findViewById(R.id.txt_tollbill_number);
        CMTextView txtAmount = (CMTextView) itemView.findViewById(R.id.txt_amount);
        CMTextView txtStatus = (CMTextView) itemView.findViewById(R.id.txt_status);
        CMImageView imgUpArrow = (CMImageView) itemView.findViewById(R.id.img_up_arrow);
        CMImageView imgDownArrow = (CMImageView) itemView.findViewById(R.id.img_down_arrow);
        LinearLayout llPayTollBill = (LinearLayout) itemView.findViewById(R.id.ll_pay_toll_bill);
        LinearLayout tollBillLayout = (LinearLayout) itemView.findViewById(R.id.toll_bill_layout);
        CMTextView txtTotalBilled = (CMTextView) itemView.findViewById(R.id.txt_total_billed_value);
        CMTextView txtBillDate = (CMTextView) itemView.findViewById(R.id.txt_bill_date_value);
        CMTextView txtDueDate = (CMTextView) itemView.findViewById(R.id.txt_due_date_value);
        CMTextView txtTollAmount = (CMTextView) itemView.findViewById(R.id.txt_toll_amount_value);
        CMTextView txtFee = (CMTextView) itemView.findViewById(R.id.txt_fee_value);
        CMTextView txtNsfFee = (CMTextView) itemView.findViewById(R.id.txt_nsf_fee_value);
        CMTextView txtCredits = (CMTextView) itemView.findViewById(R.id.txt_credits_value);
        CMButton btnViewDetails = (CMButton) itemView.findViewById(R.id.btn_view_details);
        CMTextView txtInvoiceFee = (CMTextView) itemView.findViewById(R.id.txt_invoice_fee);
        LinearLayout invoiceFeeLayout = (LinearLayout) itemView.findViewById(R.id.invoiceFeeLayout);
        CMTextView txtInvoiceFeeValue = (CMTextView) itemView.findViewById(R.id.txt_invoice_fee_value);
        CMButton btnViewPdf = (CMButton) itemView.findViewById(R.id.btn_view_pdf);
        imgDownArrow.setContentDescription(StringResources.getString("expand_arrow"));
        imgUpArrow.setContentDescription(StringResources.getString("collapse_arrow"));
        // viewPdf becomes the text of the PDF button, which is the last view returned by the label
        // chain.
        String viewPdf = StringResources.getString("global_view_pdf");
        // Each call labels the given view and returns the next view looked up by id
        ((CMButton) ViewLabelUtils.applyLabel("pay_bill_view_details", (CMButton) ViewUtils.applyLabel("global_credits_adjustments", (CMTextView) ViewUtils.applyLabel("pay_bill_nsf_fee", (CMTextView) ViewUtils.applyLabel("pay_bill_fee", (CMTextView) ViewUtils.applyLabel("pay_bill_toll_amount", (CMTextView) ViewUtils.applyLabel("toll_bill_due_date", (CMTextView) ViewUtils.applyLabel("toll_bill_date", (CMTextView) ViewUtils.applyLabel("violation_total_billed", (CMTextView) itemView.findViewById(R.id.txt_total_billed), itemView, R.id.txt_bill_date), itemView, R.id.txt_due_date), itemView, R.id.txt_toll_amount), itemView, R.id.txt_fee), itemView, R.id.txt_nsf_fee), itemView, R.id.txt_credits), itemView, R.id.btn_view_details), itemView, R.id.btn_view_pdf)).setText(viewPdf);
        AccessibilityUtils.linkToParent(imgUpArrow, tollBillLayout);
        AccessibilityUtils.linkToParent(imgDownArrow, tollBillLayout);
        // Taps on the header layout are handled by a listener that holds the detail section
        // llPayTollBill and both arrows.
        tollBillLayout.setOnClickListener(new ArrowToggleListener(llPayTollBill, imgUpArrow, imgDownArrow, 11));
        String invoiceStatus = invoice != null ? invoice.getInvoiceStatus() : null;
        // Rows with status "UNBILLED" have no invoice number, bill or due date, fee, NSF fee or
        // total, so those fields show "-" and the invoice fee line is hidden; toll amount and
        // credits are still filled in further down.
        if (StringUtils.equals(invoiceStatus, "UNBILLED", false)) {
            txtTollbillNumber.setText(StringResources.getString("global_to_be_billed"));
            invoiceFeeLayout.setVisibility(View.GONE);

            String NJ = invoice != null ? invoice.getPlazaAgencyId() : null;
            // Whatever visibility is chosen here for the checkbox is overwritten by the
            // paymentAllowed check near the end, which runs for every row.
            if (StringUtils.equals(NJ, "6", false)) {
                cbTollbill.setVisibility(View.VISIBLE);
            } else {
                cbTollbill.setVisibility(View.INVISIBLE);
            }
            txtBillDate.setText("-");
            txtFee.setText("-");
            txtTotalBilled.setText("-");
            txtNsfFee.setText("-");
            txtDueDate.setText("-");
        } else {
            // Billed invoices show the invoice fee line and the number; each null or empty value
            // falls back to "-", except the invoice fee, which goes to formatCurrency as it is.
            invoiceFeeLayout.setVisibility(View.VISIBLE);
            String invoiceFeelabelValue = StringResources.getString("invoice_fee");
            txtInvoiceFee.setText(invoiceFeelabelValue);
            KeyStore keyStore = AppUtils.keyStore;
            txtInvoiceFeeValue.setText(AppUtils.formatCurrency(invoice != null ? invoice.getInvoiceFee() : null));
            txtTollbillNumber.setText(invoice != null ? invoice.getInvoiceNumber() : null);
            // String.valueOf turns a null number into the text "null" before toContentDescription
            // receives it.
            txtTollbillNumber.setContentDescription(AccessibilityUtils.toContentDescription(String.valueOf(invoice != null ? invoice.getInvoiceNumber() : null)));
            cbTollbill.setVisibility(View.VISIBLE);

            String invoiceDate = invoice != null ? invoice.getInvoiceDate() : null;
            // Only a null or empty date falls back to "-"; any other text is shown as received,
            // without formatting.
            if (invoiceDate != null && invoiceDate.length() > 0) {
                txtBillDate.setText(invoice.getInvoiceDate());
            } else {
                txtBillDate.setText("-");
            }

            String invoiceDuedate = invoice != null ? invoice.getInvoiceDuedate() : null;
            if (invoiceDuedate != null && invoiceDuedate.length() > 0) {
                txtDueDate.setText(invoice.getInvoiceDuedate());
            } else {
                txtDueDate.setText("-");
            }

            if (invoice != null) {
                String newCivilPenaltyFees = invoice.getNewCivilPenaltyFees();
                // Other agencies show newCivilPenaltyFees alone; for example, "25.00" goes
                // straight to formatCurrency. A null or empty value gives "-".
                if (newCivilPenaltyFees != null && newCivilPenaltyFees.length() > 0) {
                    if (StringUtils.equals(invoice.getPlazaAgencyId(), "6", false)) {
                        // Agency "6" shows civil penalty fees and other invoice fees as one fee
                        double civilPenaltyFees = Double.parseDouble(invoice.getNewCivilPenaltyFees());
                        String otherInvFees = invoice.getOtherInvFees();
                        Double parsedOtherInvFees;
                        if (otherInvFees != null) {
                            parsedOtherInvFees = Double.parseDouble(otherInvFees);
                        } else {
                            parsedOtherInvFees = 0.0;
                        }

                        // For agency "6" a null otherInvFees counts as zero, and
                        // a non-numeric or empty value already threw NumberFormatException above.
                        // Example: civil "25.00" plus other "10.50" gives "35.5".
                        parsedOtherInvFees.getClass();
                        String totalFees = String.valueOf(parsedOtherInvFees + civilPenaltyFees);
                        txtFee.setText(AppUtils.formatCurrency(totalFees));
                    } else {
                        txtFee.setText(AppUtils.formatCurrency(invoice.getNewCivilPenaltyFees()));
                    }
                } else {
                    txtFee.setText("-");
                }
            } else {
                txtFee.setText("-");
            }

            if (invoice != null) {
                String otherInvFees = invoice.getOtherInvFees();
                // Agency "6" already counts other invoice fees in the fee line above, so its NSF
                // line shows a formatted "0.0" whenever other fees are present; other agencies
                // show the value itself, and a null or empty value gives "-".
                if (otherInvFees != null && otherInvFees.length() > 0) {
                    if (StringUtils.equals(invoice.getPlazaAgencyId(), "6", false)) {
                        txtNsfFee.setText(AppUtils.formatCurrency("0.0"));
                    } else {
                        txtNsfFee.setText(AppUtils.formatCurrency(invoice.getOtherInvFees()));
                    }
                } else {
                    txtNsfFee.setText("-");
                }
            } else {
                txtNsfFee.setText("-");
            }

            if (invoice != null) {
                String totalBilled = invoice.getTotalBilled();
                // Total billed is formatted when present and shown as "-" when null or empty.
                if (totalBilled != null && totalBilled.length() > 0) {
                    txtTotalBilled.setText(AppUtils.formatCurrency(invoice.getTotalBilled()));
                } else {
                    txtTotalBilled.setText("-");
                }
            } else {
                txtTotalBilled.setText("-");
            }
        }


        KeyStore keyStore = AppUtils.keyStore;
        String statusValue = invoice != null ? invoice.getInvoiceStatus() : null;
        // Runs for every row, billed or not; the status text comes from getStatusLabel.
        txtStatus.setText(AppUtils.getStatusLabel(statusValue));
        String totalAmountDue = invoice != null ? invoice.getTotalAmountDue() : null;
        // From here on the invoice is used directly: a null invoice gives a null amount, and
        // requireNonNull throws NullPointerException for it.
        Objects.requireNonNull(totalAmountDue);
        // Example: "-12.50" loses every "-" to give "12.50", which is then formatted and wrapped
        // in "(" and ")"; a plain "12.50" is formatted as it is.
        if (StringSearchUtils.startsWith(totalAmountDue, "-", false)) {
            // Negative amounts are shown in parentheses without the sign
            totalAmountDue = invoice.getTotalAmountDue();
            Objects.requireNonNull(totalAmountDue);
            String unsignedAmount = StringUtils.replace(totalAmountDue, "-", "", false);
            totalAmountDue = AppUtils.formatCurrency(unsignedAmount);
            ViewUtils.setWrappedText("(", totalAmountDue, ")", txtAmount);
        } else {
            txtAmount.setText(AppUtils.formatCurrency(invoice.getTotalAmountDue()));
        }

        // Toll amount and credits are formatted for every row, including unbilled ones, with no
        // "-" fallback.
        txtTollAmount.setText(AppUtils.formatCurrency(invoice.getNewTolls()));
        txtCredits.setText(AppUtils.formatCurrency(invoice.getAmountPaid()));
        // Both buttons use InvoiceClickListener with this row's invoice; it is built with 0 here
        // and with 1 on the PDF button.
        btnViewDetails.setOnClickListener(new InvoiceClickListener(adapter, invoice, 0));
        // The old listener is removed before setChecked, because setChecked would otherwise fire a
        // checked-change callback just for restoring the stored selection on a recycled row.
        cbTollbill.setOnCheckedChangeListener(null);
        cbTollbill.setChecked(invoice.isSelected());
        cbTollbill.setOnCheckedChangeListener(new CheckedChangeHandler(4, adapter, holder));
        String paymentAllowed = invoice.getPaymentAllowed();
        // "Y" in any letter case shows the checkbox. Null or any other value hides it and drops
        // its listener, so the state from isSelected stays as it is and no change is reported.
        if ("Y".equalsIgnoreCase(paymentAllowed)) {
            cbTollbill.setVisibility(View.VISIBLE);
        } else {
            cbTollbill.setVisibility(View.INVISIBLE);
            cbTollbill.setOnCheckedChangeListener(null);
        }

        // A recycled row may hold the PDF button that a row without a file name disabled, and the
        // number's colour and underline of another invoice; the status keeps the layout's colour.
        btnViewPdf.enable();
        // The number takes the status text's colours and loses its underline before the violation
        // and file-name checks choose its look.
        txtTollbillNumber.setTextColor(txtStatus.getTextColors());
        txtTollbillNumber.setPaintFlags(txtTollbillNumber.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        // Violation rows show the number in red, taken from the adapter's context. A null context
        // means no row was created yet and ends in throwUninitialized; the throw null after it
        // stops the branch even if that call returns.
        if (invoice.getTbViolation()) {
            Context adapterContext = adapter.context;
            if (adapterContext == null) {
                ObjectUtils.throwUninitialized("context");
                throw null;
            } else {
                int redColorRes = R.color.red;
                int redColor = adapterContext.getColor(redColorRes);
                txtTollbillNumber.setTextColor(redColor);
            }
        } else {
            String fileName = invoice.getFileName();
            // A file name underlines the number; without one the number turns black, stops being
            // clickable and the PDF button is disabled.
            if (fileName != null && fileName.length() > 0) {
                int paintFlags = txtTollbillNumber.getPaintFlags();
                txtTollbillNumber.setPaintFlags(paintFlags | Paint.UNDERLINE_TEXT_FLAG);
            } else {
                txtTollbillNumber.setTextColor(Color.parseColor("#000000"));
                txtTollbillNumber.setClickable(false);
                btnViewPdf.disable();
            }
        }

        // The PDF listener is attached even when the button was disabled just above.
        btnViewPdf.setOnClickListener(new InvoiceClickListener(adapter, invoice, 1));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.tollbill_view_item, parent, false);
        // The parent's context is kept on the adapter for the red colour lookup in
        // onBindViewHolder and is refreshed each time a row is created.
        Context parentContext = parent.getContext();
        this.context = parentContext;
        // requireNonNull makes a null inflated view throw before a holder wraps it.
        return new InvoiceViewHolder(this, Objects.requireNonNull(view));
    }
}
