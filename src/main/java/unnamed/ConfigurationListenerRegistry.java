package unnamed;

import androidx.core.util.Consumer;

/**
 * Lets Consumer listeners be added and removed for configuration changes.
 */
public interface ConfigurationListenerRegistry {
    void addOnConfigurationChangedListener(Consumer listener);

    void removeOnConfigurationChangedListener(Consumer listener);
}
