/*
 * Routes tab selections in MainActivity to fragments. onTabSelected reads the tab's Integer tag,
 * matches it against MainActivity.MainTab ordinals, and passes a new fragment to
 * activity.loadFragment along with a title taken from StringResources.config. The transaction tab
 * is gated by one character of AccessibilityUtils.featureFlags. When that gate rejects it, the
 * listener reselects the stored previous tab and returns early. After every accepted selection it
 * stores the tab in activity.homeTab, hides detailsLayout and shows tabLayout.
 */
package unnamed;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.utils.customview.CMTextView;

import org.json.JSONObject;

public final class MainTabListener implements TabLayout.OnTabSelectedListener {
    public final MainActivity activity;

    @Override
    public final void onTabUnselected(TabLayout.Tab e) {
        // getClass() here only makes a null tab throw NullPointerException; unselecting needs no
        // other work.
        e.getClass();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab e) {
        e.getClass();
    }

    @Override
    public final void onTabSelected(TabLayout.Tab customPosition) {
        customPosition.getClass();
        // The tag must be an Integer. A null tag makes the getClass() call below throw, and each
        // == comparison unboxes it to an int.
        Integer customPosition1 = (Integer) customPosition.getTag();
        int i = MainActivity.defaultTab;
        customPosition1.getClass();
        if (customPosition1 == MainActivity.MainTab.HOME.ordinal()) {
            HomeFragment homeFragment = new HomeFragment();
            String navigationName = "";
            JSONObject config = StringResources.config;
            if (config != null) {
                // optString returns an empty string for a missing key, so the title stays empty.
                String optString = config.optString("gobal_home");
                if (optString != null) {
                    navigationName = optString;
                }
            }
            activity.loadFragment(homeFragment, navigationName);
        } else if (customPosition1 == MainActivity.MainTab.TRANSACTION.ordinal()) {
            FeatureFlag tollFragment = FeatureFlag.TRANSACTION_HISTORY;
            tollFragment.getClass();
            String navigationName = AccessibilityUtils.featureFlags;
            // The gate applies only when featureFlags is non-null and longer than getValue();
            // otherwise the transaction fragment loads. For example, with flags "101" and a value
            // of 1, the character is '0', so the tab is rejected.
            if ((navigationName != null ? navigationName.length() > tollFragment.getValue() : false)) {
                // Transaction history is not enabled: go back to the previously selected tab
                if ('1' != navigationName.charAt(tollFragment.getValue())) {
                    // Selecting the stored tab makes TabLayout call this listener again for it,
                    // which reloads its fragment. Returning here leaves homeTab unchanged.
                    TabLayout.Tab previousTab = activity.homeTab;
                    if (previousTab != null) {
                        previousTab.select();
                    }
                    if (activity.detailsLayout != null) {
                        activity.detailsLayout.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
            }
            TransactionFragment fragment = new TransactionFragment();
            String navigationName1 = "";
            JSONObject config = StringResources.config;
            if (config != null) {
                String optString = config.optString("global_transactions");
                if (optString != null) {
                    navigationName1 = optString;
                }
            }
            activity.loadFragment(fragment, navigationName1);
        } else {
            if (customPosition1 == MainActivity.MainTab.MY_ACCOUNT.ordinal()) {
                AccountFragment fragment = new AccountFragment();
                String navigationName1 = "";
                JSONObject config = StringResources.config;
                if (config != null) {
                    String optString = config.optString("global_my_account");
                    if (optString != null) {
                        navigationName1 = optString;
                    }
                }
                activity.loadFragment(fragment, navigationName1);
            } else if (customPosition1 == MainActivity.MainTab.NOTIFICATION.ordinal()) {
                CMTextView notificationCount = activity.notificationCount;
                // The count view is kept as notificationTabBadge and then hidden, so opening this
                // tab clears the badge.
                activity.notificationTabBadge = notificationCount;
                if (notificationCount != null) {
                    notificationCount.setVisibility(View.GONE);
                }
                NotificationFragment fragment = new NotificationFragment();
                String navigationName2 = "";
                JSONObject config = StringResources.config;
                if (config != null) {
                    String optString = config.optString("global_notification");
                    if (optString != null) {
                        navigationName2 = optString;
                    }
                }
                activity.loadFragment(fragment, navigationName2);
            } else if (customPosition1 == MainActivity.MainTab.MORE.ordinal()) {
                MoreFragment fragment2 = new MoreFragment();
                String navigationName2 = "";
                JSONObject config = StringResources.config;
                if (config != null) {
                    String optString = config.optString("login_more");
                    if (optString != null) {
                        navigationName2 = optString;
                    }
                }
                activity.loadFragment(fragment2, navigationName2);
            }
        }
        // Storing the accepted tab gives a rejected transaction selection a tab to return to.
        activity.homeTab = customPosition;
        if (activity.detailsLayout != null) {
            activity.detailsLayout.setVisibility(View.GONE);
        }
        if (activity.tabLayout != null) {
            activity.tabLayout.setVisibility(View.VISIBLE);
        }
    }

    public MainTabListener(MainActivity activity) { this.activity = activity; }
}
