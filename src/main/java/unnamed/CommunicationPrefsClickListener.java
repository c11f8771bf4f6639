/*
 * Click handler for a communication-preferences screen, where the action code picks the behaviour.
 * Action 0 opens the terms of use, and any code other than 0 or 1 pushes a PushOptOutFragment
 * through MainActivity. With a network connection, action 1 reads each switch and the
 * statement-delivery drop-down and turns them into flags against the options the screen was opened
 * with. It then updates the first stored preference entry, shows progress and sends a
 * notification-alerts request through a remote profile sender. Without a connection it only shows
 * a localized error dialog.
 */
package unnamed;

import android.os.BaseBundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.njezpass.entities.userprofile.CommunicationPreference;
import com.rentatro.njezpass.entities.userprofile.SetNotificationsAlertsModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.security.KeyStore;
import java.util.ArrayList;

import org.json.JSONObject;

public final class CommunicationPrefsClickListener implements View.OnClickListener {

    /**
     * Set once at construction, so one listener instance serves only one of the three behaviours.
     */
    public final int action;
    public final CommunicationPreferencesFragment fragment;

    public CommunicationPrefsClickListener(CommunicationPreferencesFragment communicationPreferencesFragment, int i) {
        this.action = i;
        this.fragment = communicationPreferencesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.openTermsOfUse();
                return;
            case 1:
                // The fragment's own list: its first entry is edited in place below, and the same
                // list object is later passed into the request, so those edits go with it.
                ArrayList arrayList = this.fragment.communicationPreferences;
                KeyStore keyStore = AppUtils.keyStore;
                // Nothing is read, changed or sent offline; the else branch only shows a dialog.
                if (AppUtils.isNetworkConnected(this.fragment.getMActivity())) {
                    AppUtils.hideKeyboard(this.fragment.getMActivity());
                    CompoundButton compoundButton = this.fragment.switchNotificationsDevice;
                    // Each view field is checked before use. A null field ends the click with an
                    // exception naming the field, before any preference is changed or any request
                    // is built.
                    if (compoundButton == null) {
                        ObjectUtils.throwUninitializedProperty("switchNotificationsDevice");
                        throw null;
                    }
                    boolean isChecked = compoundButton.isChecked();
                    // A missing original value becomes the empty string, so toYesNoFlag always
                    // receives non-null text.
                    String pushNotificationEnabled = this.fragment.pushNotificationEnabled;
                    if (pushNotificationEnabled == null) {
                        pushNotificationEnabled = "";
                    }
                    // Combines the original option with the current switch position; how the flag
                    // text is formed is decided inside toYesNoFlag.
                    String pushNotificationFlag = CommunicationPreferencesFragment.toYesNoFlag(pushNotificationEnabled, isChecked);
                    CompoundButton compoundButton2 = this.fragment.switchEmail;
                    if (compoundButton2 == null) {
                        ObjectUtils.throwUninitializedProperty("switchEmail");
                        throw null;
                    }
                    boolean isChecked2 = compoundButton2.isChecked();
                    BaseBundle arguments = this.fragment.getArguments();
                    // Email, SMS, toll receipt and survey repeat this pattern: the switch state
                    // plus an argument string that defaults to empty when the arguments or the key
                    // are absent. Only the push flag reads its original value from a fragment
                    // field instead.
                    String emailOption = arguments != null ? arguments.getString("emailOption") : null;
                    if (emailOption == null) {
                        emailOption = "";
                    }
                    String emailFlag = CommunicationPreferencesFragment.toYesNoFlag(emailOption, isChecked2);
                    CompoundButton compoundButton3 = this.fragment.switchText;
                    if (compoundButton3 == null) {
                        ObjectUtils.throwUninitializedProperty("switchText");
                        throw null;
                    }
                    boolean isChecked3 = compoundButton3.isChecked();
                    BaseBundle arguments2 = this.fragment.getArguments();
                    String smsOption = arguments2 != null ? arguments2.getString("smsOption") : null;
                    if (smsOption == null) {
                        smsOption = "";
                    }
                    String smsFlag = CommunicationPreferencesFragment.toYesNoFlag(smsOption, isChecked3);
                    CompoundButton compoundButton4 = this.fragment.switchTollReceipt;
                    if (compoundButton4 == null) {
                        ObjectUtils.throwUninitializedProperty("switchTollReceipt");
                        throw null;
                    }
                    boolean isChecked4 = compoundButton4.isChecked();
                    BaseBundle arguments3 = this.fragment.getArguments();
                    String tollReceiptOption = arguments3 != null ? arguments3.getString("tollReceiptNotification") : null;
                    if (tollReceiptOption == null) {
                        tollReceiptOption = "";
                    }
                    String tollReceiptFlag = CommunicationPreferencesFragment.toYesNoFlag(tollReceiptOption, isChecked4);
                    CompoundButton compoundButton5 = this.fragment.switchSurvey;
                    if (compoundButton5 == null) {
                        ObjectUtils.throwUninitializedProperty("switchSurvey");
                        throw null;
                    }
                    boolean isChecked5 = compoundButton5.isChecked();
                    BaseBundle arguments4 = this.fragment.getArguments();
                    String surveyOption = arguments4 != null ? arguments4.getString("surveyOption") : null;
                    if (surveyOption == null) {
                        surveyOption = "";
                    }
                    String surveyFlag = CommunicationPreferencesFragment.toYesNoFlag(surveyOption, isChecked5);
                    CMDropDownView cMDropDownView = this.fragment.stmtDeliveryDD;
                    if (cMDropDownView == null) {
                        ObjectUtils.throwUninitializedProperty("stmtDeliveryDD");
                        throw null;
                    }
                    String selectedValue = cMDropDownView.getSelectedValue();
                    CommunicationPreferencesFragment communicationPreferencesFragment12 = this.fragment;
                    BaseBundle arguments5 = communicationPreferencesFragment12.getArguments();
                    // The delivery type is sent only when it changed: if the drop-down still
                    // equals the deliveryType argument, the empty string is sent instead.
                    String string = "";
                    if (!ObjectUtils.areEqual(selectedValue, arguments5 != null ? arguments5.getString("deliveryType") : null)) {
                        CMDropDownView cMDropDownView2 = communicationPreferencesFragment12.stmtDeliveryDD;
                        if (cMDropDownView2 == null) {
                            ObjectUtils.throwUninitializedProperty("stmtDeliveryDD");
                            throw null;
                        }
                        string = cMDropDownView2.getSelectedValue();
                    }
                    // Guards the get(0) calls. With an empty list no entry is updated, and the
                    // empty list is still passed into the request.
                    if (arrayList.size() > 0) {
                        CommunicationPreference communicationPreference = (CommunicationPreference) arrayList.get(0);
                        CompoundButton compoundButton6 = this.fragment.eMailSwitchInfo;
                        if (compoundButton6 == null) {
                            ObjectUtils.throwUninitializedProperty("eMailSwitchInfo");
                            throw null;
                        }
                        // Each info switch maps to a literal flag on the first entry: checked
                        // gives "Y", unchecked gives "N".
                        communicationPreference.setEmailFlag(compoundButton6.isChecked() ? "Y" : "N");
                        CommunicationPreference communicationPreference2 = (CommunicationPreference) arrayList.get(0);
                        CompoundButton compoundButton7 = this.fragment.mailSwitchInfo;
                        if (compoundButton7 == null) {
                            ObjectUtils.throwUninitializedProperty("mailSwitchInfo");
                            throw null;
                        }
                        communicationPreference2.setMailFlag(compoundButton7.isChecked() ? "Y" : "N");
                        CommunicationPreference communicationPreference3 = (CommunicationPreference) arrayList.get(0);
                        CompoundButton compoundButton8 = this.fragment.textSwitchInfo;
                        if (compoundButton8 == null) {
                            ObjectUtils.throwUninitializedProperty("textSwitchInfo");
                            throw null;
                        }
                        communicationPreference3.setSmsFlag(compoundButton8.isChecked() ? "Y" : "N");
                        CommunicationPreference communicationPreference4 = (CommunicationPreference) arrayList.get(0);
                        CompoundButton compoundButton9 = this.fragment.switchNotificationsInfo;
                        if (compoundButton9 == null) {
                            ObjectUtils.throwUninitializedProperty("switchNotificationsInfo");
                            throw null;
                        }
                        communicationPreference4.setPushNotFlag(compoundButton9.isChecked() ? "Y" : "N");
                    }
                    String cellPhone = this.fragment.cellPhone;
                    // The push flag is not part of the request built below; it is only stored on
                    // the fragment's message field.
                    this.fragment.message = pushNotificationFlag;
                    // Shown before the presenter and account-number checks below, and either of
                    // those checks can end the method without sending a request.
                    this.fragment.showProgressDialog();
                    PushRegistrar pushRegistrar = this.fragment.presenters;
                    if (pushRegistrar != null) {
                        // Fixed to REMOTE, so the switch always builds a ProfileRequestSender
                        // around the presenter's repository.
                        DataSource dataSource = DataSource.REMOTE;
                        ApiClient repository = pushRegistrar.repository;
                        ProfileApi profileRequestSender;
                        switch (dataSource) {
                            case LOCAL:
                                profileRequestSender = new LocalProfileRepository();
                                break;
                            case REMOTE:
                                profileRequestSender = new ProfileRequestSender(repository);
                                break;
                            default:
                                // Reports an unmatched enum value and returns without building or
                                // sending a request.
                                ErrorReporter.noBranchMatched();
                                return;
                        }
                        // Without an account number no request object is created and nothing is
                        // sent.
                        String str = AppConfig.accountNumber;
                        // Argument order matters: account number, changed delivery type, SMS flag,
                        // email flag, cell phone, toll receipt flag, survey flag, then the
                        // preference list.
                        SetNotificationsAlertsModel.Request request = str != null ? new SetNotificationsAlertsModel.Request(str, string, smsFlag, emailFlag, cellPhone, tollReceiptFlag, surveyFlag, arrayList) : null;
                        if (request != null) {
                            request.setAction("updateAccountSettings");
                            profileRequestSender.setNotificationAlerts(request);
                        }
                    }
                } else {
                    this.fragment.getMActivity();
                    FragmentActivity activity = this.fragment.requireActivity();
                    JSONObject jSONObject = StringResources.strings;
                    // optString gives empty text for a missing key, and a missing string table
                    // also ends as empty text, so the dialog always gets non-null strings.
                    String strOptString = jSONObject != null ? jSONObject.optString("global_check_connection") : null;
                    String str2 = "";
                    if (strOptString == null) {
                        strOptString = "";
                    }
                    JSONObject jSONObject2 = StringResources.strings;
                    if (jSONObject2 != null) {
                        String strOptString2 = jSONObject2.optString("global_ok");
                        if (strOptString2 != null) {
                            str2 = strOptString2;
                        }
                    }
                    // Shows the connection message and the OK text as an error-type dialog on the
                    // hosting activity; no preference is changed on this path.
                    CsBaseActivity.showErrorDialog(activity, strOptString, str2, AlertType.ERROR, null);
                }
                return;
            default:
                PushOptOutFragment pushOptOutFragment = new PushOptOutFragment();
                ((MainActivity) this.fragment.getActivity()).showDetailsFragment(pushOptOutFragment, "CommunicationPreferencesFragment", true);
                return;
        }
    }
}
