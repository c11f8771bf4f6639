/*
 * Binds each ViolationsDTO in items to a violation_transaction_item row. onCreateViewHolder
 * records the parent's Context and wraps the view in an AdapterViewHolder. onBindViewHolder fills
 * four texts, sets the row's accessibility label, and attaches a checkbox handler and a details
 * click listener that carry the three screen flags. isViolation and paymentAllowed are public and
 * mutable, so rows already on screen show a change only after RecyclerView rebinds them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

/**
 * The transactions (ViolationsDTO) of one violation notice: date and time, plaza, amount due and
 * status; tapping a row opens its details. On an escalated notice (isViolation) whose payment is
 * allowed, each row has a checkbox for paying it (CheckedChangeHandler kind 6).
 */
public final class ViolationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is held by reference, and its size is the row count.
     */
    public final ArrayList<GetViolationDetailsModel.ViolationsDTO> items;
    public final boolean isFromLogin;
    public final boolean isFromGuest;
    public final boolean isClosed;
    /**
     * Together with paymentAllowed, this decides whether a row shows its checkbox. Both must hold:
     * isViolation true and paymentAllowed equal to "Y" in any case.
     */
    public boolean isViolation;
    public String paymentAllowed;
    public ViolationItemSelectListener listener;
    /**
     * Set in onCreateViewHolder, so it stays null until the first row is created.
     */
    public Context context;

    public ViolationsAdapter(ArrayList<GetViolationDetailsModel.ViolationsDTO> items, boolean isFromLogin, boolean isFromGuest, boolean isFromClosed) {
        this.items = items;
        this.isFromLogin = isFromLogin;
        this.isFromGuest = isFromGuest;
        this.isClosed = isFromClosed;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns an AdapterViewHolder.
        AdapterViewHolder rowHolder = (AdapterViewHolder) holder;
        GetViolationDetailsModel.ViolationsDTO violation = items.get(position);
        View itemView = rowHolder.itemView;
        // Uses the exit plaza when present, otherwise the facility. The same value goes into the
        // text and the label.
        String plaza = violation.getExitPlaza() != null ? violation.getExitPlaza() : violation.getFacility();
        // Keeps "date-time plaza" on the holder and reuses it as the row's content description
        // below.
        rowHolder.label = violation.getDateAndTime() + " " + plaza;
        ((CMTextView) itemView.findViewById(R.id.txt_date_time)).setText(violation.getDateAndTime());
        ((CMTextView) itemView.findViewById(R.id.txt_plaza)).setText(plaza);
        ((CMTextView) itemView.findViewById(R.id.txt_amount)).setText(AppUtils.formatCurrency(violation.getAmountDue()));
        ((CMTextView) itemView.findViewById(R.id.txt_status)).setText(AppUtils.getStatusLabel(violation.getStatus()));
        itemView.setContentDescription(rowHolder.label);
        CMCheckBox checkBox = itemView.findViewById(R.id.cb_violation);
        // A recycled row still carries the previous item's handler. Detaching it before setChecked
        // stops the restored state from firing a change for the old item.
        checkBox.setOnCheckedChangeListener(null);
        // equalsIgnoreCase accepts "y" too, and a null paymentAllowed hides the checkbox.
        if (isViolation && "Y".equalsIgnoreCase(paymentAllowed)) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(violation.isSelected());
            checkBox.setOnCheckedChangeListener(new CheckedChangeHandler(6, violation, this));
        } else {
            checkBox.setVisibility(View.GONE);
        }
        // A new click listener is made on every bind, so it always refers to the item now in this
        // row.
        itemView.setOnClickListener(new ViolationDetailClickListener(this, violation, isFromGuest, isFromLogin, isClosed));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflate(parent, R.layout.violation_transaction_item, parent, false);
        // Overwritten on every row creation; all rows share the one parent, so the value stays the
        // same.
        this.context = parent.getContext();
        return new AdapterViewHolder(this, Objects.requireNonNull(view));
    }
}
