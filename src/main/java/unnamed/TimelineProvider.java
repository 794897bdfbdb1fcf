/*
 * Declares one getter that returns a bv4 timeline for implementers to supply.
 */
package unnamed;

public interface TimelineProvider {
    bv4 getTimeline();
}
