/*
 * Routes clicks on the prepaid-balance login screen by a fixed action code. Code 0 reads the
 * username and password fields and, when the network is up, passes them with the fragment's
 * violation and selected invoice lists to payUsingPptlBalance in "validate" mode. Code 1 swaps in
 * the forgot-username screen, and any other code the forgot-password screen. Offline, it shows an
 * error dialog whose message and button text come from the shared labels JSON.
 */
package unnamed;

import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;

import java.security.KeyStore;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Clicks of the prepaid-balance (PPTL) login screen: log in, forgot username, forgot password.
 */
public final class AuthClickListener implements View.OnClickListener {

	public final int action;
	public final PptlLoginFragment fragment;

	public AuthClickListener(PptlLoginFragment fragment, int action) {
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		// Any action other than 0 or 1 falls to the default branch, so an unexpected code opens
		// the forgot-password screen rather than failing.
		switch (action) {
			case 0:
				handlePptlLoginAction(v);
				break;
			case 1:
				fragment.replaceFragment(R.id.frameLayout, new ForgotUsernameFragment(), "ForgotUsernameFragment", true);
				break;
			default:
				fragment.replaceFragment(R.id.frameLayout, new ForgotPasswordFragment(), "ForgotPasswordFragment", true);
				break;
		}
	}

	private void handlePptlLoginAction(View v) {
		CMTextInput userNameInput = fragment.userNameInput;
		// A missing input view, edit text or text yields null instead of an exception, and that
		// null is passed on to payUsingPptlBalance unchanged.
		String userName = userNameInput != null && userNameInput.getEditText() != null &&
				userNameInput.getEditText().getText() != null
				? userNameInput.getEditText().getText().toString()
				: null;

		CMTextInput passwordInput = fragment.passwordInput;
		String password = passwordInput != null && passwordInput.getEditText() != null &&
				passwordInput.getEditText().getText() != null
				? passwordInput.getEditText().getText().toString()
				: null;

		KeyStore keyStore = AppUtils.keyStore;
		CsBaseActivity mActivity = fragment.getMActivity();
		// The keyboard is hidden before the network check, so it is closed whether the request or
		// the error dialog follows.
		AppUtils.hideKeyboard(mActivity);

		CsBaseActivity activity2 = fragment.getMActivity();
		if (AppUtils.isNetworkConnected(activity2)) {
			fragment.payUsingPptlBalance(userName, password,
					(ArrayList) fragment.violationList, (ArrayList) fragment.selectedInvoiceList,
					"validate", null);
		} else {
			androidx.fragment.app.FragmentActivity requiredActivity = fragment.requireActivity();
			JSONObject boostFlow = StringResources.labels;
			String alertMessage = boostFlow != null ? boostFlow.optString("global_check_connection") : null;
			// optString returns "" for an absent key, so null arises here only when labels itself
			// is null; the fallback means the dialog never receives a null message.
			if (alertMessage == null) alertMessage = "";

			JSONObject boostFlow2 = StringResources.labels;
			String okText = boostFlow2 != null ? boostFlow2.optString("global_ok") : null;
			if (okText == null) okText = "";

			CsBaseActivity.showErrorDialog(requiredActivity, alertMessage, okText, AlertType.ERROR, null);
		}
	}
}
