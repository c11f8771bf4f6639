/*
 * Handles taps on the home screen by dispatching on an action code fixed at construction, so one
 * listener class serves many buttons of a HomeFragment. Several branches log an event and tag
 * Crashlytics with AppConfig.serviceId, then either call back into the fragment or open another
 * screen through the host activity. The live-chat branch is the most involved: it guards against
 * repeat taps with the fragment's hasPendingUpdate flag, checks connectivity, and either opens the
 * chat transcript or explains why chat is unavailable. Several branches cast the host activity to
 * MainActivity or CsBaseActivity and fail with a ClassCastException on any other host.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.avayachat.fragment.ChatTranscriptFragment;
import com.rentatro.njezpass.presentation.avayachat.services.CSPortalChatService;
import com.rentatro.njezpass.presentation.base.MainActivity;
import com.rentatro.njezpass.presentation.common.CommonActivity;
import com.rentatro.njezpass.presentation.modules.violations.ViolationsActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONObject;

public final class HomeClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    /**
     * Selects the branch in onClick; values 0 to 9 have their own branches and any other value
     * opens the closed-violations screen.
     */
    public final int action;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String stringValue;
        int i = this.action;
        HomeFragment homeFragment = this.fragment;
        // Starts empty; branches 4, 5 and 6 overwrite it with the service ID, while branches 1 and
        // 9 use it as the empty fallback for missing config labels and may overwrite it with the
        // last label read.
        String str = "";
        // Dispatch on the action this listener was created for.
        switch (i) {
            case 0:
                // Branch 0 hands the tap straight to the fragment's reload handler.
                homeFragment.onReloadClick();
                break;
            case 1:
                // Re-entry guard: once set, further taps skip the whole chat flow; this method
                // never clears the flag, and the task posted for 2000 ms at the end of the flow is
                // the only follow-up scheduled on every path through it.
                if (!homeFragment.hasPendingUpdate) {
                    homeFragment.hasPendingUpdate = true;
                    AppLogger.logEvent("homeFragment", "navigateToLiveChat", "HomeFragment");
                    FirebaseCrashlytics sessionManager = FirebaseCrashlytics.getInstance();
                    String str2 = AppConfig.serviceId;
                    // A null service ID is recorded as an empty string.
                    if (str2 == null) {
                        str2 = "";
                    }
                    sessionManager.setCustomKey("ServiceId", str2);
                    androidx.fragment.app.FragmentActivity requiredActivity = homeFragment.requireActivity();
                    // The host must be a CsBaseActivity with a chat service; otherwise the cast or
                    // requireNonNull throws before any UI is shown.
                    Objects.requireNonNull(requiredActivity);
                    CSPortalChatService cSPortalChatService = ((CsBaseActivity) requiredActivity).chatService;
                    Objects.requireNonNull(cSPortalChatService);
                    KeyStore keyStore = AppUtils.keyStore;
                    // The fragment's activity reference is checked for null before the
                    // connectivity test.
                    CsBaseActivity mActivity = homeFragment.getMActivity();
                    mActivity.getClass();
                    // Offline taps skip analytics and chat entirely and fall to the error dialog
                    // below.
                    if (AppUtils.isNetworkConnected(mActivity)) {
                        CsBaseActivity mActivity2 = homeFragment.getMActivity();
                        FirebaseAnalytics analytics = ViewUtils.getAnalytics(mActivity2, mActivity2);
                        String str3 = AppConfig.serviceId;
                        // The key is rewritten here only for a non-empty ID, unlike the
                        // unconditional write above.
                        if (str3 != null && str3.length() != 0) {
                            FirebaseCrashlytics sessionManager2 = FirebaseCrashlytics.getInstance();
                            String str4 = AppConfig.serviceId;
                            if (str4 == null) {
                                str4 = "";
                            }
                            sessionManager2.setCustomKey("ServiceId", str4);
                        }
                        analytics.setCurrentScreen(mActivity2, "chat_now", null);
                        analytics.logEvent("chat_now", null);
                        // A connected chat opens the transcript screen with the user's details;
                        // otherwise the reason chat is unavailable is shown.
                        if (cSPortalChatService.isChatConnected()) {
                            ChatTranscriptFragment chatTranscriptFragment = new ChatTranscriptFragment();
                            Bundle bundle3 = new Bundle();
                            // Account number, username and first name are read from the fragment's
                            // fields at tap time.
                            bundle3.putString("account_number", homeFragment.accountNumber);
                            bundle3.putString("username", homeFragment.userName);
                            bundle3.putString("firstName", homeFragment.firstName);
                            // Only the exact code ENU maps to en; every other language value sends
                            // es.
                            if (ObjectUtils.areEqual(AppConfig.language, "ENU")) {
                                stringValue = "en";
                            } else {
                                stringValue = "es";
                            }
                            bundle3.putString("userLanguage", stringValue);
                            bundle3.putBoolean("isFromContactUsFragment", true);
                            chatTranscriptFragment.setArguments(bundle3);
                            Context context = homeFragment.getContext();
                            context.getClass();
                            ((MainActivity) context).showDetailsFragment(chatTranscriptFragment, "ChatTranscriptFragment", true);
                        } else {
                            Context context2 = homeFragment.getContext();
                            context2.getClass();
                            CsBaseActivity csBaseActivity2 = (CsBaseActivity) context2;
                            String str5 = AppUtils.currentTitle;
                            // The hash switch narrows the candidates and each case re-checks with
                            // equals; all three titles show the same unavailability dialog, and
                            // any other title does nothing on this tap.
                            switch (str5.hashCode()) {
                                case 1091905624:
                                    if (str5.equals("holiday")) {
                                        homeFragment.showUnavailabilityDialog();
                                    }
                                    break;
                                case 1521031827:
                                    if (str5.equals("afterHours")) {
                                        homeFragment.showUnavailabilityDialog();
                                    }
                                    break;
                                case 1892725627:
                                    if (str5.equals("enableChat")) {
                                        homeFragment.showUnavailabilityDialog();
                                    }
                                    break;
                            }
                        }
                    } else {
                        // The offline path schedules fragment task 1 after one second and, if an
                        // activity is attached, shows a connection error.
                        new Handler(Looper.getMainLooper()).postDelayed(new HomeFragmentTask(homeFragment, 1), 1000L);
                        if (homeFragment.getMActivity() != null) {
                            androidx.fragment.app.FragmentActivity requireActivity = homeFragment.requireActivity();
                            requireActivity.getClass();
                            JSONObject jSONObject = StringResources.config;
                            // optString returns an empty string for a missing key, and str
                            // supplies the same empty value when the config object itself is null.
                            String optString = jSONObject != null ? jSONObject.optString("global_check_connection") : str;
                            JSONObject jSONObject2 = StringResources.config;
                            if (jSONObject2 != null) {
                                String optString2 = jSONObject2.optString("global_ok");
                                if (optString2 != null) {
                                    str = optString2;
                                }
                            }
                            // The dialog pairs the check-connection message with an OK button,
                            // both empty if config is missing.
                            CsBaseActivity.showErrorDialog(requireActivity, optString, str, AlertType.ERROR, null);
                        }
                    }
                    // Posted on both the online and offline paths, two seconds after the tap.
                    new Handler(Looper.getMainLooper()).postDelayed(new HomeFragmentTask(homeFragment, 0), 2000L);
                    break;
                }
                break;
            case 2:
                CsBaseActivity mActivity4 = homeFragment.getMActivity();
                // Branch 2 assumes the host is a MainActivity and switches it to the transaction
                // tab by the tab's ordinal.
                mActivity4.getClass();
                ((MainActivity) mActivity4).selectTab(MainActivity.MainTab.TRANSACTION.ordinal());
                break;
            case 3:
                // Opens violations with the Vrp flag set; without an attached activity the tap is
                // ignored.
                Bundle bundle4 = ViewLabelUtils.bundleOf("Vrp", true);
                CsBaseActivity mActivity5 = homeFragment.getMActivity();
                if (mActivity5 != null) {
                    mActivity5.navigateTo(bundle4, ViolationsActivity.class);
                    break;
                }
                break;
            case 4:
                AppLogger.logEvent("homeFragment", "navigateToBalances", "HomeFragment");
                // Tagging Crashlytics with the current service ID makes later crash reports carry
                // it.
                FirebaseCrashlytics sessionManager3 = FirebaseCrashlytics.getInstance();
                String str6 = AppConfig.serviceId;
                if (str6 != null) {
                    str = str6;
                }
                sessionManager3.setCustomKey("ServiceId", str);
                // Only taps on the view-all label navigate; a null view or any other id just
                // records the event and key.
                Integer viewId = view == null ? null : Integer.valueOf(view.getId());
                if (viewId != null && viewId.intValue() == R.id.tv_view_all) {
                    // With at least one violation the violations list opens; otherwise a
                    // MainActivity host switches to the transaction tab and any other host does
                    // nothing.
                    if (HomeFragment.violationCount > 0) {
                        CsBaseActivity mActivity7 = homeFragment.getMActivity();
                        if (mActivity7 != null) {
                            mActivity7.navigateTo(null, ViolationsActivity.class);
                        }
                    } else if (homeFragment.getMActivity() instanceof MainActivity) {
                        CsBaseActivity mActivity6 = homeFragment.getMActivity();
                        mActivity6.getClass();
                        ((MainActivity) mActivity6).selectTab(MainActivity.MainTab.TRANSACTION.ordinal());
                    }
                }
                break;
            case 5:
                AppLogger.logEvent("homeFragment", "navigateToVrpList", "HomeFragment");
                FirebaseCrashlytics sessionManager4 = FirebaseCrashlytics.getInstance();
                String str7 = AppConfig.serviceId;
                if (str7 != null) {
                    str = str7;
                }
                sessionManager4.setCustomKey("ServiceId", str);
                // The extras travel in the intent to CommonActivity; the activity is started only
                // when the fragment still has one.
                Bundle bundle7 = new Bundle();
                bundle7.putString("Tag", "Transaction vrp list");
                bundle7.putBoolean("isFromHome", true);
                Intent intent = new Intent(homeFragment.getContext(), CommonActivity.class);
                intent.putExtras(bundle7);
                // The activity is used as a plain Context here, since only startActivity is
                // needed.
                Context mActivity8 = homeFragment.getMActivity();
                if (mActivity8 != null) {
                    mActivity8.startActivity(intent);
                    break;
                }
                break;
            case 6:
                AppLogger.logEvent("homeFragment", "navigateToTollFacility", "HomeFragment");
                FirebaseCrashlytics sessionManager5 = FirebaseCrashlytics.getInstance();
                String str8 = AppConfig.serviceId;
                if (str8 != null) {
                    str = str8;
                }
                sessionManager5.setCustomKey("ServiceId", str);
                // Opens the facilities page in whatever app handles a VIEW intent for a web
                // address.
                homeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.tollcenter.example/en/about/facilities.shtml")));
                break;
            case 7:
                homeFragment.navigateToWebsite();
                break;
            // Branch 8 does exactly what branch 7 does.
            case 8:
                homeFragment.navigateToWebsite();
                break;
            case 9:
                AppLogger.logEvent("homeFragment", "navigateToPaymentMethods", "HomeFragment");
                FirebaseCrashlytics sessionManager6 = FirebaseCrashlytics.getInstance();
                String str9 = AppConfig.serviceId;
                if (str9 == null) {
                    str9 = "";
                }
                sessionManager6.setCustomKey("ServiceId", str9);
                // Outstanding violations put a confirm dialog, with labels from config, in front
                // of the payment-method screen; with no activity attached, nothing happens.
                if (HomeFragment.violationCount > 0) {
                    if (homeFragment.getMActivity() != null) {
                        androidx.fragment.app.FragmentActivity requireActivity2 = homeFragment.requireActivity();
                        requireActivity2.getClass();
                        JSONObject jSONObject3 = StringResources.config;
                        // All four labels fall back to the empty str when the config object is
                        // null.
                        String optString3 = jSONObject3 != null ? jSONObject3.optString("app_name_without_italics") : str;
                        JSONObject jSONObject4 = StringResources.config;
                        String optString4 = jSONObject4 != null ? jSONObject4.optString("viol_login_paymethod_msg") : str;
                        JSONObject jSONObject5 = StringResources.config;
                        String optString5 = jSONObject5 != null ? jSONObject5.optString("global_continue") : str;
                        JSONObject jSONObject6 = StringResources.config;
                        if (jSONObject6 != null) {
                            String optString6 = jSONObject6.optString("global_cancel");
                            if (optString6 != null) {
                                str = optString6;
                            }
                        }
                        CsBaseActivity.showConfirmDialog(requireActivity2, optString3, optString4, optString5, str, new TaggedDelegate(1, homeFragment), new EmptyCallback(29));
                        break;
                    }
                } else {
                    boolean checkMinimumReplenishment;
                    // A failing check counts as passed, so an error still opens the payment
                    // methods screen.
                    try {
                        checkMinimumReplenishment = homeFragment.checkMinimumReplenishment();
                    } catch (Exception e) {
                        e.printStackTrace();
                        checkMinimumReplenishment = true;
                    }
                    // A false result from the check leaves the tap with no visible effect.
                    if (checkMinimumReplenishment) {
                        androidx.fragment.app.FragmentActivity activity = homeFragment.getActivity();
                        // getActivity, unlike requireActivity, may return null; the getClass call
                        // turns that into a NullPointerException before the cast.
                        activity.getClass();
                        ((MainActivity) activity).showDetailsFragment(new PaymentMethodsHierarchyFragment(), "PaymentMethodsHierarchyFragment", true);
                        CsBaseActivity mActivity9 = homeFragment.getMActivity();
                        mActivity9.getClass();
                        // commit writes is_from_settings=false synchronously on the calling
                        // thread, unlike apply; it runs after the fragment is shown.
                        SharedPreferences.Editor edit = ((MainActivity) mActivity9).getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("is_from_settings", false);
                        edit.commit();
                        break;
                    }
                }
                break;
            default:
                // Any action outside 0 to 9 lands here and assumes a MainActivity host.
                androidx.fragment.app.FragmentActivity activity2 = homeFragment.getActivity();
                activity2.getClass();
                ((MainActivity) activity2).showDetailsFragment(new ClosedViolationsFragment(), "ClosedViolationsFragment", true);
                break;
        }
    }
}
