/*
 * Fills a RecyclerView for the payment-method screen from a copied list of PaymentItem. The view
 * type equals the position for positions 0 to 4, so list order decides each row: 0 is a header
 * with linked text and a reminder, 1 a nested list of saved payments, 2 a title, and 3 and 4
 * buttons. onCreateViewHolder inflates and wires the views for each type. onBindViewHolder
 * dispatches on the holder's class, casts the item at that position to the matching subclass, and
 * reads flags from the activity's presentation model to show or hide rows.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.DropDownData;
import com.rentatro.njezpass.entities.login.DynamicPageLoad;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.entities.violation.Violations;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class PaymentMethodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<PaymentItem> items;

    public PaymentMethodAdapter(ArrayList<PaymentItem> paymentItems) {
        // Copying the list means later changes to the caller's list do not reach the adapter.
        this.items = new ArrayList<>(paymentItems);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // A position beyond 4 is logged and treated as a header, so an item there must be a
        // PaymentHeaderItem or binding fails on the cast.
        switch (position) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                AppLogger.log("Invalid View Type", "PaymentMethodAdapter");
                return 0;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseHolder = (BaseViewHolder) holder;
        if (baseHolder instanceof TwoLineViewHolder) {
            TwoLineViewHolder head = (TwoLineViewHolder) baseHolder;
            PaymentItem item = items.get(position);
            View itemView = head.itemView;
            // The item at a header position must be a PaymentHeaderItem.
            PaymentHeaderItem paymentItem = (PaymentHeaderItem) item;
            TextView titleView = head.titleView;
            String linkedText = paymentItem.message;
            // titleView is the same view as linkedView below (both use
            // payment_methods_linked_text), so this raw text is replaced by the parsed HTML
            // version.
            titleView.setText(linkedText);
            String reminderText = paymentItem.vrpReminderMessage;
            TextView subtitleView = head.subtitleView;
            // An empty reminder hides the subtitle. A null reminder would throw here.
            if (reminderText.length() == 0) {
                subtitleView.setVisibility(View.GONE);
            } else {
                subtitleView.setVisibility(View.VISIBLE);
                KeyStore keyStore = AppUtils.keyStore;
                // A "<br>" is appended before conversion, which adds a trailing line break after
                // the reminder.
                subtitleView.setText(AppUtils.toHtml(reminderText.concat("<br>")));
            }
            TextView linkedView = (CMTextView) itemView.findViewById(R.id.payment_methods_linked_text);
            Spanned spanned = Html.fromHtml(linkedText, Html.FROM_HTML_MODE_LEGACY);
            JSONObject labels = StringResources.labels;
            String clickHere;
            if (labels == null || (clickHere = labels.optString("click_here")) == null) {
                clickHere = "";
            }
            SpannableString spannable = new SpannableString(spanned);
            // The link is only built when the label is non-empty and occurs in the text.
            if (clickHere.length() > 0 && StringSearchUtils.contains(spannable, clickHere, false)) {
                HolderClickSpan clickSpan = new HolderClickSpan(4, head);
                // The match start and end mark the clickable range. For example, "Please click
                // here" with the label "click here" gives start 7 and end 17.
                int start = StringSearchUtils.indexOf(spannable, clickHere, 0, false, 6);
                int matchStart = StringSearchUtils.indexOf(spannable, clickHere, 0, false, 6);
                int end = clickHere.length() + matchStart;
                // 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge does not extend the
                // span.
                spannable.setSpan(clickSpan, start, end, 33);
                spannable.setSpan(new UnderlineSpan(), start, end, 0);
                int color = itemView.getContext().getColor(R.color.colorBlue);
                spannable.setSpan(new ForegroundColorSpan(color), start, end, 33);
                linkedView.setText(spannable);
                // LinkMovementMethod is needed for ClickableSpan taps to reach the span.
                linkedView.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight color stops the tapped text from being highlighted.
                linkedView.setHighlightColor(0);
                // Returning here skips the plain-link setup below.
                return;
            }
            // Without a "click here" match, only the URLSpans from the HTML are clickable, and
            // they are drawn in colorIcon.
            linkedView.setText(spannable);
            Html.fromHtml(spannable.toString(), 0);
            linkedView.setMovementMethod(LinkMovementMethod.getInstance());
            linkedView.setLinkTextColor(itemView.getContext().getColor(R.color.colorIcon));
        } else if (baseHolder instanceof ListItemHolder) {
            ListItemHolder listHolder = (ListItemHolder) baseHolder;
            PaymentItem item = items.get(position);
            View itemView = listHolder.itemView;
            RecyclerView recyclerView = listHolder.recyclerView;
            // The item at position 1 must be a PaymentListItem.
            List payments = ((PaymentListItem) item).cards;
            // The payment count goes into a static field that all holders share.
            BaseViewHolder.mCurrentPosition = payments.size();
            KeyStore keyStore = AppUtils.keyStore;
            DynamicPageLoad dynamicPageLoad = DropDownData.INSTANCE.getDynamicPageLoad();
            // The account-type map is built from the ACH type list, or from null if no dynamic
            // page load is available. It is kept on the holder and passed to the nested adapter.
            listHolder.cache = AppUtils.toAccountTypeMap(dynamicPageLoad != null ? dynamicPageLoad.getAchTypeList() : null);
            Context context = itemView.getContext();
            LinkedHashMap accountTypeList = listHolder.cache;
            PaymentCardsAdapter adapter = new PaymentCardsAdapter(context, payments, accountTypeList);
            itemView.getContext();
            // Each bind creates a new layout manager and a new nested adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerView.setAdapter(adapter);
        } else if (baseHolder instanceof TitleViewHolder) {
            TitleViewHolder title = (TitleViewHolder) baseHolder;
            PaymentItem item = items.get(position);
            // The item at position 2 must be a TextValue.
            TextValue textItem = (TextValue) item;
            TextView titleView = title.titleView;
            titleView.setText(Html.fromHtml(textItem.text, Html.FROM_HTML_MODE_LEGACY));
            ProfileModel.PresentationModel presentationModel = ((CsBaseActivity) title.itemView.getContext()).getApplicationInstance().presentationModel;
            // The title shows only when the item's visibility is nonzero and neither pair of flags
            // is both "Y": ACH chargeback with chargeback, or chargeback with ASV lock. For
            // example, chargeback "Y" with ASV lock "N" and ACH chargeback "N" shows it;
            // chargeback "Y" with ASV lock "Y" hides it.
            if (item.visibility != 0 && (!StringUtils.areEqual(presentationModel != null ? presentationModel.getAchChargeBackFlag() : null, "Y", true) || !StringUtils.areEqual(presentationModel != null ? presentationModel.getChargeBackFlag() : null, "Y", true)) && (!StringUtils.areEqual(presentationModel != null ? presentationModel.getChargeBackFlag() : null, "Y", true) || !StringUtils.areEqual(presentationModel != null ? presentationModel.getAccountAsvLockEnabled() : null, "Y", true))) {
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(View.GONE);
            }
        } else if (baseHolder instanceof BankAccountButtonHolder) {
            BankAccountButtonHolder bankAccount = (BankAccountButtonHolder) baseHolder;
            PaymentItem item = items.get(position);
            Button button = bankAccount.button;
            // The item at position 3 must be a CardItem.
            CardItem bodyItem = (CardItem) item;
            ProfileModel.PresentationModel presentationModel = ((CsBaseActivity) bankAccount.itemView.getContext()).getApplicationInstance().presentationModel;
            // Hidden when the item's visibility is 0 or the chargeback flag is "Y".
            if (bodyItem.visibility != 0 && !StringUtils.areEqual(presentationModel != null ? presentationModel.getChargeBackFlag() : null, "Y", true)) {
                button.setVisibility(View.VISIBLE);
            } else {
                button.setVisibility(View.GONE);
            }
            button.setText(bodyItem.label);
            button.setOnClickListener(new ActionClickListener(1, bankAccount));
        } else if (baseHolder instanceof CardButtonHolder) {
            CardButtonHolder cardButton = (CardButtonHolder) baseHolder;
            PaymentItem item = items.get(position);
            Button button = cardButton.button;
            // The item at position 4 must be a BankAccountItem.
            BankAccountItem bodyItem = (BankAccountItem) item;
            ProfileModel.PresentationModel presentationModel = ((CsBaseActivity) cardButton.itemView.getContext()).getApplicationInstance().presentationModel;
            // Hidden when visibility is 0, ACH chargeback or ASV lock is "Y", or
            // AppUtils.errorCodeLabel equals "N".
            if (bodyItem.visibility == 0 || StringUtils.areEqual(presentationModel != null ? presentationModel.getAchChargeBackFlag() : null, "Y", true) || StringUtils.areEqual(presentationModel != null ? presentationModel.getAccountAsvLockEnabled() : null, "Y", true) || StringUtils.areEqual(AppUtils.errorCodeLabel, "N", true)) {
                button.setVisibility(View.GONE);
            } else if ((presentationModel != null ? presentationModel.getViolationList() : null) != null) {
                List<Violations> violationList = presentationModel.getViolationList();
                Integer num = violationList != null ? Integer.valueOf(violationList.size()) : null;
                // num is non-null here, because the list was checked for null just above.
                if (num.intValue() > 0) {
                    button.setVisibility(View.GONE);
                } else {
                    button.setVisibility(View.VISIBLE);
                }
            } else {
                button.setVisibility(View.VISIBLE);
            }
            button.setText(bodyItem.label);
            button.setOnClickListener(new ActionClickListener(0, cardButton));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType always comes from getItemViewType, which only produces 0 to 4.
        switch (viewType) {
            case 0:
                View view = ViewUtils.inflate(viewGroup, R.layout.fragment_payment_method_header, viewGroup, false);
                // requireNonNull fails at once if inflation returned null.
                TwoLineViewHolder holder = new TwoLineViewHolder(Objects.requireNonNull(view));
                View viewById = view.findViewById(R.id.payment_methods_linked_text);
                holder.titleView = (TextView) viewById;
                holder.subtitleView = (TextView) view.findViewById(R.id.remainder_text);
                return holder;
            case 1:
                View view2 = ViewUtils.inflate(viewGroup, R.layout.payment_list_recyclerview, viewGroup, false);
                ListItemHolder holder2 = new ListItemHolder(Objects.requireNonNull(view2));
                holder2.recyclerView = (RecyclerView) view2.findViewById(R.id.payment_list_view);
                return holder2;
            case 2:
                // Type 2 reuses the header layout but wires only the linked-text view.
                View view3 = ViewUtils.inflate(viewGroup, R.layout.fragment_payment_method_header, viewGroup, false);
                TitleViewHolder holder3 = new TitleViewHolder(Objects.requireNonNull(view3));
                holder3.titleView = (TextView) view3.findViewById(R.id.payment_methods_linked_text);
                return holder3;
            case 3:
                View view4 = ViewUtils.inflate(viewGroup, R.layout.fragment_payment_method_button, viewGroup, false);
                BankAccountButtonHolder holder4 = new BankAccountButtonHolder(Objects.requireNonNull(view4));
                // Types 3 and 4 inflate the same button layout and look up the same button id.
                holder4.button = (Button) view4.findViewById(R.id.btn_bank_account);
                return holder4;
            case 4:
                View view5 = ViewUtils.inflate(viewGroup, R.layout.fragment_payment_method_button, viewGroup, false);
                CardButtonHolder holder5 = new CardButtonHolder(Objects.requireNonNull(view5));
                holder5.button = (Button) view5.findViewById(R.id.btn_bank_account);
                return holder5;
            default:
                AppLogger.log("Invalid View Type", "PaymentMethodAdapter");
                // This case is never reached, because getItemViewType maps every other position to
                // 0.
                return null;
        }
    }
}
