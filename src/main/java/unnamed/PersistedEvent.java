/*
 * Immutable value that pairs a stored id with a transport context and an event payload. Equality
 * and hashing both use all three fields.
 */
package unnamed;

public final class PersistedEvent {

  public final long id;
  public final TransportContext transportContext;
  public final EventPayload event;

  public PersistedEvent(long id, TransportContext transportContext, EventPayload event) {
    this.id = id;
    this.transportContext = transportContext;
    this.event = event;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      return this.id == that.id
          && this.transportContext.equals(that.transportContext)
          && this.event.equals(that.event);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    final long $id = this.id;
    // Each field is mixed in, in order, by multiplying the running hash by 1000003 and then XORing
    // in the field's hash.
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves.
    h$ ^= (int) (($id >>> 32) ^ $id);
    h$ *= 1000003;
    h$ ^= this.transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= this.event.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "PersistedEvent{"
        + "id=" + id
        + ", transportContext=" + transportContext
        + ", event=" + event
        + "}";
  }
}
