/*
 * Two scaling choices, FILL and FIT, with no further behaviour.
 */
package unnamed;

public enum ScaleMode {
   FILL,
   FIT;
}
