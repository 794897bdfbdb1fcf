/*
 * UI node whose traversal key is the static defaultValue token, the same for every instance.
 */
package unnamed;

public final class ValueProvider extends UiNode implements KeyedNode {
    public static final KeyToken defaultValue = new KeyToken(10);
    public boolean initialized;

    @Override
    public final Object traverseKey() {
        return ValueProvider.defaultValue;
    }
}
