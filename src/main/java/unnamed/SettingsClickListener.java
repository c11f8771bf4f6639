/*
 * One click listener serves the account settings screen, and menuId chooses the action. Cases 0 to
 * 6 build a detail fragment, fill its argument Bundle mostly from the settings fragment's
 * presentationModel2 and question map, and open it with MainActivity.showDetailsFragment under a
 * fixed tag. Any other menuId either opens the close-account screen or shows a dialog explaining
 * that the account cannot be closed. The host activity must be a MainActivity: a detached fragment
 * fails with NullPointerException at getClass, and another activity type fails with
 * ClassCastException.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.userprofile.AccountSettingModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and matched against the switch in onClick; any value other than 0 to 6
     * reaches the default branch.
     */
    public final int menuId;
    public final AccountSettingsFragment settingsFragment;

    public SettingsClickListener(AccountSettingsFragment settingsFragment, int menuId) {
        this.menuId = menuId;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        int menuId = this.menuId;
        // Shared scratch values. text starts empty and is the default for the third security
        // question and for the dialog's button label. value and fallback start null and keep the
        // last optional field read. Only one case runs per click, so fallback is still null in
        // case 3.
        String text = "";
        String value = null;
        Object fallback = null;
        AccountSettingsFragment settingsFragment = this.settingsFragment;
        switch (menuId) {
            case 0:
                {
                    // getActivity returns null once the fragment is detached, and getClass then
                    // throws NullPointerException before the cast.
                    FragmentActivity activity = settingsFragment.getActivity();
                    activity.getClass();
                    MainActivity mainActivity = (MainActivity) activity;
                    String tag = "ChangePasswordFragment";
                    mainActivity.showDetailsFragment(new ChangePasswordFragment(), tag, true);
                    return;
                }
            case 1:
                {
                    // The stored four-digit PIN goes under "pin"; with no presentation model that
                    // key holds null.
                    Fragment pinFragment = new FourDigitPinFragment();
                    Bundle bundle = new Bundle();
                    AccountSettingModel.PresentationModel model = settingsFragment.presentationModel2;
                    if (model != null) {
                        value = model.getFourDigitPin();
                        fallback = value;
                    }
                    bundle.putString("pin", value);
                    pinFragment.setArguments(bundle);
                    FragmentActivity activity = settingsFragment.getActivity();
                    activity.getClass();
                    MainActivity mainActivity = (MainActivity) activity;
                    String fourDigitFragment = "FourDigitFragment";
                    mainActivity.showDetailsFragment(pinFragment, fourDigitFragment, true);
                    return;
                }
            case 2:
                {
                    Fragment securityFragment = new SecurityQuestionsFragment();
                    // The bundle starts with the FromSettings flag set to true, then receives
                    // three question keys and three answers.
                    Bundle bundle = ViewLabelUtils.createBundle("FromSettings", true);
                    // Any exception while filling the bundle is caught and logged under
                    // SettingsFragment. The screen still opens, carrying whatever keys were put
                    // before the failure.
                    try {
                        KeyStore keyStore = AppUtils.keyStore;
                        AccountSettingModel.PresentationModel model = settingsFragment.presentationModel2;
                        String challengeQuestion;
                        // A missing model or question becomes "", which is then looked up in the
                        // map like any other text.
                        if (model == null || (challengeQuestion = model.getChallengeQuestion()) == null) {
                            challengeQuestion = "";
                        }
                        LinkedHashMap questionMap = settingsFragment.questionMap;
                        // A missing question map ends filling here; the thrown exception is caught
                        // below.
                        if (questionMap == null) {
                            ObjectUtils.checkNotNull("securityQuestionList");
                            throw null;
                        }
                        // The stored question text is looked up against questionMap, and the
                        // returned string, not the text itself, goes under securityQuestion1.
                        String questionValue = AppUtils.findKeyByValue(challengeQuestion, questionMap);
                        String securityQ1Key = "securityQuestion1";
                        bundle.putString(securityQ1Key, questionValue);
                        String securityAnswer1Key = "securityAnswer1";
                        AccountSettingModel.PresentationModel model2 = settingsFragment.presentationModel2;
                        bundle.putString(securityAnswer1Key, model2 != null ? model2.getChallengeAnswer() : null);
                        AccountSettingModel.PresentationModel model3 = settingsFragment.presentationModel2;
                        String challengeQuestionTwo;
                        if (model3 == null || (challengeQuestionTwo = model3.getChallengeQuestionTwo()) == null) {
                            challengeQuestionTwo = "";
                        }
                        LinkedHashMap questionMap2 = settingsFragment.questionMap;
                        if (questionMap2 == null) {
                            ObjectUtils.checkNotNull("securityQuestionList");
                            throw null;
                        }
                        String q4 = AppUtils.findKeyByValue(challengeQuestionTwo, questionMap2);
                        String securityQ2Key = "securityQuestion2";
                        bundle.putString(securityQ2Key, q4);
                        String securityAnswer2Key = "securityAnswer2";
                        AccountSettingModel.PresentationModel model4 = settingsFragment.presentationModel2;
                        bundle.putString(securityAnswer2Key, model4 != null ? model4.getChallengeAnswerTwo() : null);
                        // The third question defaults to text, which is still "" at this point.
                        AccountSettingModel.PresentationModel model5 = settingsFragment.presentationModel2;
                        if (model5 != null) {
                            String challengeQuestionThree = model5.getChallengeQuestionThree();
                            if (challengeQuestionThree != null) {
                                text = challengeQuestionThree;
                            }
                        }
                        LinkedHashMap questionMap3 = settingsFragment.questionMap;
                        if (questionMap3 == null) {
                            ObjectUtils.checkNotNull("securityQuestionList");
                            throw null;
                        }
                        String q6 = AppUtils.findKeyByValue(text, questionMap3);
                        String securityQ3Key = "securityQuestion3";
                        bundle.putString(securityQ3Key, q6);
                        String securityAnswer3Key = "securityAnswer3";
                        AccountSettingModel.PresentationModel model6 = settingsFragment.presentationModel2;
                        if (model6 != null) {
                            // value is reused for the third answer and stays null when there is no
                            // model.
                            value = model6.getChallengeAnswerThree();
                            fallback = value;
                        }
                        bundle.putString(securityAnswer3Key, value);
                    } catch (Exception e) {
                        String errorMessage = "securityQuestions + " + e + " ";
                        AppLogger.logError(errorMessage, "SettingsFragment");
                    }
                    securityFragment.setArguments(bundle);
                    FragmentActivity activity1 = settingsFragment.getActivity();
                    activity1.getClass();
                    MainActivity activity1Cast = (MainActivity) activity1;
                    String securityTag = "SecurityQuestionsFragment";
                    activity1Cast.showDetailsFragment(securityFragment, securityTag, true);
                    return;
                }
            case 3:
                {
                    Fragment commFragment = new CommunicationPreferencesFragment();
                    Bundle bundle = new Bundle();
                    // The screen opens with the settings the app holds now: a save writes its choices
                    // there, and a later settings answer (the parking program's) replaces that copy.
                    settingsFragment.presentationModel2 = settingsFragment.getMActivity().getApplicationInstance().getAccountSettingPresentation();
                    AccountSettingModel.PresentationModel model = settingsFragment.presentationModel2;
                    // Each key holds null when no model is held.
                    bundle.putString("cellPhone", model != null ? model.getPhoneNumberPrimary() : null);
                    AccountSettingModel.PresentationModel model2 = settingsFragment.presentationModel2;
                    bundle.putString("emailAddress", model2 != null ? model2.getEmailAddressPrimary() : null);
                    AccountSettingModel.PresentationModel model3 = settingsFragment.presentationModel2;
                    bundle.putString("smsOption", model3 != null ? model3.getSmsOption() : null);
                    AccountSettingModel.PresentationModel model4 = settingsFragment.presentationModel2;
                    bundle.putString("emailOption", model4 != null ? model4.getEmailOption() : null);
                    AccountSettingModel.PresentationModel model5 = settingsFragment.presentationModel2;
                    bundle.putString("deliveryType", model5 != null ? model5.getDeliveryType() : null);
                    AccountSettingModel.PresentationModel model6 = settingsFragment.presentationModel2;
                    bundle.putString("oldDeliveryType", model6 != null ? model6.getOldDeliveryType() : null);
                    AccountSettingModel.PresentationModel model7 = settingsFragment.presentationModel2;
                    bundle.putString("surveyOption", model7 != null ? model7.getSurveyOption() : null);
                    AccountSettingModel.PresentationModel model8 = settingsFragment.presentationModel2;
                    bundle.putString("tollReceiptNotification", model8 != null ? model8.getTollReceiptFlag() : null);
                    AccountSettingModel.PresentationModel model9 = settingsFragment.presentationModel2;
                    bundle.putString("pusNotificationOption", model9 != null ? model9.getPusNotificationOption() : null);
                    AccountSettingModel.PresentationModel model10 = settingsFragment.presentationModel2;
                    bundle.putString("tollReceiptNotification", model10 != null ? model10.getTollReceiptFlag() : null);
                    AccountSettingModel.PresentationModel model11 = settingsFragment.presentationModel2;
                    bundle.putString("pushOptInCount", model11 != null ? model11.getPushOptInCount() : null);
                    AccountSettingModel.PresentationModel model12 = settingsFragment.presentationModel2;
                    // With no model this passes fallback, which is null in this case, so the next
                    // screen receives a null list.
                    bundle.putParcelableArrayList("communicationPreferences", (ArrayList) (model12 != null ? model12.getCommunicationPreferences() : fallback));
                    commFragment.setArguments(bundle);
                    FragmentActivity activity2 = settingsFragment.getActivity();
                    activity2.getClass();
                    MainActivity activity2Cast = (MainActivity) activity2;
                    String commTag = "CommunicationPreferencesFragment";
                    activity2Cast.showDetailsFragment(commFragment, commTag, true);
                    return;
                }
            case 4:
                {
                    TwoFactorFragment twoFactorFragment = new TwoFactorFragment();
                    Bundle bundle = new Bundle();
                    AccountSettingModel.PresentationModel model = settingsFragment.presentationModel2;
                    if (model != null) {
                        // The MFA flag goes under mfaFlag, and is null without a model; "from"
                        // marks the caller as Settings.
                        value = model.getMfaFlag();
                        fallback = value;
                    }
                    bundle.putString("mfaFlag", value);
                    bundle.putString("from", "Settings");
                    twoFactorFragment.setArguments(bundle);
                    // requireActivity throws IllegalStateException when the fragment is not
                    // attached. A new BackStackListener is registered on the activity's support
                    // fragment manager on each click of this row, before the two-factor screen
                    // opens.
                    FragmentManager manager = settingsFragment.requireActivity().getSupportFragmentManager();
                    manager.getClass();
                    manager.addOnBackStackChangedListener(new BackStackListener(manager));
                    FragmentActivity activity3 = settingsFragment.getActivity();
                    activity3.getClass();
                    MainActivity activity3Cast = (MainActivity) activity3;
                    String twoFactorTag = "TwoFactorAuthFragment";
                    activity3Cast.showDetailsFragment(twoFactorFragment, twoFactorTag, true);
                    return;
                }
            case 5:
                {
                    // The biometrics screen opens with no arguments.
                    FragmentActivity activity4 = settingsFragment.getActivity();
                    activity4.getClass();
                    MainActivity activity4Cast = (MainActivity) activity4;
                    BiometricsFragment biometricsFragment = new BiometricsFragment();
                    String biometricsTag = "BiometricsFragment";
                    activity4Cast.showDetailsFragment(biometricsFragment, biometricsTag, true);
                    return;
                }
            case 6:
                {
                    Fragment plusFragment = new ParkingProgramFragment();
                    FragmentActivity activity5 = settingsFragment.getActivity();
                    activity5.getClass();
                    MainActivity activity5Cast = (MainActivity) activity5;
                    String prefsName = "EzPassPref";
                    // The flag is written with commit, which writes synchronously, so
                    // is_from_settings is stored before the parking program screen is shown. That
                    // screen itself gets an empty argument bundle.
                    SharedPreferences prefs = activity5Cast.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                    prefs.getClass();
                    SharedPreferences.Editor editor = prefs.edit();
                    boolean isFromSettings = true;
                    String isFromSettingsKey = "is_from_settings";
                    editor.putBoolean(isFromSettingsKey, isFromSettings);
                    boolean commitSuccess = editor.commit();
                    Bundle emptyBundle = new Bundle();
                    plusFragment.setArguments(emptyBundle);
                    FragmentActivity activity6 = settingsFragment.getActivity();
                    activity6.getClass();
                    MainActivity activity6Cast = (MainActivity) activity6;
                    String plusTag = "EZPassPlusFragment";
                    activity6Cast.showDetailsFragment(plusFragment, plusTag, true);
                    return;
                }
            default:
                {
                    // The close-account permission is read from the application's current
                    // settings, not from presentationModel2. With a null activity, baseModel is
                    // null, so the dialog branch runs; there the context is also null, so nothing
                    // is shown at all.
                    CsBaseActivity activity7 = settingsFragment.getMActivity();
                    AccountSettingModel.PresentationModel baseModel;
                    if (activity7 != null) {
                        baseModel = activity7.getApplicationInstance().getAccountSettingPresentation();
                    } else {
                        baseModel = null;
                    }
                    // Only the exact string "true" from getCloseAccountLink opens the
                    // close-account screen.
                    if (ObjectUtils.equal(baseModel != null ? baseModel.getCloseAccountLink() : null, "true")) {
                        // tvCloseAccount must have been bound; a null view throws instead of
                        // opening the screen.
                        View tv = settingsFragment.tvCloseAccount;
                        if (tv != null) {
                            tv.isEnabled();
                            FragmentActivity activity8 = settingsFragment.getActivity();
                            activity8.getClass();
                            MainActivity activity8Cast = (MainActivity) activity8;
                            CloseAccountFragment closeFragment = new CloseAccountFragment();
                            String closeTag = "CloseAccountFragment";
                            activity8Cast.showDetailsFragment(closeFragment, closeTag, true);
                        } else {
                            ObjectUtils.checkNotNull("tvCloseAccount");
                            throw null;
                        }
                    } else {
                        Context context = settingsFragment.getMActivity();
                        if (context != null) {
                            JSONObject jSONObject = StringResources.config;
                            String phoneNumberText;
                            // org.json's optString returns "" for a missing key, so this ""
                            // fallback only matters when config itself is missing.
                            if (jSONObject == null || (phoneNumberText = jSONObject.optString("cannot_close_account")) == null) {
                                phoneNumberText = "";
                            }
                            // setCancelable(false) stops a back press or an outside tap from
                            // dismissing the dialog.
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setCancelable(false);
                            AlertDialog alertDialog = builder.create();
                            KeyStore keyStore = AppUtils.keyStore;
                            JSONObject jSONObject2 = StringResources.config;
                            String appName;
                            // The title is the app name from config parsed as HTML, or "" when
                            // config is missing.
                            alertDialog.setTitle(AppUtils.parseHtml((jSONObject2 == null || (appName = jSONObject2.optString("app_name_without_italics")) == null) ? "" : appName));
                            SpannableString spannableString = new SpannableString(phoneNumberText);
                            LinkSpan linkSpan = new LinkSpan(0, context);
                            String phoneNumber = "1-800-MAKE-CALL (800-555-0199)";
                            // Searches the message for the support number. endIndex adds the
                            // number's length, so a match at index 40 is styled from 40 up to 40
                            // plus that length.
                            int startIndex = StringSearchUtils.indexOf(phoneNumberText, phoneNumber, 0, false, 6);
                            int endIndex = phoneNumber.length() + startIndex;
                            // The number may be missing from the text; spans are only applied when it is found
                            if (startIndex >= 0) {
                                // Flag 18 is SPAN_EXCLUSIVE_INCLUSIVE and is used for the accent
                                // colour and the bold StyleSpan (style 1); 33 is
                                // SPAN_EXCLUSIVE_EXCLUSIVE and is used for the clickable LinkSpan.
                                spannableString.setSpan(new ForegroundColorSpan(context.getColor(R.color.colorAccent)), startIndex, endIndex, 18);
                                spannableString.setSpan(new StyleSpan(1), startIndex, endIndex, 18);
                                spannableString.setSpan(linkSpan, startIndex, endIndex, 33);
                            }
                            alertDialog.setMessage(spannableString);
                            JSONObject jSONObject3 = StringResources.config;
                            if (jSONObject3 != null) {
                                // The label falls back to text, which is still "" in this branch,
                                // so a missing config gives a button with an empty label.
                                String okText = jSONObject3.optString("global_ok");
                                if (okText != null) {
                                    text = okText;
                                }
                            }
                            // -1 is the dialog's positive button slot.
                            alertDialog.setButton(-1, text, new DialogDismissListener(alertDialog, 1));
                            // show must come first: the message view exists only after the dialog
                            // is shown, and findViewById would return null before that.
                            alertDialog.show();
                            TextView messageView1 = (TextView) alertDialog.findViewById(android.R.id.message);
                            if (messageView1 != null) {
                                // LinkMovementMethod routes taps on the message to the LinkSpan;
                                // without it the span does not react.
                                messageView1.setMovementMethod(LinkMovementMethod.getInstance());
                            }
                            TextView messageView2 = (TextView) alertDialog.findViewById(android.R.id.message);
                            if (messageView2 != null) {
                                // The message view also gets its own click listener, a
                                // ClickDispatcher bound to this context.
                                messageView2.setOnClickListener(new ClickDispatcher(8, context));
                            }
                        }
                    }
                    return;
                }
        }
    }
}
