/*
 * Lets listeners be added and removed for configuration change notifications.
 */
package unnamed;

public interface ConfigChangeRegistry {
    void addOnConfigurationChangedListener(ConfigChangeListener listener);

    void removeOnConfigurationChangedListener(ConfigChangeListener listener);
}
