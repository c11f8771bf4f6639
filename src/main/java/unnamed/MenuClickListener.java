/*
 * Handles taps on menu items of a GuestMoreFragment: the action number fixed at construction picks
 * which screen replaces the content of R.id.frameLayout, through the fragment's replaceFragment.
 * Actions 1, 3, 4, 5 and 7 first record a screen name in Firebase Analytics and, when a service id
 * is configured, store that id as a Crashlytics custom key. Actions 1, 3, 4 and 7 attach an
 * arguments Bundle before the swap. Action 6 delegates to the fragment's privacy policy
 * navigation, and any action outside 0 to 7 opens the feedback screen.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.rentatro.ezpassnj.R;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class MenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 7 each have their own case and any other value
     * falls to the feedback screen.
     */
    public final int action;
    public final GuestMoreFragment fragment;

    public MenuClickListener(GuestMoreFragment guestMoreFragment, int i) {
        this.action = i;
        this.fragment = guestMoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Fallback Crashlytics value, used when the service id reads as null on its second access.
        String str = "";
        switch (this.action) {
            case 0:
                // Action 0 opens the FAQ screen with no arguments and no analytics.
                this.fragment.replaceFragment(R.id.frameLayout, new FaqFragment(), "FAQsFragment", true);
                return;
            case 1:
                Fragment contactUsFragment = new ContactUsFragment();
                // Passes isGuestUser set to true to the contact screen.
                Bundle bundle = ViewLabelUtils.bundleOf("isGuestUser", true);
                CsBaseActivity mActivity = this.fragment.getMActivity();
                FirebaseAnalytics firebaseAnalytics = ViewUtils.getAnalytics(mActivity, mActivity);
                String str2 = AppConfig.serviceId;
                // The key is set only for a non-null, non-empty id; the field is read again below,
                // so a null at that point yields the empty string.
                if (str2 != null && str2.length() != 0) {
                    // FirebaseCrashlytics.getInstance returns the app's shared instance, so the
                    // key is included in later crash reports.
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str3 = AppConfig.serviceId;
                    if (str3 != null) {
                        str = str3;
                    }
                    sessionManager.setCustomKey("ServiceId", str);
                }
                // The screen name and the event name are the same string, here guest_contact_us.
                firebaseAnalytics.setCurrentScreen(mActivity, "guest_contact_us", null);
                firebaseAnalytics.logEvent("guest_contact_us", null);
                // Arguments must be attached before the transaction, because Fragment.setArguments
                // throws once the fragment is added and its state is saved.
                contactUsFragment.setArguments(bundle);
                this.fragment.replaceFragment(R.id.frameLayout, contactUsFragment, "ContactUsMainFragment", true);
                return;
            case 2:
                this.fragment.replaceFragment(R.id.frameLayout, new TollFacilitiesFragment(), "TollFacilitiesFragment", true);
                return;
            case 3:
                Fragment termsFragment = new TermsAndConditionsFragment();
                Bundle bundle2 = new Bundle();
                // Cases 3, 4 and 7 share TermsAndConditionsFragment and the same tag, and differ
                // only in the key argument and the analytics name.
                bundle2.putString("key", "isTermsCondition");
                CsBaseActivity mActivity3 = this.fragment.getMActivity();
                FirebaseAnalytics firebaseAnalytics2 = ViewUtils.getAnalytics(mActivity3, mActivity3);
                String str4 = AppConfig.serviceId;
                if (str4 != null && str4.length() != 0) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager2 = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str5 = AppConfig.serviceId;
                    if (str5 != null) {
                        str = str5;
                    }
                    sessionManager2.setCustomKey("ServiceId", str);
                }
                firebaseAnalytics2.setCurrentScreen(mActivity3, "guest_terms_conditions", null);
                firebaseAnalytics2.logEvent("guest_terms_conditions", null);
                termsFragment.setArguments(bundle2);
                this.fragment.replaceFragment(R.id.frameLayout, termsFragment, "TermsAndConditionsFragment", true);
                return;
            case 4:
                Fragment fragment2 = new TermsAndConditionsFragment();
                Bundle bundle3 = new Bundle();
                // Logs the same analytics name as action 7, guest_terms_of_use, but passes the key
                // isMessagesAlertTermsOfUse.
                bundle3.putString("key", "isMessagesAlertTermsOfUse");
                CsBaseActivity mActivity5 = this.fragment.getMActivity();
                FirebaseAnalytics firebaseAnalytics3 = ViewUtils.getAnalytics(mActivity5, mActivity5);
                String str6 = AppConfig.serviceId;
                if (str6 != null && str6.length() != 0) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager3 = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str7 = AppConfig.serviceId;
                    if (str7 != null) {
                        str = str7;
                    }
                    sessionManager3.setCustomKey("ServiceId", str);
                }
                firebaseAnalytics3.setCurrentScreen(mActivity5, "guest_terms_of_use", null);
                firebaseAnalytics3.logEvent("guest_terms_of_use", null);
                fragment2.setArguments(bundle3);
                this.fragment.replaceFragment(R.id.frameLayout, fragment2, "TermsAndConditionsFragment", true);
                return;
            case 5:
                // Action 5 logs analytics but passes no arguments to the notices screen.
                ThirdPartyNoticesFragment thirdPartyNoticesFragment = new ThirdPartyNoticesFragment();
                CsBaseActivity mActivity7 = this.fragment.getMActivity();
                FirebaseAnalytics firebaseAnalytics4 = ViewUtils.getAnalytics(mActivity7, mActivity7);
                String str8 = AppConfig.serviceId;
                if (str8 != null && str8.length() != 0) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager4 = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str9 = AppConfig.serviceId;
                    if (str9 != null) {
                        str = str9;
                    }
                    sessionManager4.setCustomKey("ServiceId", str);
                }
                firebaseAnalytics4.setCurrentScreen(mActivity7, "guest_third_party_licenses", null);
                firebaseAnalytics4.logEvent("guest_third_party_licenses", null);
                this.fragment.replaceFragment(R.id.frameLayout, thirdPartyNoticesFragment, "ThirdPartyServiceNoticesFragment", true);
                return;
            case 6:
                // Action 6 hands control to the fragment's own privacy policy navigation and logs
                // no analytics here.
                this.fragment.navigatePrivacyPolicyGuestAndLoggedInUser();
                return;
            case 7:
                Fragment fragment3 = new TermsAndConditionsFragment();
                Bundle bundle4 = new Bundle();
                // Action 7 differs from action 4 only in its key, isTermsOfUse.
                bundle4.putString("key", "isTermsOfUse");
                CsBaseActivity mActivity9 = this.fragment.getMActivity();
                FirebaseAnalytics firebaseAnalytics5 = ViewUtils.getAnalytics(mActivity9, mActivity9);
                String str10 = AppConfig.serviceId;
                if (str10 != null && str10.length() != 0) {
                    com.google.firebase.crashlytics.FirebaseCrashlytics sessionManager5 = com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance();
                    String str11 = AppConfig.serviceId;
                    if (str11 != null) {
                        str = str11;
                    }
                    sessionManager5.setCustomKey("ServiceId", str);
                }
                firebaseAnalytics5.setCurrentScreen(mActivity9, "guest_terms_of_use", null);
                firebaseAnalytics5.logEvent("guest_terms_of_use", null);
                fragment3.setArguments(bundle4);
                this.fragment.replaceFragment(R.id.frameLayout, fragment3, "TermsAndConditionsFragment", true);
                return;
            default:
                // Any action outside 0 to 7 opens feedback, passing nonCustomerLink set to
                // GuestMoreFragment and logging no analytics.
                Fragment feedbackFragment = new FeedbackFragment();
                Bundle bundle5 = new Bundle();
                bundle5.putString("nonCustomerLink", "GuestMoreFragment");
                feedbackFragment.setArguments(bundle5);
                this.fragment.replaceFragment(R.id.frameLayout, feedbackFragment, "FeedbackFragment", true);
                return;
        }
    }
}
