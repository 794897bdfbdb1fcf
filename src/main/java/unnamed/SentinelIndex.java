/*
 * An IndexValue subclass whose shared NONE instance carries index -1.
 */
package unnamed;

public final class SentinelIndex extends IndexValue {
   public static final SentinelIndex NONE = new SentinelIndex(-1);

   public SentinelIndex(int index) {
      super(index);
   }
}
