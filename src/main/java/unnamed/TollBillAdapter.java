/*
 * Binds a list of toll invoice transactions to rows and groups them by date: a row shows its date
 * header only when its date differs from the row above. Each row also shows the exit plaza name,
 * the time, the amount due and an optional selection checkbox. showCheckboxes decides whether
 * checkboxes appear at all, and items with a fully paid status hide theirs. Checkbox changes are
 * handled by CheckedChangeHandler and row clicks by ActionClickListener2. The parent context is
 * captured in onCreateViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.paybill.GetTollBillDetails;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

public final class TollBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<GetTollBillDetails.InvTransaction> items;

    public SelectionListener listener;

    public final Boolean showCheckboxes;

    public Context context;

    public TollBillAdapter(ArrayList<GetTollBillDetails.InvTransaction> items, Boolean bool) {
        // getClass() serves as an explicit null check, so a null list fails here instead of in
        // getItemCount.
        items.getClass();
        this.items = items;
        this.showCheckboxes = bool;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        TollBillViewHolder tollBillViewHolder = (TollBillViewHolder) recyclerViewHolder;
        Object obj = this.items.get(i);
        obj.getClass();
        final GetTollBillDetails.InvTransaction invTransaction = (GetTollBillDetails.InvTransaction) obj;
        final TollBillAdapter tollBillAdapter = tollBillViewHolder.adapter;
        View view = tollBillViewHolder.itemView;
        View viewFindViewById = view.findViewById(R.id.cb_tollbill);
        viewFindViewById.getClass();
        final CMCheckBox cMCheckBox = (CMCheckBox) viewFindViewById;
        View viewFindViewById2 = view.findViewById(R.id.txt_date);
        viewFindViewById2.getClass();
        final CMTextView cMTextView = (CMTextView) viewFindViewById2;
        View viewFindViewById3 = view.findViewById(R.id.txt_item_title);
        viewFindViewById3.getClass();
        final CMTextView cMTextView2 = (CMTextView) viewFindViewById3;
        View viewFindViewById4 = view.findViewById(R.id.txt_date_time);
        viewFindViewById4.getClass();
        final TextView cMTextView3 = (CMTextView) viewFindViewById4;
        View viewFindViewById5 = view.findViewById(R.id.txt_amount);
        viewFindViewById5.getClass();
        final TextView cMTextView4 = (CMTextView) viewFindViewById5;
        View viewFindViewById6 = view.findViewById(R.id.layout_toll_bill_view_details_item);
        viewFindViewById6.getClass();
        final ViewGroup viewGroup = (ViewGroup) viewFindViewById6;
        final String date = invTransaction.getTxTime();
        // The row's date is the part of txTime before the first space, or null when txTime is
        // null. It is kept on the holder for the header comparison.
        tollBillViewHolder.date = date != null ? StringSearchUtils.split(date, 6, new String[]{" "}).get(0) : null;
        // Show the date header only when the date differs from the previous row
        if (tollBillViewHolder.getAdapterPosition() > 0) {
            final String date2 = tollBillViewHolder.date;
            final String date3 = tollBillAdapter.items.get(tollBillViewHolder.getAdapterPosition() - 1).getTxTime();
            final String date4 = date3 != null ? StringSearchUtils.split(date3, 6, new String[]{" "}).get(0) : null;
            if (ObjectUtils.areEqual(date2, date4)) {
                cMTextView.setVisibility(View.GONE);
            } else {
                cMTextView.setVisibility(View.VISIBLE);
                KeyStore keyStore = AppUtils.keyStore;
                cMTextView.setText(AppUtils.formatApiDate(tollBillViewHolder.date));
            }
        } else {
            cMTextView.setVisibility(View.VISIBLE);
            KeyStore keyStore2 = AppUtils.keyStore;
            cMTextView.setText(AppUtils.formatApiDate(tollBillViewHolder.date));
        }
        cMTextView2.setText(invTransaction.getExitPlazaName());
        // The plaza name is also converted to accessible text and set as the content description,
        // so screen readers read it in that form.
        final String strValueOf = String.valueOf(invTransaction.getExitPlazaName());
        cMTextView2.setContentDescription(AccessibilityUtils.toAccessibleText(strValueOf));
        final String time = invTransaction.getTxTime();
        // The text after the first space of txTime is shown as the time.
        final String strSubstring = time != null ? time.substring(StringSearchUtils.indexOfChar(invTransaction.getTxTime(), ' ', 0, 6) + 1) : null;
        cMTextView3.setText(strSubstring);
        KeyStore keyStore3 = AppUtils.keyStore;
        cMTextView4.setText(AppUtils.formatCurrency(String.valueOf(invTransaction.getAmountDue())));
        // Checkboxes are GONE unless showCheckboxes is TRUE, which also covers null. They are
        // INVISIBLE, keeping their layout space, when the status contains "PAIDFULL", and VISIBLE
        // otherwise.
        if (ObjectUtils.areEqual(tollBillAdapter.showCheckboxes, Boolean.TRUE)) {
            if (StringUtils.containsText(invTransaction.getStatus(), "PAIDFULL", false)) {
                cMCheckBox.setVisibility(View.INVISIBLE);
            } else {
                cMCheckBox.setVisibility(View.VISIBLE);
            }
        } else {
            cMCheckBox.setVisibility(View.GONE);
        }
        // The old listener is removed before setChecked, so restoring a recycled row's state does
        // not fire the handler of a previous binding.
        cMCheckBox.setOnCheckedChangeListener(null);
        cMCheckBox.setChecked(invTransaction.isSelected());
        cMCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(2, tollBillAdapter, tollBillViewHolder));
        viewGroup.setOnClickListener(new ActionClickListener2(23, invTransaction, tollBillAdapter));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        final View viewInflate = ViewUtils.inflate(viewGroup, R.layout.toll_violation_bill_view_details_item, viewGroup, false);
        Context context = viewGroup.getContext();
        context.getClass();
        // The context is stored from the parent on each view creation, replacing any earlier
        // value.
        this.context = context;
        return new TollBillViewHolder(this, Objects.requireNonNull(viewInflate));
    }
}
