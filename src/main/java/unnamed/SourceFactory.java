/*
 * Creates a SourceHandle from a string, failing with SourceException.
 */
package unnamed;

public interface SourceFactory {
    SourceHandle create(final String str) throws SourceException;
}
