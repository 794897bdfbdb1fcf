/*
 * Random-access list over a ByteSequence array; its searches first reject elements that are not
 * ByteSequence.
 */
package unnamed;

import java.util.RandomAccess;

public final class ItemList extends BaseList implements RandomAccess {
   public static final ItemListCompanion Companion = new ItemListCompanion();
   public final ByteSequence[] items;
   public final int[] indices;

   public ItemList(ByteSequence[] items, int[] indices) {
      super(0);
      this.items = items;
      this.indices = indices;
   }

   @Override
   public Object get(int index) {
      // An index outside 0 until items.length throws ArrayIndexOutOfBoundsException.
      return this.items[index];
   }

   @Override
   public int getSize() {
      // The size is the array length.
      return this.items.length;
   }

   @Override
   public boolean contains(Object element) {
      // Other element types give false or -1 without reaching the superclass search.
      return !(element instanceof ByteSequence) ? false : super.contains((ByteSequence) element);
   }

   @Override
   public int indexOf(Object element) {
      return !(element instanceof ByteSequence) ? -1 : super.indexOf((ByteSequence) element);
   }

   @Override
   public int lastIndexOf(Object element) {
      return !(element instanceof ByteSequence) ? -1 : super.lastIndexOf((ByteSequence) element);
   }
}
