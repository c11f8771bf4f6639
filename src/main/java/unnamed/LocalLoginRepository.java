/*
 * Implements LoginRepository with no network or storage, so each request method returns at once
 * and ignores its argument. loginUser is the only method that reads the listener field. It calls
 * onSuccess on the caller's thread before returning. All other methods, including logoffUser and
 * loadDynamicCache, leave the listener uncalled, so a screen waiting on their replies gets none.
 */
package unnamed;

import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.ForgotPasswordModel;
import com.rentatro.njezpass.entities.login.ForgotUsernameModel;
import com.rentatro.njezpass.entities.login.GetUserEmailDataModel;
import com.rentatro.njezpass.entities.login.LoadAppModel;
import com.rentatro.njezpass.entities.login.LogOutModel;
import com.rentatro.njezpass.entities.login.LoginModel;
import com.rentatro.njezpass.entities.login.LoginTouchIDModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.entities.login.RegisterAccountModel;
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel;

/**
 * Local stand-in for RemoteLoginRepository (the DataSource.LOCAL branch): accepts every request and
 * sends nothing; only loginUser reports success to its listener.
 */
public final class LocalLoginRepository implements LoginRepository {
    /**
     * Must be assigned before loginUser is called for the success to reach anyone; while it is
     * null, loginUser does nothing.
     */
    public ResponseListener listener;

    @Override
    public final void registerNewPassword(RegisterAccountModel.Request request) {
    }

    @Override
    public final void emailPasswordLink(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void securityAnswerReset(ForgotPasswordModel.Request request) {
    }

    /**
     * Takes no request at all, unlike the other methods, and returns without side effects.
     */
    @Override
    public final void requestSysStatus() {
    }

    @Override
    public final void loginWithTouchId(LoginTouchIDModel.Request request) {
    }

    @Override
    public final void loginUser(LoginModel.Request request) {
        // Copied to a local so the null check and the call use one value.
        ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            // The code 1 is a fixed literal, not an enum ordinal. The outcome is always this
            // success message, whatever the request holds.
            responseListener.onSuccess(1, "success");
        }
    }

    @Override
    public final void pushService(PushServiceModel.Request request) {
    }

    @Override
    public final void pushLanguage(PushServiceModel.Request request) {
    }

    @Override
    public final void registerSecurityAnswer(RegisterAccountModel.Request request) {
    }

    @Override
    public final void newPassword(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void updateUserDeviceToken(UpdateUserToDeviceModel.Request request) {
    }

    @Override
    public final void forgotPassword(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void forgotUsername(ForgotUsernameModel.Request request) {
    }

    @Override
    public final void getUserEmailData(GetUserEmailDataModel.Request request) {
    }

    @Override
    public final void loadApp(LoadAppModel.Request request) {
    }

    @Override
    public final void loadDynamicCache(DynamicCacheModel.Request request) {
    }

    @Override
    public final void logoffUser(LogOutModel.Request request) {
    }

    @Override
    public final void registerAccount(RegisterAccountModel.Request request) {
    }
}
