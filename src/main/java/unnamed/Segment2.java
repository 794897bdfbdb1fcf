/*
 * A node in a doubly linked chain of byte buffers. The readable bytes of data lie from pos up to
 * limit, and new bytes go in after limit. share returns a second node over the same array, counted
 * in a ShareCounter and marked as not the owner. writeTo writes only into owner nodes and refuses
 * to move bytes within an array that has shared copies. pop and push splice nodes out of and into
 * the chain.
 */
package unnamed;

public final class Segment2 {
    public static final SegmentCompanion Companion = new SegmentCompanion();
    public final byte[] data;
    public Segment2 next;
    public boolean owner;
    public Segment2 prev;
    public ShareCounter shared;
    public int pos;
    public int limit;

    public Segment2() {
        // A fresh segment owns an 8192-byte array, the capacity that writeTo checks against.
        this.data = new byte[8192];
        this.owner = true;
        this.shared = null;
    }

    public final int writableBytes() {
        return this.data.length - this.limit;
    }

    public final int readableBytes() {
        return this.limit - this.pos;
    }

    public final byte getByte(final int n) {
        return this.data[this.pos + n];
    }

    /**
     * Unlinks this node, joins its neighbours, and returns the node that followed it, or null.
     */
    public final Segment2 pop() {
        final Segment2 next = this.next;
        final Segment2 prev = this.prev;
        if (prev != null) {
            prev.next = this.next;
        }
        final Segment2 next2 = this.next;
        if (next2 != null) {
            next2.prev = this.prev;
        }
        this.next = null;
        this.prev = null;
        return next;
    }

    /**
     * Inserts q directly after this node.
     */
    public final void push(final Segment2 q) {
        q.prev = this;
        q.next = this.next;
        final Segment2 next = this.next;
        if (next != null) {
            next.prev = q;
        }
        this.next = q;
    }

    /**
     * The counter is created on the first share. The view copies pos and limit at this moment, so
     * later reads on either node don't move the other node's window.
     */
    public final Segment2 share() {
        ShareCounter shared = this.shared;
        if (shared == null) {
            Segment2 poolSentinel = SegmentCache.sentinel;
            shared = new ShareCounter();
            this.shared = shared;
        }
        final int pos = this.pos;
        final int limit = this.limit;
        ShareCounter.COUNT_UPDATER.incrementAndGet(shared);
        return new Segment2(this.data, pos, limit, shared);
    }

    /**
     * Moves n bytes from this node's readable range to the end of q, advancing this node's pos and
     * q's limit. If q's tail lacks room, q's readable bytes are first shifted to index 0. Example:
     * with q at pos 5000 and limit 8000 and n of 1000, 9000 exceeds 8192, but the 3000 readable
     * bytes fit with the 1000 new ones, so they move to 0 and q ends with limit 4000.
     */
    public final void writeTo(final Segment2 q, final int n) {
        if (q.owner) {
            if (q.limit + n > 8192) {
                final ShareCounter shared = q.shared;
                // shared data can't be compacted in place
                if (shared != null && shared.copyCount > 0) {
                    Errors.throwIllegalArgument();
                    return;
                }
                final int sinkLimit = q.limit;
                final int sinkPos = q.pos;
                // Even after compaction, the readable bytes plus n must fit in 8192.
                if (sinkLimit + n - sinkPos > 8192) {
                    Errors.throwIllegalArgument();
                    return;
                }
                final byte[] data = q.data;
                ArrayUtils.copyInto(0, sinkPos, sinkLimit, data, data);
                q.limit -= q.pos;
                q.pos = 0;
            }
            ArrayUtils.copyInto(q.limit, this.pos, this.pos + n, this.data, q.data);
            q.limit += n;
            this.pos += n;
            return;
        }
        // Writing into a node that does not own its array fails here.
        Checks.failState("only owner can write");
    }

    public Segment2(final byte[] data, final int pos, final int limit, final ShareCounter shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }
}
