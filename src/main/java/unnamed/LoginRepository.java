/*
 * Declares the login-area server operations as void methods. Each takes one request model except
 * requestSysStatus, which takes none. Results must reach callers some other way than a return
 * value.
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
 * The sign-in area's server requests (system status, startup caches, login, push registration,
 * forgot username/password, account registration, logoff). RemoteLoginRepository sends them to the
 * server; LocalLoginRepository is the local stand-in.
 */
public interface LoginRepository {
    void requestSysStatus();

    void loadApp(LoadAppModel.Request request);

    void loadDynamicCache(DynamicCacheModel.Request request);

    /**
     * loginUser and loginWithTouchId take different request types, so password and biometric
     * logins carry separate fields.
     */
    void loginUser(LoginModel.Request request);

    void loginWithTouchId(LoginTouchIDModel.Request request);

    void logoffUser(LogOutModel.Request request);

    /**
     * pushService and pushLanguage take the same PushServiceModel.Request, so an implementation
     * tells them apart only by the method called.
     */
    void pushService(PushServiceModel.Request request);

    void pushLanguage(PushServiceModel.Request request);

    void updateUserDeviceToken(UpdateUserToDeviceModel.Request request);

    void getUserEmailData(GetUserEmailDataModel.Request request);

    void forgotUsername(ForgotUsernameModel.Request request);

    /**
     * forgotPassword, securityAnswerReset, newPassword and emailPasswordLink all take
     * ForgotPasswordModel.Request, so one request type carries the fields for every
     * forgot-password step.
     */
    void forgotPassword(ForgotPasswordModel.Request request);

    void securityAnswerReset(ForgotPasswordModel.Request request);

    void newPassword(ForgotPasswordModel.Request request);

    void emailPasswordLink(ForgotPasswordModel.Request request);

    /**
     * registerAccount, registerSecurityAnswer and registerNewPassword likewise share
     * RegisterAccountModel.Request.
     */
    void registerAccount(RegisterAccountModel.Request request);

    void registerSecurityAnswer(RegisterAccountModel.Request request);

    void registerNewPassword(RegisterAccountModel.Request request);
}
