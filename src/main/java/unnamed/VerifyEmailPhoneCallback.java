/*
 * Handles results of two network requests made from a VerifyOtpFragment, told apart by comparing
 * the request type with RequestType ordinals. A successful verify hides the progress dialog, pops
 * the back stack and asks the view model to show the verified email. A successful send-code stores
 * the returned account id in the sign-up session and passes the reference key to the fragment.
 * onError, and onErrorCode for these two request types, hide the progress dialog and show the
 * error through the hosting activity when there is one.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.verifyEmailPhone.VerifyEmailPhoneModel;

public final class VerifyEmailPhoneCallback implements ResponseListener {

    public VerifyOtpFragment fragment;

    public VerifyEmailPhoneCallback(VerifyOtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResult(int requestType, Object response) {
        // Request types arrive as ints, so they are matched against enum ordinals; other types are
        // ignored.
        if (requestType == RequestType.VERIFY_EMAIL_PHONE.ordinal()) {
            VerifyEmailPhoneModel.Response response2 = (VerifyEmailPhoneModel.Response) response;
            this.fragment.hideProgressDialog();
            // The back-stack pop is skipped when the fragment has no activity.
            FragmentActivity mActivity = this.fragment.getMActivity();
            if (mActivity != null) {
                FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                }
            }
            OtpViewModel otpViewModel = this.fragment.viewModel;
            if (otpViewModel != null) {
                otpViewModel.showVerifiedEmail();
                return;
            }
            return;
        }
        if (requestType == RequestType.SEND_CODE_EMAIL_PHONE.ordinal()) {
            VerifyEmailPhoneModel.Response response3 = (VerifyEmailPhoneModel.Response) response;
            this.fragment.hideProgressDialog();
            // The session's account id is overwritten with the response's value; no null check is
            // made here.
            this.fragment.getSignUpActivity().sessionState.accountInfo.accountId = response3.getAccountId();
            String referenceKey = response3.getReferenceKey();
            // A missing reference key is stored as an empty string.
            if (referenceKey == null) {
                referenceKey = "";
            }
            this.fragment.setReferenceKey(referenceKey);
        }
    }

    @Override
    public final void onError(NzError.ErrorResponce error) {
        this.fragment.hideProgressDialog();
        CsBaseActivity mActivity = this.fragment.getMActivity();
        if (mActivity != null) {
            mActivity.showErrorResponse(error);
        }
    }

    /**
     * Both request types take the same steps whether error is null or not, with a null error
     * passed on to showErrorResponse; other request types are ignored.
     */
    @Override
    public final void onErrorCode(NzError.ErrorResponce error, int requestType) {
        if (requestType == RequestType.VERIFY_EMAIL_PHONE.ordinal()) {
            if (error == null) {
                this.fragment.hideProgressDialog();
                CsBaseActivity mActivity = this.fragment.getMActivity();
                if (mActivity != null) {
                    mActivity.showErrorResponse(null);
                    return;
                }
                return;
            }
            this.fragment.hideProgressDialog();
            CsBaseActivity mActivity2 = this.fragment.getMActivity();
            if (mActivity2 != null) {
                mActivity2.showErrorResponse(error);
                return;
            }
            return;
        }
        if (requestType == RequestType.SEND_CODE_EMAIL_PHONE.ordinal()) {
            if (error == null) {
                this.fragment.hideProgressDialog();
                CsBaseActivity mActivity3 = this.fragment.getMActivity();
                if (mActivity3 != null) {
                    mActivity3.showErrorResponse(null);
                }
                return;
            }
            this.fragment.hideProgressDialog();
            CsBaseActivity mActivity4 = this.fragment.getMActivity();
            if (mActivity4 != null) {
                mActivity4.showErrorResponse(error);
            }
        }
    }
}
