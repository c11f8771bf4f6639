package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.notification.Messages;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * List adapter of the app's simple lists, by kind. Kind 0: the questions of one FAQ section, each
 * row a question and its answer (both HTML, from the section's "faqs" entries "question" and
 * "answer"); the answer's links go through LinkClickSpan kind 1, which opens in-app destinations,
 * PDFs or the browser. Kind 1: the account's alert messages (Notifications tab), each row the
 * message and its date, unread ones in bold; a tap opens the message (ActionClickListener2 kind 13,
 * through callback's owner fragment).
 */
public final class ItemListener extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final Object context;
    public final Object items;
    public final Object fragment;
    public final Object callback;

    public ItemListener(Context context, JSONArray faqs, MoreFragment fragment, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = faqs;
        this.fragment = fragment;
        this.callback = null;
    }

    public ItemListener(ArrayList notifications, Context context, Object callback, int kind) {
        this.kind = kind;
        this.context = context;
        this.items = notifications;
        this.fragment = null;
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        if (kind == 1) {
            return items != null ? ((List) items).size() : 0;
        }
        return ((JSONArray) items).length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 1) {
            return new RecyclerItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notification, parent, false));
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_faq_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == 1) {
            Messages message = (Messages) ((List) items).get(position);
            CMTextView messageText = holder.itemView.findViewById(R.id.txt_notification_message);
            CMTextView dateText = holder.itemView.findViewById(R.id.txt_notification_date);
            messageText.setText(message.getMessage() != null ? Html.fromHtml(message.getMessage(), 0) : "");
            messageText.setTypeface(null, "n".equalsIgnoreCase(message.isViewed()) ? Typeface.BOLD : Typeface.NORMAL);
            dateText.setText(message.getCreateTs());
            holder.itemView.setOnClickListener(new ActionClickListener2(13, this, holder));
            return;
        }
        JSONObject faq = ((JSONArray) items).optJSONObject(position);
        if (faq == null) {
            return;
        }
        CMTextView question = holder.itemView.findViewById(R.id.tvQuestion);
        CMTextView answer = holder.itemView.findViewById(R.id.tvAnswer);
        question.setText(Html.fromHtml(faq.optString("question"), 0));
        String answerHtml = faq.optString("answer");
        // Each link of the answer becomes a LinkClickSpan over the same range; the span reads the
        // link's URL back from the same HTML.
        SpannableString text = new SpannableString(Html.fromHtml(answerHtml, Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new LinkClickSpan(1, answerHtml, this), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        answer.setText(text);
        answer.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
