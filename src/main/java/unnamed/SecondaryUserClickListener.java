/*
 * Handles taps on the secondary user screen, with one listener per button. Id 0 checks the name
 * and email fields and sends an add-secondary-user request. Id 1 asks for confirmation before
 * removal, and id 2 goes back. Any other id sends the access switch state as a status change. Both
 * sending paths set the static AccountActivityBaseFragment.isLoggedIn flag, read
 * AppConfig.serviceId and hand the request to a repository tied to the fragment's presenter.
 * User-facing text comes from the shared StringResources.json.
 */
package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.entities.account.AddSecondaryUserModel;
import com.rentatro.njezpass.entities.account.SetSecondaryUserStatusModel;

import java.security.KeyStore;

import org.json.JSONObject;

// Shared click handler for the secondary user screen; actionId selects the button.
public final class SecondaryUserClickListener implements View.OnClickListener {
    /**
     * Fixed at construction: 0 add, 1 remove confirmation, 2 back, and any other value toggles
     * status.
     */
    public final int actionId;
    public final SecondaryUserFragment fragment;

    /**
     * The fragment comes first and the action id second, which is the reverse of the field order
     * above.
     */
    public SecondaryUserClickListener(SecondaryUserFragment secondaryUserFragment, int i) {
        this.actionId = i;
        this.fragment = secondaryUserFragment;
    }

    @Override
    public final void onClick(View view) {
        int actionId = this.actionId;
        // Starts empty and is reused in case 0, either as the OK label of the offline dialog or as
        // the email mismatch message.
        String str = "";
        // Both requests stay null unless AppConfig.serviceId is non-null, and a null request is
        // never sent.
        SetSecondaryUserStatusModel.Request request = null;
        AddSecondaryUserModel.Request addRequest = null;
        SecondaryUserFragment secondaryUserFragment = this.fragment;
        switch (actionId) {
            case 0:
                {
                    // Each view field is checked before use. A null field is reported by name
                    // through ObjectUtils.throwUninitialized, and if that call returns, throw null
                    // raises a NullPointerException, so later code never sees a null input.
                    CMTextInput firstNameInput = secondaryUserFragment.etFirstName;
                    if (firstNameInput == null) {
                        ObjectUtils.throwUninitialized("etFirstName");
                        throw null;
                    }
                    // Each value is trimmed of surrounding whitespace, so "  Ann " becomes "Ann"
                    // before it reaches the request.
                    String firstName = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(firstNameInput.getText())).toString();
                    CMTextInput middleInitialInput = secondaryUserFragment.etMiddleInitial;
                    if (middleInitialInput == null) {
                        ObjectUtils.throwUninitialized("etMiddleInitial");
                        throw null;
                    }
                    String middleInitial = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(middleInitialInput.getText())).toString();
                    CMTextInput lastNameInput = secondaryUserFragment.etLastName;
                    if (lastNameInput == null) {
                        ObjectUtils.throwUninitialized("etLastName");
                        throw null;
                    }
                    String lastName = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(lastNameInput.getText())).toString();
                    CMTextInput emailInput = secondaryUserFragment.etEmail;
                    if (emailInput == null) {
                        ObjectUtils.throwUninitialized("etEmail");
                        throw null;
                    }
                    String email = kotlin.text.StringsKt.trim((CharSequence) String.valueOf(emailInput.getText())).toString();
                    CMTextInput retypeEmailInput = secondaryUserFragment.etRetypeEmail;
                    if (retypeEmailInput == null) {
                        ObjectUtils.throwUninitialized("etRetypeEmail");
                        throw null;
                    }
                    // The form goes further only when the trimmed email equals the trimmed retyped
                    // email; otherwise the retype field shows an error and nothing is sent.
                    if (ObjectUtils.areEqual(email, kotlin.text.StringsKt.trim((CharSequence) String.valueOf(retypeEmailInput.getText())).toString())) {
                        // The static flag is set before the connection check, so it stays true
                        // even when that check fails and nothing is sent.
                        AccountActivityBaseFragment.isLoggedIn = true;
                        // Two gates: a false checkConnection ends the click here, and
                        // isNetworkAvailable then chooses between sending and showing the offline
                        // dialog.
                        if (secondaryUserFragment.checkConnection(secondaryUserFragment.getMActivity())) {
                            KeyStore keyStore = AppUtils.keyStore;
                            if (AppUtils.isNetworkAvailable(secondaryUserFragment.getMActivity())) {
                                // The progress dialog is shown before the presenter null check, so
                                // it also appears when no presenter is attached.
                                secondaryUserFragment.showProgressDialog();
                                AccountActivityPresenterHolder accountActivityPresenterHolder = secondaryUserFragment.presenter;
                                if (accountActivityPresenterHolder != null) {
                                    // With dataSource fixed to REMOTE, a
                                    // RemoteAccountActivityRepository is built and given the
                                    // holder's presenter.
                                    DataSource dataSource = DataSource.REMOTE;
                                    AccountActivityPresenter accountActivityPresenter = accountActivityPresenterHolder.presenter;
                                    SecondaryUserApi repository;
                                    switch (dataSource) {
                                        case LOCAL:
                                            {
                                                LocalAccountActivityRepository localRepository = new LocalAccountActivityRepository();
                                                repository = localRepository;
                                                localRepository.presenter = accountActivityPresenter;
                                                break;
                                            }
                                        case REMOTE:
                                            {
                                                RemoteAccountActivityRepository remoteRepository = new RemoteAccountActivityRepository();
                                                repository = remoteRepository;
                                                remoteRepository.presenter = accountActivityPresenter;
                                                break;
                                            }
                                        default:
                                            // An unexpected data source is reported and the click
                                            // ends without a request.
                                            ErrorReporter.unexpectedValue();
                                            return;
                                    }
                                    String userId = AppConfig.serviceId;
                                    if (userId != null) {
                                        // The constructor takes the middle initial last, after the
                                        // last name, unlike the order of the input fields.
                                        addRequest = new AddSecondaryUserModel.Request(userId, firstName, lastName, middleInitial, email);
                                    }
                                    if (addRequest != null) {
                                        // The action name travels inside the request, so the
                                        // repository call itself carries no operation name.
                                        addRequest.setAction("addSecondaryContactDetails");
                                    }
                                    if (addRequest != null) {
                                        repository.addSecondaryUser(addRequest);
                                    }
                                }
                            } else {
                                // Offline path: org.json's optString gives "" for a missing key,
                                // and a missing json object also falls back to "", so the dialog
                                // always gets non-null text.
                                FragmentActivity requireActivity = secondaryUserFragment.requireActivity();
                                JSONObject json = StringResources.json;
                                String message;
                                if (json == null || (message = json.optString("global_check_connection")) == null) {
                                    message = "";
                                }
                                JSONObject json2 = StringResources.json;
                                if (json2 != null) {
                                    String okLabel = json2.optString("global_ok");
                                    if (okLabel != null) {
                                        str = okLabel;
                                    }
                                }
                                // Shows the check-connection message with an OK button as an ERROR
                                // alert, passing null as the last argument.
                                CsBaseActivity.showErrorDialog(requireActivity, message, str, AlertType.ERROR, null);
                            }
                        }
                    } else {
                        // If StringResources.json is missing, str stays "" and the error state
                        // shows with empty text.
                        JSONObject json = StringResources.json;
                        if (json != null) {
                            String mismatchMessage = json.optString("global_emails_do_not_match");
                            if (mismatchMessage != null) {
                                str = mismatchMessage;
                            }
                        }
                        CMTextInput retypeEmailInput1 = secondaryUserFragment.etRetypeEmail;
                        if (retypeEmailInput1 == null) {
                            ObjectUtils.throwUninitialized("etRetypeEmail");
                            throw null;
                        }
                        retypeEmailInput1.showStatus(CMTextInput.ValidationState.ERROR, str, false);
                    }
                    return;
                }
            case 1:
                // Without an attached activity, the tap does nothing.
                if (secondaryUserFragment.getMActivity() != null) {
                    FragmentActivity requireActivity = secondaryUserFragment.requireActivity();
                    JSONObject json = StringResources.json;
                    String title;
                    // Title, warning and both button labels each fall back to "" when the json or
                    // its key yields null.
                    if (json == null || (title = json.optString("alias_remove_secondary_user")) == null) {
                        title = "";
                    }
                    JSONObject json2 = StringResources.json;
                    String warning;
                    if (json2 == null || (warning = json2.optString("alias_remove_secondary_user_warning")) == null) {
                        warning = "";
                    }
                    JSONObject json3 = StringResources.json;
                    String okLabel;
                    if (json3 == null || (okLabel = json3.optString("global_ok")) == null) {
                        okLabel = "";
                    }
                    JSONObject json4 = StringResources.json;
                    String cancelLabel;
                    if (json4 == null || (cancelLabel = json4.optString("global_cancel")) == null) {
                        cancelLabel = "";
                    }
                    // Confirming is handled by a TaggedDelegate built with the fragment, and
                    // cancelling by a DismissAction; the removal itself is not started from this
                    // listener.
                    CsBaseActivity.showConfirmDialog(requireActivity, title, warning, okLabel, cancelLabel, new TaggedDelegate(18, secondaryUserFragment), new DismissAction());
                }
                return;
            case 2:
                // Back navigation is left entirely to the fragment.
                secondaryUserFragment.onBackButtonClicked();
                return;
            // Any id other than 0, 1 or 2 lands here, so a wrong id silently sends a status
            // change.
            default:
                {
                    // Same flag and connection check as case 0, but without the isNetworkAvailable
                    // fallback dialog.
                    AccountActivityBaseFragment.isLoggedIn = true;
                    if (secondaryUserFragment.checkConnection(secondaryUserFragment.getMActivity())) {
                        CompoundButton compoundButton = secondaryUserFragment.switchAccess;
                        if (compoundButton == null) {
                            ObjectUtils.throwUninitialized("switchAccess");
                            throw null;
                        }
                        // The switch state maps to a single letter; for example, a checked switch
                        // sends "Y" and an unchecked one sends "N".
                        String str3 = compoundButton.isChecked() ? "Y" : "N";
                        secondaryUserFragment.showProgressDialog();
                        AccountActivityPresenterHolder accountActivityPresenterHolder = secondaryUserFragment.presenter;
                        if (accountActivityPresenterHolder != null) {
                            // As in case 0, REMOTE is fixed, so a remote repository is built and
                            // given the holder's presenter.
                            DataSource dataSource = DataSource.REMOTE;
                            AccountActivityPresenter accountActivityPresenter = accountActivityPresenterHolder.presenter;
                            SecondaryUserApi repository;
                            switch (dataSource) {
                                case LOCAL:
                                    {
                                        LocalAccountActivityRepository localRepository = new LocalAccountActivityRepository();
                                        repository = localRepository;
                                        localRepository.presenter = accountActivityPresenter;
                                        break;
                                    }
                                case REMOTE:
                                    {
                                        RemoteAccountActivityRepository remoteRepository = new RemoteAccountActivityRepository();
                                        repository = remoteRepository;
                                        remoteRepository.presenter = accountActivityPresenter;
                                        break;
                                    }
                                default:
                                    ErrorReporter.unexpectedValue();
                                    return;
                            }
                            String userId = AppConfig.serviceId;
                            if (userId != null) {
                                // The request is built only when serviceId is known and is then
                                // tagged with its action name before being sent.
                                request = new SetSecondaryUserStatusModel.Request(userId, str3);
                            }
                            if (request != null) {
                                request.setAction("setSecondaryContactStatus");
                            }
                            if (request != null) {
                                repository.setSecondaryUserStatus(request);
                            }
                        }
                    }
                    return;
                }
        }
    }
}
