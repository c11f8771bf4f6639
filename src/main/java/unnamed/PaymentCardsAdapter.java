/*
 * RecyclerView adapter listing stored payment methods, each a PaymentMethodsHierarchyModel.Cards,
 * in one row layout that shows either a bank account or a credit card. Binding marks a primary
 * method with a check icon and a visible background. It fills number, type and, for bank accounts
 * only, routing text, and builds content descriptions that add a localized primary label. Bank
 * account types are shown through a lookup in typeLabels, and row and card clicks go to separate
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.payment.PaymentMethodsHierarchyModel;

import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class PaymentCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List cards;
    public final LinkedHashMap typeLabels;

    public PaymentCardsAdapter(Context context, List cards, LinkedHashMap typeLabels) {
        super();
        // getClass() calls reject null cards and typeLabels with NullPointerException; context is
        // not checked.
        cards.getClass();
        typeLabels.getClass();
        this.context = context;
        this.cards = cards;
        this.typeLabels = typeLabels;
    }

    @Override
    public final int getItemCount() {
        return this.cards.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PaymentCardViewHolder paymentCardViewHolder = (PaymentCardViewHolder) viewHolder;
        // Each list element must be a Cards instance, or the cast throws ClassCastException.
        PaymentMethodsHierarchyModel.Cards card = (PaymentMethodsHierarchyModel.Cards) this.cards.get(position);
        card.getClass();
        LinkedHashMap typeLabels = this.typeLabels;
        typeLabels.getClass();
        View rootView = paymentCardViewHolder.itemView;
        View cardView = (CardView) rootView.findViewById(R.id.card_list_view);
        View cardImageView = rootView.findViewById(R.id.img_payment_type);
        cardImageView.getClass();
        ImageView cardImage = (ImageView) cardImageView;
        View cardNumView = rootView.findViewById(R.id.txt_primary);
        cardNumView.getClass();
        TextView cardNum = (TextView) cardNumView;
        View typeView = rootView.findViewById(R.id.txt_secondary);
        typeView.getClass();
        TextView type = (TextView) typeView;
        View routingView = rootView.findViewById(R.id.tv_bank_routing_number);
        routingView.getClass();
        TextView routing = (TextView) routingView;
        View primary = rootView.findViewById(R.id.selected_background);
        Boolean primaryCard = card.getPrimaryCard();
        // Only a flag equal to Boolean.TRUE marks the primary method; the else branch clears the
        // icon and hides the background, which a recycled row needs.
        if (ObjectUtils.safeEquals(primaryCard, Boolean.TRUE)) {
            type.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_true_green, 0);
            primary.setVisibility(View.VISIBLE);
        } else {
            type.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            primary.setVisibility(View.GONE);
        }
        // The bank-account flag chooses the layout branch the same way; anything but TRUE is
        // treated as a card.
        boolean isBankAccount = ObjectUtils.safeEquals(card.getBankAccount(), Boolean.TRUE);
        String value = "";
        if (isBankAccount) {
            cardImage.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_bank));
            cardNum.setText(card.getBankAccountNumber());
            String bankAccountNumber = card.getBankAccountNumber();
            if (bankAccountNumber != null) {
                int length = bankAccountNumber.length();
                bankAccountNumber.substring(length - (4 > length ? length : 4));
            }
            String accountNumber = card.getBankAccountNumber();
            // A null account number is passed as an empty string, so describe always receives
            // text.
            cardNum.setContentDescription(AccessibilityUtils.describe(accountNumber == null ? "" : accountNumber));
            JSONObject jsonStrings = StringResources.jsonStrings;
            String routingLabel;
            // The localized label falls back to an empty string when strings are missing, giving
            // text such as ": 123" for routing number 123.
            if (jsonStrings == null || (routingLabel = jsonStrings.optString("routing_number")) == null) {
                routingLabel = "";
            }
            routing.setText(routingLabel + ": " + card.getBankRoutingNumber());
            KeyStore keyStore = AppUtils.keyStore;
            String bankAccountType = card.getBankAccountType();
            // The account type code is passed to findKeyByValue with typeLabels, and the result is
            // shown; a null type is passed as an empty string.
            type.setText(AppUtils.findKeyByValue(bankAccountType == null ? "" : bankAccountType, typeLabels));
            if (ObjectUtils.safeEquals(card.getPrimaryCard(), Boolean.TRUE)) {
                String accountType = card.getBankAccountType();
                String accountTypeLabel = AppUtils.findKeyByValue(accountType == null ? "" : accountType, typeLabels);
                JSONObject strings = StringResources.jsonStrings;
                if (strings != null) {
                    String primaryLabel = strings.optString("primary_card");
                    if (primaryLabel != null) {
                        value = primaryLabel;
                    }
                }
                // For a primary account with type label "Checking" and primary label "Primary",
                // the description reads "Checking Primary".
                type.setContentDescription(accountTypeLabel + " " + value);
            } else {
                String accountType = card.getBankAccountType();
                // value is still the empty string here, so a null type is looked up as "".
                type.setContentDescription(AppUtils.findKeyByValue(accountType != null ? accountType : value, typeLabels));
            }
            // Routing text is made visible here and hidden in the card branch, since rows are
            // recycled between both kinds.
            routing.setVisibility(View.VISIBLE);
        } else {
            cardImage.setImageDrawable(rootView.getContext().getDrawable(R.drawable.ic_credit_card));
            routing.setVisibility(View.GONE);
            cardNum.setText(card.getCardNumber());
            type.setText(card.getCardType());
            String cardNumber = card.getCardNumber();
            cardNum.setContentDescription(AccessibilityUtils.describe(cardNumber == null ? "" : cardNumber));
            if (ObjectUtils.safeEquals(card.getPrimaryCard(), Boolean.TRUE)) {
                String cardType = card.getCardType();
                JSONObject strings = StringResources.jsonStrings;
                if (strings != null) {
                    String primaryLabel = strings.optString("primary_card");
                    if (primaryLabel != null) {
                        value = primaryLabel;
                    }
                }
                // The same label scheme applies to cards, using the raw card type instead of a
                // typeLabels lookup.
                type.setContentDescription(cardType + " " + value);
            } else {
                String cardType = card.getCardType();
                type.setContentDescription(cardType != null ? cardType : value);
            }
        }
        // The whole row and the inner card view get different listeners; the card listener
        // receives the card, its position and the holder.
        rootView.setOnClickListener(new EditClickListener(2));
        cardView.setOnClickListener(new PaymentCardClickListener(card, position, paymentCardViewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, as RecyclerView attaches item views
        // itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_add_payment_list_item, parent, false);
        return new PaymentCardViewHolder(Objects.requireNonNull(view));
    }
}
