/*
 * Presents a set whose membership test goes to an immutable map, while elements, copying and
 * iteration all come from a separate array view. The count comes from the map itself.
 */
package unnamed;

public final class MapKeySet extends Set2 {
    public final transient ImmutableMap map;

    public final transient ArrayView values;

    public MapKeySet(ImmutableMap map, ArrayView values) {
        this.map = map;
        this.values = values;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership is true only when the map returns a non-null value for the object.
        return map.get(object) != null;
    }

    @Override
    public final FixedCollection getValues() {
        return values;
    }

    @Override
    public final int copyInto(int i, Object[] dst) {
        return values.copyInto(i, dst);
    }

    @Override
    public final boolean isPartial() {
        return true;
    }

    @Override
    public final Iterator2 valueIterator() {
        return values.listIterator(0);
    }

    @Override
    public final int size() {
        // Requires the map to be an ArrayMap and reads its field g; any other ImmutableMap throws
        // ClassCastException here.
        return ((ArrayMap) map).g;
    }
}
