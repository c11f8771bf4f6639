/*
 * Declares the callbacks that a sign-in screen implements for its requests. Most of them pair a
 * success method that takes the request's presentation model with an error method. The error
 * method takes an NzError.ErrorResponce or no argument at all. No shared state or call order is
 * fixed here, so an implementer has to cope with any callback arriving on its own.
 */
package unnamed;

import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;
import com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.ForgotPasswordModel;
import com.rentatro.njezpass.entities.login.ForgotUsernameModel;
import com.rentatro.njezpass.entities.login.LoadAppModel;
import com.rentatro.njezpass.entities.login.LoginTouchIDModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.entities.login.RegisterAccountModel;
import com.rentatro.njezpass.entities.login.SystemStatusModel;
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

/**
 * The screen side of the sign-in requests: ResponseDispatcher hands each login-area result
 * (system status, caches, login and authorisation, profile, push registration, forgot
 * username/password, account registration) to one of these callbacks.
 */
public interface LoginView {
    /**
     * Carries no data, unlike most success callbacks here, so the call alone is the whole signal.
     */
    void onCommercialUser();

    void onUserAuthorized();

    void onUserProfileLoaded(ProfileModel.PresentationModel presentationModel);

    /**
     * No error callback named for device or code verification is declared in this interface.
     */
    void onDeviceVerified(DeviceVerificationModel.PresentationModel presentationModel);

    void onCodeVerified(VerifyCodeModel.PresentationModel presentationModel);

    void onNewsAlertsLoaded();

    void onAppLoaded(LoadAppModel.PresentationModel presentationModel);

    void onDynamicCacheLoaded(DynamicCacheModel.PresentationModel presentationModel);

    void onForgotPasswordStep(ForgotPasswordModel.PresentationModel presentationModel);

    void onUsernameRecovered(ForgotUsernameModel.PresentationModel presentationModel);

    void onRegisterAccountStep(RegisterAccountModel.PresentationModel presentationModel);

    void onTouchIdLogin(LoginTouchIDModel.PresentationModel presentationModel);

    void onDeviceTokenUpdated(UpdateUserToDeviceModel.PresentationModel presentationModel);

    void onPushServiceRegistered(PushServiceModel.PresentationModel presentationModel);

    /**
     * Takes the same PushServiceModel presentation model as registration, so only the method
     * called tells the two outcomes apart.
     */
    void onPushServiceDeregistered(PushServiceModel.PresentationModel presentationModel);

    void onSystemStatusLoaded(SystemStatusModel.PresentationModel presentationModel);

    void onPlanDetailsLoaded(PlansDescriptionsModel.PresentationModel presentationModel);

    /**
     * The server's error detail arrives as an ErrorResponce. The parameterless error callbacks
     * (news alerts, load app, device token, push, plan details) give the screen nothing to show
     * about the cause.
     */
    void onLoginError(NzError.ErrorResponce errorResponce);

    void onUserProfileError(NzError.ErrorResponce errorResponce);

    void onNewsAlertsError();

    void onDynamicCacheError(NzError.ErrorResponce errorResponce);

    void onTouchIdLoginError(NzError.ErrorResponce errorResponce);

    void onLoadAppError();

    void onForgotPasswordError(NzError.ErrorResponce errorResponce);

    void onForgotUsernameError(NzError.ErrorResponce errorResponce);

    void onRegisterAccountError(NzError.ErrorResponce errorResponce);

    void onDeviceTokenUpdateError();

    void onPushServiceError();

    void onPushServiceDeregisterError();

    void onSystemStatusError(NzError.ErrorResponce errorResponce);

    /**
     * Like the other parameterless error callbacks, this gives no reason for the failure.
     */
    void onPlanDetailsError();
}
