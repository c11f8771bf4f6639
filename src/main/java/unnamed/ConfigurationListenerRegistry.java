package unnamed;

/**
 * Lets ConfigurationConsumer listeners be added and removed for configuration changes.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(ConfigurationConsumer listener);

    void removeOnConfigurationChangedListener(ConfigurationConsumer listener);
}
