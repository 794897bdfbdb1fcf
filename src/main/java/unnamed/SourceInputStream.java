/*
 * Exposes a kotlinx.io Source as a java.io InputStream. available and the read methods first ask
 * the isClosed function; when it answers true they pass a message to xy5.h and return 0.
 */
package unnamed;

import java.io.InputStream;

import kotlin.jvm.functions.Function0;

import kotlinx.io.Source;

public final class SourceInputStream extends InputStream {
    public final Function0 isClosed;
    public final Source source;

    public SourceInputStream(Function0 isClosed, Source source) {
        this.isClosed = isClosed;
        this.source = source;
    }

    @Override // java.io.InputStream
    public final int available() {
        if (!((Boolean) this.isClosed.invoke()).booleanValue()) {
            // Counts only bytes already buffered, capped because the buffer size is a long:
            // 3,000,000,000 buffered bytes report 2147483647.
            return (int) Math.min(this.source.getBuffer().d, 2147483647L);
        }
        xy5.h("Underlying source is closed.");
        return 0;
    }

    @Override // java.io.InputStream
    public final void close() {
        // Closes the Source directly without consulting isClosed.
        this.source.close();
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        buffer.getClass();
        if (!((Boolean) this.isClosed.invoke()).booleanValue()) {
            // f4.p receives the array length, offset and length before the source is touched. The
            // source takes a start and an exclusive end, so offset 4 with length 10 fills indices
            // 4 through 13.
            f4.p(buffer.length, offset, length);
            return this.source.p(offset, length + offset, buffer);
        }
        xy5.h("Underlying source is closed.");
        return 0;
    }

    @Override // java.io.InputStream
    public final int read() {
        if (!((Boolean) this.isClosed.invoke()).booleanValue()) {
            if (this.source.exhausted()) {
                return -1;
            }
            // Masks so byte -1 returns 255, leaving -1 for end of stream.
            return this.source.readByte() & 255;
        }
        xy5.h("Underlying source is closed.");
        return 0;
    }

    @Override
    public final String toString() {
        return this.source + ".asInputStream()";
    }
}
