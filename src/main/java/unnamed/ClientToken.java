/*
 * Decodes a Base64 client token into JSON and keeps its configuration URL and authorization
 * fingerprint, which the AuthorizationBase getters return; any null or JSON failure while parsing
 * becomes an InvalidArgumentException.
 */
package unnamed;

import android.util.Base64;

import com.braintreepayments.api.InvalidArgumentException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClientToken extends AuthorizationBase {
    public final String configUrl;
    public final String authorizationFingerprint;
    public final String fingerprint;

    public ClientToken(String encodedClientToken) throws InvalidArgumentException {
        super(encodedClientToken, 0);
        try {
            // Flag 0 is the default Base64 alphabet, and the decoded bytes are read as UTF-8 JSON
            // text.
            byte[] decoded = Base64.decode(encodedClientToken, 0);
            // Each getClass() call here only forces a NullPointerException on null, which the
            // catch below turns into InvalidArgumentException.
            decoded.getClass();
            JSONObject clientToken = new JSONObject(new String(decoded, TextCharsets.UTF_8));
            // getString throws JSONException when the key is absent, so both keys are required.
            String string = clientToken.getString("configUrl");
            string.getClass();
            this.configUrl = string;
            String string2 = clientToken.getString("authorizationFingerprint");
            string2.getClass();
            this.authorizationFingerprint = string2;
            // fingerprint refers to the same string and is the one returned by
            // getAuthorizationFingerprint.
            this.fingerprint = this.authorizationFingerprint;
            DefaultPolicy.validate(this.fingerprint);
        } catch (NullPointerException e) {
            throw new InvalidArgumentException("Client token was invalid");
        } catch (JSONException e) {
            throw new InvalidArgumentException("Client token was invalid");
        }
    }

    @Override // unnamed.AuthorizationBase
    public final String getAuthorizationFingerprint() {
        return this.fingerprint;
    }

    @Override // unnamed.AuthorizationBase
    public final String getConfigUrl() {
        return this.configUrl;
    }
}
