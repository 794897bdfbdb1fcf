/*
 * Mutable holder grouping a logger, clock, payload, scheduler, timestamp and ad.
 */
package unnamed;

public final class RequestState {
    public Logger listener;
    public Clock session;
    public Object payload;
    public Scheduler request;
    public long timestamp;
    public Ad config;
}
