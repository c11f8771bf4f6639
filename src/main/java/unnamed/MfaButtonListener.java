/*
 * Click handler shared by the two-factor verification screen, where the action code picks between
 * requesting a code and verifying the entered one. Both paths first check connectivity. When
 * connected, the handler shows a progress dialog, records the pending action on the fragment, and
 * sends a request through the fragment's presenter. When offline, it shows an error dialog built
 * from localized strings.
 */
package unnamed;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.rentatro.apollo.ui.CMTextInput;

import java.security.KeyStore;

import org.json.JSONObject;

public final class MfaButtonListener implements View.OnClickListener {
    public final TwoFactorVerificationCodeFragment host;
    /**
     * 0 requests a code with "requestMFA"; any other value verifies the typed PIN with
     * "verifyMFA".
     */
    public final int action;

    public MfaButtonListener(TwoFactorVerificationCodeFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        TwoFactorVerificationCodeFragment host = this.host;
        switch(action) {
            case 0: {
                KeyStore keyStore = AppUtils.keyStore;
                if (AppUtils.isNetworkConnected(host.getMActivity())) {
                    String value = host.authChannel;
                    host.showProgressDialog();
                    // The pending action is stored on the fragment before the request is sent, so
                    // it is already in place while the request runs.
                    host.pendingAction = TwoFactorBaseFragment.AccountAction.REQUEST_MFA;
                    TwoFactorPresenter presenter = host.twoFactorPresenter;
                    if (presenter != null) {
                        // If no presenter is attached, the progress dialog stays shown and no
                        // request is sent.
                        presenter.sendRequest("requestMFA", value, null, "true");
                    }
                } else {
                    host.getMActivity();
                    JSONObject json = StringResources.strings;
                    // Each dialog text falls back to an empty string when the strings table is
                    // null, so the dialog never receives a null message or button label.
                    String message = json != null ? json.optString("global_check_connection") : "";
                    String checkConnection = message == null ? "" : message;
                    JSONObject strings = StringResources.strings;
                    String okay = strings != null ? strings.optString("global_ok") : "";
                    CsBaseActivity.showErrorDialog(host.requireActivity(), checkConnection, okay == null ? "" : okay, AlertType.ERROR, null);
                }
                break;
            }
            default: {
                KeyStore keyStore = AppUtils.keyStore;
                if (AppUtils.isNetworkConnected(host.getMActivity())) {
                    CMTextInput pinInput = host.pinInput;
                    Editable editable = null;
                    if (pinInput != null) {
                        EditText editText = pinInput.getEditText();
                        if (editText != null) {
                            editable = editText.getText();
                        }
                    }
                    // String.valueOf turns a null Editable into the text "null", so a missing
                    // input field or edit text sends that word as the code.
                    String userInput = String.valueOf(editable);
                    String value = host.authChannel;
                    host.showProgressDialog();
                    host.pendingAction = TwoFactorBaseFragment.AccountAction.VERIFY_MFA;
                    TwoFactorPresenter presenter = host.twoFactorPresenter;
                    if (presenter != null) {
                        // Verification passes the typed code as the third argument and null as the
                        // fourth, whereas the request branch passes null and "true".
                        presenter.sendRequest("verifyMFA", value, userInput, null);
                    }
                } else {
                    host.getMActivity();
                    JSONObject json = StringResources.strings;
                    String message = json != null ? json.optString("global_check_connection") : "";
                    String checkConnection = message == null ? "" : message;
                    JSONObject strings = StringResources.strings;
                    String okay = strings != null ? strings.optString("global_ok") : "";
                    CsBaseActivity.showErrorDialog(host.requireActivity(), checkConnection, okay == null ? "" : okay, AlertType.ERROR, null);
                }
                break;
            }
        }

    }
}
