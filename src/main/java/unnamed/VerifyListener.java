/*
 * Two callbacks, verify and resend, each taking the same Request type.
 */
package unnamed;

import com.rentatro.njezpass.entities.verifyEmailPhone.VerifyEmailPhoneModel;

public interface VerifyListener {
	void onVerifyRequest(VerifyEmailPhoneModel.Request r);
	
	void onResendRequest(VerifyEmailPhoneModel.Request r);
}
