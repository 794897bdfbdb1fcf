package unnamed;

/**
 * Uses a simplified double checked locking algorithm.
 */
public final class SingleCheckProvider implements Provider2 {

  /**
   * Sentinel for "not computed yet", compared by identity, so a provider that returns null still
   * has its result cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile ig1 provider;
  public volatile Object value;

  public static Provider2 create(ig1 delegate) {
    // Wrapping an instance that is already a SingleCheckProvider would only add a second lock and
    // cache, so it is returned unchanged.
    if ((Object) delegate instanceof SingleCheckProvider) {
      return delegate;
    }
    SingleCheckProvider instance = new SingleCheckProvider();
    instance.value = UNINITIALIZED;
    instance.provider = delegate;
    return instance;
  }

  @Override public final Object get() {
    // A single volatile read on the fast path; the second read under the lock sees a value stored
    // by another thread.
    Object local = value;
    if (local == UNINITIALIZED) {
      synchronized (this) {
        local = value;
        if (local == UNINITIALIZED) {
          local = provider.get();
          Object current = value;
          // provider.get() may have called back into this method and stored a value; a different
          // result means two instances exist.
          if (current != UNINITIALIZED && current != local) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                    + current + " & " + local + ". This is likely due to a circular dependency.");
          }
          value = local;
          /* Null out the reference to the provider. We are never going to need it again, so we
           * can make it eligible for GC. */
          provider = null;
        }
      }
    }
    return local;
  }
}
