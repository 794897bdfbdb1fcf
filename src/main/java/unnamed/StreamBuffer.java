/*
 * Holds a store together with a mutable maxSize limit, initially 262144, plus a shared static
 * Companion.
 */
package unnamed;

public final class StreamBuffer {
    public static final StreamBufferCompanion Companion = new StreamBufferCompanion();
    public final Store store;
    public long maxSize;

    public StreamBuffer(BackingStore store) {
        this.store = store;
        this.maxSize = 262144L;
    }
}
