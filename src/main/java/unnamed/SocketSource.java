/*
 * Reads bytes from a socket into a segmented Buffer, wrapping every blocking input call in enter
 * and exit on a SocketTimeout. If the timeout fired, a timeout exception replaces or follows the
 * call's own outcome. close shares the connection's AtomicInteger state with the other side of the
 * connection: it sets the input bit, then either half-closes the socket or, once both bits are
 * set, closes it. Checked exceptions leave both methods unchecked through rethrow.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSource implements Source2 {
    public final SocketConnection socketState;
    public final InputStream input;
    public final SocketTimeout timeout;

    public SocketSource(SocketConnection socketState) throws IOException {
        super();

        this.socketState = socketState;
        final Socket socket = (Socket) this.socketState.socket;
        this.input = socket.getInputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public final void close() {
        try {
            final SocketConnection connection = this.socketState;
            final SocketTimeout timeout = this.timeout;

            timeout.enter();
            boolean completed = false;
            try {
                final AtomicInteger state = (AtomicInteger) connection.state;
                final Socket socket = (Socket) connection.socket;

                while (true) {
                    // The compare-and-set loop retries when another thread changed the state in
                    // between. From 0, close moves to 2 and shuts down input; from 1, it moves to
                    // 3 and closes the socket.
                    final int oldState = state.get();
                    final int newState;
                    // Bit 2 marks the input side as closed; when both sides are closed the socket itself is closed.
                    if ((oldState & 2) != 0) {
                        // Input is already closed, so a repeated close returns without touching
                        // the socket.
                        newState = 0;
                    } else {
                        newState = oldState | 2;
                        if (!state.compareAndSet(oldState, newState)) {
                            continue;
                        }
                    }

                    if (newState == 0) {
                        return;
                    }
                    if (newState != 3) {
                        if (socket.isClosed() || socket.isInputShutdown()) {
                            return;
                        }
                        try {
                            socket.shutdownInput();
                        } catch (UnsupportedOperationException e) {
                            input.close();
                        }
                    } else {
                        socket.close();
                    }
                    completed = true;
                    break;
                }
            } catch (IOException e) {
                throw timeout.exit() ? timeout.timeoutException(e) : e;
            } finally {
                // Even a call that finished normally fails with a timeout exception if the timeout
                // fired meanwhile; the early returns leave completed false and skip this.
                if (timeout.exit() && completed) {
                    throw timeout.timeoutException(null);
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            if (byteCount == 0L) {
                return 0L;
            } else if (byteCount < 0L) {
                Checks.illegalArgument(Strings.concat("byteCount < 0: ", byteCount));
                return 0L;
            }

            timeout.throwIfReached();
            // Segments hold 8192 bytes, so one read fills at most the tail's free space: with
            // tail.limit 8000 and byteCount 1000, at most 192 bytes are read.
            final Segment tail = sink.writableSegment(1);
            final long maxToCopy = Math.min(byteCount, 8192 - tail.limit);
            final int read;
            try {
                final int num = (int) maxToCopy;
                final SocketTimeout readTimeout = this.timeout;
                readTimeout.enter();
                boolean completed = false;
                try {
                    read = input.read(tail.data, tail.limit, num);
                    completed = true;
                } catch (IOException e) {
                    throw readTimeout.exit() ? readTimeout.timeoutException(e) : e;
                } finally {
                    if (readTimeout.exit() && completed) {
                        throw readTimeout.timeoutException(null);
                    }
                }
            } catch (AssertionError e) {
                // An AssertionError that SocketErrors recognizes as a socket failure becomes an
                // IOException; any other is rethrown unchanged.
                if (SocketErrors.isSocketFailure(e)) {
                    throw new IOException(e);
                }
                throw e;
            }

            if (read == -1) {
                // At end of stream, a tail segment that holds no bytes is unlinked from the buffer
                // and returned to the pool.
                if (tail.pos == tail.limit) {
                    sink.head = tail.pop();
                    SegmentPool.recycle(tail);
                }
                return -1L;
            }

            // The bytes were written in place past tail.limit, so advancing limit and size commits
            // them.
            tail.limit += read;
            long size = sink.size;
            sink.size = size + (long) read;
            return (long) read;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }


    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "source(" + (Socket) socketState.socket + ")";
    }

    // Lets checked exceptions pass through methods that do not declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
