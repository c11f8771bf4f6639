/*
 * A recycler adapter that shows saved payment methods in one of two modes, fixed at construction.
 * viewType 0 lists cards from CardInfo items, and any other value lists bank accounts from
 * ChequeInfo items. onCreateViewHolder inflates the matching row layout. onBindViewHolder fills
 * the name or account type, the masked account number and the selection tick, and wires a click
 * listener that carries the item and its holder.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class PaymentOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * A value of 0 selects card mode (PaymentCardViewHolder, item_credit_card, CardInfo). Any other
   * value selects bank-account mode, with ChequeViewHolder, item_echeque and ChequeInfo.
   */
  public final int viewType;
  public final AddPaymentMethodFragment fragment;
  /**
   * This list must be non-null whenever RecyclerView asks for the count: getItemCount unboxes the
   * Integer, so a null list throws NullPointerException.
   */
  public final ArrayList items;

  public PaymentOptionAdapter(AddPaymentMethodFragment addPaymentMethodFragment, ArrayList arrayList, int i) {
    this.viewType = i;
    this.fragment = addPaymentMethodFragment;
    this.items = arrayList;
  }

  @Override
  public final int getItemCount() {
    int i = this.viewType;
    ArrayList arrayList = this.items;
    // Both modes report the list size as it is.
    switch (i) {
      case 0:
        return (arrayList != null ? Integer.valueOf(arrayList.size()) : null).intValue();
      default:
        return (arrayList != null ? Integer.valueOf(arrayList.size()) : null).intValue();
    }
  }

  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
    int i2 = this.viewType;
    ArrayList arrayList = this.items;
    switch (i2) {
      case 0:
        // This cast relies on onCreateViewHolder having built the holder for the same mode.
        PaymentCardViewHolder holder = (PaymentCardViewHolder) recyclerViewHolder;
        // In card mode every element of items must be a CardInfo, otherwise the cast throws
        // ClassCastException.
        CardInfo card = arrayList != null ? (CardInfo) arrayList.get(i) : null;
        View view = holder.itemView;
        ((ImageView) view.findViewById(R.id.right_arrow)).setVisibility(View.VISIBLE);
        ((CMTextView) view.findViewById(R.id.tv_bank_name)).setText(card != null ? card.cardType : null);
        String accountNumber = card != null ? card.cardNumber : null;
        // The number is only ever shown through AppUtils.maskAccountNumber. A null number leaves
        // the field's current text untouched.
        if (accountNumber != null) {
          ((CMTextView) view.findViewById(R.id.tv_account_number)).setText(AppUtils.maskAccountNumber(accountNumber));
        }
        ((LinearLayout) view.findViewById(R.id.llCard)).setOnClickListener(new ActionClickListener2(3, card, holder));
        // Only a selected flag equal to Boolean.TRUE counts as selected. Null or false clears the
        // highlight, the selected state and the tick, which matters because rows are reused.
        if (card != null ? ObjectUtils.areEqual(card.selected, Boolean.TRUE) : false) {
          view.findViewById(R.id.selected_background).setVisibility(View.VISIBLE);
          view.setSelected(true);
          ((CMTextView) view.findViewById(R.id.tv_bank_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
          return;
        } else {
          view.findViewById(R.id.selected_background).setVisibility(View.GONE);
          view.setSelected(false);
          ((CMTextView) view.findViewById(R.id.tv_bank_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
          return;
        }
      default:
        ChequeViewHolder chequeViewHolder = (ChequeViewHolder) recyclerViewHolder;
        ChequeInfo chequeInfo = arrayList != null ? (ChequeInfo) arrayList.get(i) : null;
        View view2 = chequeViewHolder.itemView;
        ((ImageView) view2.findViewById(R.id.right_arrow)).setVisibility(View.VISIBLE);
        ((CMTextView) view2.findViewById(R.id.tv_account_type)).setText(chequeInfo != null ? AppUtils.findAchTypeLabel(chequeInfo.accountType) : null);
        CMTextView textView = (CMTextView) view2.findViewById(R.id.tv_routing_number);
        JSONObject labels = StringResources.labels;
        String label;
        // The label is read from the shared JSON labels under payment_routing_number. It falls
        // back to an empty string when no labels are loaded.
        if (labels == null || (label = labels.optString("payment_routing_number")) == null) {
          label = "";
        }
        // The label, the ":" separator and the routing number are handed to ViewLabelUtils; the
        // routing number is null when the item is null.
        ViewLabelUtils.setLabelWithValue(label, ":", chequeInfo != null ? chequeInfo.routingNumber : null, textView);
        String str = chequeInfo != null ? chequeInfo.accountNumber : null;
        if (str != null) {
          TextView textView2 = (CMTextView) view2.findViewById(R.id.tv_account_number);
          KeyStore keyStore = AppUtils.keyStore;
          textView2.setText(AppUtils.maskAccountNumber(chequeInfo.accountNumber));
        }
        ((LinearLayout) view2.findViewById(R.id.llCheque)).setOnClickListener(new ActionClickListener2(4, chequeInfo, chequeViewHolder));
        // For cheque rows the highlight and tick are applied only when the row is selected.
        // They are cleared first so a reused row does not keep an earlier selection.
        view2.findViewById(R.id.selected_background).setVisibility(View.GONE);
        view2.setSelected(false);
        ((CMTextView) view2.findViewById(R.id.tv_card_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        if (chequeInfo != null) {
          if (ObjectUtils.areEqual(chequeInfo == null ? null : chequeInfo.selected, Boolean.TRUE)) {
            view2.findViewById(R.id.selected_background).setVisibility(View.VISIBLE);
            view2.setSelected(true);
            ((CMTextView) view2.findViewById(R.id.tv_card_name)).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.tick, 0);
            return;
          }
          return;
        }
        return;
    }
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    // The row type argument is ignored, and the mode fixed at construction alone picks the layout.
    // A null inflate result fails at once in Objects.requireNonNull.
    switch (this.viewType) {
      case 0:
        return new PaymentCardViewHolder(this, Objects.requireNonNull(ViewUtils.inflate(viewGroup, R.layout.item_credit_card, viewGroup, false)));
      default:
        return new ChequeViewHolder(this, Objects.requireNonNull(ViewUtils.inflate(viewGroup, R.layout.item_echeque, viewGroup, false)));
    }
  }

  /** The list is the sign-up state's own; after a card or bank account is added, edited or removed the rows are drawn again. */
  public final void refreshItems() {
    // Every row is rebound, so each tick is recomputed from its item's selected flag.
    notifyDataSetChanged();
  }
}
