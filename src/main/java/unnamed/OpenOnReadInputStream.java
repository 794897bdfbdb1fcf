/*
 * Adapts a ys0 source to InputStream and opens it with the stored parameters on the first read
 * rather than at construction. Every read overload goes through the three-argument read, which
 * checks that the stream isn't closed before opening or reading.
 */
package unnamed;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public final class OpenOnReadInputStream extends InputStream {
    public boolean closed = false;
    public boolean opened = false;
    public final ct0 openParams;
    /**
     * Reused by the one-byte read() so that it does not allocate on each call.
     */
    public final byte[] singleByte;
    public final ys0 source;

    public OpenOnReadInputStream(ys0 source, ct0 openParams) {
        this.source = source;
        this.openParams = openParams;
        this.singleByte = new byte[1];
    }

    @Override
    public final void close() throws ih1, jq, p02, px3, sm0 {
        // The flag makes close idempotent: a second call leaves the source alone.
        if (!this.closed) {
            this.source.close();
            this.closed = true;
        }
    }

    // Opens the source lazily on the first read.
    public final void ensureOpened() throws UnsupportedEncodingException, mh3, zs0 {
        if (!this.opened) {
            this.source.a(this.openParams);
            this.opened = true;
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) throws UnsupportedEncodingException, mh3, zs0 {
        // !closed goes to lv5.r before anything touches the source.
        lv5.r(!this.closed);
        ensureOpened();
        int read = this.source.read(buffer, offset, length);
        if (read == -1) {
            return -1;
        }
        return read;
    }

    @Override
    public final int read(byte[] buffer) throws UnsupportedEncodingException, mh3, zs0 {
        return read(buffer, 0, buffer.length);
    }

    @Override
    public final int read() throws UnsupportedEncodingException, mh3, zs0 {
        if (read(this.singleByte, 0, 1) == -1) {
            return -1;
        }
        // Masks to 0..255, so byte -1 (0xFF) returns 255 and cannot be mistaken for end of stream.
        return this.singleByte[0] & 255;
    }
}
