/*
 * Handler whose message handling depends on the kind fixed at construction, with target cast to
 * the matching type. Kind 0 reads the stored public key, decrypts it and wraps it in PEM markers,
 * then URL-encodes it. It then shows loading on the fragment's activity and sends a
 * key-registration request through a profile API built from the presenter's repository. Kind 1
 * refreshes a progress dialog's text and percentage from its horizontal progress bar. Any other
 * kind does nothing, and does not even reach super.handleMessage.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;

import com.rentatro.njezpass.entities.userprofile.RegisterTouchIDModel;
import com.rentatro.njezpass.presentation.NJEZPassApplication;

import java.net.URLEncoder;

public final class DispatchHandler extends Handler {
    public final int kind; // 0 = BiometricsFragment, 1 = ProgressDialog
    public final Object target;

    public DispatchHandler(Object target, Looper looper, int kind) {
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            switch (this.kind) {
                case 0:
                    msg.getClass();
                    BiometricsFragment biometricsFragment = (BiometricsFragment) this.target;
                    Context context = biometricsFragment.getActivity();
                    context.getClass();
                    // When no cipher helper is available, publicKey stays null and the
                    // registration request is still built and sent with a null key.
                    GenericHandler keyHandler = PrefsUtils.getCipherHelper(context);
                    String publicKey = null;
                    if (keyHandler != null) {
                        SharedPreferences preferences = context.getSharedPreferences("EzPassPref", Context.MODE_PRIVATE);
                        preferences.getClass();
                        String storedKey = preferences.getString("public_key", "");
                        storedKey.getClass();
                        // The decrypted key body is placed between PEM header and footer lines,
                        // each separated by a newline.
                        storedKey = "-----BEGIN PUBLIC KEY-----\n" + keyHandler.decrypt(context, storedKey) + "\n-----END PUBLIC KEY-----";
                        String encodedPublicKey = URLEncoder.encode(storedKey, "UTF-8");
                        encodedPublicKey.getClass();
                        // URLEncoder turns spaces into "+" and encodes a literal plus as %2B, so
                        // this swap changes only the spaces. For example, "A B+" encodes to
                        // "A+B%2B" and becomes "A%20B%2B".
                        publicKey = StringUtils.replace(encodedPublicKey, "+", "%20", false);
                    }
                    CsBaseActivity baseActivity = biometricsFragment.getMActivity();
                    if (baseActivity != null) {
                        baseActivity.showLoading();
                    }
                    PushRegistrar pushRegistrar = biometricsFragment.presenters;
                    if (pushRegistrar != null) {
                        // The source is fixed to REMOTE, so this switch always builds a
                        // ProfileRequestSender here. The LOCAL and default branches are not
                        // reached from this call.
                        DataSource source = DataSource.REMOTE;
                        ApiClient repository = pushRegistrar.repository;
                        repository.getClass();
                        source.getClass();
                        ProfileApi profileApi;
                        switch (source) {
                            case LOCAL: {
                                profileApi = new LocalProfileRepository();
                                break;
                            }
                            case REMOTE: {
                                profileApi = new ProfileRequestSender(repository);
                                break;
                            }
                            default: {
                                ErrorReporter.noWhenBranchMatched();
                                return;
                            }
                        }
                        RegisterTouchIDModel.Request request = new RegisterTouchIDModel.Request(NJEZPassApplication.deviceId, "REGISTERKEY", publicKey);
                        request.setAction("registerAppKey");
                        profileApi.registerTouchId(request);
                    }
                    // super.handleMessage runs only after the request has been sent or skipped. An
                    // exception above skips it.
                    super.handleMessage(msg);
                    return;
                case 1: {
                    msg.getClass();
                    // For this kind the base handler runs first, before the dialog is updated,
                    // which is the reverse of kind 0.
                    super.handleMessage(msg);
                    ProgressDialog progressDialog = (ProgressDialog) this.target;
                    ProgressBar progressBar = progressDialog.horizontalProgressBar;
                    // Without a progress bar, both values stay null and are passed on as nulls to
                    // the two update methods.
                    Integer progress = progressBar != null ? Integer.valueOf(progressBar.getProgress()) : null;
                    Integer max = progressBar != null ? Integer.valueOf(progressBar.getMax()) : null;
                    progressDialog.updateProgressText(progress, max);
                    progressDialog.updatePercentage(progress, max);
                    return;
                }
            }
        } catch(Throwable th) {
            // Checked exceptions, such as the UnsupportedEncodingException that URLEncoder.encode
            // declares, are rethrown unchecked.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
