/*
 * Click handler for the login screen's buttons, where the action code picks the behavior. Action 0
 * reads the username and password. When the device is online it builds a sign-in request from the
 * violations the user selected and hands it to the fragment's submitResolutionPlanSignIn; offline
 * it shows an error dialog instead. Action 1 opens the forgot-username screen, and any other code
 * opens the forgot-password screen.
 */
package unnamed;

import android.os.BaseBundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.ezpassnj.R;
import com.rentatro.njezpass.entities.avrpSignup.AvrpSignInModel;
import com.rentatro.njezpass.entities.paybill.GetViolationDetailsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

public final class AuthActionClickListener implements View.OnClickListener {
	
	public final int action;
	public final AvrpLoginFragment fragment;
	
	public AuthActionClickListener(AvrpLoginFragment avrpLoginFragment, int i) {
		this.action = i;
		this.fragment = avrpLoginFragment;
	}
	
	
	@Override
	public final void onClick(View view) {
		AvrpLoginFragment f = this.fragment;
		switch (this.action) {
			case 0 -> {
				final String string = null;
				TextInputEditText editText;
				Editable text;
				String obj;
				// Any link in this chain may be null, and a null link gives a null username rather
				// than an exception. The password below is read the same way.
				CMTextInput cMTextInput = f.getUsernameInput();
				if (cMTextInput != null && (editText = cMTextInput.getEditText_2()) != null
						&& (text = editText.getText()) != null) {
					obj = text.toString();
				} else {
					obj = null;
				}
				TextInputEditText passwordEditText;
				Editable passwordText;
				String password;
				CMTextInput passwordInput = f.getPasswordInput();
				if (passwordInput != null && (passwordEditText = passwordInput.getEditText_2()) != null
						&& (passwordText = passwordEditText.getText()) != null) {
					password = passwordText.toString();
				} else {
					password = null;
				}
				// The keyboard is hidden before the connectivity check, so it closes on both the
				// online and the offline path.
				AppUtils.hideKeyboard(f.getMActivity());
				if (AppUtils.isNetworkConnected(f.getMActivity())) {
					GetViolationDetailsModel.ViolationResponse violationResponse = f.violationResponse;
					List<GetViolationDetailsModel.Violation> violationList = violationResponse.getViolationList();
					ArrayList<AvrpSignInModel.ViolationListPayment.ViolationPayment> arrayList2 = new ArrayList<>();
					// Only violations with isSelected set become payment entries. A null list
					// gives an empty payment list, which is still sent with the request.
					if (violationList != null) {
						for (GetViolationDetailsModel.Violation violation : violationList) {
							if (violation.isSelected()) {
								arrayList2.add(new AvrpSignInModel.ViolationListPayment.ViolationPayment(violation.getAmountDue(), violation.getCitationLevelDesc(), violation.getFeeAmount(), violation.getPenaltyAmount(), violation.getRowId(), violation.getStatus(), violation.getTollAmount(), violation.getViolationNumber()));
							}
						}
					}
					AvrpSignInModel.ViolationListPayment obj6 = new AvrpSignInModel.ViolationListPayment(arrayList2);
					f.setRequest(new AvrpSignInModel.AvrpSignInRequest("", obj, password, obj6));
					// The screen mode, service id and amount are set after the request is stored
					// on the fragment, and the fragment's current request is the one submitted.
					f.getRequest().setScreenMode("initiatePlan");
					AvrpSignInModel.AvrpSignInRequest avrpSignInRequest = f.getRequest();
					if (avrpSignInRequest != null) {
						BaseBundle arguments = f.getArguments();
						avrpSignInRequest.setServiceId(String.valueOf(arguments != null ? arguments.getString("serviceId") : string));
					}
					avrpSignInRequest = f.getRequest();
					if (avrpSignInRequest != null) {
						// Locale.US keeps a dot as the decimal separator whatever the device
						// locale, so a total of 12.5 becomes "12.50".
						avrpSignInRequest.setAmountDue(String.format(Locale.US, "%.2f", f.getTotalAmount()));
					}
					avrpSignInRequest = f.getRequest();
					f.submitResolutionPlanSignIn(avrpSignInRequest);
				}
				else {
					FragmentActivity mActivity = f.requireActivity();
					String string5;
					JSONObject configJson = StringResources.configJson;
					// Dialog texts come from the loaded config JSON; with no config they fall back
					// to empty strings.
					if (configJson == null || (string5 = configJson.optString("global_check_connection")) == null) {
						string5 = "";
					}
					String string4 = "";
					configJson = StringResources.configJson;
					if (configJson != null) {
						String okText = configJson.optString("global_ok");
						if (okText != null) {
							string4 = okText;
						}
					}
					CsBaseActivity.showErrorDialog(mActivity, string5, string4, AlertType.ERROR, null);
				}
			}
			case 1 -> {
				f.replaceFragment(R.id.frameLayout, new ForgotUsernameFragment(), "ForgotUsernameFragment", true);
			}
			// Reached for every action other than 0 and 1.
			default -> {
				f.replaceFragment(R.id.frameLayout, new ForgotPasswordFragment(), "ForgotPasswordFragment", true);
			}
		}
	}
}
