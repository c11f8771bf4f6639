/*
 * Routes the results of asynchronous requests to a LoginView. On success, the int requestType is
 * matched against RequestType ordinals, and the response is cast to the matching model's Response
 * type. The code then builds a presentation model, often with a Route and a Bundle of screen
 * arguments, and calls the matching view callback. The authorization branch also stores session
 * values in static AppConfig fields. Both onFailure overloads forward errors to view error
 * callbacks chosen the same way. The view field must be set before any callback that reaches a
 * branch, because every such branch dereferences it.
 */
package unnamed;

import android.os.Bundle;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.common.Route;
import com.rentatro.njezpass.entities.deviceverification.DeviceVerificationModel;
import com.rentatro.njezpass.entities.deviceverification.VerifyCodeModel;
import com.rentatro.njezpass.entities.login.AuthorizeUserModel;
import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.ForgotPasswordModel;
import com.rentatro.njezpass.entities.login.ForgotUsernameModel;
import com.rentatro.njezpass.entities.login.LoadAppModel;
import com.rentatro.njezpass.entities.login.LoginModel;
import com.rentatro.njezpass.entities.login.LoginTouchIDModel;
import com.rentatro.njezpass.entities.login.NewsModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.entities.login.RegisterAccountModel;
import com.rentatro.njezpass.entities.login.SystemStatusModel;
import com.rentatro.njezpass.entities.login.UpdateUserToDeviceModel;
import com.rentatro.njezpass.entities.plans.PlansDescriptionsModel;
import com.rentatro.njezpass.entities.userprofile.ProfileModel;

import java.security.KeyStore;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ResponseDispatcher implements ResponseListener {
    /**
     * This is the receiver for every callback. Each call reads it once into a local, so
     * reassigning it mid-call does not redirect that call.
     */
    public LoginView view;

    @Override
    public void onSuccess(int requestType, Object response) {
        LoginView view = this.view;
        // Ordinals are distinct, so at most one branch runs. A requestType that matches no branch
        // does nothing. Callers must pass the ordinal() of the same RequestType constants, because
        // reordering that enum changes which int selects which branch.
        if (requestType == RequestType.COMMERICAL_USER.ordinal()) {
            view.onCommercialUser();
        } else if (requestType == RequestType.AUTHORIZE_USER.ordinal()) {
            AuthorizeUserModel.Response authResponse = (AuthorizeUserModel.Response) response;
            LoginModel.PresentationModel presentationModel = new LoginModel().new PresentationModel();
            // serviceId is copied into accountNumber, so both hold the same value after
            // authorization.
            AppConfig.serviceId = authResponse.getAuthorizeUser().getServiceId();
            AppConfig.accountNumber = AppConfig.serviceId;
            AppConfig.nixieFlag = authResponse.getNixieFlag();
            AppConfig.requestMFA = authResponse.getRequestMFA();
            AppConfig.secondary = authResponse.isSecondary();
            AppConfig.firstTimeLogin = authResponse.getFirstTimeLogin();
            authResponse.getSuggestedAmount();
            AppConfig.accountType = authResponse.getAccountType();
            AppConfig.paymentSessionId = authResponse.getPaymentSessionId();
            // onUserAuthorized receives no argument, so the static AppConfig fields set above are
            // the only results this branch keeps.
            view.onUserAuthorized();
        } else if (requestType == RequestType.USER_PROFILE.ordinal()) {
            ProfileModel.PresentationModel presentationModel2 = ProfileMapper.toPresentationModel((ProfileModel.Response) response);
            // Every Route built in this method has an empty nextURL, a path naming the next
            // screen, and PUSH navigation. Here, a loaded profile leads to Home.
            Route route = new Route();
            route.setNextURL("");
            route.setPath("Home");
            route.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel2.setRoute(route);
            view.onUserProfileLoaded(presentationModel2);
        } else if (requestType == RequestType.DEV_VERIFY.ordinal()) {
            DeviceVerificationModel.PresentationModel presentationModel3 = new DeviceVerificationModel().new PresentationModel();
            // The status is just the generic message from the response, cast to
            // BaseModel.BaseResponse, and the user is sent to the VerificationCode screen.
            presentationModel3.setStatus(((BaseModel.BaseResponse) response).getMessage());
            Route route2 = new Route();
            route2.setNextURL("");
            route2.setPath("VerificationCode");
            route2.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel3.setRoute(route2);
            view.onDeviceVerified(presentationModel3);
        } else if (requestType == RequestType.VERI_CODE.ordinal()) {
            VerifyCodeModel.PresentationModel presentationModel4 = new VerifyCodeModel().new PresentationModel();
            // A verified code takes the same message-as-status approach but routes to Home.
            presentationModel4.setStatus(((BaseModel.BaseResponse) response).getMessage());
            Route route3 = new Route();
            route3.setNextURL("");
            route3.setPath("Home");
            route3.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel4.setRoute(route3);
            view.onCodeVerified(presentationModel4);
        } else if (requestType == RequestType.NEWS_ALERTS.ordinal()) {
            NewsModel.PresentationModel newsPresentationModel = new NewsModel().new PresentationModel();
            newsPresentationModel.setMessagesList(((NewsModel.Response) response).getMessagesList());
            view.onNewsAlertsLoaded();
        } else if (requestType == RequestType.LOAD_APP.ordinal()) {
            LoadAppModel.PresentationModel presentationModel5 = new LoadAppModel().new PresentationModel();
            // Only the majorUpdate value is carried from the response to the view.
            presentationModel5.setMajorUpdate(((LoadAppModel.Response) response).getMajorUpdate());
            view.onAppLoaded(presentationModel5);
        } else if (requestType == RequestType.DYNAMIC_CASHE.ordinal()) {
            DynamicCacheModel.PresentationModel presentationModel6 = new DynamicCacheModel().new PresentationModel();
            // Only dynamicPageLoad is copied from the response.
            presentationModel6.setDynamicPageLoad(((DynamicCacheModel.Response) response).getDynamicPageLoad());
            view.onDynamicCacheLoaded(presentationModel6);
        } else if (requestType == RequestType.FORGOT_PWD.ordinal()) {
            ForgotPasswordModel.PresentationModel presentationModel7 = new ForgotPasswordModel().new PresentationModel();
            Bundle bundle = new Bundle();

            ForgotPasswordModel.Response forgotPasswordResponse = (ForgotPasswordModel.Response) response;
            // The receiving ResetPassword screen must read these exact keys. They carry the email
            // flag, email id, security question and answer from the response.
            bundle.putString("emailFlag", forgotPasswordResponse.getEmailFlag());
            bundle.putString("emailId", forgotPasswordResponse.getEmailId());
            bundle.putString("securityQuestion", forgotPasswordResponse.getSecurityQuestion());
            bundle.putString("securityAnswer", forgotPasswordResponse.getSecurityAnswer());

            Route route4 = new Route();
            route4.setNextURL("");
            route4.setPath("ResetPassword");
            route4.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel7.setRoute(route4);
            presentationModel7.setBundle(bundle);
            // This flag marks the model as the first forgot-password step. The later steps set
            // different flags on new models.
            presentationModel7.setForgotPassword(true);
            view.onForgotPasswordStep(presentationModel7);
        } else if (requestType == RequestType.SECURITY_ANSWER.ordinal()) {
            ForgotPasswordModel.PresentationModel presentationModel8 = new ForgotPasswordModel().new PresentationModel();
            // The response object is not read in this step. The model only carries a flag and a
            // route to NewPassword.
            presentationModel8.setSecurityQestionOption(true);
            Route route5 = new Route();
            route5.setNextURL("");
            route5.setPath("NewPassword");
            route5.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel8.setRoute(route5);
            view.onForgotPasswordStep(presentationModel8);
        } else if (requestType == RequestType.NEW_PWD.ordinal()) {
            ForgotPasswordModel.PresentationModel presentationModel9 = new ForgotPasswordModel().new PresentationModel();
            presentationModel9.setNewPassword(true);
            Bundle bundle2 = new Bundle();

            // StringResources.json is re-read before each lookup. If it is null, the value is an
            // empty string. optString also yields an empty string for a missing key, so a resource
            // file without "global_ok" gives an empty btnTitle.
            JSONObject json = StringResources.json;
            bundle2.putString("msgTitle",
                    json != null ? json.optString("login_password_reset") : "");

            json = StringResources.json;
            bundle2.putString("msgSubTitle",
                    json != null ? json.optString("login_password_reset_description") : "");

            json = StringResources.json;
            bundle2.putString("btnTitle", json != null ? json.optString("global_ok") : "");

            // These two entries tell the shared SuccessMsg screen to return to login and which
            // confirmation it is showing.
            bundle2.putBoolean("shouldRedirectToLogin", true);
            bundle2.putString("success_screen", "reset_password_confirmation");

            presentationModel9.setBundle(bundle2);
            Route route6 = new Route();
            route6.setNextURL("");
            route6.setPath("SuccessMsg");
            route6.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel9.setRoute(route6);
            view.onForgotPasswordStep(presentationModel9);
        } else if (requestType == RequestType.EMAIL_PWD_LINK.ordinal()) {
            ForgotPasswordModel.PresentationModel presentationModel10 = new ForgotPasswordModel().new PresentationModel();
            // As in the security-answer step, nothing from the response is used. Only the
            // email-option flag and the EmailConfirmation route are set.
            presentationModel10.setEmailOption(true);
            Route route7 = new Route();
            route7.setNextURL("");
            route7.setPath("EmailConfirmation");
            route7.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel10.setRoute(route7);
            view.onForgotPasswordStep(presentationModel10);
        } else if (requestType == RequestType.FORGOT_USERNAME.ordinal()) {
            ForgotUsernameModel.PresentationModel presentationModel11 = new ForgotUsernameModel().new PresentationModel();
            // The recovered username comes from the response. The rest repeats the SuccessMsg
            // bundle pattern, but with username message keys.
            presentationModel11.setUserName(((ForgotUsernameModel.Response) response).getUserName());
            Bundle bundle3 = new Bundle();

            JSONObject json2 = StringResources.json;
            bundle3.putString("msgTitle",
                    json2 != null ? json2.optString("register_usename_sent") : "");

            json2 = StringResources.json;
            bundle3.putString("msgSubTitle",
                    json2 != null ? json2.optString("register_username_sent_message") : "");

            json2 = StringResources.json;
            bundle3.putString("btnTitle", json2 != null ? json2.optString("global_ok") : "");

            bundle3.putBoolean("shouldRedirectToLogin", true);
            bundle3.putString("success_screen", "reset_username_confirmation");
            presentationModel11.setBundle(bundle3);

            Route route8 = new Route();
            route8.setNextURL("");
            route8.setPath("SuccessMsg");
            route8.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel11.setRoute(route8);
            view.onUsernameRecovered(presentationModel11);
        } else if (requestType == RequestType.REGISTER_ACCOUNT.ordinal()) {
            RegisterAccountModel.PresentationModel presentationModel12 = new RegisterAccountModel().new PresentationModel();

            Bundle bundle4 = new Bundle();

            RegisterAccountModel.Response registerAccountResponse = (RegisterAccountModel.Response) response;
            // The question and answer go to RegAccSecurityQuestion. isFromRegisterAccount lets
            // that screen know it was reached through registration.
            bundle4.putString("securityQuestion", registerAccountResponse.getSecurityQuestion());
            bundle4.putString("securityAnswer", registerAccountResponse.getSecurityAnswer());
            bundle4.putBoolean("isFromRegisterAccount", true);

            Route route9 = new Route();
            route9.setNextURL("");
            route9.setPath("RegAccSecurityQuestion");
            route9.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel12.setRoute(route9);
            presentationModel12.setBundle(bundle4);
            presentationModel12.setRegisterAccount(true);
            view.onRegisterAccountStep(presentationModel12);
        } else if (requestType == RequestType.REGISTER_ACC_SECURITY_ANS.ordinal()) {
            RegisterAccountModel.PresentationModel presentationModel13 = new RegisterAccountModel().new PresentationModel();
            // The response is ignored here. The flag and RegAccNewPassword route are the only
            // output.
            presentationModel13.setSecurityQestion(true);
            Route route10 = new Route();
            route10.setNextURL("");
            route10.setPath("RegAccNewPassword");
            route10.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel13.setRoute(route10);
            view.onRegisterAccountStep(presentationModel13);
        } else if (requestType == RequestType.REGISTER_ACC_NEW_PWD.ordinal()) {
            RegisterAccountModel.PresentationModel presentationModel14 = new RegisterAccountModel().new PresentationModel();
            presentationModel14.setNewPassword(true);
            Bundle bundle5 = new Bundle();


            JSONObject json3 = StringResources.json;
            bundle5.putString("msgTitle",
                    json3 != null ? json3.optString("global_account_registered") : "");

            KeyStore keyStore = AppUtils.keyStore;
            JSONObject json4 = StringResources.json;
            // The subtitle text is passed through AppUtils.parseHtml and converted back to a
            // String before it is stored.
            bundle5.putString("msgSubTitle",
                    AppUtils.parseHtml(json4 != null ? json4.optString("global_successfully_registered_your_ezpass_account") : "").toString());

            JSONObject json5 = StringResources.json;
            bundle5.putString("btnTitle", json5 != null ? json5.optString("global_ok") : "");

            // This success_screen value ends with a non-breaking space character, so any code
            // comparing against it must include that character.
            bundle5.putString("success_screen", "account_registered\u00a0");
            // Of the success bundles in this class, only this one carries a "From" entry.
            bundle5.putString("From", "Account Registered");
            bundle5.putBoolean("shouldRedirectToLogin", true);

            presentationModel14.setBundle(bundle5);
            Route route11 = new Route();
            route11.setNextURL("");
            route11.setPath("SuccessMsg");
            route11.setNavigation(Route.NavigationInfo.PUSH);
            presentationModel14.setRoute(route11);
            view.onRegisterAccountStep(presentationModel14);
        } else if (requestType == RequestType.LOGIN_WITH_TOUCH_ID.ordinal()) {
            // This branch and the next three ignore the response and pass a new, empty
            // presentation model.
            view.onTouchIdLogin(new LoginTouchIDModel().new PresentationModel());
        } else if (requestType == RequestType.UPDATE_USER_DEVICE_TOKEN.ordinal()) {
            view.onDeviceTokenUpdated(new UpdateUserToDeviceModel().new PresentationModel());
        } else if (requestType == RequestType.PUSH_SERVICE.ordinal()) {
            view.onPushServiceRegistered(new PushServiceModel().new PresentationModel());
        } else if (requestType == RequestType.PUSH_SERVICE_DEREGISTER.ordinal()) {
            view.onPushServiceDeregistered(new PushServiceModel().new PresentationModel());
        } else if (requestType == RequestType.SYS_STATUS.ordinal()) {
            SystemStatusModel.PresentationModel presentationModel15 = new SystemStatusModel().new PresentationModel();
            // System status passes the whole response object inside the model, not selected
            // fields.
            presentationModel15.setResponse((SystemStatusModel.Response) response);
            view.onSystemStatusLoaded(presentationModel15);
        } else if (requestType == RequestType.PLAN_DETAILS.ordinal()) {
            PlansDescriptionsModel.PresentationModel presentationModel16 = new PlansDescriptionsModel.PresentationModel();
            try {
                // Only the first entry of plansgroups is read, three times, for plans, title and
                // description. A missing or empty array makes getJSONArray or getJSONObject(0)
                // throw JSONException, which ends up in the catch below.
                JSONObject json = new JSONObject(((PlansDescriptionsModel.Response) response).getStaticPageLoad().getData());
                JSONArray groups = json.getJSONArray("plansgroups");
                JSONArray plansArray = groups.getJSONObject(0).optJSONArray("plans");
                groups = json.optJSONArray("plansgroups");
                presentationModel16.setTitle(groups.getJSONObject(0).optString("title"));
                groups = json.optJSONArray("plansgroups");
                presentationModel16.setDescription(groups.getJSONObject(0).optString("description"));
                ArrayList<PlansDescriptionsModel.PlanModel> planArrayList = new ArrayList<>();

                // A first group without a "plans" array still yields its title and description,
                // with an empty plan list. Missing plan fields become empty strings. For example,
                // [{"title":"T","plans":[{"header":"H"}]}] gives title "T", description "" and one
                // plan ("H", "", "").
                if (plansArray != null) {
                    for (int i = 0; i < plansArray.length(); i++) {
                        JSONObject planObject = plansArray.getJSONObject(i);
                        planArrayList.add(new PlansDescriptionsModel.PlanModel(
                                planObject.optString("header"),
                                planObject.optString("planName"),
                                planObject.optString("content")
                        ));
                    }
                }
                presentationModel16.setPlanList(planArrayList);
                view.onPlanDetailsLoaded(presentationModel16);
            } catch (JSONException e) {
                // malformed plan data is reported as an error
                view.onPlanDetailsError();
            }
        }
    }

    /**
     * This overload carries no request type, so every error it receives is reported as a login
     * error.
     */
    @Override
    public void onFailure(NzError.ErrorResponce errorResponce) {
        this.view.onLoginError(errorResponce);
    }

    @Override
    public void onFailure(NzError.ErrorResponce errorResponse, int requestType) {
        LoginView view = this.view;
        // Each null check below passes the same errorResponse either way, so a null error reaches
        // the view callback as null. Login and authorization failures share onLoginError.
        if (requestType == RequestType.LOGIN_REQUEST.ordinal()) {
            if (errorResponse == null) {
                view.onLoginError(null);
                return;
            } else {
                view.onLoginError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.AUTHORIZE_USER.ordinal()) {
            if (errorResponse == null) {
                view.onLoginError(null);
                return;
            } else {
                view.onLoginError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.USER_PROFILE.ordinal()) {
            if (errorResponse == null) {
                view.onUserProfileError(null);
                return;
            } else {
                view.onUserProfileError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.NEWS_ALERTS.ordinal()) {
            if (errorResponse == null) {
                // This callback and a few others below take no argument, so the error's contents
                // are dropped.
                view.onNewsAlertsError();
                return;
            } else {
                view.onNewsAlertsError();
                return;
            }
        } else if (requestType == RequestType.DYNAMIC_CASHE.ordinal()) {
            if (errorResponse == null) {
                view.onDynamicCacheError(null);
                return;
            } else {
                view.onDynamicCacheError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.LOGIN_WITH_TOUCH_ID.ordinal()) {
            if (errorResponse == null) {
                view.onTouchIdLoginError(null);
                return;
            } else {
                view.onTouchIdLoginError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.LOAD_APP.ordinal()) {
            if (errorResponse == null) {
                view.onLoadAppError();
                return;
            } else {
                view.onLoadAppError();
                return;
            }
        } else if (requestType == RequestType.FORGOT_PWD.ordinal() || requestType == RequestType.SECURITY_ANSWER.ordinal() || requestType == RequestType.NEW_PWD.ordinal() || requestType == RequestType.EMAIL_PWD_LINK.ordinal()) {
            if (errorResponse == null) {
                view.onForgotPasswordError(null);
                return;
            } else {
                view.onForgotPasswordError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.FORGOT_USERNAME.ordinal()) {
            if (errorResponse == null) {
                view.onForgotUsernameError(null);
                return;
            } else {
                view.onForgotUsernameError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.REGISTER_ACCOUNT.ordinal() || requestType == RequestType.REGISTER_ACC_SECURITY_ANS.ordinal() || requestType == RequestType.REGISTER_ACC_NEW_PWD.ordinal()) {
            if (errorResponse == null) {
                view.onRegisterAccountError(null);
                return;
            } else {
                view.onRegisterAccountError(errorResponse);
                return;
            }
        } else if (requestType == RequestType.UPDATE_USER_DEVICE_TOKEN.ordinal()) {
            if (errorResponse == null) {
                view.onDeviceTokenUpdateError();
                return;
            } else {
                view.onDeviceTokenUpdateError();
                return;
            }
        } else if (requestType == RequestType.PUSH_SERVICE.ordinal()) {
            if (errorResponse == null) {
                view.onPushServiceError();
                return;
            } else {
                view.onPushServiceError();
                return;
            }
        } else if (requestType == RequestType.PUSH_SERVICE_DEREGISTER.ordinal()) {
            if (errorResponse == null) {
                view.onPushServiceDeregisterError();
                return;
            } else {
                view.onPushServiceDeregisterError();
                return;
            }
        } else if (requestType == RequestType.SYS_STATUS.ordinal()) {
            // System status forwards the error without a null check. A null still arrives as null.
            view.onSystemStatusError(errorResponse);
            return;
        } else if (requestType == RequestType.PLAN_DETAILS.ordinal()) {
            // This is the same callback the success path uses for unparsable plan data, so the
            // view handles both cases alike. Request types with no branch here, such as
            // DEV_VERIFY, VERI_CODE and COMMERICAL_USER, produce no view call on failure.
            view.onPlanDetailsError();
        }
    }
}
