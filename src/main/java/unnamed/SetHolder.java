/*
 * Immutable pair of a set and an optional SetHolderExtra; EMPTY holds a set built from an empty
 * list and no extra.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class SetHolder {
    public static final SetHolderCompanion Companion = new SetHolderCompanion();
    public static final SetHolder EMPTY = new SetHolder(ListUtils.toSet(new ArrayList()), (SetHolderExtra) null);
    public final Set elements;
    public final SetHolderExtra callback;

    public SetHolder(Set elements, SetHolderExtra callback) {
        this.elements = elements;
        this.callback = callback;
    }

    public final boolean equals(Object other) {
        if (!(other instanceof SetHolder)) {
            return false;
        }
        SetHolder otherHolder = (SetHolder) other;
        // Equal only when the sets are equal and the callbacks are equal, with both callbacks null
        // counting as equal.
        return otherHolder.elements.equals(this.elements) && Equality.areEqual(otherHolder.callback, this.callback);
    }

    public final int hashCode() {
        // For an empty set, whose hash is 0, and a null callback, the result is (0 + 1517) * 41 =
        // 62197.
        return (this.elements.hashCode() + 1517) * 41 + (this.callback != null ? this.callback.hashCode() : 0);
    }
}
