/*
 * Handles a tap on a toll facility row by its kind. A logo tap is forwarded to the row's agency
 * layout. An agency tap replaces the facilities list with a plaza abbreviation screen for this
 * facility, reached through the fragment manager of the holder's adapter.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.tollfacilities.TollFacilityModel;

/**
 * Taps on a toll facility card. Kind 1 (the agency area) opens the facility's plaza abbreviations
 * in place of the facilities list; kind 0 (the logo) does what a tap on the row's agency area does.
 */
public final class FacilityClickListener implements View.OnClickListener {
    public final FacilityViewHolder holder;
    public final TollFacilityModel.TollFacilityData facility;
    public final int kind;

    public FacilityClickListener(FacilityViewHolder holder, TollFacilityModel.TollFacilityData facility, int kind) {
        this.holder = holder;
        this.facility = facility;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            // callOnClick runs whatever listener the agency layout holds, so both taps lead the
            // same way.
            holder.itemView.findViewById(R.id.agency_toll_facilities_layout).callOnClick();
            return;
        }
        FragmentManager fragmentManager = holder.adapter.clickListener.getSupportFragmentManager();
        Fragment listFragment = fragmentManager.findFragmentByTag("TollFacilitiesFragment");
        // Without the list fragment there is no container to replace, so the tap does nothing.
        if (listFragment == null) {
            return;
        }
        PlazaAbbreviationFragment plazaFragment = new PlazaAbbreviationFragment();
        Bundle arguments = new Bundle();
        arguments.putString("Agency", facility.getTollShortName());
        arguments.putString("AgencyDesc", facility.getTollName());
        plazaFragment.setArguments(arguments);
        // The plaza screen takes the list's container and joins the back stack, so Back returns to
        // the list. commitAllowingStateLoss lets the change commit even after the state is saved.
        fragmentManager.beginTransaction()
                .replace(listFragment.getId(), plazaFragment, "PlazaAbbreviationFragment")
                .addToBackStack("PlazaAbbreviationFragment")
                .commitAllowingStateLoss();
    }
}
