/*
 * RecyclerView adapter showing FAQ sections from a JSON array, each row a header with a nested
 * list of that section's question entries. Counting and binding read filteredFaqs, which starts as
 * the full array; getFilter hands out a ListFilter bound to this adapter. Each bind wires the
 * header click to ClickHandler2 with the adapter and holder. Four shared fields (selectedPosition,
 * expandedPosition, toggled, allCollapsed) decide whether the bound row shows expanded or
 * collapsed.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FaqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    public final Context context;
    public final MoreFragment listener;
    public final JSONArray faqs;
    public JSONArray filteredFaqs;
    /**
     * -1 means no row is selected; the expanded state is only computed for the row at this
     * position.
     */
    public int selectedPosition;
    /**
     * -1 means no section is expanded; set to the selected position on expand and reset to -1 on
     * collapse.
     */
    public int expandedPosition;
    public boolean toggled;
    public boolean allCollapsed;

    public FaqAdapter(CsBaseActivity activity, JSONArray faqs, MoreFragment listener) {
        this.context = activity;
        this.listener = listener;
        this.faqs = faqs;
        this.filteredFaqs = faqs;
        this.selectedPosition = -1;
        this.expandedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        Integer length;
        JSONArray filteredFaqs = this.filteredFaqs;
        if (filteredFaqs != null) {
            length = filteredFaqs.length();
        } else {
            length = null;
        }
        // filteredFaqs must be non-null here; the count is its length.
        length.getClass();
        return length;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int p2) {
        FaqHeaderViewHolder holder = (FaqHeaderViewHolder) viewHolder;
        JSONArray jsonArray = filteredFaqs;
        JSONObject jsonObject = null;
        if (jsonArray != null) {
            jsonObject = jsonArray.optJSONObject(p2);
        }
        // Each entry must be a JSON object containing a "faqs" array, or the null checks below
        // throw NullPointerException.
        jsonObject.getClass();
        View itemView = holder.itemView;
        View llList = itemView.findViewById(R.id.llList);
        LinearLayout questionAnswers = (LinearLayout) llList;
        View tvFaqTitle = itemView.findViewById(R.id.tvFaqTitle);
        CMTextView faqTitle = (CMTextView) tvFaqTitle;
        KeyStore keyStore = AppUtils.keyStore;
        String title = jsonObject.optString("title");
        title.getClass();
        CharSequence charSequence = AppUtils.parseHtml(title);
        faqTitle.setText(charSequence);
        // The same title, parsed then flattened to a plain String, becomes the content
        // description.
        CMTextView faqTitle2 = itemView.findViewById(R.id.tvFaqTitle);
        String title2 = jsonObject.optString("title");
        title2.getClass();
        CharSequence charSequence2 = AppUtils.parseHtml(title2);
        String charSequence3 = charSequence2.toString();
        faqTitle2.setContentDescription((CharSequence) charSequence3);
        RecyclerView rvQuestionAnswers = itemView.findViewById(R.id.rvQuestionAnswers);
        ImageView ivExpandCollapse = itemView.findViewById(R.id.ivExpandCollapse);
        ivExpandCollapse.getClass();
        View llHeader = itemView.findViewById(R.id.llHeader);
        llHeader.getClass();
        // The arrow icon is focusable but not clickable; header clicks are handled by the listener
        // set on llHeader at the end of binding.
        ivExpandCollapse.setClickable(false);
        ivExpandCollapse.setFocusable(true);
        FaqTouchListener faqTouchListener = new FaqTouchListener(0);
        ivExpandCollapse.setOnTouchListener(faqTouchListener);
        HeaderToggleListener toggleListener = new HeaderToggleListener(0, llHeader);
        ViewCompat.setAccessibilityDelegate(ivExpandCollapse, toggleListener);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext());
        rvQuestionAnswers.setLayoutManager(linearLayoutManager);
        RecyclerView.ItemAnimator itemAnimator = rvQuestionAnswers.getItemAnimator();
        itemAnimator.getClass();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        // holder.adapter is the adapter that created the holder, so these reads see the same
        // shared state as this instance.
        FaqAdapter adapter = holder.adapter;
        Context adapterContext = adapter.context;
        JSONArray faqs = jsonObject.optJSONArray("faqs");
        faqs.getClass();
        MoreFragment listener = adapter.listener;
        // A fresh nested adapter is built on every bind from the section's "faqs" array.
        ItemListener itemListener = new ItemListener(adapterContext, faqs, listener, 0);
        rvQuestionAnswers.setAdapter(itemListener);
        String expandArrowString;
        String stringValue;
        if (adapter.selectedPosition == holder.getPosition()) {
            // && binds tighter than ||, so the test is (expanded != selected && !toggled) ||
            // !allCollapsed. With selected 2, expanded -1 and both flags false, the row expands
            // and expandedPosition becomes 2. With selected 2, expanded 2 and allCollapsed true,
            // both parts are false and the row collapses.
            if ((adapter.expandedPosition != adapter.selectedPosition && !adapter.toggled || !adapter.allCollapsed)) {
                questionAnswers.setVisibility(View.VISIBLE);
                // Expanding clears both flags, so !allCollapsed stays true and later binds of this
                // row keep it expanded until the flags change.
                adapter.toggled = false;
                adapter.allCollapsed = false;
                Drawable hideIcon = rvQuestionAnswers.getContext().getDrawable(R.drawable.faq_hide_icon);
                ivExpandCollapse.setImageDrawable(hideIcon);
                expandArrowString = "";
                if (StringResources.jsonStrings != null) {
                    stringValue = StringResources.jsonStrings.optString("collapse_arrow");
                    if (stringValue != null) {
                        expandArrowString = stringValue;
                    }
                }
                ivExpandCollapse.setContentDescription((CharSequence) expandArrowString);
                adapter.expandedPosition = adapter.selectedPosition;
            } else {
                questionAnswers.setVisibility(View.GONE);
                // Collapsing sets both flags and clears expandedPosition, so a later bind of the
                // same row with unchanged flags stays collapsed.
                adapter.toggled = true;
                adapter.allCollapsed = true;
                adapter.expandedPosition = -1;
                Drawable hideIcon = rvQuestionAnswers.getContext().getDrawable(R.drawable.faq_show_icon);
                ivExpandCollapse.setImageDrawable(hideIcon);
                expandArrowString = "";
                if (StringResources.jsonStrings != null) {
                    stringValue = StringResources.jsonStrings.optString("expand_arrow");
                    if (stringValue != null) {
                        expandArrowString = stringValue;
                    }
                }
                ivExpandCollapse.setContentDescription((CharSequence) expandArrowString);
            }
        } else {
            // Rows other than the selected one always bind collapsed with the expand icon, without
            // touching the shared state.
            questionAnswers.setVisibility(View.GONE);
            Drawable hideIcon = rvQuestionAnswers.getContext().getDrawable(R.drawable.faq_show_icon);
            ivExpandCollapse.setImageDrawable(hideIcon);
            expandArrowString = "";
            if (StringResources.jsonStrings != null) {
                stringValue = StringResources.jsonStrings.optString("expand_arrow");
                if (stringValue != null) {
                    expandArrowString = stringValue;
                }
            }
            ivExpandCollapse.setContentDescription((CharSequence) expandArrowString);
        }
        LinearLayout llHeaderLayout = itemView.findViewById(R.id.llHeader);
        // ClickHandler2 receives the answer container, the adapter holding the shared expansion
        // fields, and the holder.
        ClickHandler2 clickHandler = new ClickHandler2(questionAnswers, adapter, holder, 1);
        llHeaderLayout.setOnClickListener(clickHandler);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int p2) {
        // The row is inflated without attaching to the parent, as RecyclerView attaches item views
        // itself.
        View view = ViewUtils.inflate(viewGroup, R.layout.row_faq_header, viewGroup, false);
        return new FaqHeaderViewHolder(this, Objects.requireNonNull(view));
    }

    @Override
    public final Filter getFilter() {
        return new ListFilter(this, 0);
    }
}
