/*
 * Holds a nanoTime deadline; remainingNanos reports zero once it has passed.
 */
package unnamed;

public final class Timeout2 {
    public long deadlineNanos;

    public long remainingNanos() {
        return Math.max(0L, this.deadlineNanos - System.nanoTime());
    }
}
