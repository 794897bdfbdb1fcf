/*
 * Defines one playback period: it is prepared with a callback and start position, gets track
 * selections and streams, and then supports seeking, buffer discarding and discontinuity reads.
 */
package unnamed;

public interface MediaPeriod extends LoaderBase
{
    long adjustSeekPosition(final long positionUs, final SeekSettings seekSettings);

    TrackGroupSet getTrackGroups();

    long selectTracks(final TrackSelectionHandle[] selections, final boolean[] mayRetainStreamFlags, final SampleStreamHandle[] streams, final boolean[] streamResetFlags, final long positionUs);

    void prepare(final PeriodCallback callback, final long positionUs);

    void maybeThrowPrepareError();

    void discardBuffer(final long positionUs);

    long readDiscontinuity();

    long seekToUs(final long positionUs);
}
