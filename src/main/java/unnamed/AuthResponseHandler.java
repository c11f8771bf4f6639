/*
 * Routes network callbacks for two request kinds, TWO_FACTOR_REQUEST and RESEND_ACT_EMAIL, back to
 * the TwoFactorBaseFragment held in presenter, which must be set before any callback arrives.
 * Request kinds are matched against RequestType ordinals, and any other kind is ignored.
 * Two-factor results dismiss the host activity's loading dialog and clear the fragment's
 * pendingAction. Resend results use the fragment's own progress dialog instead.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest;
import com.rentatro.njezpass.entities.userprofile.EmailVerificationModel;

public final class AuthResponseHandler implements ResponseListener {
    public TwoFactorBaseFragment presenter;

    @Override
    public void onSuccess(int requestType, Object responseObj) {
        TwoFactorBaseFragment that = this.presenter;
        if (requestType == RequestType.TWO_FACTOR_REQUEST.ordinal()) {
            TwoFactorModelRequest.PresentationModel presentationModel = new TwoFactorModelRequest().new PresentationModel();
            TwoFactorModelRequest.Response response = (TwoFactorModelRequest.Response) responseObj;
            presentationModel.setAuthDetail(response.getAuthDetails());
            CsBaseActivity mActivity = that.getMActivity();
            if (mActivity != null) {
                mActivity.dismissLoadingDialog();
            }
            // handleModel receives the pending action before the next line clears it, so each
            // pending action is consumed by at most one successful two-factor response.
            that.handleModel(presentationModel, that.pendingAction);
            that.pendingAction = null;
            return;
        }
        if (requestType == RequestType.RESEND_ACT_EMAIL.ordinal()) {
            new EmailVerificationModel().new PresentationModel();
            that.hideProgressDialog();
            that.onAuthSuccess();
        }
    }

    @Override
    public void onFailure(NzError.ErrorResponce errorResponse) {
        TwoFactorBaseFragment that = this.presenter;
        CsBaseActivity mActivity = that.getMActivity();
        if (mActivity != null) {
            mActivity.dismissLoadingDialog();
            mActivity.showErrorResponse(errorResponse);
        }
        // Cleared whether or not the activity is still attached.
        that.pendingAction = null;
    }

    @Override
    public void onErrorWithCode(NzError.ErrorResponce errorResponse, int requestType) {
        TwoFactorBaseFragment that = this.presenter;
        if (requestType == RequestType.TWO_FACTOR_REQUEST.ordinal()) {
            CsBaseActivity mActivity = that.getMActivity();
            if (mActivity != null) {
                mActivity.dismissLoadingDialog();
                mActivity.showErrorResponse(errorResponse);
            }
            that.pendingAction = null;
            return;
        }
        // Resend errors leave pendingAction untouched, unlike the two-factor branch above.
        if (requestType == RequestType.RESEND_ACT_EMAIL.ordinal()) {
            that.hideProgressDialog();
            if (that.getMActivity() != null) {
                that.getMActivity().showErrorResponse(errorResponse);
            }
        }
    }
}
