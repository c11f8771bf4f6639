/*
 * Shows transponder tags in a RecyclerView, keeping the full list and a filtered copy; the
 * filtered copy drives the item count and the binding. The filter from getFilter works on this
 * adapter. Each bound row shows the tag number, the mount type and a localized status label
 * coloured by status. It also shows a tick image that, when visible and clicked, leads to
 * openReportLostStolen with the tag and the row's status text. That method casts the adapter's
 * context, so the adapter must be created with a MainActivity.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.tags.Transponder;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public final class TagsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public ArrayList<Transponder> allTags;

    public ArrayList<Transponder> filteredTags;

    public final Context context;

    /**
     * Copies the input so later changes to the caller's list do not reach the adapter; a null list
     * leaves both lists null.
     */
    public TagsListAdapter(Context context, List<Transponder> mutableList) {
        this.context = context;
        if (mutableList == null) {
            return;
        }
        this.allTags = new ArrayList<>(mutableList);
        this.filteredTags = new ArrayList<>(mutableList);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils.inflate(viewGroup, R.layout.fragment_tags_list_item, viewGroup, false);
        return new TagViewHolder(this, Objects.requireNonNull(view));
    }

    @Override
    public final Filter getFilter() {
        // Returns a new filter object on each call.
        return new ListFilter(this, 1);
    }

    @Override
    public final int getItemCount() {
        Integer num = null;
        // Counts the filtered tags, not the full list.
        if (this.filteredTags != null) {
            ArrayList<Transponder> arrayList = this.filteredTags;
            num = arrayList != null ? arrayList.size() : null;
            num.getClass();
        }
        return num;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder recyclerViewHolder, int i) {
        // Position i indexes the filtered list, matching getItemCount.
        Transponder transponder = null;
        TagViewHolder tagViewHolder = (TagViewHolder) recyclerViewHolder;
        if (this.filteredTags != null) {
            ArrayList<Transponder> arrayList = this.filteredTags;
            if (arrayList != null) {
                transponder = arrayList.get(i);
            }
        }
        View view = tagViewHolder.itemView;
        View findViewById = view.findViewById(R.id.txt_tag_number);
        // Each getClass() only throws a NullPointerException early if the row layout lacks that
        // view.
        findViewById.getClass();
        CMTextView cMTextView = (CMTextView) findViewById;
        View findViewById2 = view.findViewById(R.id.txt_item_subtitle);
        findViewById2.getClass();
        CMTextView cMTextView2 = (CMTextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.txt_tag_status);
        findViewById3.getClass();
        CMTextView cMTextView3 = (CMTextView) findViewById3;
        cMTextView.setText(transponder != null ? transponder.getTransponderNo() : null);
        String transponderNo = transponder != null ? transponder.getTransponderNo() : null;
        // A missing tag number gives an empty description instead of null.
        cMTextView.setContentDescription(AccessibilityUtils.toContentDescription(transponderNo == null ? "" : transponderNo));
        cMTextView2.setText(transponder != null ? transponder.getMountType() : null);
        cMTextView3.setText(transponder != null ? transponder.getStatus() : null);
        String str = "";
        // The status match ignores case. "active" or "ACTIVE" shows the tags_active label in
        // green, "lost" shows tags_lost in grey, and any other status, null included, shows
        // tags_stolen in grey. Each label is "" when the label JSON is not loaded.
        if ("active".equalsIgnoreCase(transponder != null ? transponder.getStatus() : null)) {
            JSONObject jSONObject = StringResources.labels;
            if (jSONObject != null) {
                String optString = jSONObject.optString("tags_active");
                if (optString != null) {
                    str = optString;
                }
            }
            cMTextView3.setText(str);
            cMTextView3.setTextColor(cMTextView3.getContext().getColor(R.color.color_green));
        } else if ("Lost".equalsIgnoreCase(transponder != null ? transponder.getStatus() : null)) {
            JSONObject jSONObject2 = StringResources.labels;
            if (jSONObject2 != null) {
                String optString2 = jSONObject2.optString("tags_lost");
                if (optString2 != null) {
                    str = optString2;
                }
            }
            cMTextView3.setText(str);
            cMTextView3.setTextColor(cMTextView3.getContext().getColor(R.color.colorGrayLight));
        } else {
            JSONObject jSONObject3 = StringResources.labels;
            if (jSONObject3 != null) {
                String optString3 = jSONObject3.optString("tags_stolen");
                if (optString3 != null) {
                    str = optString3;
                }
            }
            cMTextView3.setText(str);
            cMTextView3.setTextColor(cMTextView3.getContext().getColor(R.color.colorGrayLight));
        }
        // Marks the row selected only for active tags, again ignoring case.
        View findViewById4 = view.findViewById(R.id.tags_layout);
        findViewById4.getClass();
        ((ViewGroup) findViewById4).setSelected("ACTIVE".equalsIgnoreCase(transponder != null ? transponder.getStatus() : null));
        // Captures the localized label just set, not the raw status, for the click handler.
        String obj = cMTextView3.getText().toString();
        View findViewById5 = view.findViewById(R.id.selected_tick_img);
        findViewById5.getClass();
        CMImageView cMImageView = (CMImageView) findViewById5;
        String moreButtonLabel = "";
        JSONObject jSONObject4 = StringResources.labels;
        if (jSONObject4 != null) {
            String optString4 = jSONObject4.optString("more_button");
            if (optString4 != null) {
                moreButtonLabel = optString4;
            }
        }
        cMImageView.setContentDescription(moreButtonLabel);
        // The flag's value is an index into the featureFlags string. Any character other than '1'
        // there hides the tick and skips the listener. A null or too-short string counts as the
        // feature being on.
        FeatureFlag featureFlag = FeatureFlag.LOST_OR_STOLEN;
        featureFlag.getClass();
        String str2 = AccessibilityUtils.featureFlags;
        if (str2 != null) {
            if (str2.length() > featureFlag.getValue()) {
                if ('1' != str2.charAt(featureFlag.getValue())) {
                    cMImageView.setVisibility(View.INVISIBLE);
                    return;
                }
            }
        }
        // With the feature on, the tick shows only for status "active" or "stolen" in any case;
        // for example, "Lost" keeps it hidden with no listener set.
        if ((transponder != null ? transponder.getStatus() : null) == null || !transponder.getStatus().equalsIgnoreCase("ACTIVE")) {
            if (transponder == null) {
                cMImageView.setVisibility(View.INVISIBLE);
                return;
            }
            String status = transponder.getStatus();
            if (status == null || !status.equalsIgnoreCase("stolen")) {
                cMImageView.setVisibility(View.INVISIBLE);
                return;
            }
        }
        cMImageView.setVisibility(View.VISIBLE);
        // The handler receives the row's tag and the localized status text captured above.
        cMImageView.setOnClickListener(new ClickHandler2(tagViewHolder.adapter, transponder, obj, 4));
    }

    /**
     * Puts the tag and both status strings into the fragment's arguments and shows the report
     * screen through the host activity. The cast throws ClassCastException if the context is not a
     * MainActivity.
     */
    public final void openReportLostStolen(Transponder transponder, String str, String str2) {
        Bundle bundle = new Bundle();
        Fragment fragment = new ReportLostStolenFragment();
        bundle.putParcelable("tags", transponder);
        bundle.putString("newTagStatus", str);
        bundle.putString("tagStatus", str2);
        fragment.setArguments(bundle);
        Context context = this.context;
        context.getClass();
        ((MainActivity) context).showDetailsFragment(fragment, "ReportLostStolenFragment", true);
    }
}
