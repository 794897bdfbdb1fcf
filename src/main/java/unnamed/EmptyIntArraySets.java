/*
 * Returns a new set of int arrays made by Preconditions.newIntArraySet.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class EmptyIntArraySets {
    @NonNull
    public static Set<int[]> emptyIntArraySet() {
        return Preconditions.newIntArraySet();
    }
}
