/*
 * RecyclerView adapter that shows one expandable row per violation bill. Each bind looks up the
 * row's views and fills labels and formatted amounts from the item. It also wires the expand
 * toggle, the details and PDF buttons and the selection checkbox, and it hides the checkbox when
 * the item does not allow payment. The payment and details flags given at construction go to both
 * button listeners, together with the holder's adapter.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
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

public final class ViolationBillAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ViolationBillFragment listener;
    public final boolean paymentAllowed;
    public final boolean detailsAllowed;
    public BaseSeekBarHelper host;
    /**
     * The caller's list is stored as given, not copied, and getItemCount and onBindViewHolder read
     * it on every call.
     */
    public final ArrayList violations;
    /**
     * Set from the parent on each onCreateViewHolder, so it stays null until the first row is
     * created.
     */
    public Context context;

    public ViolationBillAdapter2(ArrayList violations, ViolationBillFragment listener, boolean paymentAllowed, boolean detailsAllowed) {
        this.violations = violations;
        this.listener = listener;
        this.paymentAllowed = paymentAllowed;
        this.detailsAllowed = detailsAllowed;
    }

    @Override
    public final int getItemCount() {
        return this.violations.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViolationViewHolder v2 = (ViolationViewHolder) holder;
        // The item may be null. Every field read below guards against that and passes null on to
        // the setters.
        GetViolationDetailsModel.Violation violationItem = (GetViolationDetailsModel.Violation) violations.get(position);
        ViolationBillAdapter2 outer = v2.adapter;
        View itemView = v2.itemView;
        // Each lookup calls getClass on the result, which throws NullPointerException if the row
        // layout lacks that id, and only then casts to the concrete view type.
        View cvCheckbox = itemView.findViewById(R.id.cb_violationbill);
        cvCheckbox.getClass();
        CMCheckBox checkBox = (CMCheckBox) cvCheckbox;
        View cvViolationBillNumberTextView = itemView.findViewById(R.id.txt_violationbill_number);
        cvViolationBillNumberTextView.getClass();
        CMTextView violationBillNumberTextView = (CMTextView) cvViolationBillNumberTextView;
        View cvViolationBillAmountTextView = itemView.findViewById(R.id.txt_violationbill_amount);
        cvViolationBillAmountTextView.getClass();
        CMTextView violationBillAmountTextView = (CMTextView) cvViolationBillAmountTextView;
        View cvTextVviewStatus = itemView.findViewById(R.id.txt_status);
        cvTextVviewStatus.getClass();
        TextView textViewStatus = (CMTextView) cvTextVviewStatus;
        View cvImageViewUpArrow = itemView.findViewById(R.id.img_up_arrow);
        cvImageViewUpArrow.getClass();
        CMImageView imageViewUpArrow = (CMImageView) cvImageViewUpArrow;
        View cvImageViewDownArrow = itemView.findViewById(R.id.img_down_arrow);
        cvImageViewDownArrow.getClass();
        CMImageView imageViewDownArrow = (CMImageView) cvImageViewDownArrow;
        View cvLayoutPayViolationBill = itemView.findViewById(R.id.ll_pay_violation_bill);
        cvLayoutPayViolationBill.getClass();
        LinearLayout llayoutPayViolationBill = (LinearLayout) cvLayoutPayViolationBill;
        View cvViolationBillLayout = itemView.findViewById(R.id.violation_bill_layout);
        cvViolationBillLayout.getClass();
        View layoutViolationBill = (LinearLayout) cvViolationBillLayout;
        View cvTotalBilledValue2 = itemView.findViewById(R.id.txt_total_billed_value);
        cvTotalBilledValue2.getClass();
        TextView textTotalBilledValue = (CMTextView) cvTotalBilledValue2;
        View cvTextViewDateValue = itemView.findViewById(R.id.txt_bill_date_value);
        cvTextViewDateValue.getClass();
        TextView textViewDateValue = (CMTextView) cvTextViewDateValue;
        View cvTextViewTimeValue = itemView.findViewById(R.id.txt_time_value);
        cvTextViewTimeValue.getClass();
        TextView textViewTimeValue = (CMTextView) cvTextViewTimeValue;
        View cvTextViewTotalAmountValue = itemView.findViewById(R.id.txt_toll_amount_value);
        cvTextViewTotalAmountValue.getClass();
        TextView textViewTotalAmountValue = (CMTextView) cvTextViewTotalAmountValue;
        View cvTextViewFeeValue = itemView.findViewById(R.id.txt_fee_value);
        cvTextViewFeeValue.getClass();
        TextView textViewFeeValue = (CMTextView) cvTextViewFeeValue;
        View cvTextViewNsfFeeValue = itemView.findViewById(R.id.txt_nsf_fee_value);
        cvTextViewNsfFeeValue.getClass();
        TextView textViewNsfFeeValue = (CMTextView) cvTextViewNsfFeeValue;
        View cvViewViewDetails = itemView.findViewById(R.id.btn_view_details);
        cvViewViewDetails.getClass();
        View buttonViewDetails = (CMButton) cvViewViewDetails;
        View cvViewView21 = itemView.findViewById(R.id.btn_view_pdf);
        cvViewView21.getClass();
        CMButton buttonViewPdf = (CMButton) cvViewView21;

        // The arrow descriptions and the nested label calls that follow set static text from
        // string keys. The nested calls run innermost first: each takes a key, the view returned
        // by the call inside it and the next view id. The outermost result, cast to a button, gets
        // the global_view_pdf text.
        imageViewDownArrow.setContentDescription(StringResources.getString("expand_arrow"));
        imageViewUpArrow.setContentDescription(StringResources.getString("collapse_arrow"));

        ((CMButton) ViewLabelUtils.setTextAndFind("pay_bill_view_details", (CMButton) ViewUtils.setTextAndFind("pay_bill_nsf_fee", (CMTextView) ViewUtils.setTextAndFind("pay_bill_fee", (CMTextView) ViewUtils.setTextAndFind("pay_bill_toll_amount", (CMTextView) ViewUtils.setTextAndFind("global_time", (CMTextView) ViewUtils.setTextAndFind("violation_bill_date", (CMTextView) ViewUtils.setTextAndFind("violation_total_billed", (CMTextView) itemView.findViewById(R.id.txt_violation_bill_total_billed), itemView, R.id.txt_bill_date), itemView, R.id.txt_time), itemView, R.id.txt_toll_amount), itemView, R.id.txt_fee), itemView, R.id.txt_nsf_fee), itemView, R.id.btn_view_details), itemView, R.id.btn_view_pdf)).setText(StringResources.getString("global_view_pdf"));

        // String.valueOf turns a missing number into the text "null" for the description, while
        // the visible text set below receives a real null.
        violationBillNumberTextView.setContentDescription(AccessibilityUtils.toContentDescription(String.valueOf(violationItem != null ? violationItem.getViolationNumber() : null)));
        // Tapping the header row hands the pay section and both arrows to ArrowToggleListener in
        // mode 0.
        layoutViolationBill.setOnClickListener(new ArrowToggleListener(llayoutPayViolationBill, imageViewUpArrow, imageViewDownArrow, 0));

        violationBillNumberTextView.setText(violationItem != null ? violationItem.getViolationNumber() : null);
        KeyStore keyStore = AppUtils.keyStore;
        textViewStatus.setText(AppUtils.getStatusLabel(violationItem != null ? violationItem.getStatus() : null));

        String dateAndTime;
        String dateText;
        if (violationItem != null && (dateAndTime = violationItem.getDateAndTime()) != null) {
            String dateAndTimeValue = violationItem.getDateAndTime();
            dateAndTimeValue.getClass();
            // Date and time are split at the space found by searching for ' ' from index 0, so "A
            // B" gives the date "A" here and the time "B" below.
            dateText = dateAndTime.substring(0, StringSearchUtils.indexOf(dateAndTimeValue, ' ', 0, 6));
        } else {
            dateText = null;
        }

        textViewDateValue.setText(dateText);

        String dateAndTimeForTime;
        String timeText;
        if (violationItem != null && (dateAndTimeForTime = violationItem.getDateAndTime()) != null) {
            String dateAndTimeValue = violationItem.getDateAndTime();
            dateAndTimeValue.getClass();
            // The time is everything after that space.
            timeText = dateAndTimeForTime.substring(StringSearchUtils.indexOf(dateAndTimeValue, ' ', 0, 6) + 1);
        } else {
            timeText = null;
        }

        textViewTimeValue.setText(timeText);

        // Negative amounts are shown in parentheses without the minus sign
        String amountDue;
        if (violationItem != null && (amountDue = violationItem.getAmountDue()) != null && StringSearchUtils.contains(amountDue, "-", false)) {
            String amountDueValue = violationItem.getAmountDue();
            // For "-12.50", every dash is removed and formatCurrency("12.50") is shown as "(" +
            // result + ")".
            ViewUtils.setJoinedText("(", AppUtils.formatCurrency(amountDueValue != null ? StringUtils.replace(amountDueValue, "-", "", false) : null), ")", violationBillAmountTextView);
        } else {
            violationBillAmountTextView.setText(AppUtils.formatCurrency(violationItem != null ? violationItem.getAmountDue() : null));
        }

        // Total billed formats the raw amount due with its minus sign, unlike the amount shown
        // above.
        textTotalBilledValue.setText(AppUtils.formatCurrency(violationItem != null ? violationItem.getAmountDue() : null));
        textViewTotalAmountValue.setText(AppUtils.formatCurrency(violationItem != null ? violationItem.getTollAmount() : null));
        textViewFeeValue.setText(AppUtils.formatCurrency(violationItem != null ? violationItem.getFeeAmount() : null));
        textViewNsfFeeValue.setText(AppUtils.formatCurrency(violationItem != null ? violationItem.getNsfAmount() : null));
        // The details listener gets the item, both permission flags and the holder's adapter.
        buttonViewDetails.setOnClickListener(new ViolationClickListener(violationItem, paymentAllowed, detailsAllowed, outer));

        // The old listener is cleared before the checked state is restored, so a recycled row
        // cannot fire the previous item's handler. A null selection shows the checkbox unchecked.
        checkBox.setOnCheckedChangeListener(null);
        Boolean selected;
        if (violationItem != null) {
            selected = violationItem.isSelected();
        } else {
            selected = null;
        }

        if (selected != null) {
            checkBox.setChecked(selected);
        } else {
            checkBox.setChecked(false);
        }

        // A fresh handler tied to this holder replaces the one cleared above.
        checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(0, outer, v2));
        // Payment is allowed only for "Y" in any letter case. Anything else, including null, hides
        // the checkbox while keeping its space, and drops the handler again so it cannot fire.
        if ("Y".equalsIgnoreCase(violationItem != null ? violationItem.getPaymentAllowed() : null)) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.INVISIBLE);
            checkBox.setOnCheckedChangeListener(null);
        }

        if (violationItem != null) {
            String noticePdfName = violationItem.getNoticePdfName();
            // Only an empty, non-null PDF name disables the button and shows the number in black
            // and unclickable; any other name enables the button again on a recycled row.
            if (noticePdfName != null && noticePdfName.length() <= 0) {
                violationBillNumberTextView.setTextColor(Color.parseColor("#000000"));
                violationBillNumberTextView.setClickable(false);
                buttonViewPdf.disable();
            } else {
                buttonViewPdf.enable();
            }
        }

        // The PDF listener takes the same values as the details listener in a different argument
        // order, which selects a different ViolationClickListener constructor.
        buttonViewPdf.setOnClickListener(new ViolationClickListener(paymentAllowed, violationItem, outer, detailsAllowed));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout against the parent; a null result throws at requireNonNull
        // below.
        View view = ViewUtils.inflate(parent, R.layout.violation_bill_view_item, parent, false);
        Context parentContext = parent.getContext();
        parentContext.getClass();
        this.context = parentContext;
        return new ViolationViewHolder(this, Objects.requireNonNull(view));
    }
}
