/*
 * Supplies the seven sign-up step fragments to a view pager in a fixed order, from account details
 * through payment to confirmation. Each instance is created once in the constructor and returned
 * by position.
 */
package unnamed;

import java.util.ArrayList;

public final class SignUpStepsPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();

    public SignUpStepsPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
        // Behavior 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible step is
        // resumed.
        super(fragmentManager, 1);
        this.fragments.add(new AccountDetailsFragment());
        this.fragments.add(new SignUpEmailPhoneFragment());
        this.fragments.add(new SignUpUsernameFragment());
        this.fragments.add(new AddVehicleTagsMainFragment());
        this.fragments.add(new PlansPaymentsFragment());
        this.fragments.add(new AddPaymentMethodMainFragment());
        this.fragments.add(new SignupConfirmationFragment());
    }

    @Override
    public BaseFragment getItem(int position) {
        return this.getFragment(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    /**
     * A position outside 0 to 6 throws IndexOutOfBoundsException from the list.
     */
    public final BaseFragment getFragment(int position) {
        return (BaseFragment)this.fragments.get(position);
    }
}
