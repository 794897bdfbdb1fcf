/*
 * Interface whose default isSupported reports false unless an implementer overrides it.
 */
package unnamed;

public interface SupportToggle extends SupportCheck {
    @Override
    default boolean isSupported() {
        return false;
    }
}
