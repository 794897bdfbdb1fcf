/*
 * A reader that builds a seek index, reads from an input returning a long, and starts a seek at a
 * position.
 */
package unnamed;

import java.io.EOFException;

public interface SeekableReader {
    SeekIndex createSeekMap();

    long read(final ReaderInput input) throws EOFException, ReaderParseException;

    void startSeek(final long n);
}
