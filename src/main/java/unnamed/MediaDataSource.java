/*
 * Defines a readable media source that is opened with a spec, read through the inherited reader
 * methods and then closed. It also exposes its URI and headers and accepts transfer listeners.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface MediaDataSource extends MediaDataReader
{
    /**
     * Sources without headers get an immutable empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    long open(final MediaDataSpec dataSpec) throws UnsupportedEncodingException, PlaybackIoException, SourceOpenException;

    void close() throws HttpSourceException, AssetSourceException, FileSourceException, RawResourceSourceException, ContentSourceException;

    void addTransferListener(final MediaTransferListener transferListener);

    Uri getUri();
}
