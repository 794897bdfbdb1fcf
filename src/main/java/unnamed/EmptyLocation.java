/*
 * Holds one shared instance of a LocationBase subclass that has no members of its own.
 */
package unnamed;

public final class EmptyLocation extends LocationBase {
    public static final EmptyLocation instance = new EmptyLocation();
}
