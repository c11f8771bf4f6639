/*
 * Adapter that shows one row per violation in a RecyclerView. Each row has a selection checkbox,
 * the number, status and amount, an expandable detail panel, and view-details and view-PDF
 * buttons. onBindViewHolder fills the row from a GetViolationDetailsModel.Violation and tolerates
 * a null entry by showing null or empty values. Click and checked-change handlers receive the
 * holder's adapter reference and the selectable and showPdf flags. onCreateViewHolder must run
 * before binding, and it stores the parent's context in the context field.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

public final class ViolationBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ViolationBillListener listener;
    public Context context;
    /**
     * An untyped list whose entries are cast to GetViolationDetailsModel.Violation when bound;
     * entries may be null.
     */
    public final ArrayList violations;
    public final TollViolationBillFragment selectionListener;
    /**
     * The selectable and showPdf flags are passed unchanged into each row's
     * ViolationBillClickListener.
     */
    public final boolean selectable;
    public final boolean showPdf;

    public ViolationBillAdapter(ArrayList violations, TollViolationBillFragment selectionListener, boolean selectable, boolean showPdf) {
        this.violations = violations;
        this.selectionListener = selectionListener;
        this.selectable = selectable;
        this.showPdf = showPdf;
    }

    @Override
    public final int getItemCount() {
        // The row count follows the list size, so the list must be non-null.
        return this.violations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViolationBillViewHolder violationBillViewHolder = (ViolationBillViewHolder) holder;
        GetViolationDetailsModel.Violation violation = (GetViolationDetailsModel.Violation) this.violations.get(i);
        // This holder's adapter reference, not this, is what the click and checked-change handlers
        // receive.
        ViolationBillAdapter violationBillAdapter = violationBillViewHolder.adapter;
        View itemView = violationBillViewHolder.itemView;
        CMCheckBox checkBox = (CMCheckBox) itemView.findViewById(R.id.cb_violationbill);
        CMTextView txtViolatioNumber = (CMTextView) itemView.findViewById(R.id.txt_violationbill_number);
        CMTextView amountView = (CMTextView) itemView.findViewById(R.id.txt_violationbill_amount);
        CMTextView statusView = (CMTextView) itemView.findViewById(R.id.txt_status);
        CMImageView upArrow = (CMImageView) itemView.findViewById(R.id.img_up_arrow);
        CMImageView downArrow = (CMImageView) itemView.findViewById(R.id.img_down_arrow);
        LinearLayout payLayout = (LinearLayout) itemView.findViewById(R.id.ll_pay_violation_bill);
        LinearLayout billLayout = (LinearLayout) itemView.findViewById(R.id.violation_bill_layout);
        CMTextView totalBilledValue = (CMTextView) itemView.findViewById(R.id.txt_total_billed_value);
        CMTextView billDateValue = (CMTextView) itemView.findViewById(R.id.txt_bill_date_value);
        CMTextView timeValue = (CMTextView) itemView.findViewById(R.id.txt_time_value);
        CMTextView tollAmountValue = (CMTextView) itemView.findViewById(R.id.txt_toll_amount_value);
        CMTextView feeValue = (CMTextView) itemView.findViewById(R.id.txt_fee_value);
        CMTextView textViewNsfFeeVlaue = (CMTextView) itemView.findViewById(R.id.txt_nsf_fee_value);
        CMButton viewDetailsButton = (CMButton) itemView.findViewById(R.id.btn_view_details);
        CMButton viewPdfButton = (CMButton) itemView.findViewById(R.id.btn_view_pdf);
        ((CMTextView) ViewUtils.setLabelAndFind("pay_bill_fee",
                (CMTextView) ViewUtils.setLabelAndFind("pay_bill_toll_amount",
                (CMTextView) ViewUtils.setLabelAndFind("global_time",
                (CMTextView) ViewUtils.setLabelAndFind("violation_bill_date",
                (CMTextView) ViewUtils.setLabelAndFind("violation_total_billed",
                (CMTextView) itemView.findViewById(R.id.txt_violation_bill_total_billed), itemView, R.id.txt_bill_date), itemView,
                R.id.txt_time), itemView, R.id.txt_toll_amount), itemView, R.id.txt_fee), itemView, R.id.txt_nsf_fee))
                .setText(StringResources.labelText("pay_bill_nsf_fee"));
        viewDetailsButton.setText(StringResources.labelText("pay_bill_view_details"));
        viewPdfButton.setText(StringResources.labelText("global_view_pdf"));
        downArrow.setContentDescription(StringResources.labelText("expand_arrow"));
        upArrow.setContentDescription(StringResources.labelText("collapse_arrow"));
        // Both arrows are tied to the detail layout for accessibility, and a tap on that layout
        // goes to the arrow toggle listener.
        AccessibilityUtils.attachToggle(upArrow, billLayout);
        AccessibilityUtils.attachToggle(downArrow, billLayout);
        billLayout.setOnClickListener(new ArrowToggleListener(payLayout, upArrow, downArrow, 12));
        txtViolatioNumber.setText(violation != null ? violation.getViolationNumber() : null);
        String violationNumber = violation != null ? violation.getViolationNumber() : null;
        // A null violation number is described as an empty string, not null.
        txtViolatioNumber.setContentDescription(AccessibilityUtils.describe(violationNumber == null ? "" : violationNumber));
        KeyStore keyStore = AppUtils.keyStore;
        statusView.setText(AppUtils.getStatusLabel(violation != null ? violation.getStatus() : null));
        String dateAndTime;
        String billDate;
        if (violation != null && (dateAndTime = violation.getDateAndTime()) != null) {
            // The date is the text before the first space found by StringSearchUtils.indexOf. For
            // example, a value "A B C" shows date "A".
            billDate = dateAndTime.substring(0, StringSearchUtils.indexOf(violation.getDateAndTime(), ' ', 0, 6));
        } else {
            billDate = null;
        }
        billDateValue.setText(billDate);
        String dateAndTime1;
        String billTime;
        if (violation != null && (dateAndTime1 = violation.getDateAndTime()) != null) {
            // The time is everything after that same space, so "A B C" shows time "B C".
            billTime = dateAndTime1.substring(StringSearchUtils.indexOf(violation.getDateAndTime(), ' ', 0, 6) + 1);
        } else {
            billTime = null;
        }
        timeValue.setText(billTime);
        String amountDue;
        // A case-sensitive check for a leading minus shows negative amounts in parentheses. For
        // example, "-5.00" loses its minus, is formatted, and is wrapped as "(" + formatted + ")".
        if (violation != null && (amountDue = violation.getAmountDue()) != null && StringSearchUtils.startsWith(amountDue, "-", false)) {
            String amountDue1 = violation.getAmountDue();
            ViewUtils.setTextParts("(", AppUtils.formatCurrency(amountDue1 != null ? StringUtils.replace(amountDue1, "-", "", false) : null), ")", amountView);
        } else {
            amountView.setText(AppUtils.formatCurrency(violation != null ? violation.getAmountDue() : null));
        }
        // The detail panel's total shows amountDue as formatCurrency returns it, without the
        // parentheses used in the summary row.
        totalBilledValue.setText(AppUtils.formatCurrency(violation != null ? violation.getAmountDue() : null));
        tollAmountValue.setText(AppUtils.formatCurrency(violation != null ? violation.getTollAmount() : null));
        feeValue.setText(AppUtils.formatCurrency(violation != null ? violation.getFeeAmount() : null));
        textViewNsfFeeVlaue.setText(AppUtils.formatCurrency(violation != null ? violation.getNsfAmount() : null));
        viewDetailsButton.setOnClickListener(new ViolationBillClickListener(violation, this.selectable, this.showPdf, violationBillAdapter));
        // The old listener is removed before setChecked, so setting the state of a recycled row
        // does not fire the previous row's handler.
        checkBox.setOnCheckedChangeListener(null);
        Boolean isSelected;
        if (violation != null) {
            isSelected = violation.isSelected();
        } else {
            isSelected = null;
        }
        // A null selection shows the checkbox unchecked.
        if (isSelected != null) {
            checkBox.setChecked(isSelected);
        } else {
            checkBox.setChecked(false);
        }
        // The handler is attached only after the checked state is set, so it reacts only to later
        // user changes.
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(7, violationBillAdapter, violationBillViewHolder));
        // The box is visible only when paymentAllowed equals "Y", in any case. Null or any other
        // value makes it invisible but keeps its space.
        if ("Y".equalsIgnoreCase(violation != null ? violation.getPaymentAllowed() : null)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            // Removing the listener means a hidden checkbox cannot change selection.
            checkBox.setOnCheckedChangeListener(null);
        }
        if (violation != null) {
            String noticePdfName = violation.getNoticePdfName();
            // Only a non-null empty PDF name disables the PDF button and makes the number
            // non-clickable with a fixed color; a null name enables the button.
            if (noticePdfName != null && noticePdfName.length() <= 0) {
                txtViolatioNumber.setTextColor(Color.parseColor("#000000"));
                txtViolatioNumber.setClickable(false);
                viewPdfButton.disable();
            } else {
                viewPdfButton.enable();
            }
        }
        // A separate listener, built with the other constructor's argument order, handles the PDF
        // button.
        viewPdfButton.setOnClickListener(new ViolationBillClickListener(this.selectable, violation, violationBillAdapter, this.showPdf));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // The row is inflated without attaching it to the parent, because the RecyclerView adds it
        // itself.
        View inflate = ViewUtils.inflate(parent, R.layout.violation_bill_view_item, parent, false);
        Context context = parent.getContext();
        // The context is replaced with the parent's context each time a holder is created.
        this.context = context;
        // requireNonNull throws at once if inflation returns null, so no holder is ever built
        // around a null view.
        return new ViolationBillViewHolder(this, Objects.requireNonNull(inflate));
    }
}
