/*
 * Sends the sign-in area's requests to the server and, as its own result callback, routes every
 * answer to one ResponseListener. A successful password or touch ID login for a non-commercial
 * account stores per-user values on this instance and chains an authorizeUser request. That answer
 * is filled in with the stored values before it reaches the listener. If pushEnabled is set, a
 * register push request follows, and its result may lead to a deregister push or a device-token
 * update. The static fields are shared by every instance, and a login must run on this instance
 * first so that appVersion and loginType are set before those follow-up requests need them.
 */
package unnamed;

import android.os.Build;

import com.rentatro.njezpass.entities.BaseModel;
import com.rentatro.njezpass.entities.common.NzError;
import com.rentatro.njezpass.entities.login.AuthorizeUserModel;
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

import java.util.Objects;
import java.util.logging.Logger;

/**
 * Sends the sign-in area's requests to the server (LoginRepository) and routes the answers to its
 * ResponseListener; a successful loginUser is followed by authorizeUser, and an authorised user by
 * push registration.
 */
public final class RemoteLoginRepository extends ApiClientBase implements LoginRepository, ResultErrorListener {

    /**
     * Copied into the password, username, email-data and register requests. It is static, so every
     * instance sends whichever value was set last, or null if none was ever set.
     */
    public static String language;
    public String appVersion;
    public final ResponseListener listener;
    public String loginType;
    /**
     * Static and shared across instances. loginUser, authorizeUser and the push requests read it,
     * and each pushService call overwrites it with that request's token.
     */
    public static String deviceToken = "";
    /**
     * These four values come from the login response and are held until the authorize result
     * arrives. A null nixieFlag or firstTimeLogin from the server is stored as "", but
     * suggestedAmount is overwritten with whatever the server sends, including null.
     */
    public String nixieFlag = "";
    public String firstTimeLogin = "";
    public String suggestedAmount = "110";
    /**
     * When true, every successful authorize result is followed by a register push request.
     */
    public static boolean pushEnabled = true;
    /**
     * When set, a successful register push is followed by a deregister push instead of a
     * device-token update.
     */
    public static boolean retryPush;
    public boolean requestMfa;
    public String accountType;
    /**
     * pushService compares a request's operation type with this value to choose PUSH_SERVICE. Any
     * other operation type is sent as PUSH_SERVICE_DEREGISTER.
     */
    public final String registerAction = "REGISTER";
    public final String deregisterAction = "DEREGISTER";

    public RemoteLoginRepository(ResponseListener listener)
    {
        // A null listener throws NullPointerException here, so construction fails before the
        // object can be used.
        listener.getClass();
        this.listener = listener;
    }

    /**
     * emailPasswordLink, forgotPassword, newPassword and securityAnswerReset all send the
     * "forgotPassword" action. Only the request type differs, and that is how their results are
     * told apart in onResult.
     */
    @Override
    public final void emailPasswordLink(ForgotPasswordModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("forgotPassword", request, RequestType.EMAIL_PWD_LINK, this);
    }

    @Override
    public final void forgotPassword(ForgotPasswordModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("forgotPassword", request, RequestType.FORGOT_PWD, this);
    }

    @Override
    public final void forgotUsername(ForgotUsernameModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("forgotUsername", request, RequestType.FORGOT_USERNAME, this);
    }

    @Override
    public final void getUserEmailData(GetUserEmailDataModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("getUserEmailData", request, RequestType.GET_USER_EMAIL_DATA, this);
    }

    @Override
    public final void loadApp(LoadAppModel.Request request)
    {
        invokeWithRequest("loadApp", request, RequestType.LOAD_APP, this);
    }

    @Override
    public final void loadDynamicCache(DynamicCacheModel.Request request)
    {
        invokeWithRequest("loadDynamicCache", request, RequestType.DYNAMIC_CASHE, this);
    }

    @Override
    public final void loginUser(LoginModel.Request request)
    {
        // Records appVersion and loginType for the later push and device-token requests, and
        // stamps the shared deviceToken onto the request.
        appVersion = request.getAppVersion();
        loginType = request.getLoginType();
        request.setDeviceToken(deviceToken);
        invokeWithRequest("loginUser", request, RequestType.LOGIN_REQUEST, this);
    }

    @Override
    public final void loginWithTouchId(LoginTouchIDModel.Request request)
    {
        // Sends the same "loginUser" action under a separate request type, and does not set the
        // device token on the request.
        appVersion = request.getAppVersion();
        loginType = request.getLoginType();
        invokeWithRequest("loginUser", request, RequestType.LOGIN_WITH_TOUCH_ID, this);
    }

    @Override
    public final void logoffUser(LogOutModel.Request request)
    {
        invokeWithRequest("logoffUser", request, RequestType.LOGOFF_REQUEST, this);
    }

    @Override
    public final void newPassword(ForgotPasswordModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("forgotPassword", request, RequestType.NEW_PWD, this);
    }

    @Override
    public final void onError(Throwable throwable)
    {
        Logger.getLogger(RemoteLoginRepository.class.getName())
            .warning("fail.." + throwable.getMessage());
        // A transport exception is logged, then passed to ErrorUtils.handleError along with the
        // listener.
        ErrorUtils.handleError(listener, throwable);
    }

    @Override
    public final void onResult(ApiResponse apiResponse, int requestCode)
    {
        // On transport failure the body is never read. The failure is converted by
        // ViewUtils.logFailure and goes to onFailure under the original request code.
        boolean success = apiResponse.meta.success;
        ResponseListener mListener = listener;
        if (!success)
        {
            Logger.getLogger(RemoteLoginRepository.class.getName())
                .warning("Fail.." + apiResponse);
            Logger.getLogger(RemoteLoginRepository.class.getName())
                .warning("Fail.code" + requestCode);
            NzError.ErrorResponce errorResponse = ViewUtils.logFailure("login fail..", apiResponse, Logger.getLogger(RemoteLoginRepository.class.getName()), apiResponse);
            if (mListener != null)
                mListener.onFailure(errorResponse, requestCode);
            return;
        }
        ViewUtils.log(RemoteLoginRepository.class, "Success..");

        BaseModel.BaseResponse baseResponse= (BaseModel.BaseResponse) apiResponse.body;
        // A status that is not ignorable is reported as an error, and no follow-up request is
        // sent.
        if(!ErrorUtils.isIgnorableCode(baseResponse.getStatusCode())){
            ErrorUtils.notifyErrorResponse(baseResponse, requestCode, mListener);
            return;
        }

        if (requestCode == RequestType.LOGIN_REQUEST.ordinal())
        {
            LoginModel.Response response =  ((LoginModel.Response) apiResponse.body);
            // The return value is discarded. The call only throws NullPointerException when the
            // response has no login user.
            response.getLoginUser().getAccessId();
            AppConfig.secondary = response.isSecondary();
            String accessControl = response.getPermission();
            // A null permission throws here, before featureFlags is updated.
            accessControl.getClass();
            AccessibilityUtils.featureFlags = accessControl;
            // Commercial accounts skip authorization, and the listener receives the
            // COMMERICAL_USER ordinal instead of LOGIN_REQUEST.
            if (!"COMMERCIAL".equals(response.getLoginUser().getAccountType()))
            {
                String nixieFlag = response.getLoginUser().getNixieFlag();
                nixieFlag = nixieFlag == null ? "" : nixieFlag;
                this.nixieFlag = nixieFlag;
                Boolean requestMFA = response.getLoginUser().getRequestMFA();
                // A null MFA flag counts as false.
                boolean requestMFA_bool = requestMFA != null ? requestMFA : false;
                requestMfa = requestMFA_bool;
                String firstTimeLogin = response.getLoginUser().getFirstTimeLogin();
                firstTimeLogin = firstTimeLogin == null ? "" : firstTimeLogin;
                this.firstTimeLogin = firstTimeLogin;
                String suggestedAmount = response.getLoginUser().getSuggestedAmount();
                this.suggestedAmount = suggestedAmount;
                this.accountType = response.getLoginUser().getAccountType();
                // The access id sits between the two fixed strings, joined by "|". For access id
                // "A7" the hashed text has three parts with "A7" in the middle.
                String toSign = "CLIENT_KEY_PLACEHOLDER|" + response.getLoginUser().getAccessId() + "|APP_ID_PLACEHOLDER";
                String signature = HashUtils.hash(toSign);
                String accessId = response.getLoginUser().getAccessId();
                AuthorizeUserModel.Request req = new AuthorizeUserModel.Request(accessId, "CLIENT_KEY_PLACEHOLDER",
                    signature, null);
                req.setDeviceToken(deviceToken);
                req.setAction("authorizeUser");
                // The answer comes back to onResult as AUTHORIZE_USER and is handled in the branch
                // further down.
                invokeWithRequest("authorizeUser", req, RequestType.AUTHORIZE_USER, this);
            } else if (mListener != null)
            {
                mListener.onSuccess(RequestType.COMMERICAL_USER.ordinal(), apiResponse.body);
            }
        } else if (requestCode == RequestType.LOGIN_WITH_TOUCH_ID.ordinal())
        {
            // This works the same as the password login branch, except that the permission and
            // featureFlags are left unchanged.
            LoginTouchIDModel.Response response =  ((LoginTouchIDModel.Response) apiResponse.body);
            response.getLoginUser().getAccessId();
            AppConfig.secondary = response.isSecondary();

            if (!"COMMERCIAL".equals(response.getLoginUser().getAccountType()))
            {
                String nixieFlag = response.getLoginUser().getNixieFlag();
                nixieFlag = nixieFlag == null ? "" : nixieFlag;
                this.nixieFlag = nixieFlag;
                Boolean requestMFA = response.getLoginUser().getRequestMFA();
                boolean requestMFA_bool = requestMFA != null ? requestMFA : false;
                requestMfa = requestMFA_bool;
                String firstTimeLogin = response.getLoginUser().getFirstTimeLogin();
                firstTimeLogin = firstTimeLogin == null ? "" : firstTimeLogin;
                this.firstTimeLogin = firstTimeLogin;
                String suggestedAmount = response.getLoginUser().getSuggestedAmount();
                this.suggestedAmount = suggestedAmount;
                this.accountType = response.getLoginUser().getAccountType();
                String toSign = "CLIENT_KEY_PLACEHOLDER|" + response.getLoginUser().getAccessId() + "|APP_ID_PLACEHOLDER";
                String signature = HashUtils.hash(toSign);
                String accessId = response.getLoginUser().getAccessId();
                AuthorizeUserModel.Request req = new AuthorizeUserModel.Request(accessId, "CLIENT_KEY_PLACEHOLDER",
                    signature, null);
                req.setDeviceToken(deviceToken);
                req.setAction("authorizeUser");
                invokeWithRequest("authorizeUser", req, RequestType.AUTHORIZE_USER, this);
            } else if (mListener != null)
            {
                mListener.onSuccess(RequestType.COMMERICAL_USER.ordinal(), apiResponse.body);
            }
        } else if (requestCode == RequestType.AUTHORIZE_USER.ordinal())
        {
            AuthorizeUserModel.Response response =
                (AuthorizeUserModel.Response) apiResponse.body;
            // The values stored at login are copied onto the authorize response, so the listener
            // gets them all in one object. They come from the most recent login on this instance.
            response.setNixieFlag(nixieFlag);
            response.setRequestMFA(requestMfa);
            response.setFirstTimeLogin(firstTimeLogin);
            response.setSuggestedAmount(suggestedAmount);
            response.setAccountType(accountType);
            response.setSecondary(AppConfig.secondary);
            // The listener is notified before the push registration is sent.
            if (mListener != null)
                mListener.onSuccess(requestCode, apiResponse.body);
            if (pushEnabled)
            {
                // requireNonNull throws if no login on this instance has set appVersion. The
                // register operation makes the result return as PUSH_SERVICE.
                PushServiceModel.Request req = new PushServiceModel.Request(Objects.requireNonNull(appVersion),
                    "0", deviceToken, "ANDROID", registerAction, String.valueOf(Build.VERSION.SDK_INT),
                    null);
                req.setAction("pushService");
                pushService(req);
            }

        } else
        {
            if (requestCode == RequestType.LOAD_APP.ordinal())
            {
                LoadAppModel.Response response =
                    (LoadAppModel.Response) apiResponse.body;
                if (mListener != null)
                    mListener.onSuccess(requestCode, apiResponse.body);
            } else if (requestCode == RequestType.PUSH_SERVICE.ordinal())
            {
                if (mListener != null)
                    mListener.onSuccess(requestCode, apiResponse.body);
                // The deregister request's result returns as PUSH_SERVICE_DEREGISTER, and that
                // branch then runs the device-token update.
                if (retryPush)
                {
                    PushServiceModel.Request req = new PushServiceModel.Request(Objects.requireNonNull(appVersion),
                        "0", deviceToken, "ANDROID", deregisterAction, String.valueOf(Build.VERSION.SDK_INT),
                        null);
                    req.setAction("pushService");
                    pushService(req);
                } else if (loginType != null)
                {
                    updateDeviceToken();
                }
            } else if (requestCode == RequestType.PUSH_SERVICE_DEREGISTER.ordinal()) {
                if (mListener != null) {
                    mListener.onSuccess(requestCode, apiResponse.body);
                }
                if (loginType != null) {
                    updateDeviceToken();
                }
            } else if (mListener != null)
            {
                mListener.onSuccess(requestCode, apiResponse.body);
            }
        }
    }

    @Override
    public final void pushLanguage(PushServiceModel.Request request)
    {
        invokeWithRequest("pushService", request, RequestType.PUSH_SERVICE_LANGUAGE, this);
    }

    @Override
    public final void pushService(PushServiceModel.Request request)
    {
        appVersion = request.getAppVersion();
        // Overwrites appVersion and the shared static deviceToken, so later requests use the
        // latest token.
        deviceToken = request.getDeviceToken();
        // The register operation maps to PUSH_SERVICE and anything else to
        // PUSH_SERVICE_DEREGISTER. onResult uses that choice to pick the next step.
        invokeWithRequest("pushService", request,
            ObjectUtils.isEqual(request.getOperationType(), registerAction)
                ? RequestType.PUSH_SERVICE
                : RequestType.PUSH_SERVICE_DEREGISTER, this);
    }

    @Override
    public final void registerAccount(RegisterAccountModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("registerAccount", request, RequestType.REGISTER_ACCOUNT, this);
    }

    @Override
    public final void registerNewPassword(RegisterAccountModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("registerAccount", request, RequestType.REGISTER_ACC_NEW_PWD,
            this);
    }

    @Override
    public final void registerSecurityAnswer(RegisterAccountModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("registerAccount", request, RequestType.REGISTER_ACC_SECURITY_ANS,
            this);
    }

    @Override
    public final void requestSysStatus()
    {
        // Calls a full address built by ServerConfig.url instead of an action name. The result
        // takes the generic branch in onResult.
        invokeWithString("sysStatus",
            ServerConfig.url("https://mobile.tollservice.example/vectorwsweb/account/home/sysStatus.do"),
            RequestType.SYS_STATUS, this);
    }

    @Override
    public final void securityAnswerReset(ForgotPasswordModel.Request request)
    {
        request.setLanguage(language);
        invokeWithRequest("forgotPassword", request, RequestType.SECURITY_ANSWER, this);
    }

    public final void updateDeviceToken()
    {
        String appVersion = this.appVersion;
        // Both appVersion and loginType must be non-null, or getClass throws NullPointerException.
        // onResult only calls this method when loginType is set.
        appVersion.getClass();
        String loginType = this.loginType;
        loginType.getClass();
        UpdateUserToDeviceModel.Request req = new UpdateUserToDeviceModel.Request(appVersion,
            "0", deviceToken, "ANDROID", "USERUPD", String.valueOf(Build.VERSION.SDK_INT),
            loginType);
        req.setAction("pushService");
        // Sends the "USERUPD" operation through the "pushService" action.
        invokeWithRequest("pushService", req, RequestType.UPDATE_USER_DEVICE_TOKEN, this);
    }

    @Override
    public final void updateUserDeviceToken(UpdateUserToDeviceModel.Request request)
    {
        // Sends the caller's request unchanged under the same request type as updateDeviceToken,
        // so the listener cannot tell the two apart.
        invokeWithRequest("pushService", request, RequestType.UPDATE_USER_DEVICE_TOKEN,
            this);
    }
}
