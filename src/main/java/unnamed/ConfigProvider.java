/*
 * Exposes a single Descriptor2 configuration to the code holding the provider.
 */
package unnamed;

public interface ConfigProvider {

    Descriptor2 getConfig();
}
