/*
 * Works out a Firebase app's sender id and derives a short instance identifier from an RSA public
 * key kept in shared preferences. The constructor fixes the sender id once from the app options.
 * getInstanceIdentifier later reads the stored key, hashes it and encodes part of the hash,
 * returning null when the key is absent or cannot be parsed.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public final class AppInstanceIdHelper {
    public final String senderId;

    public final SharedPreferences prefs;

    public static final String[] PARTS = {"*", "", "GCM", ""};

    public AppInstanceIdHelper(FirebaseApp client) {
        prefs = client.getApplicationContext().getSharedPreferences("com.google.android.gms.appid", 0);
        FirebaseOptions options = client.getOptions();
        String senderId2 = options.getGcmSenderId();
        // With no configured sender id the application id is used instead. An id starting with 1:
        // or 2: must split into exactly four colon parts, and its second part is kept, e.g.
        // 1:123:android:abc gives 123. A wrong part count or an empty second part gives null, and
        // any other id is kept whole.
        if (senderId2 == null) {
                senderId2 = options.getApplicationId();
            if (senderId2.startsWith("1:") || senderId2.startsWith("2:")) {
                String[] parts = senderId2.split(":");
                if (parts.length != 4) {
                    senderId2 = null;
                } else {
                    senderId2 = parts[1];
                    if (senderId2.isEmpty()) {
                        senderId2 = null;
                    }
                }
            }
        }
        this.senderId = senderId2;
    }

    public final String getInstanceIdentifier() {
        // Reads and derivation run while holding the lock on the preferences object.
        synchronized ( prefs ) {
            SharedPreferences sharedPreferences = this.prefs;
            String string = null;
            String str = sharedPreferences.getString("", null);
            Key publicKey;
            if (str == null) {
                return null;
            } else {
                try {
                    // Flag 8 decodes URL-safe Base64. A decode or key-spec failure leaves
                    // publicKey null, so the method returns null instead of throwing.
                    byte[] decode = Base64.decode(str, 8);
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(decode);
                    publicKey = keyFactory.generatePublic(x509KeySpec);
                } catch (IllegalArgumentException | InvalidKeySpecException | NoSuchAlgorithmException e) {
                    e.toString();
                    publicKey = null;
                }
                if (publicKey == null) {
                    return null;
                } else {
                    byte[] keyBytes = publicKey.getEncoded();
                    try {
                        MessageDigest sha1 = MessageDigest.getInstance("SHA1");
                        byte[] digest = sha1.digest(keyBytes);
                        // Keeps the low four bits of the first digest byte and forces the high
                        // four to 0111, e.g. 0xA3 becomes 0x73.
                        digest[0] = (byte) ((digest[0] & 0xf) + 112 & 0xff);
                        // Only the first 8 digest bytes are encoded, URL-safe with no padding or
                        // wrap (flags 8|2|1), giving 11 characters; if SHA1 is unavailable the
                        // result stays null.
                        string = Base64.encodeToString(digest, 0, 8, 11);
                    } catch (NoSuchAlgorithmException unused) {
                    }
                    return string;
                }
            }
        }
    }
}
