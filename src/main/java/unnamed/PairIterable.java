/*
 * Iterable that creates a new NodeArrayIterator on each iterator() call, starting at the stored
 * index of the stored node array within the stored scope.
 */
package unnamed;

import java.util.Iterator;

public final class PairIterable implements Iterable, IterableMarker {
   public final NodeArray source;
   public final int index;
   public final IterationScope scope;

   public PairIterable(NodeArray source, int index, NodeGroup group, IterationScope scope) {
      this.source = source;
      this.index = index;
      this.scope = scope;
   }

   @Override
   public final Iterator iterator() {
      IterationScope scope = this.scope;
      NodeArray source = this.source;
      int index = this.index;
      return new NodeArrayIterator(source, index, null, scope);
   }
}
