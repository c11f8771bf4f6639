/*
 * Handles a tap on one More-tab row. The action code fixed at construction picks what happens, and
 * every branch runs only after a MainActivity has been obtained from the fragment. Detail screens
 * are opened through showDetailsFragment with a tag and the flag true. The three terms pages share
 * one fragment class that termsPage builds.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.njezpass.entities.userprofile.ProfileModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

/**
 * The rows of the signed-in More tab (MoreFragment), told apart by action: 0 messages-&-alerts
 * terms, 1 third-party notices, 2 log out, 3 feedback, 4 statements, 5 correspondence, 6 privacy
 * policy, 7 terms of use, 8 FAQs, 9 contact us, 10 settings, 11 toll facilities, 12 terms &
 * conditions. Screens open over the tabs (MainActivity.showDetailsFragment).
 */
public final class MoreClickListener implements View.OnClickListener {
    public final MoreFragment fragment;
    /**
     * Any code outside 0 to 11 falls to the default branch, so an unknown value still opens the
     * terms-and-conditions page instead of doing nothing.
     */
    public final int action;

    public MoreClickListener(MoreFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // The cast assumes the host is a MainActivity. Any other host type throws
        // ClassCastException, while a null host passes the cast and is caught below.
        MainActivity activity = (MainActivity) fragment.getMActivity();
        // A detached fragment ends the tap silently.
        if (activity == null) {
            return;
        }
        switch (action) {
            case 0:
                // Actions 0, 7 and the default all use the same fragment class and tag and differ
                // only in the "key" argument.
                activity.showDetailsFragment(termsPage("isMessagesAlertTermsOfUse"), "TermsAndConditionsFragment", true);
                return;
            case 1:
                activity.showDetailsFragment(new ThirdPartyNoticesFragment(), "ThirdPartyServiceNoticesFragment", true);
                return;
            case 2:
                // Only shows the confirmation dialog; the logout itself is not started here.
                activity.showLogoutDialog();
                return;
            case 3: {
                Fragment feedbackFragment = new FeedbackFragment();
                Bundle bundle = new Bundle();
                // With no profile loaded, the feedback screen gets an empty account number rather
                // than a missing argument.
                ProfileModel.PresentationModel profile = activity.getApplicationInstance().presentationModel;
                bundle.putString("accountNumber", profile != null ? profile.getAccountNumber() : "");
                feedbackFragment.setArguments(bundle);
                activity.showDetailsFragment(feedbackFragment, "FeedbackFragment", true);
                return;
            }
            case 4:
                activity.showDetailsFragment(new StatementsFragment(), "StatementsFragment", true);
                return;
            case 5:
                activity.showDetailsFragment(new CorrespondenceFragment(), "CorrespondenceFragment", true);
                return;
            case 6:
                // Privacy policy is opened by the fragment itself, but it still needs an activity
                // to get past the check above.
                fragment.navigatePrivacyPolicyGuestAndLoggedInUser();
                return;
            case 7:
                activity.showDetailsFragment(termsPage("isTermsOfUse"), "TermsAndConditionsFragment", true);
                return;
            case 8:
                activity.showDetailsFragment(new FaqFragment(), "FAQsFragment", true);
                return;
            case 9:
                activity.showDetailsFragment(new ContactUsFragment(), "ContactUsMainFragment", true);
                return;
            case 10:
                activity.showDetailsFragment(new AccountSettingsFragment(), "AccountSettingsFragment", true);
                return;
            case 11:
                activity.showDetailsFragment(new TollFacilitiesFragment(), "TollFacilitiesFragment", true);
                return;
            default:
                activity.showDetailsFragment(termsPage("isTermsCondition"), "TermsAndConditionsFragment", true);
        }
    }

    /** The terms screen showing the page named by key. */
    private static Fragment termsPage(String key) {
        // Each call builds a fresh fragment and bundle. For example, action 7 passes
        // "isTermsOfUse", and that key alone selects the page.
        Fragment terms = new TermsAndConditionsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        terms.setArguments(bundle);
        return terms;
    }
}
