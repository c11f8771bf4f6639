/*
 * Function object whose kind, fixed at construction, chooses how apply treats its argument and the
 * stored payload. One branch rebuilds a ProviderFactory with an updated UserInfo entry for a
 * provider id. Another branch writes a ProfileData's flags to two URIs of a FlagStore, each under
 * its own lock, with disk writes permitted for the duration.
 */
package unnamed;

import android.net.Uri;
import android.os.StrictMode;

import java.io.IOException;
import java.util.Collections;

public final class ProfileUpdateFunction implements ObjectFunction {
	public final int kind;
	public final Object payload;
	
	
	public ProfileUpdateFunction(int kind, Object payload) {
		this.kind = kind;
		this.payload = payload;
	}
	
	
	/**
	 * kind
	 * 0 = commit failure of a flag committer
	 * 1 = add a provider entry to a provider factory
	 * other = write profile data to a flag store
	 */
	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case (0) -> {
				final FlagCommitter fc = (FlagCommitter) this.payload;
				final Throwable err = (Throwable) obj;
				"Failed to commit to updated flags for ".concat(String.valueOf(fc.flagName));
				return null;
			}
			
			case (1) -> {
				// Here the argument is the factory and the payload is the provider id, and the
				// branch returns a newly built factory.
				final ProviderFactory providerFactory = (ProviderFactory) obj;
				final String providerId = (String) this.payload;
				final MessageBuilder providerInfo = (UserInfoBuilder) providerFactory.getBuilder(providerId, UserInfo.newBuilder())
						.toBuilder();
				
				// The key is added only when it is absent, so repeated applies do not duplicate
				// it.
				if (!Collections.unmodifiableList(((UserInfo) providerInfo.message).getKeysList()).contains("")) {
					providerInfo.ensureMutable();
					((UserInfo) providerInfo.message).addKey("");
				}
				
				final MessageBuilder profileBuilder = (ProfileBuilder2) providerFactory.toBuilder();
				// In this branch, ensureMutable comes before every direct write to a builder's
				// message.
				providerInfo.ensureMutable();
				((UserInfo) providerInfo.message).setName("");
				
				final UserInfo providerInfo2 = (UserInfo) providerInfo.build();
				profileBuilder.ensureMutable();
				((ProviderFactory) profileBuilder.message).getProviders().put(providerId, providerInfo2);
				
				return (ProviderFactory) profileBuilder.build();
			}
			
			default -> {
				final FlagStore fs = (FlagStore) this.payload;
				final ProfileData profile = (ProfileData) obj;
				
				final ConfigMessage flagStateBytes = new ConfigMessage(11);
				final StrictMode.ThreadPolicy priorThreadPolicy = StrictMode.getThreadPolicy();
				// Disk writes are allowed on this thread only for the writes below, and finally
				// restores the earlier policy even when a write fails.
				StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(priorThreadPolicy).permitDiskWrites().build());
				try {
					synchronized (FlagStore.lockA) {
						final FlagClient flagClient = (FlagClient) fs.clientSupplier.get();
						final Uri uri = fs.flagUri;
						final FlagsValue t = profile.getFlagsValue();
						
						final ConfigMessage configuration = new ConfigMessage(t);
						configuration.children = new ConfigMessage[]{flagStateBytes};
						flagClient.write(uri, configuration);
						
						// The cache is updated only after the write returns, so an IOException
						// leaves the old cached value in place and skips the second write.
						fs.cachedValue = profile.getFlagsValue();
					}
					
					// The two locks are taken one after the other and are never nested here.
					synchronized (FlagStore.lockB) {
						final FlagClient flagClient = (FlagClient) fs.clientSupplier.get();
						final Uri uri = fs.secondaryUri;
						final FlagsBuilder u = profile.getFlagsBuilder();
						
						final ConfigMessage secondaryConfig = new ConfigMessage(u);
						// Both writes share the same flagStateBytes child instance.
						secondaryConfig.children = new ConfigMessage[]{flagStateBytes};
						flagClient.write(uri, secondaryConfig);
						
						profile.getFlagsBuilder();
					}
					
					return null;
				} catch (final IOException err) {
					// The IOException is rethrown unchecked, since this apply declares no checked
					// exceptions.
					throw new RuntimeException(err);
				} finally {
					StrictMode.setThreadPolicy(priorThreadPolicy);
				}
			}
		}
	}
	
}
