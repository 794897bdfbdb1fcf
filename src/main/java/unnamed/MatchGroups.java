/*
 * Presents one of four sources as a read-only collection, chosen by kind. With kind 0 the source
 * is a MatcherHolder and the elements are its regex groups. With 1, 2 or any other value the
 * source is a TrieMap, CompactTrieMap or OrderedTrieMap, and the elements are that map's values.
 * contains, getSize and iterator each switch on kind and cast the source, so kind and source type
 * must agree.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class MatchGroups extends BaseCollection {
   public final int kind;
   public final Object source;

   public MatchGroups(Object source, int kind) {
      super();
      this.kind = kind;
      this.source = source;
   }

   /**
    * Valid only for kind 0. Matcher.start returns -1 for a group that took no part in the match,
    * which gives a negative range start and a null result. For example, the pattern (a)(b)? on "a"
    * gives null for index 2.
    */
   public MatchResultItem group(int index) {
      MatcherHolder holder = (MatcherHolder)this.source;
      Matcher matcher = holder.matcher;
      IntRange range = RangeUtils.until(matcher.start(index), matcher.end(index));
      MatchResultItem item;
      if (range.start >= 0) {
         java.lang.String value = matcher.group(index);
         Objects.requireNonNull(value);
         item = new MatchResultItem(value, range);
      } else {
         item = null;
      }

      return item;
   }

   @Override
   public final boolean contains(Object element) {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            boolean found;
            // Elements that are neither null nor a MatchResultItem are reported absent, so the
            // cast never fails.
            if (element == null || element instanceof MatchResultItem) {
               found = super.contains((MatchResultItem)element);
            } else {
               found = false;
            }

            return found;
         case 1:
            return ((TrieMap)source).containsValue(element);
         case 2:
            return ((CompactTrieMap)source).containsValue(element);
         default:
            return ((OrderedTrieMap)source).containsValue(element);
      }
   }

   @Override
   public final int getSize() {
      int kind = this.kind;
      Object source = this.source;
      switch (kind) {
         case 0:
            // Group 0, the whole match, is counted on top of groupCount, so a pattern with two
            // groups gives a size of 3.
            return ((MatcherHolder)source).matcher.groupCount() + 1;
         case 1:
            return ((TrieMap)source).count;
         case 2:
            return ((CompactTrieMap)source).count;
         default:
            return ((OrderedTrieMap)source).entries.size();
      }
   }

   @Override
   public boolean isEmpty() {
      boolean empty;
      switch (this.kind) {
         case 0:
            // A match always has group 0, so the group view is never empty; the other kinds defer
            // to the base class.
            empty = false;
            break;
         default:
            empty = super.isEmpty();
      }

      return empty;
   }

   @Override
   public final Iterator iterator() {
      int kind = this.kind;
      int index = 0;
      Object source = this.source;
      switch (kind) {
         case 0:
            Object companion = IntRange.Companion;
            // Indices 0 to size-1 are mapped through a DispatchFunction bound to this view, giving
            // one element per group.
            return new TransformingIterator(
               Collections2.map(
                  new IterableSequence(new IntRange(0, this.size() - 1, 1), 1),
                  new DispatchFunction(this, 25)
               )
            );
         case 1:
            TrieNode node = ((TrieMap)source).node;
            TrieNode root = node;
            // An eight-slot path of value iterators is filled up front and handed to the trie
            // iterator together with the root node.
            NodeIterator[] path = new NodeIterator[8];

            for(int i = 0; i < 8; ++i) {
               path[i] = new NodeValuesIterator(2);
            }

            return new TrieValuesIterator(root, path);
         case 2:
            CompactTrieNode compactNode = ((CompactTrieMap)source).node;
            CompactTrieNode compactRoot = compactNode;
            NodeIterator[] compactPath = new NodeIterator[8];

            while(index < 8) {
               compactPath[index] = new CompactNodeValuesIterator(2);
               ++index;
            }

            return new CompactTrieValuesIterator(compactRoot, compactPath);
         default:
            return new OrderedMapIterator((OrderedTrieMap)source, 2);
      }
   }
}
