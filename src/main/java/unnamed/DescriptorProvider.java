package unnamed;

/**
 * Supplies one Descriptor2, built once at class load for this class, and returns that same
 * instance on every getConfig call.
 */
public final class DescriptorProvider implements ConfigProvider {
	public static final Descriptor2 DESCRIPTOR = new Descriptor2(ReflectionSupport.factory.classFor(DescriptorProvider.class));

	@Override
	public final Descriptor2 getConfig() {
		return DESCRIPTOR;
	}
}
