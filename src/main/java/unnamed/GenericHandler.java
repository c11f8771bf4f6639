/*
 * Serves two unrelated roles, chosen by which constructor is used. Built with a kind and a target,
 * it is a shared callback for dialogs, drop-downs and drawable taps; kind picks which screen type
 * target is cast to and which fields get updated. Built with a kind alone, it makes sure an AES
 * key under alias "KEY" exists in the Android keystore. encrypt and decrypt then fetch that key
 * through getSecretKey and turn text into "iv|ciphertext" strings and back. getSecretKey
 * overwrites target with a KeyStore, so an instance used for crypto no longer holds its callback
 * target.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.security.keystore.KeyGenParameterSpec;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import com.rentatro.apollo.ui.CMTextInput;
import com.rentatro.njezpass.presentation.modules.login.LoginActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class GenericHandler implements ConfirmCallback, DrawableClickListener, CacheListener {
    public static GenericHandler instance;
    /**
     * Selects the branch in each callback; a kind with no case of its own falls to the default
     * branch, so its target must have the type that branch casts to.
     */
    public final int kind;
    /**
     * Holds either the screen the callbacks act on or, after the keystore constructor or
     * getSecretKey has run, the loaded KeyStore.
     */
    public Object target;

    @Override
    public void onDropDownItemDetail(String str, Object obj) {
        // Kind 12 marks the zip on the profile screen valid, kind 16 toggles the supplies submit
        // spinner, and every other kind updates the address screen.
        switch (this.kind) {
            case 12:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                editProfileFragment.isCheckingZip = false;
                editProfileFragment.isZipValid = true;
                editProfileFragment.updateSaveButtonState();
                CMTextInput zipInput = editProfileFragment.zipCodeInput;
                if (zipInput != null) {
                    zipInput.setText(String.valueOf(zipInput.getText()));
                    break;
                }
                break;
            case 16:
                RequestSuppliesFragment requestSuppliesFragment = (RequestSuppliesFragment) this.target;
                // Loading stays on whenever a detail object came back; a null obj turns it off.
                requestSuppliesFragment.submitLoading = obj != null;
                requestSuppliesFragment.updateSubmitButton();
                break;
            default:
                UpdateAddressFragment updateAddressFragment = (UpdateAddressFragment) this.target;
                updateAddressFragment.isCheckingZip = false;
                updateAddressFragment.zipValid = true;
                updateAddressFragment.updateSaveButtonState();
                break;
        }
    }

    @Override
    public void onDropDownItemSelected(int i, String str) {
        int i2 = this.kind;
        // getClass acts only as a null check: a null str throws NullPointerException before any
        // branch runs.
        str.getClass();
        switch (i2) {
            case 12:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                editProfileFragment.isZipValid = true;
                editProfileFragment.updateSaveButtonState();
                break;
            case 16:
                RequestSuppliesFragment requestSuppliesFragment = (RequestSuppliesFragment) this.target;
                // Any nonzero index, e.g. 2, turns loading on; index 0 turns it off.
                requestSuppliesFragment.submitLoading = i != 0;
                requestSuppliesFragment.updateSubmitButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface) {
        int i = this.kind;
        dialogInterface.getClass();
        // Kind 0 reloads home and dismisses the dialog, kind 3 only drops the activity's dialog
        // reference, and every other kind leaves the two-factor screen through back navigation
        // when its activity is still attached.
        switch (i) {
            case 0:
                HomeFragment homeFragment = (HomeFragment) this.target;
                homeFragment.onReloadClick();
                dialogInterface.dismiss();
                break;
            case 3:
                ((LoginActivity) this.target).alertDialog = null;
                break;
            default:
                CsBaseActivity mActivity = ((TwoFactorVerificationCodeFragment) this.target).getMActivity();
                if (mActivity != null) {
                    mActivity.onBackPressed();
                    break;
                }
                break;
        }
    }

    @Override
    public void onDrawableRightClick(View view) {
        view.getClass();
        // Ignores kind: target is always taken as the toll bill screen, which asks for camera
        // permission and is passed in as its own permission callback.
        PayViolationOrTollBillFragment payViolationOrTollBillFragment = (PayViolationOrTollBillFragment) this.target;
        payViolationOrTollBillFragment.checkRuntimePermission("android.permission.CAMERA", payViolationOrTollBillFragment);
    }

    @Override
    public void onDrawableLeftClick(View view) {
        view.getClass();
    }

    /**
     * Callback constructor; target must match the type that the chosen kind casts to.
     */
    public GenericHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Keystore constructor; afterwards target holds the loaded AndroidKeyStore instance.
     */
    public GenericHandler(int i) {
        try {
            this.kind = i;
            // Opens the Android keystore and creates alias "KEY" only if it is absent.
            switch (i) {
                default:
                    // Creates the AES-GCM key in the Android keystore on first use
                    this.target = KeyStore.getInstance("AndroidKeyStore");
                    KeyStore keyStore = (KeyStore) this.target;
                    keyStore.getClass();
                    // The AndroidKeyStore must be loaded, with a null parameter, before its
                    // aliases can be queried.
                    keyStore.load(null);
                    KeyStore keyStore2 = (KeyStore) this.target;
                    keyStore2.getClass();
                    if (!keyStore2.containsAlias("KEY")) {
                        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                        // Purpose 3 combines encrypt and decrypt; randomized encryption is turned
                        // off so that encrypt may pass its own IV to Cipher.init.
                        keyGenerator.init(new KeyGenParameterSpec.Builder("KEY", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setRandomizedEncryptionRequired(false).setDigests("SHA-256").build());
                        keyGenerator.generateKey();
                    }
                    String encodedSeed = Base64.encodeToString(new SecureRandom().generateSeed(12), Base64.DEFAULT);
                    encodedSeed.getClass();
                    return;
            }
        } catch (Throwable th) {
            // Any failure, checked or not, leaves the constructor unwrapped through rethrow.
            throw rethrow(th);
        }
    }

    // Returns "<base64 iv>|<base64 ciphertext>"
    public String encrypt(androidx.fragment.app.FragmentActivity activity, String str) throws NoSuchAlgorithmException {
        try {
            str.getClass();
            // Empty text yields an empty string rather than a ciphertext; null text has already
            // thrown at the getClass check.
            if (TextUtils.isEmpty(str)) {
                return "";
            }
            // Twelve random bytes, the usual GCM nonce size, are encoded and then decoded back, so
            // iv ends up as those same 12 bytes.
            String encodedIv = Base64.encodeToString(new SecureRandom().generateSeed(12), Base64.DEFAULT);
            encodedIv.getClass();
            byte[] iv = Base64.decode(encodedIv, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.getClass();
            try {
                // Uses a 128-bit authentication tag; the key comes from getSecretKey, so the
                // keystore constructor must already have created alias KEY.
                cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                e.printStackTrace();
                throw rethrow(e);
            }
            String ivText = Base64.encodeToString(iv, Base64.DEFAULT);
            Charset charset = Charset.forName("UTF-8");
            charset.getClass();
            byte[] bytes = str.getBytes(charset);
            bytes.getClass();
            // GCM appends a 16-byte tag, so a 5-byte input gives 21 ciphertext bytes;
            // Base64.DEFAULT ends each encoded part with a line break, and that break stays in the
            // joined result.
            return ViewUtils.concat(ivText, "|", Base64.encodeToString(cipher.doFinal(bytes), Base64.DEFAULT));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Reverses encrypt; context is only null-checked, and a string with no "|" yields "".
     */
    public String decrypt(Context context, String str) {
        try {
            context.getClass();
            // Splits on every "|" with no limit, but only the first two parts are used, e.g.
            // "a|b|c" decrypts from a and b.
            List parts = kotlin.text.StringsKt.split(str, new String[]{"|"}, false, 0);
            if (parts.size() < 2) {
                return "";
            }
            byte[] iv = Base64.decode((String) parts.get(0), Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.getClass();
            try {
                cipher.init(Cipher.DECRYPT_MODE, getSecretKey(), new GCMParameterSpec(128, iv));
            } catch (Exception e) {
                e.printStackTrace();
                // Unlike encrypt, an init failure here, such as a missing key, is swallowed and
                // yields an empty string.
                return "";
            }
            String cipherText = (String) parts.get(1);
            Charset charset = Charset.forName("UTF-8");
            charset.getClass();
            byte[] bytes = cipherText.getBytes(charset);
            bytes.getClass();
            // doFinal checks the GCM tag, so altered text or a wrong IV throws, and that error is
            // rethrown rather than turned into "".
            byte[] plainBytes = cipher.doFinal(Base64.decode(bytes, Base64.DEFAULT));
            return new String(Objects.requireNonNull(plainBytes), kotlin.text.Charsets.UTF_8);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Loads the keystore anew on every call and replaces target with it; getKey gives null when
     * alias KEY is absent, and the getClass check turns that into a NullPointerException.
     */
    public SecretKey getSecretKey() throws IOException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, CertificateException {
        this.target = KeyStore.getInstance("AndroidKeyStore");
        KeyStore keyStore = (KeyStore) this.target;
        keyStore.getClass();
        keyStore.load(null);
        KeyStore keyStore2 = (KeyStore) this.target;
        keyStore2.getClass();
        Key key = keyStore2.getKey("KEY", null);
        key.getClass();
        return (SecretKey) key;
    }

    /**
     * Leaves target null and does no keystore setup.
     */
    public GenericHandler(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Throws the given throwable unchanged, checked ones included, because the unchecked cast to T
     * is erased; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
