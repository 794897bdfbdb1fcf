/*
 * Track selection that never changes its choice: reason, data and type report fixed 0, null and 0,
 * and updateChunk does nothing, so the tracks passed to the base constructor stand.
 */
package unnamed;

import java.util.List;

public final class InertTrackSelection extends BaseSelection {
    @Override
    public final int getSelectionReason() {
        return 0;
    }

    @Override
    public final Object getSelectionData() {
        return null;
    }

    @Override
    public final int getTrackType() {
        return 0;
    }

    @Override
    public final void updateChunk(long startUs, long nowUs, List queue, ChunkIterator[] chunkIterators) {
    }

    public InertTrackSelection(TrackGroupInfo trackGroup, int[] tracks) {
        super(trackGroup, tracks);
    }
}
