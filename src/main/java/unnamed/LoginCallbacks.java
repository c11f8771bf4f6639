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

public final class LoginCallbacks implements AccountCallbacks {
    public ResponseListener listener;

    @Override
    public final void submitRegistration(RegisterAccountModel.Request request) {
    }

    @Override
    public final void sendPasswordResetCode(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void verifyPasswordResetCode(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void initialize() {
    }

    @Override
    public final void loginWithTouchId(LoginTouchIDModel.Request request) {
    }

    @Override
    public final void login(LoginModel.Request request) {
        ResponseListener responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResult(1, "success");
        }
    }

    @Override
    public final void registerPushService(PushServiceModel.Request request) {
    }

    @Override
    public final void unregisterPushService(PushServiceModel.Request request) {
    }

    @Override
    public final void verifyRegistration(RegisterAccountModel.Request request) {
    }

    @Override
    public final void resetPassword(ForgotPasswordModel.Request request) {
    }

    @Override
    public final void updateUserToDevice(UpdateUserToDeviceModel.Request request) {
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
