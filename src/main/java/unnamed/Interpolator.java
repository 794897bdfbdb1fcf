/*
 * Turns two long values and a layout direction into one long result; Companion exposes a shared
 * instance.
 */
package unnamed;

public interface Interpolator {
    InterpolatorCompanion Companion = InterpolatorCompanion.INSTANCE;

    long evaluate(long velocity1, long velocity2, LayoutDirectionKind direction);
}
