/*
 * Immutable wrapper holding one ConfigSource reference set at construction.
 */
package unnamed;

public final class ConfigHolder2 {
    public final ConfigSource config;

    public ConfigHolder2(final ConfigSource config) {
        this.config = config;
    }
}
