/*
 * Reads a response body whose length is known in advance, counting down bytesRemaining and never
 * reading past it. When the count reaches zero, the body is marked complete. If the underlying
 * stream ends early, the connection is barred from new exchanges and a ProtocolException is
 * raised. close tries to discard the unread bytes and gives up the connection for new exchanges if
 * it cannot.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class FixedLengthSource extends ResponseBodySource {
    public final HttpStreamCodec connection;
    public long bytesRemaining;

    public FixedLengthSource(HttpStreamCodec connection, SourceDelegate delegate, long bytesRemaining) {
        this.connection = connection;
        super(connection, delegate);
        this.bytesRemaining = bytesRemaining;
        // A body of length zero is complete at once, before any read.
        if (bytesRemaining == 0L) {
            responseBodyComplete(ResponseHeaders.NONE);
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        // A negative byteCount is rejected with an illegal-argument error.
        if (byteCount < 0L) {
            Checks.throwIllegalArgument(StringConcat.concat("byteCount < 0: ", byteCount));
            return 0L;
        } else if (!this.closed) {
            long bytesRemaining = this.bytesRemaining;
            if (bytesRemaining == 0L) {
                // Once the declared length is used up, -1 signals the end of the body without
                // touching the stream.
                return -1L;
            } else {
                // Capping the request at bytesRemaining keeps the read inside this body. For
                // example, with 100 bytes left and 8192 asked for, at most 100 are read.
                long read = super.read(sink, Math.min(bytesRemaining, byteCount));
                if (read == -1L) {
                    connection.carrier.noNewExchanges();
                    ProtocolException error = new ProtocolException("unexpected end of stream");
                    responseBodyComplete(HttpStreamCodec.BODY_TRUNCATED);
                    // sneakyThrow lets the checked ProtocolException escape a read signature that
                    // declares none.
                    throw FixedLengthSource.<RuntimeException>sneakyThrow(error);
                } else {
                    this.bytesRemaining -= read;
                    if (this.bytesRemaining == 0L) {
                        responseBodyComplete(ResponseHeaders.NONE);
                    }
                    return read;
                }
            }
        } else {
            VariantDispatcher.throwIllegalStateMessage("closed");
            return 0L;
        }
    }

    @Override
    public void close() {
        if (!this.closed) {
            long bytesRemaining = this.bytesRemaining;
            boolean discarded = false;
            if (bytesRemaining != 0L) {
                TimeZone timeZone = HttpUtils.TIME_ZONE;
                TimeUnit.MILLISECONDS.getClass();
                try {
                    // Tries to drain the rest of the body with a limit of 100. An IOException
                    // leaves discarded false.
                    discarded = HttpUtils.discard(this, 100);
                } catch (Exception e) {
                    // only I/O failures while discarding are ignored
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                // If the body could not be drained, the connection takes no new exchanges and the
                // body is reported as truncated.
                if (!discarded) {
                    connection.carrier.noNewExchanges();
                    responseBodyComplete(HttpStreamCodec.BODY_TRUNCATED);
                }
            }
            // A second close does nothing, and any later read fails with "closed".
            this.closed = true;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
