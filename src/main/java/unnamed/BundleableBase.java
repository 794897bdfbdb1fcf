/*
 * Shared static setup for bundleable types: the base-36 key string for index 0 and one shared
 * parser instance.
 */
package unnamed;

public abstract class BundleableBase implements Bundleable {

    public static final String ZERO_BASE36;
    public static final MultiTypeBundleParser CREATOR;

    static {
        int version = PlatformUtil.SDK_INT;
        ZERO_BASE36 = Integer.toString(0, 36);
        CREATOR = new MultiTypeBundleParser(19);
    }
}
