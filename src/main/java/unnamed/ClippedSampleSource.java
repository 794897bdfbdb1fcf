/*
 * Wraps a delegate through the to1 base class and overrides its reported duration with the B field
 * of the stored clip.
 */
package unnamed;

public final class ClippedSampleSource extends to1 {
    public final ev3 clip;

    public ClippedSampleSource(ev3 clip, ji4 delegate) {
        super(delegate);
        this.clip = clip;
    }

    @Override
    public final long getDurationUs() {
        return this.clip.B;
    }
}
