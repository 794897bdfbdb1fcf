/*
 * Decompresses bytes pulled from a buffered source through an Inflater into a Buffer. read calls
 * readInflated repeatedly until it produces bytes, the inflater finishes or needs a dictionary
 * (both reported as end of stream), or the source runs dry, which raises EOFException.
 * pendingInput counts bytes lent to the inflater, so only those it consumed are skipped from the
 * source. close ends the inflater once and then closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source {
    public boolean closed;
    public final Inflater inflater;
    public int pendingInput;
    public final RealBufferedSource source;

    public InflaterSource(RealBufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    @Override
    public final void close() {
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }

    public final long readInflated(Buffer sink, long j) throws IOException {
        // A negative byteCount is rejected and a closed source raises; zero returns 0 without
        // touching the inflater.
        if (!(j >= 0)) {
            ArgumentErrors.raise(StringConcat.of("byteCount < 0: ", j));
            return 0L;
        }
        if (this.closed) {
            StateErrors.raise("closed");
            return 0L;
        }
        if (j == 0) {
            return 0L;
        }
        try {
            Segment c0 = sink.writableSegment(1);
            // Output is capped by the free room in the sink's 8192-byte tail segment: with limit
            // 8000 and j 1000, only 192 bytes are allowed.
            int min = (int) Math.min(j, 8192 - c0.limit);
            // Hand the head of the buffered source to the inflater when it needs more input
            if (this.inflater.needsInput() && !this.source.exhausted()) {
                Segment segment = this.source.bufferField.head;
                int i = segment.limit;
                int i2 = segment.pos;
                int i3 = i - i2;
                this.pendingInput = i3;
                this.inflater.setInput(segment.data, i2, i3);
            }
            int inflate = this.inflater.inflate(c0.data, c0.limit, min);
            int i = this.pendingInput;
            if (i != 0) {
                // Bytes consumed are those lent minus those left: 500 lent with 120 remaining
                // skips 380 and keeps 120 pending.
                int remaining = i - this.inflater.getRemaining();
                this.pendingInput -= remaining;
                this.source.skip(remaining);
            }
            if (inflate > 0) {
                c0.limit += inflate;
                sink.size += inflate;
                return inflate;
            }
            // When nothing was inflated and the writable segment is still empty, it is unlinked
            // from the sink and recycled, so the buffer holds no empty segment.
            if (c0.pos == c0.limit) {
                sink.head = c0.pop();
                SegmentPool.recycle(c0);
            }
            return 0L;
        } catch (DataFormatException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final long read(Buffer sink, long j) {
        try {
            do {
                long readInflated = readInflated(sink, j);
                if (readInflated > 0) {
                    return readInflated;
                }
                if (this.inflater.finished()) {
                    return -1L;
                }
                if (this.inflater.needsDictionary()) {
                    return -1L;
                }
            } while (!this.source.exhausted());
            // The source ran out while the inflater still wanted input.
            throw new EOFException("source exhausted prematurely");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.source.timeout();
    }

    // Passes checked exceptions through a method that does not declare them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
