/*
 * Sends login-related service requests: push token, forgotten username and password, dynamic cache
 * load, and push registration. Each public method builds a repository around the shared gateway,
 * fills one request model, stamps an action name on it, and hands it to one repository call. The
 * gateway field must be assigned before any method runs. Some methods also set static fields on
 * RemoteLoginRepository as a side effect.
 */
package unnamed;

import android.os.Build;

import com.rentatro.njezpass.entities.login.DynamicCacheModel;
import com.rentatro.njezpass.entities.login.ForgotPasswordModel;
import com.rentatro.njezpass.entities.login.ForgotUsernameModel;
import com.rentatro.njezpass.entities.login.PushServiceModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

/**
 * Each method builds one request model and sends it through a LoginRepository picked by
 * DataSource; replies reach the caller through gateway.
 */
public final class ServiceRequestSender {
    /**
     * Each send method calls getClass on this, so a null gateway throws NullPointerException
     * before any request is built.
     */
    public ResponseDispatcher gateway;
    
    public final void sendPushToken(String pushtoken) {
        // Rejects a null token with NullPointerException before anything is sent.
        pushtoken.getClass();
        // The source is fixed to REMOTE here, so the switch below takes its REMOTE branch.
        DataSource gw = DataSource.REMOTE;
        ResponseDispatcher g = gateway;
        g.getClass();
        gw.getClass();
        LoginRepository net;
        // REMOTE wraps the dispatcher in a new RemoteLoginRepository on every call, and LOCAL
        // gives it to LocalLoginRepository as listener. Any other value is reported and nothing is sent.
        switch (gw) {
            case REMOTE:
                net = new RemoteLoginRepository(g);
                break;
            case LOCAL:
                net = new LocalLoginRepository();
                ((LocalLoginRepository)net).listener = g;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }
        // The type is LANGUAGE here and REGISTER in setPushRegistration, and only this request
        // carries the token. The SDK level is sent as a decimal string, for example 33 becomes
        // "33". It goes out through pushLanguage, not pushService.
        PushServiceModel.Request serviceM = new PushServiceModel.Request("1.18.6", "0", NJEZPassApplication.deviceId, "ANDROID", "LANGUAGE", String.valueOf(Build.VERSION.SDK_INT), pushtoken);
        serviceM.setAction("pushService");
        net.pushLanguage(serviceM);
    }
    
    /**
     * The four strings are not null-checked and go into the request as given, with null as its
     * last argument.
     */
    public final void submitForgotUsername(String userName, String accountNumber, String lastName, String zipCode) {
        // This is a static field, so the language set here also applies to every later
        // RemoteLoginRepository until it is changed.
        RemoteLoginRepository.language = NJEZPassApplication.language;
        DataSource gw = DataSource.REMOTE;
        ResponseDispatcher g = gateway;
        g.getClass();
        gw.getClass();
        LoginRepository net;
        switch (gw) {
            case REMOTE:
                net = new RemoteLoginRepository(g);
                break;
            case LOCAL:
                net = new LocalLoginRepository();
                ((LocalLoginRepository)net).listener = g;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }
        ForgotUsernameModel.Request serviceM = new ForgotUsernameModel.Request(userName, accountNumber, lastName, zipCode, null);
        serviceM.setAction("forgotUsername");
        net.forgotUsername(serviceM);
    }
    
    public final void submitForgotPassword(ForgotPasswordModel.requestUIModel param) {
        // Rejects a null UI model with NullPointerException.
        param.getClass();
        RemoteLoginRepository.language = NJEZPassApplication.language;
        DataSource gw = DataSource.REMOTE;
        ResponseDispatcher g = gateway;
        g.getClass();
        gw.getClass();
        LoginRepository net;
        switch (gw) {
            case REMOTE:
                net = new RemoteLoginRepository(g);
                break;
            case LOCAL:
                net = new LocalLoginRepository();
                ((LocalLoginRepository)net).listener = g;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }
        // One request, with the action "forgotPassword", is shared by all four repository calls
        // below.
        ForgotPasswordModel.Request serviceM = new ForgotPasswordModel.Request(param.getAccountNumber(), param.getEmailFlag(), param.getNewPassword(), param.getRetypePassword(), param.getSecurityAnswer(), param.getSecurityQuestion(), param.getUserName(), param.getZipCode(), param.isSecondary(), null);
        serviceM.setAction("forgotPassword");
        // Only the first true flag is acted on, in the order forgot password, security answer, new
        // password, email link. If isForgotPassword and isEmailOption are both true, only
        // forgotPassword is called. If none is true, the request is built and nothing is sent.
        if (param.isForgotPassword())
        {
            net.forgotPassword(serviceM);
            return;
        }
        else if (param.isProvideAnswerOption())
        {
            net.securityAnswerReset(serviceM);
            return;
        }
        else if (param.isProvideNewPassword())
        {
            net.newPassword(serviceM);
            return;
        }
        else if (param.isEmailOption())
        {
            net.emailPasswordLink(serviceM);
            return;
        }
    }
    
    /**
     * The login id is not null-checked before it goes into the request.
     */
    public final void requestDynamicCache(String loginId) {
        DataSource gw = DataSource.REMOTE;
        ResponseDispatcher g = gateway;
        g.getClass();
        gw.getClass();
        LoginRepository net;
        switch (gw) {
            case REMOTE:
                net = new RemoteLoginRepository(g);
                break;
            case LOCAL:
                net = new LocalLoginRepository();
                ((LocalLoginRepository)net).listener = g;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }
        DynamicCacheModel.Request serviceM = new DynamicCacheModel.Request(loginId);
        serviceM.setAction("loadDynamicCache");
        net.loadDynamicCache(serviceM);
    }
    
    public final void setPushRegistration(boolean registerOrRemove) {
        // Static, so this retry setting stays for every later RemoteLoginRepository until it is
        // set again.
        RemoteLoginRepository.retryPush = registerOrRemove;
        DataSource gw = DataSource.REMOTE;
        ResponseDispatcher g = gateway;
        g.getClass();
        gw.getClass();
        LoginRepository net;
        switch (gw) {
            case REMOTE:
                net = new RemoteLoginRepository(g);
                break;
            case LOCAL:
                net = new LocalLoginRepository();
                ((LocalLoginRepository)net).listener = g;
                break;
            default:
                ErrorReporter.noBranchMatched();
                return;
        }
        // The flag reaches the repository only through retryPush. The request built here is the
        // same for true and false and carries no token.
        PushServiceModel.Request serviceM = new PushServiceModel.Request("1.18.6", "0", NJEZPassApplication.deviceId, "ANDROID", "REGISTER", String.valueOf(Build.VERSION.SDK_INT), null);
        serviceM.setAction("pushService");
        net.pushService(serviceM);
    }
}
