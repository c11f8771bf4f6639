/*
 * Declares a single call that submits a two-factor authentication request and returns nothing.
 */
package unnamed;

import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest;

public interface TwoFactorApi {
    void submitTwoFactor(TwoFactorModelRequest.Request request);
}
