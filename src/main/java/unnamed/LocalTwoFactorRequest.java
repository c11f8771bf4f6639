package unnamed;

import com.rentatro.njezpass.entities.twoFactorAuth.TwoFactorModelRequest;

/** The local (DataSource.LOCAL) two-factor source: accepts the request and answers none. */
public final class LocalTwoFactorRequest implements TwoFactorApi {
    @Override
    public void submitTwoFactor(TwoFactorModelRequest.Request request) {
    }
}
