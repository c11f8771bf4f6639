/*
 * X509 trust manager that itself rejects a null or empty chain or auth type, and passes every
 * other client and server check to the platform's default X509 trust manager. A new
 * TrustManagerFactory is built for each check rather than kept between calls.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

	// Verifies chains against the platform's default trust store.
	private static X509TrustManager platformTrustManager() throws CertificateException {
		try {
			// Calling init with a null KeyStore is what selects the default store. If the factory
			// offers no X509TrustManager, the loop ends and the CertificateException below is
			// thrown.
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			// Wrapping the error means this method only ever fails with a CertificateException,
			// the exception the check methods declare.
			throw new CertificateException(e);
		}
		throw new CertificateException("No X509TrustManager available");
	}

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		// Checked before delegating, so an empty chain or auth type always fails with this one
		// message.
		if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
			throw new CertificateException("Empty certificate chain or authentication type");
		}
		platformTrustManager().checkClientTrusted(chain, authType);
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
		if (chain == null || chain.length == 0 || authType == null || authType.isEmpty()) {
			throw new CertificateException("Empty certificate chain or authentication type");
		}
		platformTrustManager().checkServerTrusted(chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		return new X509Certificate[0];
	}
}
