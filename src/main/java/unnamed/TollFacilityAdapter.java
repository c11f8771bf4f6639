/*
 * Adapts a list of toll facility records to RecyclerView rows. Each bind fills a row's short name,
 * full name, image and image description. It then routes taps to a FacilityClickListener, with
 * mode 0 for the image area and 1 for the agency area. Rows whose short name is "CMC" hide the
 * arrow and short name and make the agency area unclickable.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.tollfacilities.TollFacilityModel;
import com.rentatro.njezpass.presentation.utils.customview.CMImageView;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONObject;

public final class TollFacilityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    
    public final CsBaseActivity clickListener;
    /**
     * Kept by reference and not copied. Each element must be a TollFacilityData, because
     * onBindViewHolder casts it and any other type throws ClassCastException.
     */
    public final ArrayList facilities;
    
    public TollFacilityAdapter(CsBaseActivity csBaseActivity, ArrayList arrayList) {
        super();
        this.clickListener = csBaseActivity;
        this.facilities = arrayList;
    }
    
    @Override
    public final int getItemCount() {
        return facilities.size();
    }
    
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // Holders come from onCreateViewHolder below, so the cast to FacilityViewHolder holds.
        final FacilityViewHolder holder = (FacilityViewHolder)viewHolder;
        final TollFacilityModel.TollFacilityData param = (TollFacilityModel.TollFacilityData) facilities.get(index);
        final View root = holder.itemView;
        CMTextView facilityName = root.findViewById(R.id.tv_toll_facility_name);
        CMTextView facility = root.findViewById(R.id.tv_toll_facility);
        CMImageView imageView = root.findViewById(R.id.img_toll_facility);
        facility.setText(param.getTollShortName());
        facilityName.setText(param.getTollName());
        imageView.setImageDrawable(param.getImage());
        String tollShortName = param.getTollShortName();
        JSONObject strings = StringResources.strings;
        String logoLabel;
        // optString returns an empty string for a missing key, so the fallback mainly covers
        // strings not yet loaded. A short name "ABC" then gives the description "ABC " with a
        // trailing space.
        if (strings == null || (logoLabel = strings.optString("logo")) == null) {
            logoLabel = "";
        }
        imageView.setContentDescription(tollShortName + " " + logoLabel);
        View deviceImage = root.findViewById(R.id.img_toll_facilities_layout);
        // One listener class serves both tap areas: 0 is passed here and 1 for the agency layout
        // below.
        deviceImage.setOnClickListener(new FacilityClickListener(holder, param, 0));
        View facilitiesLayout;
        // Comparing from the literal side keeps a null short name from throwing; null is treated
        // as not "CMC".
        if (!"CMC".equals(param.getTollShortName())) {
            facilitiesLayout = root.findViewById(R.id.right_arrow);
            // These are set to visible explicitly because a recycled row may have been hidden by an
            // earlier "CMC" bind.
            facilitiesLayout.setVisibility(View.VISIBLE);
            facility.setVisibility(View.VISIBLE);
            facilitiesLayout = root.findViewById(R.id.agency_toll_facilities_layout);
            facilitiesLayout.setOnClickListener(new FacilityClickListener(holder, param, 1));
        } else {
            facilitiesLayout = root.findViewById(R.id.right_arrow);
            facilitiesLayout.setVisibility(View.GONE);
            facility.setVisibility(View.GONE);
            facilitiesLayout = root.findViewById(R.id.agency_toll_facilities_layout);
            // Clearing the listener alone does not reset clickable, which an earlier non-CMC bind
            // of this recycled row turned on, so both calls are needed.
            facilitiesLayout.setOnClickListener(null);
            facilitiesLayout.setClickable(false);
        }
    }
    
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int param) {
        View rootView = ViewUtils.inflate(group, R.layout.toll_facilities_view_item, group, false);
        // requireNonNull throws NullPointerException if inflation yields no view.
        return new FacilityViewHolder(this, Objects.requireNonNull(rootView));
    }
}
