/*
 * Supplies a view pager with two fixed pages, a LicensePlateFragment then a VehicleInfoFragment.
 * Both are created once in the constructor and returned by position on each request.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

public final class OnboardingPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList<BaseFragment> fragments;

    public OnboardingPagerAdapter(FragmentManager fm) {
        super(fm, 0);
        ArrayList<BaseFragment> arrayList = new ArrayList<>();
        this.fragments = arrayList;
        arrayList.add(new AddVehicleFragment.LicensePlateFragment());
        arrayList.add(new AddVehicleFragment.VehicleInfoFragment());
    }

    public BaseFragment getFragment(int position) {
        // Positions outside 0 to 1 throw IndexOutOfBoundsException.
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return getFragment(position);
    }
}
