/*
 * On a dialog click, shows a chargeback alert when the profile's chargeback flag matches "Y" and
 * the feature flag is not '1', then closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.rentatro.njezpass.entities.userprofile.ChargeBackData;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

import java.util.List;

/**
 * ChargeBackDialogListener — Listener dialog chargeback — menampilkan pesan chargeback lalu menutup dialog.
 */
public final class ChargeBackDialogListener implements ConfirmCallback {

	public final ProfileModel.PresentationModel presentationModel;
	public final ParkingProgramFragment activityHost;

	public ChargeBackDialogListener(ProfileModel.PresentationModel presentationModel, ParkingProgramFragment activityHost) {
		this.presentationModel = presentationModel;
		this.activityHost = activityHost;
	}

	@Override
	public final void onDialogClick(DialogInterface dialog) {

		String chargeBackFlag = presentationModel != null ? presentationModel.getChargeBackFlag() : null;
		if (StringUtils.equals(chargeBackFlag, "Y", true)) {
			FeatureFlag flag = FeatureFlag.PAY_TYPE_CHANGE_REPLN;
			// featureFlags holds one character per feature, indexed by the flag's value; a null
			// string or one too short to reach that index shows no alert.
			String featureAccess = AccessibilityUtils.featureFlags;
			// Pesan hanya ditampilkan bila fitur ini tidak bernilai '1'
			if (featureAccess != null && featureAccess.length() > flag.getValue()
					&& '1' != featureAccess.charAt(flag.getValue())) {

				CsBaseActivity mActivity = activityHost.getMActivity();
				if (mActivity != null) {
					String message = null;

					if (presentationModel != null) {
						List<ChargeBackData> cbList = presentationModel.getCbMessageList();
						if (cbList != null) {
							// message stays null when there is no model or no message list, and
							// that null is what showSimpleAlert receives.
							message = AppUtils.findChargeBackMessage("One Time Password", cbList);
						}
					}

					mActivity.showSimpleAlert(message);
				}
			}
		}

		// Dismissal sits outside every check, so the dialog closes on every path.
		dialog.dismiss();
	}
}
