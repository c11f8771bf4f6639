/*
 * Shows closed violation bills in a RecyclerView, one inflated item view per entry of the
 * violations list. onCreateViewHolder inflates the item layout and wraps it in a ListViewHolder,
 * and onBindViewHolder fills that view from the model at the given position. Binding also labels
 * the static captions from string resources, hides the selection checkbox, and wires the expand
 * row and the two action buttons. Button clicks reach the presenter held by the view holder
 * through ViolationActionListener, with 0 for the details button and 1 for the PDF button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMButton;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.closedViolations.ClosedViolationsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

public final class ClosedViolationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    /**
     * The adapter reads this list directly, so item count and bound rows follow its current
     * contents, and changes to it show only after the adapter is notified.
     */
    public final ArrayList<ClosedViolationsModel.ClosedViolationList> violations;
    public final ClosedViolationsFragment listener;

    public ClosedViolationsAdapter(ArrayList<ClosedViolationsModel.ClosedViolationList> violations, Context context, ClosedViolationsFragment listener) {
        this.violations = violations;
        this.listener = listener;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListViewHolder listViewHolder = (ListViewHolder) holder;
        ClosedViolationsModel.ClosedViolationList model = this.violations.get(position);
        // Click handlers are given the adapter stored in the view holder, not this instance.
        ClosedViolationsAdapter presenter = listViewHolder.presenter;
        View itemView = listViewHolder.itemView;
        ((CMCheckBox) itemView.findViewById(R.id.cb_violationbill)).setVisibility(View.GONE);
        CMTextView violationNumberTextView = (CMTextView) itemView.findViewById(R.id.txt_violationbill_number);
        CMTextView amountDueTextView = (CMTextView) itemView.findViewById(R.id.txt_violationbill_amount);
        TextView statusTextView = (CMTextView) itemView.findViewById(R.id.txt_status);
        CMImageView imgUpArrow = (CMImageView) itemView.findViewById(R.id.img_up_arrow);
        CMImageView imgDownArrow = (CMImageView) itemView.findViewById(R.id.img_down_arrow);
        LinearLayout payViolationBillLayout = (LinearLayout) itemView.findViewById(R.id.ll_pay_violation_bill);
        View violationBillLayout = (LinearLayout) itemView.findViewById(R.id.violation_bill_layout);
        TextView billTotalTextView = (CMTextView) itemView.findViewById(R.id.txt_total_billed_value);
        TextView dateTextView = (CMTextView) itemView.findViewById(R.id.txt_bill_date_value);
        TextView timeTextView = (CMTextView) itemView.findViewById(R.id.txt_time_value);
        TextView tollAmountTextView = (CMTextView) itemView.findViewById(R.id.txt_toll_amount_value);
        TextView feeTextView = (CMTextView) itemView.findViewById(R.id.txt_fee_value);
        TextView nsfFeeTextView = (CMTextView) itemView.findViewById(R.id.txt_nsf_fee_value);
        View viewDetailsButton = (CMButton) itemView.findViewById(R.id.btn_view_details);
        View viewPdfButton = (CMButton) itemView.findViewById(R.id.btn_view_pdf);

        // Each call labels the given view and returns the next one to label.
        CMTextView billDateLabel = (CMTextView) ViewUtils.setTextAndFind("violation_total_billed",
                (CMTextView) itemView.findViewById(R.id.txt_violation_bill_total_billed), itemView, R.id.txt_bill_date);
        CMTextView timeLabel = (CMTextView) ViewUtils.setTextAndFind("violation_bill_date", billDateLabel, itemView, R.id.txt_time);
        CMTextView tollAmountLabel = (CMTextView) ViewUtils.setTextAndFind("global_time", timeLabel, itemView, R.id.txt_toll_amount);
        CMTextView feeLabel = (CMTextView) ViewUtils.setTextAndFind("pay_bill_toll_amount", tollAmountLabel, itemView, R.id.txt_fee);
        CMTextView nsfFeeLabel = (CMTextView) ViewUtils.setTextAndFind("pay_bill_fee", feeLabel, itemView, R.id.txt_nsf_fee);
        CMButton viewDetailsLabel = (CMButton) ViewUtils.setTextAndFind("pay_bill_nsf_fee", nsfFeeLabel, itemView, R.id.btn_view_details);
        CMButton viewPdfLabel = (CMButton) ViewLabelUtils.setTextAndFind("pay_bill_view_details", viewDetailsLabel, itemView, R.id.btn_view_pdf);
        // The PDF button is the last view the chain finds, so no further call labels it and its
        // text is set here.
        viewPdfLabel.setText(StringResources.getString("global_view_pdf"));

        // Tapping the header row hands the pay-bill section and both arrow images to
        // ArrowToggleListener.
        violationBillLayout.setOnClickListener(new ArrowToggleListener(payViolationBillLayout, imgUpArrow, imgDownArrow, 2));
        violationNumberTextView.setText(model.getViolationNumber());
        String violationNumber = model.getViolationNumber();
        // A null violation number becomes an empty string before the accessibility description is
        // built.
        violationNumberTextView.setContentDescription(AccessibilityUtils.describe(violationNumber == null ? "" : violationNumber));
        KeyStore keyStore = AppUtils.keyStore;
        statusTextView.setText(AppUtils.getStatusText(model.getStatus()));

        // The date and the time are separated by the first space.
        String dateAndTime = model.getDateAndTime();
        String date;
        if (dateAndTime != null) {
            // The date is the text before the space, e.g. a value "D T1 T2" gives "D"; a null
            // value leaves the field empty.
            date = dateAndTime.substring(0, StringSearchUtils.indexOf(model.getDateAndTime(), ' ', 0, 6));
        } else {
            date = null;
        }
        dateTextView.setText(date);
        String dateAndTime2 = model.getDateAndTime();
        String time;
        if (dateAndTime2 != null) {
            // The time is everything after that space, so "D T1 T2" gives "T1 T2".
            time = dateAndTime2.substring(StringSearchUtils.indexOf(model.getDateAndTime(), ' ', 0, 6) + 1);
        } else {
            time = null;
        }
        timeTextView.setText(time);

        String amountDue = model.getAmountDue();
        // A minus sign marks a negative amount: it is removed, the rest is formatted, and the
        // result is wrapped in parentheses, e.g. "-5" is shown as "(" plus the formatted "5" plus
        // ")".
        if (amountDue != null && StringSearchUtils.contains(amountDue, "-", false)) {
            String amountDue2 = model.getAmountDue();
            ViewUtils.setWrappedText("(", AppUtils.formatAmount(amountDue2 != null ? StringUtils.replace(amountDue2, "-", "", false) : null), ")", amountDueTextView);
        } else {
            amountDueTextView.setText(AppUtils.formatAmount(model.getAmountDue()));
        }
        // The billed total is formatted straight from the raw amount due, without the parentheses
        // handling above.
        billTotalTextView.setText(AppUtils.formatAmount(model.getAmountDue()));
        tollAmountTextView.setText(AppUtils.formatAmount(model.getTollAmount()));
        feeTextView.setText(AppUtils.formatAmount(model.getFeeAmount()));
        nsfFeeTextView.setText(AppUtils.formatAmount(model.getNsfAmount()));
        imgDownArrow.setContentDescription(StringResources.getString("expand_arrow"));
        imgUpArrow.setContentDescription(StringResources.getString("collapse_arrow"));
        // Both buttons share ViolationActionListener with this row's model; only the last argument
        // tells them apart.
        viewDetailsButton.setOnClickListener(new ViolationActionListener(model, presenter, 0));
        viewPdfButton.setOnClickListener(new ViolationActionListener(model, presenter, 1));
    }

    @Override
    public int getItemCount() {
        return this.violations.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = ViewUtils.inflate(parent, R.layout.violation_bill_view_item, parent, false);
        // The view is not attached to the parent, since RecyclerView attaches item views itself; a
        // null view fails here with NullPointerException.
        return new ListViewHolder(this, Objects.requireNonNull(rootView));
    }
}
