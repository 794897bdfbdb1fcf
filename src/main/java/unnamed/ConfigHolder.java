/*
 * Holds one shared ConfigState, whose value is loaded at class initialization only when
 * PlatformSupport reports availability, and is otherwise null.
 */
package unnamed;

public final class ConfigHolder {
    public static final ConfigState config = new ConfigState(27, false);

    static {
        ConfigHolder.config.value = PlatformSupport.isAvailable() ? ConfigHolder.config.load() : null;
    }
}
