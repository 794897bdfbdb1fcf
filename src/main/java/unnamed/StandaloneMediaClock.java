/*
 * Tracks a playback position from the system elapsed-realtime counter. The position is a base in
 * microseconds plus, while started, the wall time since the base scaled by the playback speed.
 * Changing the parameters while running first folds the elapsed time into the base, so the new
 * speed counts only from that moment.
 */
package unnamed;

import android.os.SystemClock;

public final class StandaloneMediaClock implements gt2 {
    public final zz4 clock;
    public boolean started;
    public mn3 playbackParameters;
    public long baseElapsedMs;
    public long positionBaseUs;

    public StandaloneMediaClock(zz4 clock) {
        this.clock = clock;
        this.playbackParameters = mn3.e;
    }

    @Override // unnamed.gt2
    public final void a(mn3 playbackParameters) {
        if (started) {
            // Folding in before the swap keeps the time already elapsed measured at the old speed.
            resetPosition(getPositionUs());
        }
        this.playbackParameters = playbackParameters;
    }

    public final void resetPosition(long positionUs) {
        this.positionBaseUs = positionUs;
        // When not started only the base changes, and time is measured from start() on.
        if (started) this.baseElapsedMs = SystemClock.elapsedRealtime();
    }

    public final void start() {
        if (!started) {
            this.baseElapsedMs = SystemClock.elapsedRealtime();
            this.started = true;
        }
    }

    @Override // unnamed.gt2
    public final mn3 getPlaybackParameters() {
        return playbackParameters;
    }

    @Override // unnamed.gt2
    public final long getPositionUs() {
        long positionUs = positionBaseUs;
        if (started) {
            long elapsedMs = SystemClock.elapsedRealtime() - baseElapsedMs;
            // When b equals 1.0 the elapsed milliseconds go through uh5.E; any other value
            // multiplies them by d instead.
            positionUs += playbackParameters.b == 1.0f ? uh5.E(elapsedMs) : elapsedMs * playbackParameters.d;
        }
        return positionUs;
    }
}
