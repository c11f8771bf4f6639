/*
 * Binds a list of statements to RecyclerView rows. Each row shows a statement-period label, the
 * period in parentheses, and a date header. The header is formatted for display and is hidden when
 * the previous row has the same mail date. Label texts come from the shared StringResources.labels
 * JSON, and an empty string is used when it is not loaded. Tapping a row's layout hands the
 * adapter and that statement to an ActionClickListener2.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.common.EntityConstants;
import com.rentatro.njezpass.entities.statements.GetStatementsModel;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONObject;

public final class StatementListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A raw list whose elements are cast to GetStatementsModel.Statement when bound, so only
     * statements may be placed in it.
     */
    public final ArrayList statements;
    public final StatementsFragment statementsFragment;

    public StatementListAdapter(ArrayList statements, StatementsFragment statementsFragment) {
        this.statements = statements;
        this.statementsFragment = statementsFragment;
    }

    @Override
    public final int getItemCount() {
        return statements.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // The cast holds because onCreateViewHolder always returns a StatementViewHolder.
        StatementViewHolder holder = (StatementViewHolder) recyclerViewHolder;
        GetStatementsModel.Statement statement = (GetStatementsModel.Statement) statements.get(i);
        StatementListAdapter adapter = holder.adapter;
        View itemView = holder.itemView;
        CMTextView tvDate = itemView.findViewById(R.id.txt_date);
        CMTextView tvTitle = itemView.findViewById(R.id.txt_title);
        CMTextView tvSubtitle = itemView.findViewById(R.id.txt_sub_title);
        CMImageView imgNext = itemView.findViewById(R.id.img_next);
        final ViewGroup layout = itemView.findViewById(R.id.ll_layout);
        JSONObject labels = StringResources.labels;
        String today;
        // When the labels JSON has not been loaded, the text is set to an empty string instead of
        // failing.
        if (labels == null || (today = labels.optString("global_today")) == null) {
            today = "";
        }
        tvDate.setText(today);
        JSONObject labels2 = StringResources.labels;
        String usernameRequest;
        if (labels2 == null || (usernameRequest = labels2.optString("correspondence_username_request")) == null) {
            usernameRequest = "";
        }
        tvTitle.setText(usernameRequest);
        JSONObject labels3 = StringResources.labels;
        String email;
        if (labels3 == null || (email = labels3.optString("global_email")) == null) {
            email = "";
        }
        tvSubtitle.setText(email);
        JSONObject labels4 = StringResources.labels;
        String statementPeriod;
        if (labels4 == null || (statementPeriod = labels4.optString("global_statement_period")) == null) {
            statementPeriod = "";
        }
        tvTitle.setText(statementPeriod);
        tvSubtitle.setText("(" + statement.getStatementPeriod() + ")");
        // The date header is shown only for the first statement of each mail date
        boolean sameAsPrevious = false;
        // The row at position 0 always shows its header. With mail dates A, A, B, the header shows
        // on rows 0 and 2 and is hidden on row 1.
        if (holder.getAdapterPosition() > 0) {
            // The previous statement is read through the holder's adapter, so the holder must have
            // been created by this adapter.
            String previousDate = ((GetStatementsModel.Statement) adapter.statements.get(holder.getAdapterPosition() - 1)).getMaildate();
            String currentDate = statement.getMaildate();
            // A null date counts as empty, so two rows with no mail date are grouped together and
            // the second hides its header.
            sameAsPrevious = (previousDate == null ? "" : previousDate).equals(currentDate != null ? currentDate : "");
        }
        if (sameAsPrevious) {
            tvDate.setVisibility(View.GONE);
        } else {
            tvDate.setVisibility(View.VISIBLE);
            KeyStore keyStore = AppUtils.keyStore;
            String maildate = statement.getMaildate();
            // A null or empty date skips parsing and is displayed as it stands.
            if (!AppUtils.isNullOrEmpty(maildate)) {
                try {
                    EntityConstants constants = EntityConstants.INSTANCE;
                    // The date is parsed from the API time format and reformatted for display. If
                    // parsing fails, the trace is printed and the raw string is shown unchanged.
                    Date date = constants.getApiDisplayTimeFormat().parse(maildate);
                    maildate = constants.getDisplayDateFormat().format(date);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            tvDate.setText(maildate);
        }
        tvTitle.getText().toString();
        // The listener receives the adapter and the statement bound here, so a reused row always
        // acts on its current item.
        layout.setOnClickListener(new ActionClickListener2(20, adapter, statement));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view is not attached to the parent here, because RecyclerView attaches rows itself.
        View view = ViewUtils.inflate(viewGroup, R.layout.fragment_common_filter_view_item, viewGroup, false);
        // The holder keeps a reference to this adapter, which onBindViewHolder uses to look up the
        // neighbouring statement.
        return new StatementViewHolder(this, view);
    }
}
