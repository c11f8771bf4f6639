/*
 * Handles clicks on the close-account screen, choosing behaviour from the action code fixed at
 * construction. Action 0 asks for confirmation in an alert dialog, action 1 builds and sends a
 * close-account request, action 2 finishes the hosting activity, and any other code opens the
 * terms and conditions screen. Every dialog text is looked up by key in the shared
 * StringResources.config JSON object, with an empty string when the config is absent. Inputs are
 * read from the fragment's fields at click time, so those fields must already be set.
 */
package unnamed;

import android.app.Activity;
import android.text.Spanned;
import android.view.View;

import com.rentatro.apollo.ui.CMDropDownView;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.closeaccount.CloseAccountModel;
import com.rentatro.njezpass.presentation.base.MainActivity;

import java.security.KeyStore;
import java.util.Objects;

import org.json.JSONObject;

public final class CloseAccountClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. 0, 1 and 2 have their own cases, and every other value opens
     * terms and conditions.
     */
    public final int action;

    public final CloseAccountFragment fragment;

    @Override
    public void onClick(View it) {
        switch (this.action) {
            case 0:
                // A click while getMActivity returns null does nothing. Otherwise requireActivity
                // supplies the dialog's host.
                if (this.fragment.getMActivity() != null) {
                    androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
                    JSONObject strings = StringResources.config;
                    String title;
                    if (strings == null || (title = strings.optString("settings_close_my_account")) == null) {
                        title = "";
                    }
                    KeyStore privateKey = AppUtils.keyStore;
                    JSONObject strings2 = StringResources.config;
                    String warning;
                    if (strings2 == null || (warning = strings2.optString("close_account_warning")) == null) {
                        warning = "";
                    }
                    // The warning string goes through AppUtils.parseHtml to become a Spanned,
                    // while the title and button labels stay plain strings.
                    Spanned warningText = AppUtils.parseHtml(warning);
                    JSONObject strings3 = StringResources.config;
                    String okLabel;
                    if (strings3 == null || (okLabel = strings3.optString("global_ok")) == null) {
                        okLabel = "";
                    }
                    JSONObject strings4 = StringResources.config;
                    String cancelLabel;
                    if (strings4 == null || (cancelLabel = strings4.optString("global_cancel")) == null) {
                        cancelLabel = "";
                    }
                    CsBaseActivity.showAlertDialog(activity, title, warningText, okLabel, cancelLabel, new TaggedHandler(15, this.fragment), new DismissAction());
                    return;
                }
                return;
            case 1:
                KeyStore keyStore = AppUtils.keyStore;
                CloseAccountModel.Request request = null;
                // The request is sent only when AppUtils reports a network connection. Otherwise
                // an error dialog asks the user to check it and nothing is sent.
                if (AppUtils.isNetworkConnected(this.fragment.getMActivity())) {
                    // Each fragment field read below must be set before this click. A null one is
                    // passed by name to ObjectUtils.throwUninitialized, and the click ends in an
                    // exception.
                    String openViolationCount = this.fragment.openViolCount;
                    if (openViolationCount == null) {
                        ObjectUtils.throwUninitialized("openViolationCount");
                        throw null;
                    }
                    String openViolationBalance = this.fragment.violationsBalance;
                    if (openViolationBalance == null) {
                        ObjectUtils.throwUninitialized("openViolationBalance");
                        throw null;
                    }
                    CMDropDownView dropdownReasonForClosingAccount = this.fragment.dropdownReasonForClosingAccount;
                    if (dropdownReasonForClosingAccount == null) {
                        ObjectUtils.throwUninitialized("dropdownReasonForClosingAccount");
                        throw null;
                    }
                    String selectedValue = dropdownReasonForClosingAccount.getSelectedValue();
                    CMTextInput etMessage = this.fragment.etMessage;
                    if (etMessage == null) {
                        ObjectUtils.throwUninitialized("etMessage");
                        throw null;
                    }
                    String message = String.valueOf(etMessage.getText());
                    this.fragment.showProgressDialog();
                    // A null controller means no request is built or sent.
                    CloseAccountDelegate closeAccountController = this.fragment.closeAccountController;
                    if (closeAccountController != null) {
                        DataSource source = DataSource.REMOTE;
                        CloseAccountBridge repository = closeAccountController.repository;
                        CloseAccountHandler dataSource;
                        // With source fixed to REMOTE, this switch yields a
                        // RemoteCloseAccountDataSource whose repository is the controller's.
                        switch (source) {
                            case LOCAL:
                                dataSource = new EmptyCloseAccountCallback();
                                break;
                            case REMOTE:
                                RemoteCloseAccountDataSource remoteDataSource = new RemoteCloseAccountDataSource();
                                dataSource = remoteDataSource;
                                remoteDataSource.repository = repository;
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                return;
                        }
                        String accountId = AppConfig.serviceId;
                        // Without AppConfig.serviceId no request is made. Objects.requireNonNull
                        // throws NullPointerException if the dropdown has no selected value.
                        if (accountId != null) {
                            request = new CloseAccountModel.Request(Objects.requireNonNull(selectedValue), openViolationCount, message,
                                    accountId, openViolationBalance);
                        }
                        if (request != null) {
                            // The action name is set after construction and before the request is
                            // passed to closeAccount.
                            request.setAction("closeAccount");
                        }
                        if (request != null) {
                            dataSource.closeAccount(request);
                        }
                    }
                    return;
                }
                // Offline path: the message and OK label come from config keys with empty
                // fallbacks, and the dialog is shown as AlertType.ERROR.
                androidx.fragment.app.FragmentActivity activity2 = this.fragment.requireActivity();
                JSONObject strings5 = StringResources.config;
                String connectionMessage;
                if (strings5 == null || (connectionMessage = strings5.optString("global_check_connection")) == null) {
                    connectionMessage = "";
                }
                JSONObject strings6 = StringResources.config;
                String okLabel2;
                if (strings6 == null || (okLabel2 = strings6.optString("global_ok")) == null) {
                    okLabel2 = "";
                }
                CsBaseActivity.showErrorDialog(activity2, connectionMessage, okLabel2, AlertType.ERROR, null);
                return;
            case 2:
                Activity currentActivity = this.fragment.getMActivity();
                if (currentActivity != null) {
                    currentActivity.finish();
                    return;
                }
                return;
            // Requires the fragment's activity to be a MainActivity. The new
            // TermsAndConditionsFragment is shown with its class name as tag and true as the last
            // argument.
            default:
                ((MainActivity) this.fragment.getActivity()).showDetailsFragment(new TermsAndConditionsFragment(), "TermsAndConditionsFragment", true);
                return;
        }
    }

    public CloseAccountClickListener(CloseAccountFragment closeAccountFragment, int action) {
        this.action = action;
        this.fragment = closeAccountFragment;
    }

}
