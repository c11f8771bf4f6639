/*
 * Handles clicks on the login screen for one LoginFragment. Each instance holds a fixed action
 * number, and onClick switches on it to start fingerprint login, replace the screen with
 * forgot-username, forgot-password or guest-more fragments, open web pages, start the sign-up or
 * pay-bill activity, show a language popup, or run a login attempt. The fragment supplies views,
 * activity and navigation helpers, while remember-me and login go to the host activity cast to
 * LoginListener. The shared static state touched here is LoginActivity.updateCheckEnabled and
 * AppUtils.errorCodeLabel.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;
import com.rentatro.njezpass.presentation.modules.paybill.PayBillActivity;
import com.rentatro.njezpass.presentation.modules.signup.SignUpActivity;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * One listener serves every button on the login screen; action picks the branch, and values not
 * listed fall to account registration.
 */
public final class LoginScreenClickListener implements View.OnClickListener {

    /**
     * Source of every view and activity the branches read; fixed at construction.
     */
    public final LoginFragment fragment;

    /**
     * Fixed at construction, so a listener always runs the same branch on every click.
     */
    public final int action;

    public LoginScreenClickListener(LoginFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * The clicked view is not read; only action decides what happens.
     */
    @Override
    public final void onClick(View view) {
        int i = action;
        String string;
        String errMessage;
        final LoginFragment thisRef = fragment;
        // Each branch ends with break and none falls through, so exactly one action runs per
        // click.
        switch (i) {
            case 0:
                // Fingerprint login is left to the fragment, with no logging or network check
                // here.
                thisRef.tryFingerPrintLogin();
                break;
            case 1: //navigateTOForgotUsername
                // Each navigation branch first logs its name under the loginFragment tag.
                AppLogger.log("loginFragment","navigateTOForgotUsername","LoginFragment");
                // updateCheckEnabled is cleared before each in-app screen replacement (actions 1,
                // 2 and 11).
                LoginActivity.updateCheckEnabled = false;
                // The forgot-username fragment replaces the login screen in R.id.frameLayout,
                // tagged with its class name.
                thisRef.replaceFragment(R.id.frameLayout,new ForgotUsernameFragment(),"ForgotUsernameFragment",true);
                break;
            case 2: //navigateToForgotpassword
                AppLogger.log("loginFragment","navigateToForgotpassword","LoginFragment");
                LoginActivity.updateCheckEnabled=false;
                thisRef.replaceFragment(R.id.frameLayout,new ForgotPasswordFragment(),"ForgotPasswordFragment",true);

                break;
            case 3: //navigateToTollFacility
                AppLogger.log("loginFragment", "navigateToTollFacility", "LoginFragment");
                // ACTION_VIEW hands the address to whichever app handles it; startActivity throws
                // ActivityNotFoundException if no app does.
                Uri uri=Uri.parse("https://www.tollagency.example/en/about/facilities.shtml");
                thisRef.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case 4: //navigateTravelTools
                AppLogger.log("loginFragment", "navigateTravelTools", "LoginFragment");
                Uri uri1 = Uri.parse("https://www.google.com");
                thisRef.startActivity(new Intent(Intent.ACTION_VIEW, uri1));
                break;
            case 5: //navigateToWebsite
                AppLogger.log("loginFragment", "navigateToWebsite", "LoginFragment");
                // Cases 4 and 5 open the same address.
                Uri uri2 = Uri.parse("https://www.google.com");
                thisRef.startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                break;
            case 6: //showPopUp
                KeyStore keyStore = AppUtils.keyStore;
                // The popup lists the keys of this map, and the current language is preselected.
                LinkedHashMap languages = AppUtils.parseToReversedMap(Arrays.asList(new String[]{"ENGLISH~ENGLISH", "ESPAÑOL~ESPAÑOL"}));
                AppLogger.log("loginFragment", "showPopUp", "LoginFragment");
                // Inflated with a null parent, so the list view gets no layout params from a
                // container and the popup window sizes it.
                View viewPop = LayoutInflater.from(thisRef.getMActivity()).inflate(R.layout.rv_recycler_view,null);
                View languageLayout = thisRef.languauge_layout;
                if (languageLayout == null) {
                    // languageLayout must be set before the popup opens, because its width sizes
                    // the popup; -2 is WRAP_CONTENT for the height.
                    ObjectUtils.throwUninitialized("languaugeLayout");
                    throw null;
                }
                PopupWindow popupWindow = new PopupWindow(viewPop, languageLayout.getWidth(), -2);
                // A focusable popup takes input focus, so the back key dismisses it instead of
                // reaching the fragment.
                popupWindow.setFocusable(true);
                RecyclerView recycler = viewPop.findViewById(R.id.recycler);
                LinearLayoutManager llm=new LinearLayoutManager(thisRef.getMActivity());
                llm.setOrientation(RecyclerView.VERTICAL);
                // A vertical LinearLayoutManager lays the language rows out as a single column.
                recycler.setLayoutManager(llm);
                // The code "ENU" selects ENGLISH, and every other code selects ESPAÑOL.
                String language = ObjectUtils.areEqual(AppConfig.language, "ENU") ? "ENGLISH" : "ESPAÑOL";
                CsBaseActivity mActivity = thisRef.getMActivity();
                // The keys are copied into lists in the map's iteration order, which sets the row
                // order in the popup. getClass on the key set serves as a null check.
                Set keys = languages.keySet();
                keys.getClass();
                List list = new ArrayList<>(keys);
                ArrayList items = new ArrayList<>(list);
                SelectableListAdapter adapter = new SelectableListAdapter(mActivity, items, language);
                // The selection handler receives both the popup and the fragment.
                adapter.onItemSelected = new LanguageSelectionHandler(popupWindow, fragment);
                recycler.setAdapter(adapter);

                // The popup drops down under the same language layout, read from the fragment
                // field and checked again.
                LinearLayout anchor = thisRef.languauge_layout;
                if (anchor == null) {
                    ObjectUtils.throwUninitialized("languaugeLayout");
                    throw null;
                }
                popupWindow.showAsDropDown(anchor);
                break;
            case 7:
                // Clears any earlier error label before a new login attempt.
                AppUtils.errorCodeLabel = "";
                AppLogger.log("loginFragment", "loginOnClick", "LoginFragment");
                // A null input, EditText or text leaves trimmedUsername null.
                CharSequence trimmedUsername;
                CMTextInput userNameInput = thisRef.userNameInput;
                if (userNameInput != null) {
                    EditText usernameField = userNameInput.getEditText();
                    if (usernameField != null) {
                        Editable usernameText = usernameField.getText();
                        if (usernameText != null) {
                            // Username is trimmed; password is taken as typed and may be null.
                            trimmedUsername = StringSearchUtils.trim(usernameText);
                        } else {
                            trimmedUsername = null;
                        }
                    } else {
                        trimmedUsername = null;
                    }
                } else {
                    trimmedUsername = null;
                }

                // String.valueOf on a null CharSequence returns the text "null", so username is
                // never null; with no input view the listener receives "null" as the username.
                final String username = String.valueOf(trimmedUsername);
                CMTextInput passwordInput = thisRef.passwordInput;
                final String password;
                if (passwordInput != null) {
                    // Each null link in the input, EditText, text chain leaves password null.
                    EditText passwordField = passwordInput.getEditText();
                    if (passwordField != null) {
                        Editable passwordText = passwordField.getText();
                        if (passwordText != null) {
                            password = passwordText.toString();
                        } else {
                            password = null;
                        }
                    } else {
                        password = null;
                    }
                } else {
                    password = null;
                }

                CsBaseActivity activity = thisRef.getMActivity();
                // getClass() throws NullPointerException when the fragment has no activity.
                activity.getClass();
                AppUtils.hideKeyboard(activity);
                // getMActivity is read again before each use and checked the same way each time,
                // rather than kept from the first call.
                CsBaseActivity activity1 = thisRef.getMActivity();
                activity1.getClass();
                // The host activity must implement LoginListener or the cast throws.
                LoginListener listener1 = (LoginListener) activity1;
                CompoundButton rememberSwitch = thisRef.rememberSwitch;
                // This is a boxed Boolean, so a missing switch passes null to updateCredentials
                // rather than false.
                Boolean rememberChecked;
                if (rememberSwitch != null) {
                    rememberChecked = rememberSwitch.isChecked();
                } else {
                    rememberChecked = null;
                }

                // Remember-me is saved before the connectivity check, so it is stored even when
                // offline.
                listener1.updateCredentials(username, rememberChecked);
                // The connectivity check uses the activity fetched here; the login call itself
                // fetches it once more.
                CsBaseActivity activity2 = thisRef.getMActivity();
                activity2.getClass();
                // Login is attempted only with a network connection; otherwise an error dialog is
                // shown.
                if (AppUtils.isNetworkConnected(activity2)) {
                    // onLogin receives the trimmed username and the untrimmed, possibly null
                    // password.
                    CsBaseActivity activity3 = thisRef.getMActivity();
                    activity3.getClass();
                    ((LoginListener) activity3).onLogin(username, password);
                } else {
                    thisRef.getMActivity().getClass();
                    // requireActivity throws IllegalStateException when the fragment is detached;
                    // the dialog is shown on that activity.
                    androidx.fragment.app.FragmentActivity hostActivity = thisRef.requireActivity();
                    hostActivity.getClass();
                    JSONObject strings = StringResources.strings;
                    // A missing strings table leaves the message and button text empty.
                    if (strings != null) {
                        // optString returns "" for an absent key, so a strings table without this
                        // entry also leaves the message empty.
                        string = strings.optString("global_check_connection");
                        if (string == null) {
                            string = "";
                        }
                    } else {
                        string = "";
                    }

                    JSONObject strings2 = StringResources.strings;
                    // Despite its name, errMessage holds the dialog's button label; it starts
                    // empty and takes the global_ok text when present.
                    errMessage = "";
                    if (strings2 != null) {
                        String okLabel = strings2.optString("global_ok");
                        if (okLabel != null) {
                            errMessage = okLabel;
                        }
                    }

                    // Without a connection onLogin is never called, so the login attempt ends with
                    // this dialog.
                    CsBaseActivity.showErrorDialog(hostActivity, string, errMessage, AlertType.ERROR, null);
                }
                break;
            case 8:
                // Sign-up clears the error label as login does, then starts SignUpActivity inside
                // the app, unlike case 13, which opens an address in another app.
                AppUtils.errorCodeLabel = "";
                AppLogger.log("loginFragment", "handleSignUpClick", "LoginFragment");
                CsBaseActivity mActivity2 = thisRef.getMActivity();
                Intent signUpIntent = new Intent(mActivity2, SignUpActivity.class);
                thisRef.startActivity(signUpIntent);
                break;
            case 9:
                // Cases 9 and 10 open two fixed web addresses, with no logging.
                Uri uri10 = Uri.parse("https://www.tollagency.example/vector/violations/amnestyProgram.do");
                thisRef.startActivity(new Intent(Intent.ACTION_VIEW, uri10));
                break;
            case 10:
                Uri uri11 = Uri.parse("https://amnesty.tollagency.example/");
                thisRef.startActivity(new Intent(Intent.ACTION_VIEW, uri11));
                break;
            case 11: //navigateMore
                AppLogger.log("loginFragment", "navigateMore", "LoginFragment");
                LoginActivity.updateCheckEnabled = false;
                // Guest-more replaces the login screen in the same frame and manner as cases 1 and
                // 2.
                thisRef.replaceFragment(R.id.frameLayout, new GuestMoreFragment(), "GuestMoreFragment", true);
                break;
            case 12: //navigateToPayBill
                AppLogger.log("loginFragment", "navigateToPayBill", "LoginFragment");
                CsBaseActivity mActivity10 = thisRef.getMActivity();
                // Pay bill navigation is skipped when no activity is attached.
                if (mActivity10 != null) {
                    // PayBillActivity starts with a null bundle.
                    mActivity10.navigateTo(null, PayBillActivity.class);
                }
                break;
            case 13: //navigateSignUp
                AppLogger.log("loginFragment", "navigateSignUp", "LoginFragment");
                // The address comes from ActionCodes.signUpUrl, read when clicked, so a change to
                // that field takes effect on the next click.
                Uri signUpUri = Uri.parse(ActionCodes.signUpUrl);
                // Same action as Intent.ACTION_VIEW, given as its string value.
                thisRef.startActivity(new Intent("android.intent.action.VIEW", signUpUri));
                break;
            default:
                // Any action outside 0 to 13, negative values included, lands here.
                thisRef.navigateRegisterAccount();
                break;
        }
    }
}
