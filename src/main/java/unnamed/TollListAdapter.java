/*
 * RecyclerView adapter that shows one list as either toll transaction rows or violation rows, with
 * mode fixed at construction. The mode decides which layout onCreateViewHolder inflates and which
 * branch onBindViewHolder runs. Transaction rows take labels from the StringResources JSON and
 * show the exit plaza, date and time with a spoken date, amount and balance. They style non-toll
 * activity apart and show a date header only where the day changes. Violation rows show number,
 * time and formatted amount, keep a hidden checkbox in step with each item's selection, and hand
 * row clicks to ViolationClickListener. The compact flag switches the time source, drops the date
 * header and makes every transaction row clickable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.TollTx;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.utils.customview.CMCheckBox;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

public final class TollListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds TollTx items in mode 0 and Violations items in mode 1; every element must match the
     * mode or the casts in onBindViewHolder throw.
     */
    public List items;
    public CsBaseActivity activity;
    /**
     * Shortened rows: transaction time instead of exit time, no date header, and no green non-toll
     * styling; for violations it is passed to the row click listener.
     */
    public boolean compact;
    // 0 lists toll transactions, 1 lists violations
    public final int mode;

    public TollListAdapter(List items, CsBaseActivity activity, boolean compact) {
        // HomeFragment hands its recent violations to this same constructor: they get mode 1.
        this.mode = items != null && !items.isEmpty() && items.get(0) instanceof Violations ? 1 : 0;
        this.items = items;
        this.activity = activity;
        this.compact = compact;
    }

    public TollListAdapter() {
        // Leaves items, activity and compact unset, so items must be assigned before the adapter
        // is attached, because mode 1 calls items.size() directly.
        this.mode = 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0:
                return new TransactionViewHolder(this, ViewUtils.inflate(parent, R.layout.transaction_list_item, parent, false));
            default:
                return new CheckBoxViewHolder(this, ViewUtils.inflate(parent, R.layout.violation_list_item, parent, false));
        }
    }

    @Override
    public int getItemCount() {
        switch (this.mode) {
            case 0:
                List list = this.items;
                // Mode 0 treats a null list as zero rows; mode 1 requires a non-null list.
                return list != null ? list.size() : 0;
            default:
                return this.items.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0:
                TransactionViewHolder itemViewHolder2 = (TransactionViewHolder) holder;
                TollTx tollTx = null;
                List list = this.items;
                if (list != null) {
                    tollTx = (TollTx) list.get(position);
                }
                TollListAdapter tollListAdapter = itemViewHolder2.adapter;
                View view = itemViewHolder2.itemView;
                View findViewById = view.findViewById(R.id.txt_item_title);
                TextView textView = (TextView) findViewById;
                TextView textView2 = (TextView) view.findViewById(R.id.txt_time);
                TextView textView3 = (TextView) view.findViewById(R.id.txt_ammount);
                TextView textView4 = (TextView) view.findViewById(R.id.txt_date);
                TextView textView5 = (TextView) view.findViewById(R.id.txt_remaining_amount);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.layout_transaction_item);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_right_side);
                // Placeholder labels from the strings JSON, empty when it is not loaded; the title
                // and time views are always overwritten below, and the date view keeps its label
                // only when the header is hidden.
                JSONObject jSONObject = StringResources.strings;
                String str = "";
                String str1;
                if (jSONObject == null || (str1 = jSONObject.optString("transactions_pptl_payment")) == null) {
                    str1 = "";
                }
                textView4.setText(str1);
                JSONObject jSONObject2 = StringResources.strings;
                String str2;
                if (jSONObject2 == null || (str2 = jSONObject2.optString("transactions_pptl_payment")) == null) {
                    str2 = "";
                }
                textView.setText(str2);
                JSONObject jSONObject3 = StringResources.strings;
                String str3;
                if (jSONObject3 == null || (str3 = jSONObject3.optString("transactions_payment")) == null) {
                    str3 = "";
                }
                textView2.setText(str3);
                String exitPlazaName;
                String title;
                // Title is the trimmed exit plaza name; a missing transaction or name gives null,
                // which the TextView shows as empty.
                if (tollTx != null && (exitPlazaName = tollTx.getExitPlazaName()) != null) {
                    title = StringSearchUtils.trim(exitPlazaName).toString();
                } else {
                    title = null;
                }
                textView.setText(title);
                // Compact rows pair the date with the transaction time, full rows with the exit
                // time; the visible text keeps the raw date.
                if (tollListAdapter.compact) {
                    textView2.setText((tollTx != null ? tollTx.getTransactionDate() : null) + " " + (tollTx != null ? tollTx.getTransactionTime() : null));
                    // For screen readers the MM/dd/yyyy date is respelled with the full month
                    // name; if parsing fails, including the text null from a missing date, the raw
                    // string is kept.
                    String asString3 = String.valueOf(tollTx != null ? tollTx.getTransactionDate() : null);
                    try {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MMMM dd, yyyy");
                        asString3 = simpleDateFormat2.format(simpleDateFormat.parse(asString3));
                    } catch (Exception e) {
                        // keep the raw date when it cannot be parsed
                    }
                    textView2.setContentDescription(asString3 + " " + (tollTx != null ? tollTx.getTransactionTime() : null));
                } else {
                    textView2.setText((tollTx != null ? tollTx.getTransactionDate() : null) + " " + (tollTx != null ? tollTx.getExitTime() : null));
                    // Same respelling as the compact branch, paired with the exit time.
                    String asString4 = String.valueOf(tollTx != null ? tollTx.getTransactionDate() : null);
                    try {
                        SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("MM/dd/yyyy");
                        SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("MMMM dd, yyyy");
                        asString4 = simpleDateFormat4.format(simpleDateFormat3.parse(asString4));
                    } catch (Exception e2) {
                        // keep the raw date when it cannot be parsed
                    }
                    textView2.setContentDescription(asString4 + " " + (tollTx != null ? tollTx.getExitTime() : null));
                }
                textView3.setText(tollTx != null ? tollTx.getAmount() : null);
                String balance;
                String str4;
                // Balance is shown only when non-empty; otherwise the view is cleared so a
                // recycled row does not keep an old value.
                if ((tollTx != null ? tollTx.getBalance() : null) != null && (balance = tollTx.getBalance()) != null
                        && balance.length() > 0) {
                    str4 = tollTx.getBalance();
                } else {
                    str4 = "";
                }
                textView5.setText(str4);
                JSONObject jSONObject4 = StringResources.strings;
                String str5;
                if (jSONObject4 == null || (str5 = jSONObject4.optString("pay_bill_total_amount_due")) == null) {
                    str5 = "";
                }
                if ((tollTx != null ? tollTx.getBalance() : null) != null) {
                    String balance2 = tollTx.getBalance();
                    if (balance2 != null && balance2.length() > 0) {
                        str = tollTx.getBalance();
                    }
                }
                // Spoken balance is the localized total-due label plus the balance, e.g. label
                // Total and balance 5.00 give Total 5.00; with no balance it ends in a bare space.
                textView5.setContentDescription(str5 + " " + str);
                // Full-size rows whose activity is neither TOLL, in any case, nor empty get the
                // green style and no click, and a null activity also lands here. Compact rows and
                // toll or empty activities take the else branch.
                if (!tollListAdapter.compact && !"TOLL".equalsIgnoreCase(tollTx != null ? tollTx.getActivity() : null)
                        && !"".equalsIgnoreCase(tollTx != null ? tollTx.getActivity() : null)) {
                    textView3.setTextColor(tollListAdapter.activity.getColor(R.color.color_green));
                    relativeLayout.setBackgroundResource(R.drawable.rectangle_left_line_green);
                    imageView.setVisibility(View.INVISIBLE);
                    relativeLayout.setOnClickListener(null);
                    relativeLayout.setClickable(false);
                } else {
                    // The properties set in the green branch are all reset here, because holders
                    // are recycled across rows; setOnClickListener also makes the layout clickable
                    // again.
                    imageView.setVisibility(View.VISIBLE);
                    textView3.setTextColor(tollListAdapter.activity.getColor(R.color.colorBlack));
                    relativeLayout.setBackgroundResource(R.drawable.rectangle_left_line);
                    imageView.setImageResource(R.drawable.img_next);
                    relativeLayout.setOnClickListener(new ActionClickListener2(24, tollTx, tollListAdapter));
                }
                // the date header is shown only for the first transaction of a day
                List previousItems;
                TollTx previousTx;
                String previousDate;
                // Uses the holder's adapter position and compares with the previous item's date:
                // row 0, a null previous date or a different date shows the header. Example: dates
                // A, A, B show headers on rows 0 and 2.
                if (itemViewHolder2.getAdapterPosition() > 0 && (previousItems = tollListAdapter.items) != null
                        && (previousTx = (TollTx) previousItems.get(itemViewHolder2.getAdapterPosition() - 1)) != null
                        && (previousDate = previousTx.getTransactionDate()) != null
                        && previousDate.equals(tollTx != null ? tollTx.getTransactionDate() : null)) {
                    textView4.setVisibility(View.GONE);
                } else {
                    textView4.setVisibility(View.VISIBLE);
                    // Header text goes through AppUtils.formatApiDate rather than the raw date.
                    textView4.setText(AppUtils.formatApiDate(tollTx != null ? tollTx.getTransactionDate() : null));
                }
                // Compact mode hides the header whatever the dates are.
                if (tollListAdapter.compact) {
                    textView4.setVisibility(View.GONE);
                }
                return;
            default:
                CheckBoxViewHolder violationViewHolder = (CheckBoxViewHolder) holder;
                Violations violations = (Violations) this.items.get(position);
                boolean z = this.compact;
                TollListAdapter tollListAdapter2 = violationViewHolder.owner;
                View view2 = violationViewHolder.itemView;
                TextView textView6 = (TextView) view2.findViewById(R.id.txt_violationNum);
                TextView textView7 = (TextView) view2.findViewById(R.id.txt_time);
                TextView textView8 = (TextView) view2.findViewById(R.id.txt_amount);
                RelativeLayout relativeLayout2 = (RelativeLayout) view2.findViewById(R.id.layout_violation_item);
                // The checkbox is looked up on each bind, stored on the holder and hidden, yet its
                // checked state and listener are still set below.
                violationViewHolder.checkBox = (CMCheckBox) view2.findViewById(R.id.cb_violationbill);
                violationViewHolder.checkBox.setVisibility(View.GONE);
                textView6.setText(violations.getViolationNumber());
                String dateAndTime = violations.getDateAndTime();
                textView7.setText(dateAndTime);
                String tollAmount = violations.getTollAmount();
                // Only the amount is formatted; number and date-time are shown as returned.
                textView8.setText(AppUtils.formatCurrency(tollAmount));
                CMCheckBox cMCheckBox2 = violationViewHolder.checkBox;
                if (cMCheckBox2 != null) {
                    // Checked state is read from the item at the holder's adapter position before
                    // the new listener is attached.
                    cMCheckBox2.setChecked(((Violations) tollListAdapter2.items.get(violationViewHolder.getAdapterPosition())).isSelected());
                }
                CMCheckBox cMCheckBox3 = violationViewHolder.checkBox;
                if (cMCheckBox3 != null) {
                    cMCheckBox3.setOnCheckedChangeListener(new CheckedChangeHandler(5 , tollListAdapter2, violationViewHolder));
                }
                // The listener captures this item and the compact flag read at bind time.
                relativeLayout2.setOnClickListener(new ViolationClickListener(violations, z, tollListAdapter2));
                return;
        }
    }

}
