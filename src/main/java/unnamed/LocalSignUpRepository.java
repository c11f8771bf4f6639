/*
 * Implements SignUpRepository as a source that sends nothing and returns nothing. The validate
 * methods call request.getClass() only to throw NullPointerException on a null request.
 * onSignUpDataRetrieved, getPlanNamesSignup and onBankPaymentSubmitted accept null silently.
 */
package unnamed;

import com.rentatro.njezpass.entities.payment.PayBankWithNewEcheck;
import com.rentatro.njezpass.entities.signup.GetSignupPlansModel;
import com.rentatro.njezpass.entities.signup.SignUpDataRetriveModel;
import com.rentatro.njezpass.entities.signup.SignUpModel;

/**
 * LocalSignUpRepository — the local sign-up source: it sends nothing.
 */
public final class LocalSignUpRepository implements SignUpRepository {

	@Override
	public final void onSignUpDataRetrieved(SignUpDataRetriveModel.Request request) {}

	@Override
	public final void validateSignUpCredentials(SignUpModel.Request request) {
		// getClass has no other effect here; it acts purely as a null check on the request.
		request.getClass();
	}

	@Override
	public final void validateSignUpPassword(SignUpModel.Request request) {
		request.getClass();
	}

	@Override
	public final void validateSignUpBilling(SignUpModel.Request request) {
		request.getClass();
	}

	@Override
	public final void getPlanNamesSignup(GetSignupPlansModel.Request request) {}

	@Override
	public final void validateSignUpAccount(SignUpModel.Request request) {
		request.getClass();
	}

	@Override
	public final void validateSignUpContact(SignUpModel.Request request) {
		request.getClass();
	}

	@Override
	public final void onBankPaymentSubmitted(PayBankWithNewEcheck.Request request) {}

	@Override
	public final void validateSignUpVehicle(SignUpModel.Request request) {
		request.getClass();
	}

	@Override
	public final void validateSignUpProfile(SignUpModel.Request request) {
		request.getClass();
	}
}
