/*
 * Handles the outcomes of a biometric prompt on the login screen. Each callback first dismisses
 * the dialog held in loginActivity.alertDialog and clears that field, so the activity tracks one
 * dialog at a time. Errors and failures show text looked up in StringResources.strings, and the
 * text stays empty when the table is missing. On success the callback decrypts a stored user name
 * and a Base64 PKCS#8 RSA private key from the "EzPassPref" preferences. It signs a pipe-joined
 * payload with SHA256withRSA and sends a touch-ID login request through a repository that reports
 * to the presenter's gateway.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;

import com.rentatro.njezpass.entities.login.LoginTouchIDModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Passed to a BiometricPrompt as its callback; it reads and writes the activity's dialog, flags
 * and presenter instead of keeping state of its own.
 */
public final class BiometricLoginCallback
extends BiometricPrompt.AuthenticationCallback {
    /**
     * Every callback uses this activity as the Context for toasts, dialogs and preferences, and
     * replaces the dialog stored on it.
     */
    public final LoginActivity loginActivity;

    public BiometricLoginCallback(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    /**
     * Any error other than code 7 is shown as a toast with the app name followed by the lowercased
     * platform message.
     */
    @Override
    public final void onAuthenticationError(int n, CharSequence string) {
        LoginActivity loginActivity = this.loginActivity;
        AlertDialog dismissableDialog = loginActivity.alertDialog;
        if (dismissableDialog != null) {
            dismissableDialog.dismiss();
            loginActivity.alertDialog = null;
        }
        String string2 = "";
        // Error 7: too many attempts, biometrics are temporarily locked
        if (n == 7) {
            JSONObject strings = StringResources.strings;
            if (strings != null) {
                String text = strings.optString("global_biometric_is_temporarily_disabled");
                if (text != null) {
                    string2 = text;
                }
            }
            Toast.makeText(loginActivity, string2, Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject strings = StringResources.strings;
        if (strings != null) {
            String text = strings.optString("app_name");
            if (text != null) {
                string2 = text;
            }
        }
        // The app name is parsed as HTML, so markup or entities in the string resource are
        // rendered rather than shown literally.
        Spanned spanned = Html.fromHtml(string2, Html.FROM_HTML_MODE_LEGACY);
        // Locale.ROOT keeps the lowercasing the same in every device language, so "Cancelled"
        // always becomes "cancelled".
        String object = string.toString().toLowerCase(Locale.ROOT);
        Toast.makeText(loginActivity, spanned + " " + object, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onAuthenticationFailed() {
        LoginActivity loginActivity = this.loginActivity;
        AlertDialog dismissableDialog = loginActivity.alertDialog;
        if (dismissableDialog != null) {
            dismissableDialog.dismiss();
            loginActivity.alertDialog = null;
        }
        JSONObject strings = StringResources.strings;
        String charSequence = "";
        String string;
        if (strings == null || (string = strings.optString("global_biometric_not_successfull")) == null) {
            string = "";
        }
        JSONObject strings2 = StringResources.strings;
        if (strings2 != null) {
            String text = strings2.optString("global_ok");
            if (text != null) {
                charSequence = text;
            }
        }
        // The returned dialog is stored so that the next callback can dismiss it; the
        // GenericHandler built with type 3 is passed as the dialog's action.
        loginActivity.alertDialog = CsBaseActivity.showErrorDialog(loginActivity, string, charSequence, AlertType.APP_NAME, new GenericHandler(3, loginActivity));
    }

    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult authenticationResult) {
        try {
            LoginActivity loginActivity = this.loginActivity;
            AlertDialog dismissableDialog = loginActivity.alertDialog;
            if (dismissableDialog != null) {
                dismissableDialog.dismiss();
                loginActivity.alertDialog = null;
            }
            AppLogger.log("loginActivity", "onBiometricSuccessful", "LoginActivity");
            // One millisecond timestamp string goes into both the signed payload and the request,
            // so the two always carry the same value.
            String timestamp = String.valueOf(System.currentTimeMillis());
            String model = Build.MODEL;
            int sdkInt = Build.VERSION.SDK_INT;
            // The hash input is a fixed prefix joined with Build.MODEL and the SDK level, for
            // example "...|Pixel 7|34|...".
            String deviceHash = HashUtils.hash("TEST123|1.18.6|" + model + "|" + sdkInt + "|ACSInrixTrafficApp");
            GenericHandler decryptor = PrefsUtils.getCipherHelper(loginActivity);
            String userName;
            // Without a cipher helper, the user name stays null and no decryption is attempted.
            if (decryptor != null) {
                userName = decryptor.decrypt(loginActivity, loginActivity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getString("userName", ""));
            } else {
                userName = null;
            }
            // Signed payload: user|token|device hash|timestamp
            String payload = ViewUtils.join(ViewLabelUtils.concat(userName, "|", NJEZPassApplication.deviceId, "|", deviceHash).toString(), "|", timestamp);
            GenericHandler keyDecryptor = PrefsUtils.getCipherHelper(loginActivity);
            String privateKeyText;
            if (keyDecryptor != null) {
                privateKeyText = keyDecryptor.decrypt(loginActivity, loginActivity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE).getString("private_key", ""));
            } else {
                privateKeyText = null;
            }
            // A missing or malformed key makes this decode or generatePrivate throw, which ends
            // the method through the rethrow below before any request is sent.
            byte[] keyBytes = Base64.decode(privateKeyText, Base64.DEFAULT);
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(keyBytes);
            PrivateKey privateKey = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA256WithRSA");
            signature.initSign(privateKey);
            byte[] bytes = payload.getBytes(StandardCharsets.UTF_8);
            signature.update(bytes);
            // Base64.DEFAULT output contains '+', '/', '=' and line breaks, so URL encoding turns
            // them into escapes such as %2B before the signature goes into the request.
            String encodedSignature = URLEncoder.encode(Base64.encodeToString(signature.sign(), Base64.DEFAULT), "UTF-8");
            AppLogger.log("loginActivity", "doLoginWithTouchID", "LoginActivity");
            // The flag is set and the loading view is shown before the request is built, so they
            // are already in place if a response arrives.
            loginActivity.twoFactorHandled = true;
            loginActivity.showLoading();
            SharedPreferences sharedPreferences = loginActivity.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
            // Push is requested only while the device token has not yet been registered, with
            // false as the default when the key is absent.
            boolean bl2 = !sharedPreferences.getBoolean("is_device_token_registered", false);
            ServiceRequestSender presenter = loginActivity.presenter;
            if (presenter != null) {
                // These static fields on RemoteLoginRepository are set before the repository is
                // created.
                RemoteLoginRepository.deviceToken = NJEZPassApplication.deviceId;
                RemoteLoginRepository.pushEnabled = bl2;
                DataSource dataSourceType = DataSource.REMOTE;
                ResponseDispatcher gateway = presenter.gateway;
                LoginRepository dataSource;
                // Both branches give the presenter's gateway to the repository as its listener, so
                // the login response goes back through the presenter.
                switch (dataSourceType) {
                    case LOCAL: {
                        LocalLoginRepository localDataSource = new LocalLoginRepository();
                        dataSource = localDataSource;
                        localDataSource.listener = gateway;
                        break;
                    }
                    case REMOTE:
                        dataSource = new RemoteLoginRepository(gateway);
                        break;
                    default:
                        // After the error is reported, the method returns without sending any
                        // request.
                        ErrorReporter.reportError();
                        return;
                }
                // The request hash is built from the same input as deviceHash, which was already
                // included in the signed payload.
                String requestHash = HashUtils.hash("TEST123|1.18.6|" + model + "|" + sdkInt + "|ACSInrixTrafficApp");
                // Objects.requireNonNull throws if Build.MODEL is null, and that exception is
                // rethrown by the catch below.
                LoginTouchIDModel.Request request = new LoginTouchIDModel.Request("1.18.6", timestamp, NJEZPassApplication.deviceId,
                        userName, Objects.requireNonNull(model), encodedSignature, String.valueOf(sdkInt), "TEST123", requestHash);
                request.setAction("loginUser");
                dataSource.loginWithTouchId(request);
            }
        } catch (Throwable throwable) {
            // sneakyThrow's RuntimeException return type lets this be written as a throw, but the
            // call itself already throws the caught exception.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast is not checked and the original throwable propagates
        // with its own type.
        throw (T) thrown;
    }
}
