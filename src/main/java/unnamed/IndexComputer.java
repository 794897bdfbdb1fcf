/*
 * Maps a key to an int index; each implementation defines the mapping.
 */
package unnamed;

public interface IndexComputer {

    int computeIndex(Object key);
}
